// Stand-in for Realm Java (its native library does not load on the JVM): told after a commit changed what it
// watches.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
