/*
 * Generated Butter Knife binder for EventsFragment. bind assigns the RecyclerView found under
 * events_content and fails with the quoted field description if it is absent; unbind sets the
 * field back to null.
 */
package com.almelix.comunicapp;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.almelix.aemoda.R;

// Generated code from Butter Knife. Do not modify!
public class EventsFragment$$ViewBinder<T extends EventsFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.events_content, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.events_content, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
