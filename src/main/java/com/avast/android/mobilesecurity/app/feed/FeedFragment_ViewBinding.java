/*
 * Binds the FeedFragment's feed list, header, app bar, collapsing toolbar and toolbar fields to
 * views found by id under the given root view, and clears them again on unbind. The constructor
 * needs the inflated layout, and unbind may run only once per binding.
 */
package com.avast.android.mobilesecurity.app.feed;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.Toolbar;
import com.avast.android.ui.view.FeedHeader;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so the
    // layout must contain all five views.
    target.mFeedContainer = Utils.findRequiredViewAsType(source, R.id.feed_container, "field 'mFeedContainer'", RecyclerView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.feed_header_view, "field 'mHeader'", FeedHeader.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.feed_app_bar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.feed_collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.base_fragment_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FeedFragment target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be released while the
    // fragment itself lives on.
    target.mFeedContainer = null;
    target.mHeader = null;
    target.mAppBar = null;
    target.mCollapsingToolbar = null;
    target.mToolbar = null;
  }
}
