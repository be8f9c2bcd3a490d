/*
 * A to-do record with an integer id, a name and a completion flag, read and written through plain
 * accessors; as a RealmObject subclass, Realm persists these fields.
 */
package com.ixnovio.gtodo.persistence;

import io.realm.RealmObject;

public class Todo extends RealmObject {
    /**
     * Nothing here assigns or checks ids, so callers must supply them.
     */
    private int id;
    private String name;
    private boolean completed;

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
