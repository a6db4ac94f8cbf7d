// Stand-in for Realm Java (its native library does not load on the JVM): the live result of a query. Reads
// re-run the query whenever the store changed since the last read; iterating walks a snapshot, so changing the
// objects while iterating is safe. Listeners are told on their looper after each commit that changed the result.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    final Realm realm;
    private final RealmQuery<E> query;
    /** False for findAllAsync results until their load has run on the looper. */
    volatile boolean loaded;
    private List<E> cache = Collections.emptyList();
    private long cacheVersion = -1;

    RealmResults(Realm realm, RealmQuery<E> query, boolean loaded) {
        this.realm = realm;
        this.query = query;
        this.loaded = loaded;
    }

    /** The objects of type whose field linkField links to target: the value of a @LinkingObjects field. */
    static <T> RealmResults<T> linking(Realm realm, Class<T> type, String linkField, RealmObject target) {
        return new RealmResults<>(realm, new RealmQuery<T>(realm, type, false).linkingTo(linkField, target), true);
    }

    private synchronized List<E> current() {
        if (!loaded) {
            return Collections.emptyList();
        }
        long version = realm.store.version;
        if (version != cacheVersion) {
            cache = Collections.unmodifiableList(new ArrayList<>(query.evaluate()));
            cacheVersion = version;
        }
        return cache;
    }

    @Override
    public E get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return current().iterator();
    }

    public Realm getRealm() {
        return realm;
    }

    public boolean deleteAllFromRealm() {
        realm.store.requireWrite();
        List<E> rows = current();
        for (E e : rows) {
            RealmObject o = (RealmObject) e;
            if (!o.deleted) {
                o.deleteFromRealm();
            }
        }
        return !rows.isEmpty();
    }

    /** Long for integer fields, Double otherwise; null values count as nothing. */
    public Number sum(String fieldName) {
        Field f = ModelInfo.of(query.clazz).field(fieldName);
        Class<?> t = f.getType();
        boolean integral = t == long.class || t == int.class || t == short.class || t == byte.class
                || t == Long.class || t == Integer.class || t == Short.class || t == Byte.class;
        long longSum = 0;
        double doubleSum = 0;
        for (E e : current()) {
            Object v = ModelInfo.get(f, e);
            if (v instanceof Number) {
                longSum += ((Number) v).longValue();
                doubleSum += ((Number) v).doubleValue();
            }
        }
        return integral ? (Number) longSum : (Number) doubleSum;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        register(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        register(listener);
    }

    private void register(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.store.addListener(new RealmStore.Listener(new Handler(looper()), this, listener, loaded ? state() : null));
    }

    public void removeAllChangeListeners() {
        realm.store.removeListeners(this);
    }

    private static Looper looper() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        return looper;
    }

    /** findAllAsync: loads on this thread's looper, then calls the listeners added meanwhile once. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void loadLater() {
        new Handler(looper()).post(() -> {
            loaded = true;
            for (RealmStore.Listener l : realm.store.listeners) {
                if (l.target != this || l.removed) {
                    continue;
                }
                l.state = state();
                if (l.callback instanceof OrderedRealmCollectionChangeListener) {
                    ((OrderedRealmCollectionChangeListener) l.callback).onChange(this, OrderedCollectionChangeSet.EMPTY);
                } else {
                    ((RealmChangeListener) l.callback).onChange(this);
                }
            }
        });
    }

    /** The rows and their stored values now, for telling what a commit changed. */
    State state() {
        List<RealmObject> rows = query.rows();
        List<Object[]> values = new ArrayList<>(rows.size());
        for (RealmObject o : rows) {
            values.add(RealmStore.snapshot(o));
        }
        return new State(rows, values);
    }

    static final class State {
        final List<RealmObject> rows;
        final List<Object[]> values;

        State(List<RealmObject> rows, List<Object[]> values) {
            this.rows = rows;
            this.values = values;
        }
    }
}
