/* Stand-in for Realm's RealmResults: a snapshot list of query matches from the in-memory store. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** The objects a query matched when findAll ran. */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private static final long serialVersionUID = 1L;

    RealmResults(Collection<E> matches) {
        super(matches);
    }

    /** The first match; IndexOutOfBoundsException when there is none. */
    public E first() {
        return get(0);
    }

    /** Removes these objects from the store, and from this list. */
    public void deleteAllFromRealm() {
        // This delete needs no open write transaction, unlike Realm, which throws
        // IllegalStateException outside one.
        synchronized (Realm.STORE) {
            Realm.STORE.removeIf(stored -> contains(this, stored));
        }
        clear();
    }

    private static boolean contains(Collection<?> objects, Object wanted) {
        for (Object o : objects) {
            if (o == wanted) {
                return true;
            }
        }
        return false;
    }
}
