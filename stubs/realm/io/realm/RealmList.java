// Stand-in for Realm Java (its native library does not load on the JVM): a list field of a model. Unmanaged it
// is a plain list; once its object is stored it is managed: changes need a write transaction, and an unmanaged
// object added to it is copied into the Realm (updating by primary key) as Realm does.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;

public class RealmList<E> extends AbstractList<E> {

    final ArrayList<E> items = new ArrayList<>();
    /** The store of the owning object; null while unmanaged. */
    RealmStore store;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, adopt(element));
    }

    @Override
    public void add(int index, E element) {
        E e = adopt(element);
        items.add(index, e);
        modCount++;
    }

    @Override
    public E remove(int index) {
        if (store != null) {
            store.requireWrite();
        }
        E e = items.remove(index);
        modCount++;
        return e;
    }

    @SuppressWarnings("unchecked")
    private E adopt(E element) {
        if (store == null) {
            return element;
        }
        store.requireWrite();
        if (element instanceof RealmObject) {
            return (E) store.link(Realm.forStore(store), (RealmObject) element, new IdentityHashMap<>());
        }
        return element;
    }

    /** Drops every entry of a deleted object. */
    void unlink(Object deleted) {
        if (items.removeIf(x -> x == deleted)) {
            modCount++;
        }
    }
}
