package com.almelix.comunicapp;

import android.telephony.PhoneStateListener;

/**
 * Tracks whether a call has gone off-hook. The flag is only kept here and no action is taken when
 * the call ends.
 */
class AboutUsContactFragment$PhoneCallListener extends PhoneStateListener {
    private boolean isPhoneCalling;
    final AboutUsContactFragment fragment;

    AboutUsContactFragment$PhoneCallListener(AboutUsContactFragment fragment) {
        this.fragment = fragment;
        this.isPhoneCalling = false;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // off-hook
        if (2 == state) {
            this.isPhoneCalling = true;
        }
        // idle
        if (state == 0 && this.isPhoneCalling) {
            this.isPhoneCalling = false;
        }
    }
}
