/*
 * Attaches the results screen's app bar, collapsing toolbar, header, list, error text and
 * all-resolved hint to the fields of a NetworkSecurityResultsFragment, then lets them be released
 * again. The constructor looks up every view under the given root and assigns it to the fragment.
 * unbind undoes this exactly once, so the fragment no longer keeps references to views it has
 * discarded.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.FeedHeader;

public class NetworkSecurityResultsFragment_ViewBinding implements Unbinder {
    private NetworkSecurityResultsFragment target;

    /**
     * Each lookup is a required ButterKnife lookup, so a missing id or a view of the wrong class
     * fails here; the quoted field name is used only in that error message.
     */
    public NetworkSecurityResultsFragment_ViewBinding(NetworkSecurityResultsFragment target, View source) {
        this.target = target;

        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.network_security_results_appbar, "field 'mAppBar'", AppBarLayout.class);
        target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.network_security_collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.network_security_results_header, "field 'mHeader'", FeedHeader.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.network_security_results_recycler, "field 'mRecycler'", RecyclerView.class);
        target.mError = Utils.findRequiredViewAsType(source, R.id.network_security_results_error, "field 'mError'", TextView.class);
        // The hint is looked up without a type check because the field holds it as a plain View.
        target.mAllResolved = Utils.findRequiredView(source, R.id.network_security_results_all_resolved_hint, "field 'mAllResolved'");
    }

    @Override
    public void unbind() {
        NetworkSecurityResultsFragment target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the fragment drop its views; after this the fragment must not
        // touch these fields until it is bound again.
        target.mAppBar = null;
        target.mCollapsingToolbar = null;
        target.mHeader = null;
        target.mRecycler = null;
        target.mError = null;
        target.mAllResolved = null;
    }
}
