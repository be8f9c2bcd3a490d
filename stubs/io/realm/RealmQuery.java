/* Stand-in for Realm's RealmQuery: filters the in-memory store by field values. */
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** A chain of equality filters over stored objects of one class. */
public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final Map<String, Object> filters = new LinkedHashMap<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /** Keeps objects whose field equals the value. */
    public RealmQuery<E> equalTo(String field, Integer value) {
        // An unknown field name fails only when the query runs here; Realm rejects it at once with
        // IllegalArgumentException.
        filters.put(field, value);
        return this;
    }

    /** Keeps objects whose field equals the value. */
    public RealmQuery<E> equalTo(String field, Boolean value) {
        filters.put(field, value);
        return this;
    }

    /** A snapshot of the matching objects, in insertion order. */
    public RealmResults<E> findAll() {
        // A fixed list here; Realm's results are live and reflect later writes.
        return new RealmResults<>(matches());
    }

    /** The largest value of the field among matches, or null when nothing matches. */
    public Number max(String field) {
        Number max = null;
        for (E object : matches()) {
            Number value = (Number) Realm.readField(object, field);
            if (value != null && (max == null || Double.compare(value.doubleValue(), max.doubleValue()) > 0)) {
                max = value;
            }
        }
        return max;
    }

    private List<E> matches() {
        List<E> result = new ArrayList<>();
        synchronized (Realm.STORE) {
            for (RealmObject object : Realm.STORE) {
                if (clazz.isInstance(object) && accepts(object)) {
                    result.add(clazz.cast(object));
                }
            }
        }
        return result;
    }

    private boolean accepts(Object object) {
        for (Map.Entry<String, Object> filter : filters.entrySet()) {
            Object actual = Realm.readField(object, filter.getKey());
            Object wanted = filter.getValue();
            boolean equal = actual instanceof Number && wanted instanceof Number
                    ? Double.compare(((Number) actual).doubleValue(), ((Number) wanted).doubleValue()) == 0
                    : Objects.equals(actual, wanted);
            if (!equal) {
                return false;
            }
        }
        return true;
    }
}
