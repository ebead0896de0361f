/*
 * Assigns the view holder's four bound view fields from the row layout and clears them again on
 * unbind; a view that is missing or of the wrong type makes the constructor fail.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class CallFilterBlockedItemViewHolder_ViewBinding implements Unbinder {
  private CallFilterBlockedItemViewHolder holder;

  public CallFilterBlockedItemViewHolder_ViewBinding(CallFilterBlockedItemViewHolder holder, View source) {
    this.holder = holder;

    holder.mIcon = Utils.findRequiredViewAsType(source, R.id.callfilter_blocked_item_icon, "field 'mIcon'", ImageView.class);
    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.callfilter_blocked_item_title, "field 'mTitle'", TextView.class);
    holder.mSubtitle = Utils.findRequiredViewAsType(source, R.id.callfilter_blocked_item_subtitle, "field 'mSubtitle'", TextView.class);
    holder.mActions = Utils.findRequiredViewAsType(source, R.id.callfilter_blocked_item_actions, "field 'mActions'", ImageView.class);
  }

  @Override
  public void unbind() {
    CallFilterBlockedItemViewHolder holder = this.holder;
    // unbind may run only once: the holder reference is cleared before the fields, so a second
    // call throws instead of touching the holder again.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIcon = null;
    holder.mTitle = null;
    holder.mSubtitle = null;
    holder.mActions = null;
  }
}
