/*
 * Binds HelpFragment's four view fields from the inflated layout by id and clears them on unbind.
 * Each lookup requires the view to exist with the given type, and the quoted field name goes into
 * the error raised when it doesn't.
 */
package com.avast.android.mobilesecurity.app.help;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class HelpFragment_ViewBinding implements Unbinder {
    private HelpFragment target;

    public HelpFragment_ViewBinding(HelpFragment target, View source) {
        this.target = target;

        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.settings_help_topics, "field 'mExpandableListView'", ExpandableListView.class);
        target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.settings_help_progress, "field 'mLoadingProgress'", FrameLayout.class);
        target.mOfflineLayout = Utils.findRequiredViewAsType(source, R.id.settings_help_offline_container, "field 'mOfflineLayout'", LinearLayout.class);
        target.mConnectAction = Utils.findRequiredViewAsType(source, R.id.settings_help_offline_connect, "field 'mConnectAction'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpFragment target = this.target;
        // A binding can be cleared only once: target is nulled first, so a second unbind throws
        // before it touches the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExpandableListView = null;
        target.mLoadingProgress = null;
        target.mOfflineLayout = null;
        target.mConnectAction = null;
    }
}
