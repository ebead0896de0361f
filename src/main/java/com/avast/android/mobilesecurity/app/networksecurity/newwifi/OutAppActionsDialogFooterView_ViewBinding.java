/*
 * Fills the footer view's five fields by looking up required views in the given source view, and
 * clears them again on unbind. Each lookup fails with an exception naming the field if the id is
 * missing or the view has the wrong type.
 */
package com.avast.android.mobilesecurity.app.networksecurity.newwifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class OutAppActionsDialogFooterView_ViewBinding implements Unbinder {
  private OutAppActionsDialogFooterView target;

  /**
   * Runs when ButterKnife.bind is called in initView; source is the footer view itself, which
   * holds the inflated layout.
   */
  public OutAppActionsDialogFooterView_ViewBinding(OutAppActionsDialogFooterView target,
      View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredView(source, R.id.action_root, "field 'mRoot'");
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.action_description, "field 'mDescription'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.action_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'mButton'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.action_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    OutAppActionsDialogFooterView target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind fails with
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mDescription = null;
    target.mProgressBar = null;
    target.mButton = null;
    target.mIcon = null;
  }
}
