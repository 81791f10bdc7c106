package com.almelix.comunicapp.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.almelix.comunicapp.rest.RestTask;

/**
 * The hourly sync that MainOperation schedules: it asks the web service for everything changed
 * since the last sync and stores it.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        // The sync manager calls this on a worker thread and treats the sync as finished when the
        // method returns.
        RestTask.getInstance(getContext().getApplicationContext()).syncAllData();
    }
}
