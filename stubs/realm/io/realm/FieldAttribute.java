// Stand-in for Realm Java (its native library does not load on the JVM): attribute of a field added in a
// migration.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
