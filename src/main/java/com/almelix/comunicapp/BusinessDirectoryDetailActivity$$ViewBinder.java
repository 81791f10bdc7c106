/*
 * Binds the detail activity's views: bind finds the toolbar, tab strip and pager by resource id in
 * the source and casts each into the target's field, failing when a required view is absent.
 * unbind nulls the same three fields, so the target keeps no views afterwards.
 */
package com.almelix.comunicapp;

import android.view.View;

import butterknife.ButterKnife;

import com.almelix.aemoda.R;

public class BusinessDirectoryDetailActivity$$ViewBinder<T extends com.almelix.comunicapp.BusinessDirectoryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.business_directory_detail_tool_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.business_directory_detail_tool_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.business_directory_detail_tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.business_directory_detail_tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.business_directory_detail_pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.business_directory_detail_pager, "field 'mPager'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mTabs = null;
    target.mPager = null;
  }
}
