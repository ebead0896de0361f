/*
 * Connects an ActionCardRow to the icon, title and action button in its inflated layout by id and
 * clears those references in unbind. Missing views or views of the wrong type make ButterKnife
 * fail during construction, and a second unbind throws because target has already been cleared.
 */
package com.avast.android.ui.view.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.billing.R;

public class ActionCardRow_ViewBinding implements Unbinder {
  private ActionCardRow target;

  public ActionCardRow_ViewBinding(ActionCardRow target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.action_card_row_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_card_row_title, "field 'mTitle'", TextView.class);
    // The action control is looked up as a TextView, matching the type of mActionButton.
    target.mActionButton = Utils.findRequiredViewAsType(source, R.id.action_card_row_action, "field 'mActionButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionCardRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mActionButton = null;
  }
}
