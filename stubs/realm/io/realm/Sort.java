// Stand-in for Realm Java (its native library does not load on the JVM): sort direction of a query.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
