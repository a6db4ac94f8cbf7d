// Stand-in for Realm Java (its native library does not load on the JVM): the objects of one Realm file, kept in
// memory by class. Managed objects are the stored instances themselves; a transaction holds the write lock and
// keeps a snapshot of every stored value so cancelling rolls it back.
package io.realm;

import android.os.Handler;

import io.realm.annotations.LinkingObjects;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Object DELETED = new Object();

    final RealmConfiguration configuration;
    /**
     * This lock is shared only by the Realm instances in this JVM that opened the same path,
     * whereas Realm's own write lock on a file also holds off writers in other processes using
     * that file.
     */
    final ReentrantLock writeLock = new ReentrantLock();
    final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /** Raised by every commit, rollback and structural write; cached results re-run their query when it moves. */
    volatile long version;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private int openCount;

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    static RealmStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new RealmStore(configuration);
                STORES.put(configuration.getPath(), store);
            }
            store.openCount++;
            return store;
        }
    }

    /** An in-memory Realm loses its data when its last instance closes. */
    static void release(RealmStore store) {
        synchronized (STORES) {
            if (--store.openCount == 0 && store.configuration.inMemory) {
                STORES.remove(store.configuration.getPath());
            }
        }
    }

    boolean inWrite() {
        return writeLock.isHeldByCurrentThread();
    }

    void requireWrite() {
        if (!inWrite()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void checkSchema(Class<?> type) {
        if (!configuration.hasModel(type)) {
            throw new IllegalArgumentException(type.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    synchronized List<RealmObject> rows(Class<?> type) {
        List<RealmObject> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized Set<Class<?>> storedClasses() {
        return new java.util.HashSet<>(tables.keySet());
    }

    private synchronized List<RealmObject> allRows() {
        List<RealmObject> all = new ArrayList<>();
        for (List<RealmObject> table : tables.values()) {
            all.addAll(table);
        }
        return all;
    }

    RealmObject findByPrimaryKey(ModelInfo info, Object key) {
        for (RealmObject o : rows(info.type)) {
            if (ModelInfo.sameValue(ModelInfo.get(info.primaryKey, o), key)) {
                return o;
            }
        }
        return null;
    }

    /**
     * A repeated primary key throws IllegalArgumentException in this stub, unlike Realm, which
     * throws RealmPrimaryKeyConstraintException.
     */
    private static IllegalArgumentException duplicate(Class<?> type, Object key) {
        return new IllegalArgumentException("Primary key value already exists: " + key + " in " + type.getSimpleName());
    }

    // ---------------------------------------------------------------------------------------------- writes

    RealmObject create(Realm realm, Class<?> type, boolean withKey, Object key) {
        requireWrite();
        checkSchema(type);
        ModelInfo info = ModelInfo.of(type);
        if (info.primaryKey == null && withKey) {
            throw new IllegalArgumentException(type.getSimpleName() + " has no primary key; use createObject(Class).");
        }
        if (info.primaryKey != null && !withKey) {
            throw new IllegalArgumentException(type.getSimpleName() + " has a primary key; use createObject(Class, Object).");
        }
        if (withKey && findByPrimaryKey(info, key) != null) {
            throw duplicate(type, key);
        }
        RealmObject o = info.newInstance();
        if (withKey) {
            ModelInfo.set(info.primaryKey, o, key);
        }
        IdentityHashMap<RealmObject, RealmObject> done = new IdentityHashMap<>();
        normalize(realm, o, info, done);
        register(realm, o, info);
        return o;
    }

    /** Copies an object graph in; with update, objects whose primary key is stored overwrite that row. */
    RealmObject copy(Realm realm, RealmObject src, boolean update, IdentityHashMap<RealmObject, RealmObject> done) {
        if (src.store == this && !src.deleted) {
            return src;
        }
        RealmObject mapped = done.get(src);
        if (mapped != null) {
            return mapped;
        }
        Class<?> type = src.getClass();
        checkSchema(type);
        ModelInfo info = ModelInfo.of(type);
        RealmObject target = null;
        if (info.primaryKey != null) {
            Object key = ModelInfo.get(info.primaryKey, src);
            target = findByPrimaryKey(info, key);
            if (target != null && !update) {
                throw duplicate(type, key);
            }
        }
        boolean fresh = target == null;
        if (fresh) {
            target = info.newInstance();
        }
        done.put(src, target);
        for (Field f : info.fields) {
            Object v = ModelInfo.get(f, src);
            if (RealmList.class.isAssignableFrom(f.getType())) {
                v = copyList(realm, (RealmList<?>) v, fresh ? null : (RealmList<?>) ModelInfo.get(f, target), done);
            } else if (v instanceof RealmObject) {
                v = link(realm, (RealmObject) v, done);
            }
            ModelInfo.set(f, target, v);
        }
        if (fresh) {
            register(realm, target, info);
        }
        return target;
    }

    /** A link to an object not stored here is copied in (updating by primary key); a deleted one is dropped. */
    Object link(Realm realm, RealmObject value, IdentityHashMap<RealmObject, RealmObject> done) {
        if (value.store == this) {
            // A deleted object becomes a null link here, and copyList leaves it out of a list,
            // whereas Realm's link setters throw IllegalArgumentException when given an object
            // that is no longer valid.
            return value.deleted ? null : value;
        }
        return copy(realm, value, ModelInfo.of(value.getClass()).primaryKey != null, done);
    }

    private RealmList<?> copyList(Realm realm, RealmList<?> src, RealmList<?> existing,
                                  IdentityHashMap<RealmObject, RealmObject> done) {
        @SuppressWarnings("unchecked")
        RealmList<Object> list = (RealmList<Object>) (existing != null && existing.store == this ? existing : new RealmList<>());
        List<Object> items = src == null ? new ArrayList<>() : new ArrayList<>(src.items);
        list.store = this;
        list.items.clear();
        for (Object e : items) {
            Object v = e instanceof RealmObject ? link(realm, (RealmObject) e, done) : e;
            if (v != null || !(e instanceof RealmObject)) {
                list.items.add(v);
            }
        }
        return list;
    }

    /** Brings the links and lists of a stored object into this Realm, as Realm's accessors would have. */
    private void normalize(Realm realm, RealmObject o, ModelInfo info, IdentityHashMap<RealmObject, RealmObject> done) {
        for (Field f : info.fields) {
            Object v = ModelInfo.get(f, o);
            if (RealmList.class.isAssignableFrom(f.getType())) {
                RealmList<?> list = (RealmList<?>) v;
                if (list == null || list.store != this || hasForeignItems(list)) {
                    ModelInfo.set(f, o, copyList(realm, list, list != null && list.store == this ? list : null, done));
                }
            } else if (v instanceof RealmObject && (((RealmObject) v).store != this || ((RealmObject) v).deleted)) {
                ModelInfo.set(f, o, link(realm, (RealmObject) v, done));
            }
        }
    }

    private boolean hasForeignItems(RealmList<?> list) {
        for (Object e : list.items) {
            if (e instanceof RealmObject && ((RealmObject) e).store != this) {
                return true;
            }
        }
        return false;
    }

    private void register(Realm realm, RealmObject o, ModelInfo info) {
        o.store = this;
        o.deleted = false;
        for (Field b : info.backlinks) {
            String linkField = b.getAnnotation(LinkingObjects.class).value();
            ModelInfo.set(b, o, RealmResults.linking(realm, ModelInfo.elementType(b), linkField, o));
        }
        synchronized (this) {
            List<RealmObject> table = tables.get(info.type);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(info.type, table);
            }
            table.add(o);
        }
        version++;
    }

    /** Removes the row and every link and list entry that points at it. */
    void delete(RealmObject o) {
        requireWrite();
        if (o.store != this || o.deleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        synchronized (this) {
            List<RealmObject> table = tables.get(o.getClass());
            if (table != null) {
                table.removeIf(x -> x == o);
            }
        }
        o.deleted = true;
        for (RealmObject row : allRows()) {
            for (Field f : ModelInfo.of(row.getClass()).fields) {
                Object v = ModelInfo.get(f, row);
                if (v == o) {
                    ModelInfo.set(f, row, null);
                } else if (v instanceof RealmList && ((RealmList<?>) v).store == this) {
                    ((RealmList<?>) v).unlink(o);
                }
            }
        }
        version++;
    }

    /** Run at commit: links and lists set on stored objects by plain assignment join this Realm. */
    void adoptAssignments(Realm realm) {
        // Realm's accessors copy an unmanaged link or list item in as soon as it is set, but here
        // a stored object keeps pointing at the unmanaged object until this pass runs at commit.
        IdentityHashMap<RealmObject, RealmObject> done = new IdentityHashMap<>();
        for (RealmObject row : allRows()) {
            normalize(realm, row, ModelInfo.of(row.getClass()), done);
        }
    }

    // ---------------------------------------------------------------------------------------------- snapshots

    /** The stored values of an object: links by identity, lists as their list and items. */
    static Object[] snapshot(RealmObject o) {
        List<Field> fields = ModelInfo.of(o.getClass()).fields;
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object v = ModelInfo.get(fields.get(i), o);
            values[i] = v instanceof RealmList ? new ListState((RealmList<?>) v) : v;
        }
        return values;
    }

    static Object state(RealmObject o) {
        return o.deleted ? DELETED : snapshot(o);
    }

    static boolean sameState(Object a, Object b) {
        if (a == DELETED || b == DELETED) {
            return a == b;
        }
        Object[] x = (Object[]) a;
        Object[] y = (Object[]) b;
        for (int i = 0; i < x.length; i++) {
            if (!sameItem(x[i], y[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameItem(Object a, Object b) {
        if (a instanceof ListState && b instanceof ListState) {
            List<Object> p = ((ListState) a).items;
            List<Object> q = ((ListState) b).items;
            if (p.size() != q.size()) {
                return false;
            }
            for (int i = 0; i < p.size(); i++) {
                if (!sameItem(p.get(i), q.get(i))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof RealmObject || b instanceof RealmObject) {
            return a == b;
        }
        return a == null ? b == null : a.equals(b);
    }

    static final class ListState {
        final RealmList<Object> list;
        final List<Object> items;

        @SuppressWarnings("unchecked")
        ListState(RealmList<?> list) {
            this.list = (RealmList<Object>) list;
            this.items = new ArrayList<>(list.items);
        }
    }

    /** Everything a transaction may change, taken when it begins. */
    static final class Saved {
        final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        final IdentityHashMap<RealmObject, Object[]> values = new IdentityHashMap<>();
    }

    synchronized Saved save() {
        Saved saved = new Saved();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            saved.tables.put(e.getKey(), new ArrayList<>(e.getValue()));
            for (RealmObject o : e.getValue()) {
                saved.values.put(o, snapshot(o));
            }
        }
        return saved;
    }

    synchronized void restore(Saved saved) {
        for (RealmObject o : allRows()) {
            if (!saved.values.containsKey(o)) {
                o.deleted = true;
            }
        }
        tables.clear();
        tables.putAll(saved.tables);
        for (Map.Entry<RealmObject, Object[]> e : saved.values.entrySet()) {
            RealmObject o = e.getKey();
            List<Field> fields = ModelInfo.of(o.getClass()).fields;
            Object[] values = e.getValue();
            for (int i = 0; i < values.length; i++) {
                Object v = values[i];
                if (v instanceof ListState) {
                    ListState ls = (ListState) v;
                    ls.list.items.clear();
                    ls.list.items.addAll(ls.items);
                    v = ls.list;
                }
                ModelInfo.set(fields.get(i), o, v);
            }
            o.deleted = false;
        }
        version++;
    }

    // ---------------------------------------------------------------------------------------------- listeners

    /** One change listener on a RealmResults or a RealmObject, called on the looper it was added on. */
    static final class Listener {
        final Handler handler;
        final Object target;
        final Object callback;
        Object state;
        volatile boolean removed;

        Listener(Handler handler, Object target, Object callback, Object state) {
            this.handler = handler;
            this.target = target;
            this.callback = callback;
            this.state = state;
        }
    }

    void addListener(Listener listener) {
        listeners.add(listener);
    }

    void removeListeners(Object target) {
        for (Listener l : listeners) {
            if (l.target == target) {
                l.removed = true;
                listeners.remove(l);
            }
        }
    }

    /** After a commit every listener compares its target with what it last reported, on its own looper. */
    void notifyListeners() {
        for (Listener l : listeners) {
            l.handler.post(() -> check(l));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void check(Listener l) {
        if (l.removed) {
            return;
        }
        if (l.target instanceof RealmObject) {
            RealmObject o = (RealmObject) l.target;
            Object now = state(o);
            if (!sameState(l.state, now)) {
                l.state = now;
                ((RealmChangeListener) l.callback).onChange(o);
            }
            return;
        }
        RealmResults<?> results = (RealmResults<?>) l.target;
        if (!results.loaded) {
            return;
        }
        RealmResults.State now = results.state();
        OrderedCollectionChangeSet changes = OrderedCollectionChangeSet.between((RealmResults.State) l.state, now);
        if (changes.isEmpty()) {
            return;
        }
        l.state = now;
        if (l.callback instanceof OrderedRealmCollectionChangeListener) {
            ((OrderedRealmCollectionChangeListener) l.callback).onChange(results, changes);
        } else {
            ((RealmChangeListener) l.callback).onChange(results);
        }
    }
}
