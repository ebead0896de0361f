/*
 * Fills the view holder's icon, title and actions fields from the row view by id, and clears them
 * on unbind. A missing or mistyped view fails when binding.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class CallFilterBlacklistItemViewHolder_ViewBinding implements Unbinder {
  private CallFilterBlacklistItemViewHolder target;

  public CallFilterBlacklistItemViewHolder_ViewBinding(CallFilterBlacklistItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted field text only appears in the message when the lookup fails.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.callfilter_blacklist_item_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.callfilter_blacklist_item_title, "field 'mTitle'", TextView.class);
    target.mActions = Utils.findRequiredViewAsType(source, R.id.callfilter_blacklist_item_actions, "field 'mActions'", ImageView.class);
  }

  @Override
  public void unbind() {
    CallFilterBlacklistItemViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mActions = null;
  }
}
