package com.almelix.comunicapp;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.almelix.aemoda.R;

/**
 * Web row click. It opens the stored URL, with its scheme intact, in WebViewActivity.
 */
class AboutUsContactFragment$3 implements View.OnClickListener {
    final AboutUsContactFragment fragment;

    AboutUsContactFragment$3(AboutUsContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // A missing record or an empty URL shows the no_web toast instead of opening a page.
        if (this.fragment.result == null || "".equals(this.fragment.result.getBusinessDirectoryUrl())) {
            Toast.makeText(this.fragment.getActivity(), R.string.no_web, 0).show();
            return;
        }
        Intent intent = new Intent(this.fragment.getActivity().getApplicationContext(), WebViewActivity.class);
        intent.putExtra("url", this.fragment.result.getBusinessDirectoryUrl());
        this.fragment.startActivity(intent);
    }
}
