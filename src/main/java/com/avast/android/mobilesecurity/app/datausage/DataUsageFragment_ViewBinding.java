/*
 * Binds DataUsageFragment's view fields to views found by ID in the inflated layout, and clears
 * them again on unbind. The constructor fails when a required view is missing or has the wrong
 * type. unbind may run only once, since a second call throws IllegalStateException; the fragment
 * gets this binding from ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.avast.android.mobilesecurity.app.datausage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.app.appinsights.ActionStateView;
import com.avast.android.ui.view.BottomSheetLayout;

public class DataUsageFragment_ViewBinding implements Unbinder {

    private DataUsageFragment mTarget;

    public DataUsageFragment_ViewBinding(DataUsageFragment target, View source) {
        this.mTarget = target;
        target.mDataUsageApps = Utils.findRequiredViewAsType(source, R.id.data_usage_apps, "field 'mDataUsageApps'", RecyclerView.class);
        target.mContentView = Utils.findRequiredView(source, R.id.data_usage_content, "field 'mContentView'");
        target.mEmptyView = Utils.findRequiredView(source, R.id.data_usage_apps_empty_view, "field 'mEmptyView'");
        target.mUnableToShowAppsView = Utils.findRequiredView(source, R.id.data_usage_without_apps_warning, "field 'mUnableToShowAppsView'");
        target.mWarningTwoSimCards = Utils.findRequiredViewAsType(source, R.id.data_usage_two_sim_bottom_sheet, "field 'mWarningTwoSimCards'", BottomSheetLayout.class);
        target.mActionStateView = Utils.findRequiredViewAsType(source, R.id.data_usage_action_view, "field 'mActionStateView'", ActionStateView.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran.
        DataUsageFragment target = this.mTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.mTarget = null;
        target.mDataUsageApps = null;
        target.mContentView = null;
        target.mEmptyView = null;
        target.mUnableToShowAppsView = null;
        target.mWarningTwoSimCards = null;
        target.mActionStateView = null;
    }
}
