// Stand-in for Realm's RealmResults (Realm's runtime needs native code that has no JVM build): the
// objects a query matched, in order. The list is a snapshot taken when the query ran: rows added
// later are not in it, but each object reads its row, so changes to those rows show.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Removing throws here, while Realm's results delete the row.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
