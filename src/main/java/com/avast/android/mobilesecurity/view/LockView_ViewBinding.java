/*
 * Connects the lock screen's view fields to views found by id under a given root, and later clears
 * them. The constructor assigns every field at once and fails with an exception naming the field
 * if a required id is absent or has the wrong type. unbind may run only once and nulls the
 * target's fields so it stops holding the views.
 */
package com.avast.android.mobilesecurity.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.applocking.pattern.LockPatternView;

public class LockView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a second call.
   */
  private LockView target;

  public LockView_ViewBinding(LockView target, View source) {
    this.target = target;

    // Each lookup takes the id, a description used only in the failure message, and the class the
    // view is cast to.
    target.mAdViewContainer = Utils.findRequiredViewAsType(source, R.id.applocking_ad_container, "field 'mAdViewContainer'", FrameLayout.class);
    target.mIconContainer = Utils.findRequiredViewAsType(source, R.id.applocking_icon_container, "field 'mIconContainer'", FrameLayout.class);
    target.mIconContainerImageView = Utils.findRequiredViewAsType(source, R.id.applocking_icon_container_imageview, "field 'mIconContainerImageView'", ImageView.class);
    target.mMustUnlockApp = Utils.findRequiredViewAsType(source, R.id.applocking_must_unlock, "field 'mMustUnlockApp'", LinearLayout.class);
    target.mPinKeyboard = Utils.findRequiredViewAsType(source, R.id.applocking_pin_keyboard, "field 'mPinKeyboard'", LinearLayout.class);
    // The drawing_pad id is bound to the pattern pad container, while pattern_view is bound to the
    // LockPatternView itself.
    target.mPatternPad = Utils.findRequiredViewAsType(source, R.id.drawing_pad, "field 'mPatternPad'", LinearLayout.class);
    target.mPatternView = Utils.findRequiredViewAsType(source, R.id.pattern_view, "field 'mPatternView'", LockPatternView.class);
    target.mLockErrorView = Utils.findRequiredViewAsType(source, R.id.applocking_lock_error_view, "field 'mLockErrorView'", LinearLayout.class);
    target.mLockErrorViewIcon = Utils.findRequiredViewAsType(source, R.id.lock_error_view_icon, "field 'mLockErrorViewIcon'", ImageView.class);
    target.mToolbarAppUnlock = Utils.findRequiredViewAsType(source, R.id.toolbar_app_unlock, "field 'mToolbarAppUnlock'", android.support.v7.widget.Toolbar.class);
    target.mToolbarAppUnlockTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_app_unlock_title, "field 'mToolbarAppUnlockTitle'", TextView.class);
    target.mPinAppIcon = Utils.findRequiredViewAsType(source, R.id.pin_app_icon, "field 'mPinAppIcon'", ImageView.class);
    target.mPatternAppIcon = Utils.findRequiredViewAsType(source, R.id.pattern_app_icon, "field 'mPatternAppIcon'", ImageView.class);
    target.mPinHintText = Utils.findRequiredViewAsType(source, R.id.pin_hint_text, "field 'mPinHintText'", TextView.class);
    target.mPatternHintText = Utils.findRequiredViewAsType(source, R.id.pattern_hint_text, "field 'mPatternHintText'", TextView.class);
    target.mLockErrorText = Utils.findRequiredViewAsType(source, R.id.lock_error_text, "field 'mLockErrorText'", TextView.class);
    // The ten digit keys follow one rule: id keyboard_N goes to mKeyboardN as a TextView, whereas
    // the clear key below is an ImageView.
    target.mKeyboard0 = Utils.findRequiredViewAsType(source, R.id.keyboard_0, "field 'mKeyboard0'", TextView.class);
    target.mKeyboard1 = Utils.findRequiredViewAsType(source, R.id.keyboard_1, "field 'mKeyboard1'", TextView.class);
    target.mKeyboard2 = Utils.findRequiredViewAsType(source, R.id.keyboard_2, "field 'mKeyboard2'", TextView.class);
    target.mKeyboard3 = Utils.findRequiredViewAsType(source, R.id.keyboard_3, "field 'mKeyboard3'", TextView.class);
    target.mKeyboard4 = Utils.findRequiredViewAsType(source, R.id.keyboard_4, "field 'mKeyboard4'", TextView.class);
    target.mKeyboard5 = Utils.findRequiredViewAsType(source, R.id.keyboard_5, "field 'mKeyboard5'", TextView.class);
    target.mKeyboard6 = Utils.findRequiredViewAsType(source, R.id.keyboard_6, "field 'mKeyboard6'", TextView.class);
    target.mKeyboard7 = Utils.findRequiredViewAsType(source, R.id.keyboard_7, "field 'mKeyboard7'", TextView.class);
    target.mKeyboard8 = Utils.findRequiredViewAsType(source, R.id.keyboard_8, "field 'mKeyboard8'", TextView.class);
    target.mKeyboard9 = Utils.findRequiredViewAsType(source, R.id.keyboard_9, "field 'mKeyboard9'", TextView.class);
    target.mKeyboardClear = Utils.findRequiredViewAsType(source, R.id.keyboard_clear, "field 'mKeyboardClear'", ImageView.class);
    // findRequiredView returns a plain View with no type check; the placeholder here and the
    // overlay below are held as plain Views.
    target.mAdPlaceholder = Utils.findRequiredView(source, R.id.applocking_ad_placeholder, "field 'mAdPlaceholder'");
    // The feed_ad_container id resolves to a RecyclerView held in mAdView, a separate view from
    // mAdViewContainer above.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.feed_ad_container, "field 'mAdView'", RecyclerView.class);
    target.mTemporaryHideOverlay = Utils.findRequiredView(source, R.id.temp_hide_overlay, "field 'mTemporaryHideOverlay'");
    // The four PIN entry indicators are gathered into one array, pin_entry_1 to pin_entry_4 in
    // order, so index 0 is the first digit slot. All four share one field description in error
    // messages.
    target.mPasswordPinEntryViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pin_entry_1, "field 'mPasswordPinEntryViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pin_entry_2, "field 'mPasswordPinEntryViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pin_entry_3, "field 'mPasswordPinEntryViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pin_entry_4, "field 'mPasswordPinEntryViews'", ImageView.class));
  }

  @Override
  public void unbind() {
    LockView target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer references the target once unbind
    // returns.
    this.target = null;

    // Every field set in the constructor is nulled here, including the PIN array; a binding added
    // to the constructor needs a matching line here.
    target.mAdViewContainer = null;
    target.mIconContainer = null;
    target.mIconContainerImageView = null;
    target.mMustUnlockApp = null;
    target.mPinKeyboard = null;
    target.mPatternPad = null;
    target.mPatternView = null;
    target.mLockErrorView = null;
    target.mLockErrorViewIcon = null;
    target.mToolbarAppUnlock = null;
    target.mToolbarAppUnlockTitle = null;
    target.mPinAppIcon = null;
    target.mPatternAppIcon = null;
    target.mPinHintText = null;
    target.mPatternHintText = null;
    target.mLockErrorText = null;
    target.mKeyboard0 = null;
    target.mKeyboard1 = null;
    target.mKeyboard2 = null;
    target.mKeyboard3 = null;
    target.mKeyboard4 = null;
    target.mKeyboard5 = null;
    target.mKeyboard6 = null;
    target.mKeyboard7 = null;
    target.mKeyboard8 = null;
    target.mKeyboard9 = null;
    target.mKeyboardClear = null;
    target.mAdPlaceholder = null;
    target.mAdView = null;
    target.mTemporaryHideOverlay = null;
    target.mPasswordPinEntryViews = null;
  }
}
