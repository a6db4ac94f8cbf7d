// Stand-in for Realm Java (its native library does not load on the JVM): base of the model classes. A managed
// object is the stored instance itself, so reads and writes of its fields go straight to the store.
package io.realm;

import android.os.Handler;
import android.os.Looper;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object; null while unmanaged. */
    transient RealmStore store;
    transient volatile boolean deleted;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }

    /** The calling thread's instance of the Realm this object is stored in, or null when unmanaged. */
    public Realm getRealm() {
        return store == null ? null : Realm.forStore(store);
    }

    /** Called on this thread's looper after a commit that changed or deleted this object. */
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (store == null || deleted) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        store.addListener(new RealmStore.Listener(new Handler(looper), this, listener, RealmStore.state(this)));
    }

    public final void removeAllChangeListeners() {
        if (store != null) {
            store.removeListeners(this);
        }
    }
}
