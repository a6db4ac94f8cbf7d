// Stand-in for Realm Java (its native library does not load on the JVM): a stored object seen through field
// names, as a migration sees it.
package io.realm;

public class DynamicRealmObject {

    private final RealmObject object;

    DynamicRealmObject(RealmObject object) {
        this.object = object;
    }

    public void set(String fieldName, Object value) {
        object.store.requireWrite();
        ModelInfo.set(ModelInfo.of(object.getClass()).field(fieldName), object, value);
    }
}
