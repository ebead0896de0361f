/*
 * Copies the three views the blacklist fragment needs from its inflated layout into its fields by
 * id, and unbind sets those fields back to null. findRequiredViewAsType fails when an id is absent
 * or has a different view type, and the quoted field text names the field in that failure. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class CallFilterBlacklistFragment_ViewBinding implements Unbinder {
  private CallFilterBlacklistFragment target;

  public CallFilterBlacklistFragment_ViewBinding(CallFilterBlacklistFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.callfilter_blacklist_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.callfilter_hint_container, "field 'mHintLayout'", ViewGroup.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.callfilter_blacklist_progress, "field 'mLoadingProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CallFilterBlacklistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mHintLayout = null;
    target.mLoadingProgress = null;
  }
}
