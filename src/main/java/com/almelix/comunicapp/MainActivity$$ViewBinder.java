/*
 * Finds MainActivity's progress bar, pager, tab strip, toolbar and drawer list by resource id and
 * stores them in its fields, then clears those fields again on unbind.
 */
package com.almelix.comunicapp;

import android.view.View;

import butterknife.ButterKnife;

import com.almelix.aemoda.R;

public class MainActivity$$ViewBinder<T extends com.almelix.comunicapp.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and then cast to its field's type, so a missing view or one of the
   * wrong type fails in the finder. The quoted field name is only used in that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_main_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.act_main_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.tool_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
  }

  /**
   * Clears the same five fields so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mProgressBar = null;
    target.mPager = null;
    target.mTabs = null;
    target.toolbar = null;
    target.mRecyclerView = null;
  }
}
