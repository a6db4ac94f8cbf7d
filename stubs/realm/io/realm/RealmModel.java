// Stand-in for Realm Java (its native library does not load on the JVM): marker of model classes.
package io.realm;

public interface RealmModel {
}
