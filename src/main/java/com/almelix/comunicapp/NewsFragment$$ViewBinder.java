/*
 * Binds the news fragment's list and pull-to-refresh views from an inflated layout into its
 * fields, and sets both fields back to null on unbind.
 */
package com.almelix.comunicapp;

import butterknife.ButterKnife;

import com.almelix.aemoda.R;

/**
 * A ViewBinder for NewsFragment.
 */
public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when the id is absent from source, and the quoted field name goes
    // into that error message.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.news_content, "field 'mRecyclerView'"), R.id.news_content, "field 'mRecyclerView'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.news_swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.news_swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
