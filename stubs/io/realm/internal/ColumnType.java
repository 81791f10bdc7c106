// Stand-in for Realm's ColumnType (Realm's runtime needs native code that has no JVM build): the
// types of the in-memory table columns that the models use.
package io.realm.internal;

/**
 * Realm also has boolean, float, binary and link columns.
 */
public enum ColumnType {
    INTEGER,
    STRING,
    DOUBLE,
    DATE
}
