package com.almelix.comunicapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Handles both buttons of the call confirmation dialog.
 */
class AboutUsContactFragment$4 implements DialogInterface.OnClickListener {
    final AboutUsContactFragment fragment;

    AboutUsContactFragment$4(AboutUsContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // -1 is DialogInterface.BUTTON_POSITIVE. The negative button and any other button fall
            // through to default and do nothing.
            case -1:
                String phoneToCall = "";
                if (this.fragment.result.getBusinessDirectoryPhone() != null) {
                    phoneToCall = this.fragment.result.getBusinessDirectoryPhone();
                }
                if (!"".equals(phoneToCall)) {
                    // ACTION_CALL dials directly without the dialer confirmation, and it requires
                    // the CALL_PHONE permission.
                    Intent callIntent = new Intent("android.intent.action.CALL");
                    callIntent.setData(Uri.parse(String.format("tel:%s", new Object[]{phoneToCall})));
                    this.fragment.startActivity(callIntent);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
