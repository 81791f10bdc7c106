/*
 * Generated Butter Knife binder that fills EventDetailActivity's five view fields from the
 * inflated layout and clears them again. bind looks up each id with findRequiredView, which fails
 * with the quoted field description when the view is absent, then casts it to the field's declared
 * type. unbind sets the same five fields back to null, so it only makes sense after bind.
 */
package com.almelix.comunicapp;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.almelix.aemoda.R;

// Generated code from Butter Knife. Do not modify!
public class EventDetailActivity$$ViewBinder<T extends EventDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only in the error message when the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.event_detail_tool_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.event_detail_tool_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.event_detail_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.event_detail_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.event_detail_fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.event_detail_fab, "field 'fab'");
    view = finder.findRequiredView(source, R.id.event_detail_image, "field 'image'");
    target.image = finder.castView(view, R.id.event_detail_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.event_detail_map, "field 'map'");
    target.map = finder.castView(view, R.id.event_detail_map, "field 'map'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mRecyclerView = null;
    target.fab = null;
    target.image = null;
    target.map = null;
  }
}
