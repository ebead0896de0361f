/*
 * Binds views from an inflated ScannerResultsFragment layout into the fragment's fields through
 * Butter Knife, and clears them again on unbind. The constructor must run once against the root
 * view. After that, unbind may be called exactly once; a second call throws IllegalStateException.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.FeedHeader;

public class ScannerResultsFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fragment. It is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private ScannerResultsFragment target;

    public ScannerResultsFragment_ViewBinding(ScannerResultsFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has a different type, so a
        // layout without one of these ids fails here at bind time.
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.scanner_results_appbar, "field 'mAppBar'", AppBarLayout.class);
        target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.scanner_collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.scanner_results_header, "field 'mHeader'", FeedHeader.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.scanner_results_recycler, "field 'mRecycler'", RecyclerView.class);
        // Bound as a plain View, so no type check is made for this one.
        target.mAllResolved = Utils.findRequiredView(source, R.id.scanner_results_all_resolved_hint, "field 'mAllResolved'");
    }

    @Override
    public void unbind() {
        ScannerResultsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call hits the state check
        // above.
        this.target = null;

        target.mAppBar = null;
        target.mCollapsingToolbar = null;
        target.mHeader = null;
        target.mRecycler = null;
        target.mAllResolved = null;
    }
}
