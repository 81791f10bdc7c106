package com.almelix.comunicapp;

import android.app.AlertDialog;
import android.view.View;

import com.almelix.aemoda.R;

/**
 * Phone row click. It asks for confirmation before calling. Both dialog buttons go to
 * callDialogClickListener, which acts only on the positive button.
 */
class AboutUsContactFragment$1 implements View.OnClickListener {
    final AboutUsContactFragment fragment;

    AboutUsContactFragment$1(AboutUsContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // A null phone is treated as empty, and an empty phone shows no dialog.
        String phoneToCall = "";
        if (this.fragment.result.getBusinessDirectoryPhone() != null) {
            phoneToCall = this.fragment.result.getBusinessDirectoryPhone();
        }
        if (!"".equals(phoneToCall)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
            // The message is the call_phone string followed by a space and the number.
            builder.setMessage(String.format(new StringBuilder().append(this.fragment.getResources().getString(R.string.call_phone)).append(" %s").toString(), new Object[]{phoneToCall})).setPositiveButton(this.fragment.getResources().getString(R.string.call), this.fragment.callDialogClickListener).setNegativeButton(this.fragment.getResources().getString(R.string.cancel), this.fragment.callDialogClickListener).show();
        }
    }
}
