/*
 * Binds MainFragment's view fields from its layout. The drawer layout and drawer content are
 * optional and stay null when absent, while the recycler, app wall badge and scroll hint are
 * required. unbind clears all five fields and may run only once.
 */
package com.avast.android.mobilesecurity.app.main;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.AppWallBadge;
import com.avast.android.ui.view.DashboardScrollHint;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Optional lookups return null instead of failing when the layout lacks the id, so
    // MainFragment has to null-check these two fields.
    target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.main_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerContent = Utils.findOptionalViewAsType(source, R.id.main_drawer_content, "field 'mDrawerContent'", ViewGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mAppWallBadge = Utils.findRequiredViewAsType(source, R.id.main_app_wall_badge, "field 'mAppWallBadge'", AppWallBadge.class);
    target.mDashboardScrollHint = Utils.findRequiredViewAsType(source, R.id.main_scroll_arrow, "field 'mDashboardScrollHint'", DashboardScrollHint.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mDrawerContent = null;
    target.mRecyclerView = null;
    target.mAppWallBadge = null;
    target.mDashboardScrollHint = null;
  }
}
