/*
 * Lets a RecyclerView adapter read its items from a Realm list adapter: setRealmAdapter stores the
 * delegate, and getItem forwards positions to it. setRealmAdapter must be called before getItem,
 * because the field starts null and getItem dereferences it.
 */
package com.almelix.comunicapp.ui.adapters;

import android.support.v7.widget.RecyclerView;

import io.realm.RealmBaseAdapter;
import io.realm.RealmObject;

public abstract class RealmRecyclerViewAdapter<T extends RealmObject>
        extends RecyclerView.Adapter {
    private RealmBaseAdapter<T> realmBaseAdapter;

    public void setRealmAdapter(RealmBaseAdapter<T> realmAdapter) {
        this.realmBaseAdapter = realmAdapter;
    }

    public T getItem(int position){
        return realmBaseAdapter.getItem(position);
    }

    public RealmBaseAdapter<T> getRealmAdapter() {
        return realmBaseAdapter;
    }
}
