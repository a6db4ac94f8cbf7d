// Stand-in for Realm Java (its native library does not load on the JVM): told which rows of a result set a
// commit removed, added or changed.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
