/*
 * Binds the login button of the access layout to AccessFragment's btnLogin field, with the field
 * name in the failure message if it is missing; unbind nulls the field.
 */
package com.almelix.comunicapp;

import android.view.View;

import butterknife.ButterKnife;

import com.almelix.aemoda.R;

public class AccessFragment$$ViewBinder<T extends com.almelix.comunicapp.AccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.access_fragment_btnLogin, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.access_fragment_btnLogin, "field 'btnLogin'");
  }

  @Override public void unbind(T target) {
    target.btnLogin = null;
  }
}
