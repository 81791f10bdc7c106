// Stand-in for Realm's RealmObjectProxy (Realm's runtime needs native code that has no JVM build):
// the mark of a generated proxy, io.realm.<Model>RealmProxy, that backs a model with a table row.
package io.realm.internal;

public interface RealmObjectProxy {
}
