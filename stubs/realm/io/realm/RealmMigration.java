// Stand-in for Realm Java (its native library does not load on the JVM): upgrades a stored schema. The
// in-memory store always starts at the current model classes, so no migration is ever due.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
