/* Stand-in for Realm, whose native engine no JVM loads: an in-memory store that lives as long as the process. */
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** One shared store of objects in insertion order. */
public class Realm {
    /** All stored objects, in insertion order; guarded by itself. */
    static final List<RealmObject> STORE = new ArrayList<>();
    /**
     * One instance for all threads here; Realm gives each thread its own.
     */
    private static Realm instance;

    private Realm() {
    }

    /** Nothing to set up in memory. */
    public static void init(Context context) {
    }

    /** Returns the one instance. */
    public static synchronized Realm getDefaultInstance() {
        if (instance == null) {
            instance = new Realm();
        }
        return instance;
    }

    /** Starts a query over stored objects of the class. */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Writes go straight to memory, so there is nothing to begin. */
    public void beginTransaction() {
    }

    /** Writes go straight to memory, so there is nothing to commit. */
    public void commitTransaction() {
    }

    /** Stores the object unless it is stored already; returns it as is. */
    public <E extends RealmObject> E copyToRealm(E object) {
        // Returns the same object, not Realm's managed copy, and works outside a transaction,
        // where Realm throws IllegalStateException.
        synchronized (STORE) {
            for (RealmObject stored : STORE) {
                if (stored == object) {
                    return object;
                }
            }
            STORE.add(object);
        }
        return object;
    }

    /** Instantiates the class through its no-arg constructor and stores it at once. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        E object;
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot instantiate " + clazz.getName(), e);
        }
        synchronized (STORE) {
            // Stored even without a transaction, where Realm would throw IllegalStateException.
            STORE.add(object);
        }
        return object;
    }

    /** Reads a field by name from the object's class or a superclass. */
    static Object readField(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field '" + name + "' in " + object.getClass().getName());
    }
}
