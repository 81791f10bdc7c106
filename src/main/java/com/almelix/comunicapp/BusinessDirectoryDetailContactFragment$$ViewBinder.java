/*
 * Binds the contact fragment's views: bind finds six required views by id, a clickable row and a
 * text view for each of phone, mail and web, and casts each into the matching target field. unbind
 * nulls all six; the fragment calls it from onDestroyView.
 */
package com.almelix.comunicapp;

import android.view.View;

import butterknife.ButterKnife;

import com.almelix.aemoda.R;

public class BusinessDirectoryDetailContactFragment$$ViewBinder<T extends com.almelix.comunicapp.BusinessDirectoryDetailContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds the required view, failing with the quoted field name when the id
    // is absent, then casts it to the target field's declared type.
    view = finder.findRequiredView(source, R.id.business_directory_detail_contact_phone, "field 'phoneBtn'");
    target.phoneBtn = finder.castView(view, R.id.business_directory_detail_contact_phone, "field 'phoneBtn'");
    view = finder.findRequiredView(source, R.id.business_directory_detail_contact_phone_text, "field 'phone'");
    target.phone = finder.castView(view, R.id.business_directory_detail_contact_phone_text, "field 'phone'");
    view = finder.findRequiredView(source, R.id.business_directory_detail_contact_mail, "field 'mailBtn'");
    target.mailBtn = finder.castView(view, R.id.business_directory_detail_contact_mail, "field 'mailBtn'");
    view = finder.findRequiredView(source, R.id.business_directory_detail_contact_mail_text, "field 'mail'");
    target.mail = finder.castView(view, R.id.business_directory_detail_contact_mail_text, "field 'mail'");
    view = finder.findRequiredView(source, R.id.business_directory_detail_contact_web, "field 'webBtn'");
    target.webBtn = finder.castView(view, R.id.business_directory_detail_contact_web, "field 'webBtn'");
    view = finder.findRequiredView(source, R.id.business_directory_detail_contact_web_text, "field 'web'");
    target.web = finder.castView(view, R.id.business_directory_detail_contact_web_text, "field 'web'");
  }

  /**
   * Only the bound fields are cleared; click listeners the fragment set on these views are left as
   * they are.
   */
  @Override public void unbind(T target) {
    target.phoneBtn = null;
    target.phone = null;
    target.mailBtn = null;
    target.mail = null;
    target.webBtn = null;
    target.web = null;
  }
}
