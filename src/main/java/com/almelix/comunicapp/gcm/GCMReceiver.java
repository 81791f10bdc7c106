/*
 * Receives a broadcast, logs it, and forwards the same intent to MyGcmListenerService through
 * startWakefulService, which holds a wake lock while that service starts.
 */
package com.almelix.comunicapp.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

public class GCMReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("GCMBroadcastReceiver", "Notification received");
        // Start service
        ComponentName comp = new ComponentName(context.getPackageName(), MyGcmListenerService.class.getName());
        // setComponent changes the received intent and returns it, so all its extras reach the
        // service.
        startWakefulService(context, (intent.setComponent(comp)));
    }
}
