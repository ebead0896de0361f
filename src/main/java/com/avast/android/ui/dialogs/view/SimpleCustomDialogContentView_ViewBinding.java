/*
 * Binds the child views of a simple custom dialog layout into the package-visible fields of
 * SimpleCustomDialogContentView and clears them on unbind. Every view except the close button is a
 * required lookup, so the constructor fails if a required id is missing or holds the wrong type.
 * The close button may be absent and is then left null. unbind can be called only once.
 */
package com.avast.android.ui.dialogs.view;

import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class SimpleCustomDialogContentView_ViewBinding implements Unbinder {
  private SimpleCustomDialogContentView target;

  /**
   * Both spacers and the custom view container are required here, because updateButtonsVisibility
   * and setCustomView use them without null checks.
   */
  public SimpleCustomDialogContentView_ViewBinding(SimpleCustomDialogContentView target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    target.mBtnNegative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'mBtnNegative'", Button.class);
    target.mBtnPositive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'mBtnPositive'", Button.class);
    target.mSpaceHorizontal = Utils.findRequiredViewAsType(source, R.id.space_horizontal, "field 'mSpaceHorizontal'", Space.class);
    target.mSpaceVertical = Utils.findRequiredViewAsType(source, R.id.space_vertical, "field 'mSpaceVertical'", Space.class);
    // An optional lookup, so layouts without a close button still bind and the field stays null.
    target.mBtnClose = Utils.findOptionalViewAsType(source, R.id.btn_close, "field 'mBtnClose'", ImageButton.class);
    target.mButtonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'mButtonContainer'", LinearLayout.class);
    target.mCustomViewContainer = Utils.findRequiredViewAsType(source, R.id.custom_view_container, "field 'mCustomViewContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SimpleCustomDialogContentView target = this.target;
    // Because the first call clears this.target, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
    target.mBtnNegative = null;
    target.mBtnPositive = null;
    target.mSpaceHorizontal = null;
    target.mSpaceVertical = null;
    target.mBtnClose = null;
    target.mButtonContainer = null;
    target.mCustomViewContainer = null;
  }
}
