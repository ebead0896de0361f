/*
 * Looks up each @BindView field of CleanupFragment by id in the inflated layout and assigns it,
 * and clears them all on unbind.
 */
package com.avast.android.mobilesecurity.app.cleanup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.PercentsProgressCircle;

public final class CleanupFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  private CleanupFragment target;

  public CleanupFragment_ViewBinding(CleanupFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails if a view is missing or of the wrong type. The string
    // argument names the field in that error.
    target.mAnalyzingProgressCircle = Utils.findRequiredViewAsType(source, R.id.progress_circle, "field 'mAnalyzingProgressCircle'", PercentsProgressCircle.class);
    target.mAnalyzingProgressIcon = Utils.findRequiredViewAsType(source, R.id.progress_icon, "field 'mAnalyzingProgressIcon'", ImageView.class);
    target.mProgressResultTextView = Utils.findRequiredViewAsType(source, R.id.scan_progress_result, "field 'mProgressResultTextView'", TextView.class);
    target.mFeedContainerShadowed = Utils.findRequiredViewAsType(source, R.id.feed_container, "field 'mFeedContainerShadowed'", LinearLayout.class);
    target.mFeedAdContainer = Utils.findRequiredViewAsType(source, R.id.feed_ad_container, "field 'mFeedAdContainer'", RecyclerView.class);
    target.mCleanupGroup = Utils.findRequiredViewAsType(source, R.id.group_cleanup, "field 'mCleanupGroup'", Group.class);
    target.mPermissionGroup = Utils.findRequiredViewAsType(source, R.id.group_permission, "field 'mPermissionGroup'", Group.class);
    target.mPermissionButton = Utils.findRequiredViewAsType(source, R.id.permission_button, "field 'mPermissionButton'", Button.class);
    target.mPermissionPolicy = Utils.findRequiredViewAsType(source, R.id.permission_policy, "field 'mPermissionPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    CleanupFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views. After this the fragment must not touch them until the
    // layout is bound again.
    target.mAnalyzingProgressCircle = null;
    target.mAnalyzingProgressIcon = null;
    target.mProgressResultTextView = null;
    target.mFeedContainerShadowed = null;
    target.mFeedAdContainer = null;
    target.mCleanupGroup = null;
    target.mPermissionGroup = null;
    target.mPermissionButton = null;
    target.mPermissionPolicy = null;
  }
}
