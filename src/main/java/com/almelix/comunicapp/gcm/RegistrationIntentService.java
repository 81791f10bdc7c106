/*
 * Fetches a GCM token for the sender id resource and posts it to the server with the stored user
 * and the old device id. It then records in the default preferences whether this succeeded, and
 * after either outcome it broadcasts a local completion intent. onHandleIntent runs on the
 * IntentService worker thread, and the token fetch and upload are serialized by a lock on the TAG
 * string constant. On upload, the new token is also stored in SecurePreferences under google_id.
 */
package com.almelix.comunicapp.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.BuildConfig;
import com.almelix.comunicapp.rest.AccessRestTask;
import com.almelix.comunicapp.rest.models.objects.User;
import com.almelix.comunicapp.rest.models.requests.DeviceIdRequest;
import com.almelix.comunicapp.utils.HelpersAccess;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.securepreferences.SecurePreferences;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {

    public static final String PROPERTY_REG_ID_TO_DELETE = "registration_id_to_delete";
    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"global"};

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);


        try {
            synchronized (TAG) {
                String token = InstanceID.getInstance(this).getToken(getString(R.string.gcm_sender_id), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);

                Log.i(TAG, "GCM Registration Token: " + token);

                sendRegistrationToServer(token);

                // Reached only when getToken and sendRegistrationToServer returned without
                // throwing, including when an empty or null token skipped the upload.
                sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true).apply();
            }
        } catch (Exception e) {
            // Any exception from the fetch or the upload ends up here and marks the token as not
            // sent.
            Log.d(TAG, "GCM Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false).apply();
        }
        // Notify that registration has completed.
        Intent registrationComplete = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
        // Sent after success and after failure alike, so listeners must read SENT_TOKEN_TO_SERVER
        // to learn the result.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void sendRegistrationToServer(String token) {
        Log.v("Regist...", "GCM Enviar al servidor");
        // A null or empty token skips both the request and the google_id write.
        if (token != null && !"".equals(token)) {
            AccessRestTask arTask = new AccessRestTask(this);
            User user = HelpersAccess.getInstance().retrieveUserData(this);
            DeviceIdRequest request = new DeviceIdRequest();
            request.setIdCompany(BuildConfig.COMPANY);
            request.setDeviceId(token);
            // Falls back to an empty string when no earlier id was stored.
            request.setDeviceIdOld(PreferenceManager.getDefaultSharedPreferences(this).getString(PROPERTY_REG_ID_TO_DELETE, ""));
            // Without stored user data the request goes out with no user id set.
            if (user != null) {
                request.setIdUser(user.getUserId());
            }
            arTask.registerGoogleId(request);
            SecurePreferences preferences = new SecurePreferences(this);
            preferences.edit().putString("google_id", token).apply();
            // Each value is written through its own edit and apply.
            preferences.edit().putBoolean("google_id_sended", false).apply();

        }
    }

    /**
     * Subscribes the token to /topics/<name> for each TOPICS entry; the first IOException stops
     * the loop and reaches the caller.
     */
    private void subscribeTopics(String token) throws IOException {
        for (String topic : TOPICS) {
            GcmPubSub pubSub = GcmPubSub.getInstance(this);
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }
}
