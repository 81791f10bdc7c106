/*
 * Connects the six contact views of the about-us layout to the fragment's fields, and clears them
 * again. bind looks up each view by id in the given source and then casts it to the field's type.
 * If a view is missing, the quoted field name goes into the failure message. unbind nulls the same
 * six fields, so the fragment keeps no views after its view is gone.
 */
package com.almelix.comunicapp;

import android.view.View;

import butterknife.ButterKnife;

import com.almelix.aemoda.R;

public class AboutUsContactFragment$$ViewBinder<T extends com.almelix.comunicapp.AboutUsContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up before it is cast, so a missing id and a wrong view type are reported
    // as separate failures, both naming the field.
    view = finder.findRequiredView(source, R.id.about_us_contact_phone, "field 'phoneBtn'");
    target.phoneBtn = finder.castView(view, R.id.about_us_contact_phone, "field 'phoneBtn'");
    view = finder.findRequiredView(source, R.id.about_us_contact_phone_text, "field 'phone'");
    target.phone = finder.castView(view, R.id.about_us_contact_phone_text, "field 'phone'");
    view = finder.findRequiredView(source, R.id.about_us_contact_mail, "field 'mailBtn'");
    target.mailBtn = finder.castView(view, R.id.about_us_contact_mail, "field 'mailBtn'");
    view = finder.findRequiredView(source, R.id.about_us_contact_mail_text, "field 'mail'");
    target.mail = finder.castView(view, R.id.about_us_contact_mail_text, "field 'mail'");
    view = finder.findRequiredView(source, R.id.about_us_contact_web, "field 'webBtn'");
    target.webBtn = finder.castView(view, R.id.about_us_contact_web, "field 'webBtn'");
    view = finder.findRequiredView(source, R.id.about_us_contact_web_text, "field 'web'");
    target.web = finder.castView(view, R.id.about_us_contact_web_text, "field 'web'");
  }

  @Override public void unbind(T target) {
    target.phoneBtn = null;
    target.phone = null;
    target.mailBtn = null;
    target.mail = null;
    target.webBtn = null;
    target.web = null;
  }
}
