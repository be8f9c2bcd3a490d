/*
 * Storage operations for to-do records: id lookup, listing, renaming, completion updates, adding,
 * and bulk deletion of completed entries.
 */
package com.ixnovio.gtodo.persistence;

import java.util.List;

public interface TodoStore {
    Todo findById(int id);
    List<Todo> getAll();
    void rename(Todo todo, String name);
    void updateCompleted(Todo todoToUpdate, boolean completed);
    void addTodo(String name, boolean completed);
    void deleteCompleted();
}
