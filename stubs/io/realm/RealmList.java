// Stand-in for Realm's RealmList (Realm's runtime needs native code that has no JVM build): a plain
// list of model objects, as the JSON responses carry them before they are copied into the store.
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmObject> extends ArrayList<E> {

    public RealmList() {
    }
}
