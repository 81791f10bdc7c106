package com.almelix.comunicapp;

import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.almelix.aemoda.R;

/**
 * Positive button of the mail dialog. It sends the text typed in dialog_txt_message to the
 * business contact address, using the app name as the sender.
 */
class AboutUsContactFragment$2$1 extends MaterialDialog.ButtonCallback {
    final AboutUsContactFragment$2 listener;

    AboutUsContactFragment$2$1(AboutUsContactFragment$2 listener) {
        this.listener = listener;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Nothing is sent when the contact is null or empty, and the dialog is left for the
        // library to handle.
        if (this.listener.fragment.result.getBusinessDirectoryContact() != null && !"".equals(this.listener.fragment.result.getBusinessDirectoryContact())) {
            this.listener.fragment.sendMail(this.listener.fragment.getResources().getString(R.string.app_name), this.listener.fragment.result.getBusinessDirectoryContact(), "Mensaje desde Comunicapp", ((TextView) dialog.findViewById(R.id.dialog_txt_message)).getText().toString());
        }
    }
}
