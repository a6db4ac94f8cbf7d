// Stand-in for Realm Java (its native library does not load on the JVM): one open Realm on one thread, over an
// in-memory store shared by every instance of the same file. Instances are cached per thread and reference
// counted like Realm's; writes run in transactions that lock the store and roll back on failure.
package io.realm;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.io.Closeable;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

public class Realm implements Closeable {

    private static final String TAG = "Realm";
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    /** Async transactions run one after another, in the order they were asked for. */
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RealmAsyncTransaction");
        t.setDaemon(true);
        return t;
    });

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmConfiguration configuration;
    final RealmStore store;
    private final Map<String, Realm> owner;
    private int references;
    private RealmStore.Saved saved;

    private Realm(RealmConfiguration configuration, Map<String, Realm> owner) {
        this.configuration = configuration;
        this.store = RealmStore.open(configuration);
        this.owner = owner;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized Context applicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(configuration.getPath());
        if (realm == null) {
            realm = new Realm(configuration, open);
            open.put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    /** The open instance of the store's file on the calling thread, opened if there is none. */
    static Realm forStore(RealmStore store) {
        Realm realm = OPEN.get().get(store.configuration.getPath());
        return realm != null ? realm : getInstance(store.configuration);
    }

    private void checkOpen() {
        // Only the closed state is checked in this stub; Realm also throws IllegalStateException
        // when an instance is used from a thread other than the one that opened it.
        if (references <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        store.checkSchema(clazz);
        return new RealmQuery<>(this, clazz, false);
    }

    // ------------------------------------------------------------------------------------------ transactions

    private void beginTransaction() {
        checkOpen();
        if (configuration.readOnly) {
            throw new IllegalStateException("Write transactions cannot be used when a Realm is marked as read-only.");
        }
        if (store.inWrite()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        }
        store.writeLock.lock();
        saved = store.save();
        store.version++;
    }

    /**
     * beginTransaction, commitTransaction and cancelTransaction are private in this stub, unlike
     * Realm, where they are public so callers can run a write transaction by hand. Here only
     * executeTransaction and executeTransactionAsync open a write transaction.
     */
    private void commitTransaction() {
        store.adoptAssignments(this);
        saved = null;
        store.version++;
        store.writeLock.unlock();
        store.notifyListeners();
    }

    private void cancelTransaction() {
        store.restore(saved);
        saved = null;
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if (!configuration.allowWritesOnUiThread && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Running transactions on the UI thread has been disabled. It can be enabled "
                    + "by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (store.inWrite()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Runs the transaction on a background thread with its own instance; a failure is logged and rolled back. */
    public void executeTransactionAsync(Transaction transaction) {
        // Nothing is returned in this stub, unlike Realm, whose executeTransactionAsync gives a
        // RealmAsyncTask that can cancel the pending transaction. There are also no overloads with
        // success or error callbacks here.
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        RealmConfiguration configuration = this.configuration;
        ASYNC.execute(() -> {
            Realm background = getInstance(configuration);
            try {
                background.executeTransaction(transaction);
            } catch (Throwable e) {
                Log.e(TAG, "Async transaction failed", e);
            } finally {
                background.close();
            }
        });
    }

    // ------------------------------------------------------------------------------------------ objects

    @NotNull
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkOpen();
        return clazz.cast(store.create(this, clazz, false, null));
    }

    @NotNull
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        return clazz.cast(store.create(this, clazz, true, primaryKeyValue));
    }

    public void insert(RealmModel object) {
        checkOpen();
        store.requireWrite();
        store.copy(this, model(object), false, new IdentityHashMap<>());
    }

    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        store.requireWrite();
        store.copy(this, model(object), true, new IdentityHashMap<>());
    }

    private static RealmObject model(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        return (RealmObject) object;
    }

    /** An unmanaged deep copy: links and lists are copied too, linking objects are left out. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        RealmObject o = (RealmObject) realmObject;
        if (o == null || o.store == null || o.deleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        @SuppressWarnings("unchecked")
        E copy = (E) detach(o, new IdentityHashMap<>());
        return copy;
    }

    private static RealmObject detach(RealmObject o, IdentityHashMap<RealmObject, RealmObject> done) {
        RealmObject copy = done.get(o);
        if (copy != null) {
            return copy;
        }
        ModelInfo info = ModelInfo.of(o.getClass());
        copy = info.newInstance();
        done.put(o, copy);
        for (java.lang.reflect.Field f : info.fields) {
            Object v = ModelInfo.get(f, o);
            if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : ((RealmList<?>) v).items) {
                    list.items.add(e instanceof RealmObject ? detach((RealmObject) e, done) : e);
                }
                v = list;
            } else if (v instanceof RealmObject) {
                v = detach((RealmObject) v, done);
            }
            ModelInfo.set(f, copy, v);
        }
        return copy;
    }

    @Override
    public void close() {
        // No thread check here, unlike Realm, where closing an instance from a thread other than
        // its own throws IllegalStateException.
        if (references <= 0) {
            return;
        }
        if (--references > 0) {
            return;
        }
        if (store.inWrite() && saved != null) {
            cancelTransaction();
        }
        synchronized (owner) {
            owner.remove(configuration.getPath(), this);
        }
        RealmStore.release(store);
    }
}
