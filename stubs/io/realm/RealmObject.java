// Stand-in for Realm's RealmObject (Realm's runtime needs native code that has no JVM build): the
// base of every model. A managed object is a generated proxy whose realm and row are set, and whose
// accessors read and write that row of the in-memory store.
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected Realm realm;
    protected Row row;

    /**
     * True for a managed object while its Realm instance is open; false for an object built with
     * new and for one read through an instance that has been closed.
     */
    public boolean isValid() {
        return realm != null && row != null && !realm.isClosed();
    }
}
