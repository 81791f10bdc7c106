package com.almelix.comunicapp;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.almelix.aemoda.R;

/**
 * Ajustes: si se muestran las notificaciones push. MyGcmListenerService lee la preferencia
 * KEY_PUSH_NOTIFICATIONS de las SharedPreferences por defecto (true si no se ha tocado).
 */
public class SettingsFragment extends PreferenceFragment {

    /**
     * Must equal the key of the preference in R.xml.settings, or the setting screen and
     * MyGcmListenerService read different values.
     */
    public static final String KEY_PUSH_NOTIFICATIONS = "push_notifications";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
