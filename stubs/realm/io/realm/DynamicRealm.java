// Stand-in for Realm Java (its native library does not load on the JVM): the untyped view of a Realm handed to
// a migration, over the same in-memory store; classes are named by their simple name.
package io.realm;

public class DynamicRealm {

    private final Realm realm;

    DynamicRealm(Realm realm) {
        this.realm = realm;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(realm);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        RealmObjectSchema schema = getSchema().get(className);
        if (schema == null) {
            throw new IllegalArgumentException("Class does not exist in the Realm: " + className);
        }
        return new RealmQuery<>(realm, schema.type, true);
    }
}
