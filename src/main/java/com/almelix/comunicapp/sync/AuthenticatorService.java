/*
 * Builds one Authenticator per service instance and returns its binder to each binding client.
 * onCreate runs before onBind, so the field is set when onBind reads it.
 */
package com.almelix.comunicapp.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Binds the sync account's authenticator for the system.
 */
public class AuthenticatorService extends Service {

    private Authenticator authenticator;

    @Override
    public void onCreate() {
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
