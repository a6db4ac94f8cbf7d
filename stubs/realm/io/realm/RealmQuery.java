// Stand-in for Realm Java (its native library does not load on the JVM): conditions on the stored objects of
// one class, all of which must hold. Field names may follow links and lists ("chapterList.id"); through a list
// a condition holds when it holds for any element, and a missing link reads as null.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Building a condition only checks that each field on the path exists. Realm rejects a condition
 * whose field type does not fit the value or operator. Here such a condition just fails to match,
 * as contains and greaterThan show.
 */
public class RealmQuery<E> {

    final Realm realm;
    final Class<?> clazz;
    /** Rows are handed out as DynamicRealmObject (queries of a DynamicRealm in a migration). */
    private final boolean dynamic;
    private final List<Predicate<RealmObject>> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(Realm realm, Class<?> clazz, boolean dynamic) {
        this.realm = realm;
        this.clazz = clazz;
        this.dynamic = dynamic;
    }

    public Realm getRealm() {
        return realm;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> ModelInfo.sameValue(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> ModelInfo.sameValue(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> ModelInfo.sameValue(v, value));
    }

    /** No values (or null) match nothing. */
    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, (Object[]) values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return in(fieldName, (Object[]) values);
    }

    private RealmQuery<E> in(String fieldName, Object[] values) {
        List<Object> accepted = values == null ? Collections.emptyList() : Arrays.asList(values);
        return condition(fieldName, v -> {
            for (Object a : accepted) {
                if (ModelInfo.sameValue(v, a)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Case-sensitive substring test; a null field matches nothing. */
    public RealmQuery<E> contains(String fieldName, String value) {
        return condition(fieldName, v -> v instanceof String && value != null && ((String) v).contains(value));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return greaterThan(fieldName, (long) value);
    }

    /**
     * For example, greaterThan on a String field gives false for every row here, where Realm
     * throws IllegalArgumentException when the query is built.
     */
    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return condition(fieldName, v -> v instanceof Number && (ModelInfo.isIntegral(v)
                ? ((Number) v).longValue() > value : ((Number) v).doubleValue() > value));
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        ModelInfo.of(clazz).field(fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this, true);
    }

    /** Returns unloaded (empty) results at once; they load on this thread's looper and then tell their listeners. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(realm, this, false);
        results.loadLater();
        return results;
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Objects whose link or list field named linkField points at target (the rows behind @LinkingObjects). */
    RealmQuery<E> linkingTo(String linkField, RealmObject target) {
        Field f = ModelInfo.of(clazz).field(linkField);
        conditions.add(row -> {
            Object v = ModelInfo.get(f, row);
            if (v instanceof RealmList) {
                for (Object e : ((RealmList<?>) v).items) {
                    if (e == target) {
                        return true;
                    }
                }
                return false;
            }
            return v == target;
        });
        return this;
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        String[] path = fieldName.split("\\.");
        checkPath(path);
        conditions.add(row -> anyValue(row, path, 0, test));
        return this;
    }

    /** Fails early on an unknown field, as Realm does when the query is built. */
    private void checkPath(String[] path) {
        Class<?> type = clazz;
        for (int i = 0; i < path.length; i++) {
            Field f = ModelInfo.of(type).field(path[i]);
            if (i < path.length - 1) {
                type = RealmList.class.isAssignableFrom(f.getType()) ? ModelInfo.elementType(f) : f.getType();
            }
        }
    }

    private static boolean anyValue(Object object, String[] path, int depth, Predicate<Object> test) {
        Object v = ModelInfo.get(ModelInfo.of(object.getClass()).field(path[depth]), object);
        if (depth == path.length - 1) {
            if (v instanceof RealmList) {
                for (Object e : ((RealmList<?>) v).items) {
                    if (test.test(e)) {
                        return true;
                    }
                }
                return false;
            }
            return test.test(v);
        }
        if (v instanceof RealmList) {
            for (Object e : ((RealmList<?>) v).items) {
                if (e != null && anyValue(e, path, depth + 1, test)) {
                    return true;
                }
            }
            return false;
        }
        return v == null ? test.test(null) : anyValue(v, path, depth + 1, test);
    }

    /** The matching stored objects, in store order or sorted (nulls first when ascending). */
    List<RealmObject> rows() {
        List<RealmObject> rows = new ArrayList<>();
        for (RealmObject o : realm.store.rows(clazz)) {
            boolean match = true;
            for (Predicate<RealmObject> c : conditions) {
                if (!c.test(o)) {
                    match = false;
                    break;
                }
            }
            if (match) {
                rows.add(o);
            }
        }
        if (sortField != null) {
            Field f = ModelInfo.of(clazz).field(sortField);
            Comparator<RealmObject> order = (a, b) -> compare(ModelInfo.get(f, a), ModelInfo.get(f, b));
            rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return rows;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return ModelInfo.isIntegral(a) && ModelInfo.isIntegral(b)
                    ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<RealmObject> rows = rows();
        if (!dynamic) {
            return (List<E>) rows;
        }
        List<E> wrapped = new ArrayList<>(rows.size());
        for (RealmObject o : rows) {
            wrapped.add((E) new DynamicRealmObject(o));
        }
        return wrapped;
    }
}
