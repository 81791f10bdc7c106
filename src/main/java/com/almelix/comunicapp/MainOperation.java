/*
 * Builds MainActivity's navigation drawer in an AsyncTask and sets up periodic sync, writing its
 * results straight into the activity's package-visible fields. onPreExecute shows the progress
 * bar. doInBackground loads the drawer items, marks the current one, creates the adapter and its
 * click handler, and registers the sync account. Progress value 2 sets the title and shows the
 * first fragment and the tabs on the UI thread. onPostExecute attaches the adapter, creates the
 * drawer toggle whose close callback swaps the frame, hides the progress bar and loads the ad.
 */
package com.almelix.comunicapp;

import android.accounts.Account;
import android.content.ContentResolver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.ui.adapters.NavigationDrawerAdapter;
import com.almelix.comunicapp.ui.adapters.models.DrawerItem;
import com.almelix.comunicapp.utils.Constants;
import com.almelix.comunicapp.utils.ConstantsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Takes no real parameters and returns null; only progress value 2 has an effect.
 */
class MainOperation extends AsyncTask<String, Integer, String> {

    final MainActivity activity;

    MainOperation(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    protected void onPreExecute() {
        // The bar stays visible while the drawer is built, and onPostExecute hides it.
        activity.setProgressBarIndeterminate(true);
        activity.mProgressBar.setVisibility(View.VISIBLE);

        // Decrease the GUI Work
        activity.mRecyclerView.setHasFixedSize(true);
    }

    @Override
    protected String doInBackground(String... arg0) {
        // Stored before any title change. Because MainActivity.setTitle only writes the toolbar,
        // this is the activity's own title, which the toolbar shows while the drawer is open.
        activity.mAppName = activity.getTitle();
        // onProgressUpdate has no case for 1, so this update does nothing.
        publishProgress(1);

        // Get Drawer Items
        Constants constants = ((ConstantsManager) activity.getApplicationContext()).getConstants();
        activity.drawerItems = constants.getDrawerItems();

        // Stays false unless the item at the current position exists and has tabs.
        activity.pagerVisibility = false;

        if (activity.drawerItems != null) {
            DrawerItem draweritem = activity.drawerItems.get(activity.mDrawerPosition);
            if (draweritem != null && draweritem.isWithTabs()) activity.pagerVisibility = true;
        }
        // Published once the items and the pager flag are ready, so the first fragment is shown
        // from the UI thread while the adapter and sync account are still being set up.
        publishProgress(2);

        // Mark only the current item as selected
        for (int i = 0; i < activity.drawerItems.size(); i++) {
            // Exactly one item, the one at mDrawerPosition, ends up selected.
            if (activity.mDrawerPosition == i) activity.drawerItems.get(i).setSelected(true);
            else activity.drawerItems.get(i).setSelected(false);
        }

        activity.mAdapter = new NavigationDrawerAdapter(activity.getApplicationContext(), activity.drawerItems);
        activity.mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getChildAdapterPosition gives the clicked row's adapter index, or -1 when it has
                // none, which the range check below rejects.
                int position = activity.mRecyclerView.getChildAdapterPosition(v);
                DrawerItem drawerItem = null;

                // Position 0 is excluded, so the first row never reacts to clicks. Only item rows
                // navigate.
                if (position > 0 && position < activity.drawerItems.size())
                    drawerItem = activity.drawerItems.get(position);

                if (drawerItem != null) {
                    switch (drawerItem.getType()) {
                        case NavigationDrawerAdapter.ND_TYPE_ITEM_ROW:
                            activity.itemClick(position);
                            break;
                    }
                }
            }
        });

        // The account gets automatic sync for the provider authority and is marked syncable. It
        // also gets a periodic sync every 3600 seconds (one hour) with no extras.
        Account account = activity.CreateSyncAccount(activity);
        String authority = activity.getString(R.string.provider);
        ContentResolver.setSyncAutomatically(account, authority, true);
        ContentResolver.setIsSyncable(account, authority, 1);

        long syncInterval = 3600L;
        ContentResolver.addPeriodicSync(account, authority, Bundle.EMPTY, syncInterval);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // Views are changed only on the UI thread, so the adapter built in the background is
        // attached here.
        activity.mRecyclerView.setAdapter(activity.mAdapter);
        MainActivity.Drawer = (DrawerLayout) activity.findViewById(R.id.DrawerLayout);

        // Uses app_name for both open and close descriptions. While open, the toolbar shows
        // mAppName. On close it shows the selected item's title and, if itemClick changed the
        // position, replaces the frame with that position's fragment.
        activity.drawerToggle = new ActionBarDrawerToggle(activity, MainActivity.Drawer, activity.toolbar, R.string.app_name, R.string.app_name) {
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                activity.toolbar.setTitle(activity.mAppName);
                MainActivity.mDrawerStateOpen = true;
                activity.invalidateOptionsMenu();
            }

            public void onDrawerClosed(View view) {
                activity.setTitle(activity.drawerItems.get(activity.mDrawerPosition).getTitle());
                MainActivity.mDrawerStateOpen = false;

                super.onDrawerClosed(view);
                // The frame is replaced only when the position changed.
                if (!activity.mSamePosition) {
                    String[] fragments = ((ConstantsManager) activity.getApplicationContext()).getConstants().fragments;
                    activity.replaceFrameContainer(fragments[activity.mDrawerPosition]);
                }

                // Reset so a later close with no new click leaves the frame as it is.
                activity.mSamePosition = true;
                activity.invalidateOptionsMenu();
            }
        };

        MainActivity.Drawer.setDrawerListener(activity.drawerToggle);
        // Makes the toolbar icon match the drawer's current open or closed state.
        activity.drawerToggle.syncState();

        MainActivity.mDrawerStateOpen = false;
        activity.mProgressBar.setVisibility(View.GONE);
        activity.invalidateOptionsMenu();

        // Loads a banner into the layout's ad view with a default request.
        AdView mAdView = (AdView) activity.findViewById(R.id.activity_main_ads_content);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onProgressUpdate(Integer... update) {
        // Only value 2 is handled. It sets the title, shows the fragment at mDrawerPosition, and
        // shows or hides the tabs and pager according to pagerVisibility.
        switch (update[0]) {
            case 2:
                if (activity.drawerItems != null && activity.drawerItems.get(activity.mDrawerPosition) != null)
                    activity.setTitle(activity.drawerItems.get(activity.mDrawerPosition).getTitle());

                String[] fragments = ((ConstantsManager) activity.getApplicationContext()).getConstants().fragments;
                if (fragments[activity.mDrawerPosition] != null)
                    activity.replaceFrameContainer(fragments[activity.mDrawerPosition]);

                if (activity.pagerVisibility) {
                    if (activity.mTabs != null) activity.mTabs.setVisibility(View.VISIBLE);
                    if (activity.mPager != null) activity.mPager.setVisibility(View.VISIBLE);

                } else {
                    if (activity.mTabs != null) activity.mTabs.setVisibility(View.GONE);
                    if (activity.mPager != null) activity.mPager.setVisibility(View.GONE);
                }
                break;
        }
    }
}
