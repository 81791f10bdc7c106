/*
 * Connects the place list fragment's fields to its views. bind looks up the list and the
 * swipe-refresh container in the inflated root, failing with the quoted field name if an id is
 * missing, and casts each view to its field type. unbind sets both fields back to null and is
 * reached from the fragment's onDestroyView.
 */
package com.almelix.comunicapp;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.almelix.aemoda.R;

public class PlacesOfInterestFragment$$ViewBinder<T extends com.almelix.comunicapp.PlacesOfInterestFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.places_of_interest_content, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.places_of_interest_content, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.places_of_interest_swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.places_of_interest_swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
