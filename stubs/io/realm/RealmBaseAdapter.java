// Stand-in for Realm's RealmBaseAdapter (Realm's runtime needs native code that has no JVM build):
// a list adapter over query results. Results are snapshots here, so automaticUpdate has no effect;
// to show new rows, run the query again and build a new adapter.
package io.realm;

import android.content.Context;
import android.widget.BaseAdapter;

public abstract class RealmBaseAdapter<T extends RealmObject> extends BaseAdapter {

    private final RealmResults<T> realmResults;

    public RealmBaseAdapter(Context context, RealmResults<T> realmResults, boolean automaticUpdate) {
        // The context is ignored here; Realm's adapter keeps it and rejects null.
        this.realmResults = realmResults;
    }

    @Override
    public int getCount() {
        return realmResults == null ? 0 : realmResults.size();
    }

    @Override
    public T getItem(int i) {
        return realmResults == null ? null : realmResults.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
