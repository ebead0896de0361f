/*
 * Binds the child views of a rich dialog layout into the package-visible fields of
 * RichDialogContentView, then clears them on unbind. Most views are required, so the constructor
 * fails if their ids are missing or hold the wrong type. The secondary title and the close button
 * are optional lookups and may be left null, which the content view checks before using them.
 * unbind may run only once.
 */
package com.avast.android.ui.dialogs.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class RichDialogContentView_ViewBinding implements Unbinder {
  private RichDialogContentView target;

  /**
   * Must run before any setter of the target, because those setters dereference the fields
   * assigned here.
   */
  public RichDialogContentView_ViewBinding(RichDialogContentView target, View source) {
    this.target = target;

    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", LinearLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // An optional lookup yields null instead of failing when the layout has no view with this id.
    target.mSecondaryTitle = Utils.findOptionalViewAsType(source, R.id.secondary_title, "field 'mSecondaryTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    target.mBtnNegative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'mBtnNegative'", Button.class);
    target.mBtnPositive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'mBtnPositive'", Button.class);
    // The close button is optional for the same reason, so layouts without one still bind.
    target.mBtnClose = Utils.findOptionalViewAsType(source, R.id.btn_close, "field 'mBtnClose'", ImageButton.class);
    target.mButtonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'mButtonContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RichDialogContentView target = this.target;
    // The first unbind nulls this.target, so a repeated call is rejected with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentContainer = null;
    target.mImage = null;
    target.mTitle = null;
    target.mSecondaryTitle = null;
    target.mMessage = null;
    target.mBtnNegative = null;
    target.mBtnPositive = null;
    target.mBtnClose = null;
    target.mButtonContainer = null;
  }
}
