/*
 * Binds five views of the place detail screen to the activity's fields, and unbinds them.
 * ButterKnife.bind calls bind with the activity as source. Each id is found with findRequiredView,
 * which fails with the quoted field name if the view is missing. The view is then cast to the
 * field's type by castView.
 */
package com.almelix.comunicapp;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.almelix.aemoda.R;

public class PlacesOfInterestDetailActivity$$ViewBinder<T extends com.almelix.comunicapp.PlacesOfInterestDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.places_of_interest_detail_tool_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.places_of_interest_detail_tool_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.places_of_interest_detail_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.places_of_interest_detail_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.places_of_interest_detail_fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.places_of_interest_detail_fab, "field 'fab'");
    view = finder.findRequiredView(source, R.id.places_of_interest_detail_image, "field 'image'");
    target.image = finder.castView(view, R.id.places_of_interest_detail_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.places_of_interest_detail_map, "field 'map'");
    target.map = finder.castView(view, R.id.places_of_interest_detail_map, "field 'map'");
  }

  /**
   * Sets back to null exactly the fields that bind assigned, so any field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mRecyclerView = null;
    target.fab = null;
    target.image = null;
    target.map = null;
  }
}
