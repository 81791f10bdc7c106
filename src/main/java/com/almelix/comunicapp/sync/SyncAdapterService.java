package com.almelix.comunicapp.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Binds the sync adapter for the system's sync manager; one adapter serves every binding.
 */
public class SyncAdapterService extends Service {

    private static final Object LOCK = new Object();
    private static SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        // Static and locked so the process keeps one adapter even if the service is recreated;
        // onBind relies on onCreate having run first.
        synchronized (LOCK) {
            if (syncAdapter == null) syncAdapter = new SyncAdapter(getApplicationContext(), true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
