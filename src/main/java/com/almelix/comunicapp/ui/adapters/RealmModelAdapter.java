/*
 * Binds a RealmResults query to Realm's list adapter base, passing the context, the results and
 * the automatic-update flag straight to the superclass. Its items can be reached through
 * RealmRecyclerViewAdapter.setRealmAdapter, which accepts any RealmBaseAdapter.
 */
package com.almelix.comunicapp.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.realm.RealmBaseAdapter;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class RealmModelAdapter<T extends RealmObject> extends RealmBaseAdapter<T> {
    public RealmModelAdapter(Context context, RealmResults<T> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        return null;
    }
}
