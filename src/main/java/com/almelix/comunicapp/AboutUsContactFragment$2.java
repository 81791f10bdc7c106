package com.almelix.comunicapp;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.almelix.aemoda.R;

/**
 * Mail row click. It keeps the dialog in fragment.dialog so that mailSended can tell that a mail was
 * written and dismiss it.
 */
class AboutUsContactFragment$2 implements View.OnClickListener {
    final AboutUsContactFragment fragment;

    AboutUsContactFragment$2(AboutUsContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        this.fragment.dialog = new MaterialDialog.Builder(this.fragment.getActivity()).callback(new AboutUsContactFragment$2$1(this)).title(R.string.send_message).customView(R.layout.dialog_mail, false).positiveText(R.string.accept).positiveColor(this.fragment.getResources().getColor(R.color.color_primary_dark)).negativeText(R.string.cancel).negativeColor(this.fragment.getResources().getColor(R.color.color_primary_dark)).show();
    }
}
