/*
 * Assigns the PIN view and the reset button to the lock screen and wires the button's click to
 * onReset through a listener that filters rapid repeated clicks.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class AppLockScreenView_ViewBinding implements Unbinder {
  private AppLockScreenView target;

  private View resetView;

  public AppLockScreenView_ViewBinding(final AppLockScreenView target, View source) {
    this.target = target;

    View view;
    target.vPin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'vPin'", PinKeyboardEnterView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_pin, "field 'vResetPinBtn' and method 'onReset'");
    target.vResetPinBtn = Utils.castView(view, R.id.btn_reset_pin, "field 'vResetPinBtn'", Button.class);
    // The button is kept so that unbind can remove its click listener after the target fields are
    // cleared.
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
  }

  @Override
  public void unbind() {
    AppLockScreenView target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPin = null;
    target.vResetPinBtn = null;

    resetView.setOnClickListener(null);
    resetView = null;
  }
}
