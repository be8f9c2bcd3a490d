package com.ixnovio.gtodo.persistence;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class RealmTodoStore implements TodoStore {
    private Realm realm;

    public RealmTodoStore(Context context){
        // Realm.init must run before getDefaultInstance, which opens the default database.
        Realm.init(context);
        realm = Realm.getDefaultInstance();
    }

    public Todo findById(int id) {
        return realm.where(Todo.class).equalTo("id", id).findAll().first();
    }

    public List<Todo> getAll(){
        RealmResults<Todo> todosResults = realm.where(Todo.class).findAll();
        return todosResults.subList(0, todosResults.size());
    }

    public void rename(Todo todo, String name){
        realm.beginTransaction();
        // The name is written to the managed object that copyToRealm returns, not to the argument.
        Todo realmTodo = realm.copyToRealm(todo);
        realmTodo.setName(name);
        realm.commitTransaction();
    }

    public void updateCompleted(Todo todo, boolean completed){
        realm.beginTransaction();
        todo.setCompleted(completed);
        realm.commitTransaction();
    }

    public void addTodo(String name, boolean completed){
        realm.beginTransaction();
        Todo todo = realm.createObject(Todo.class);
        // the object just created is already part of the query
        Number currentIdNum = realm.where(Todo.class).max("id");
        // Example: ids 1, 2 and 3 plus the new object's still-zero id give max 3, so the new id is
        // 4. On an empty store the max is 0, so the first id is 1.
        todo.setId(currentIdNum.intValue() + 1);
        todo.setName(name);
        todo.setCompleted(completed);
        realm.commitTransaction();
    }

    public void deleteCompleted(){
        realm.beginTransaction();
        RealmResults<Todo> todos = realm.where(Todo.class).equalTo("completed", true).findAll();
        todos.deleteAllFromRealm();
        realm.commitTransaction();
    }
}
