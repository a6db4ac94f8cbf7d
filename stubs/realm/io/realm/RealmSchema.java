// Stand-in for Realm Java (its native library does not load on the JVM): the classes of a Realm. The stored
// schema is always that of the model classes themselves, so schema steps of a migration can only be checked
// against them.
package io.realm;

import java.util.HashSet;
import java.util.Set;

public class RealmSchema {

    private final Realm realm;

    RealmSchema(Realm realm) {
        this.realm = realm;
    }

    /** The schema of the model class with this simple name, or null. */
    public RealmObjectSchema get(String className) {
        Set<Class<?>> classes = realm.configuration.modelClasses();
        if (classes == null) {
            classes = new HashSet<>(realm.store.storedClasses());
        }
        for (Class<?> c : classes) {
            if (c.getSimpleName().equals(className)) {
                return new RealmObjectSchema(c);
            }
        }
        return null;
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = get(className);
        if (schema == null) {
            throw new IllegalArgumentException("No model class named " + className + " in this Realm.");
        }
        return schema;
    }
}
