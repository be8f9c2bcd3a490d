/*
 * Each call builds a new RealmTodoStore from the given Context, so callers never share an
 * instance.
 */
package com.ixnovio.gtodo.persistence;

import android.content.Context;

public class TodoStoreModule {
    public TodoStore provideTodoStore(Context context){
        return new RealmTodoStore(context);
    }
}
