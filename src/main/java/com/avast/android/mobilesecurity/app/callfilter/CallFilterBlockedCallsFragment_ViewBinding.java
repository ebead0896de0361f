/*
 * Copies the recycler view and hint container into the blocked-calls fragment's fields by id, and
 * sets them back to null on unbind. A missing or mistyped view fails during binding.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class CallFilterBlockedCallsFragment_ViewBinding implements Unbinder {
  private CallFilterBlockedCallsFragment target;

  public CallFilterBlockedCallsFragment_ViewBinding(CallFilterBlockedCallsFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.callfilter_blocked_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.callfilter_blocked_calls_hint_container, "field 'mHintLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CallFilterBlockedCallsFragment target = this.target;
    // target is set to null right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHintLayout = null;
  }
}
