// Stand-in for Google Cloud Messaging's GcmPubSub (the push service is not rebuilt): records the
// topics subscribed to in the device's preferences.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class GcmPubSub {

    private final SharedPreferences preferences;

    private GcmPubSub(Context context) {
        preferences = context.getSharedPreferences("gcm_pubsub", Context.MODE_PRIVATE);
    }

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub(context.getApplicationContext());
    }

    public void subscribe(String token, String topic, Bundle extras) throws IOException {
        Set<String> topics = new HashSet<>(preferences.getStringSet("topics", new HashSet<String>()));
        // The topic is not checked here; GCM rejects names outside /topics/.
        topics.add(topic);
        preferences.edit().putStringSet("topics", topics).apply();
    }
}
