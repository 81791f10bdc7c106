package com.almelix.comunicapp;

import android.content.Intent;
import android.view.View;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.utils.ConstantsManager;

class AccessFragment$1 implements View.OnClickListener {
    final AccessFragment fragment;

    AccessFragment$1(AccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // Rebuilds the options menu before leaving, because the menu state may depend on login.
        this.fragment.getActivity().invalidateOptionsMenu();
        ((ConstantsManager) this.fragment.getActivity().getApplicationContext()).getConstants();
        Intent resumeIntent = new Intent(this.fragment.getActivity(), LoginActivity.class);
        // Started through the activity rather than the fragment, so the result goes to the
        // activity's onActivityResult under the code_login request code.
        this.fragment.getActivity().startActivityForResult(resumeIntent, this.fragment.getResources().getInteger(R.integer.code_login));
    }
}
