// Stand-in for Realm Java (its native library does not load on the JVM): the fields of one class. Fields come
// from the model class, so adding one only checks that the model class declares it.
package io.realm;

import java.lang.reflect.Field;

/**
 * setNullable ignores its flag and only checks that the field exists, while Realm changes whether
 * the column takes null. The attributes passed to addField are ignored too.
 */
public class RealmObjectSchema {

    final Class<?> type;

    RealmObjectSchema(Class<?> type) {
        this.type = type;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        Class<?> declared = declared(fieldName).getType();
        if (box(declared) != box(fieldType)) {
            throw new IllegalStateException(type.getSimpleName() + "." + fieldName + " is a " + declared.getSimpleName()
                    + ", not a " + fieldType.getSimpleName());
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        Field f = declared(fieldName);
        if (!RealmList.class.isAssignableFrom(f.getType()) || ModelInfo.elementType(f) != primitiveType) {
            throw new IllegalStateException(type.getSimpleName() + "." + fieldName + " is not a RealmList of "
                    + primitiveType.getSimpleName());
        }
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        declared(fieldName);
        return this;
    }

    private Field declared(String fieldName) {
        if (!ModelInfo.of(type).hasField(fieldName)) {
            throw new IllegalStateException(type.getSimpleName() + " declares no field " + fieldName);
        }
        return ModelInfo.of(type).field(fieldName);
    }

    private static Class<?> box(Class<?> c) {
        if (c == long.class) return Long.class;
        if (c == int.class) return Integer.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return c;
    }
}
