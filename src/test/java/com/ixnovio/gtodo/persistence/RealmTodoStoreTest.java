package com.ixnovio.gtodo.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class RealmTodoStoreTest {

    private final RealmTodoStore store = new RealmTodoStore(null);

    /**
     * Relies on getAll listing in insertion order. On an empty store, get(-1) would throw.
     */
    private Todo last() {
        List<Todo> todos = store.getAll();
        return todos.get(todos.size() - 1);
    }

    @Test
    public void newTodosTakeTheNextIdAndAreFoundByIt() {
        store.addTodo("first", false);
        Todo first = last();
        store.addTodo("second", true);
        Todo second = last();

        assertEquals(first.getId() + 1, second.getId());
        assertEquals("first", store.findById(first.getId()).getName());
        assertTrue(store.findById(second.getId()).isCompleted());
    }
}
