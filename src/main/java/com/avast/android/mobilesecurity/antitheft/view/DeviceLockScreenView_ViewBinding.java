/*
 * Binding for DeviceLockScreenView, built by ButterKnife.bind: it looks up each required child by
 * ID, stores it in the view's fields and wires the unlock, emergency and reset-PIN buttons to
 * their handler methods. It keeps its own references to the clickable views so unbind can detach
 * their listeners and null every field in one pass.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class DeviceLockScreenView_ViewBinding implements Unbinder {
  private DeviceLockScreenView target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View viewUnlock;

  private View viewEmergency;

  private View viewResetPin;

  public DeviceLockScreenView_ViewBinding(final DeviceLockScreenView target, View source) {
    this.target = target;

    View view;
    target.vWebActivation = Utils.findRequiredViewAsType(source, R.id.txt_web_activation, "field 'vWebActivation'", TextView.class);
    // The view is fetched as a plain View and then cast, because the same instance is both stored
    // in a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_unlock, "field 'vUnlock' and method 'onUnlockClicked'");
    target.vUnlock = Utils.castView(view, R.id.btn_unlock, "field 'vUnlock'", Button.class);
    viewUnlock = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnlockClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emergency, "field 'vEmergency' and method 'onEmergencyClicked'");
    target.vEmergency = Utils.castView(view, R.id.btn_emergency, "field 'vEmergency'", Button.class);
    viewEmergency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmergencyClicked();
      }
    });
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'vBottom'", ViewGroup.class);
    target.vTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'vTop'", ViewGroup.class);
    target.vImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'vImg'", ImageView.class);
    target.vText = Utils.findRequiredViewAsType(source, R.id.txt_caption, "field 'vText'", TextView.class);
    target.vPin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'vPin'", PinKeyboardEnterView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_pin, "field 'vResetPinBtn' and method 'onResetPin'");
    target.vResetPinBtn = Utils.castView(view, R.id.btn_reset_pin, "field 'vResetPinBtn'", Button.class);
    viewResetPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetPin();
      }
    });
    // The footer is stored as a plain View, so no cast is needed.
    target.vFooter = Utils.findRequiredView(source, R.id.lockscreen_device_footer, "field 'vFooter'");
  }

  @Override
  public void unbind() {
    DeviceLockScreenView target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWebActivation = null;
    target.vUnlock = null;
    target.vEmergency = null;
    target.vBottom = null;
    target.vTop = null;
    target.vImg = null;
    target.vText = null;
    target.vPin = null;
    target.vResetPinBtn = null;
    target.vFooter = null;

    // Removing the listeners stops the buttons from calling back into a view whose fields are now
    // null.
    viewUnlock.setOnClickListener(null);
    viewUnlock = null;
    viewEmergency.setOnClickListener(null);
    viewEmergency = null;
    viewResetPin.setOnClickListener(null);
    viewResetPin = null;
  }
}
