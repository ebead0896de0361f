/*
 * Fills the radio row's bound fields from its inflated layout and clears them on unbind, which may
 * be called only once.
 */
package com.avast.android.mobilesecurity.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class NotificationSettingsRadioRow_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private NotificationSettingsRadioRow target;

  public NotificationSettingsRadioRow_ViewBinding(NotificationSettingsRadioRow target,
      View source) {
    this.target = target;

    // Each required lookup throws, quoting the field name, if the id is missing or the view has
    // the wrong type; the focused overlay is taken as a plain View.
    target.mTextsContainer = Utils.findRequiredViewAsType(source, R.id.notification_settings_texts_container, "field 'mTextsContainer'", ViewGroup.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.notification_settings_image_container, "field 'mImageContainer'", ViewGroup.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.notification_settings_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.notification_settings_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.notification_settings_subtitle, "field 'mSubtitle'", TextView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.notification_settings_image_label, "field 'mLabel'", TextView.class);
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.notification_settings_radio_button, "field 'mRadioButton'", RadioButton.class);
    target.mFocusedOverlay = Utils.findRequiredView(source, R.id.notification_settings_focused_overlay, "field 'mFocusedOverlay'");
  }

  @Override
  public void unbind() {
    NotificationSettingsRadioRow target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the row stops referencing its children
    // after unbinding.
    target.mTextsContainer = null;
    target.mImageContainer = null;
    target.mImage = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mLabel = null;
    target.mRadioButton = null;
    target.mFocusedOverlay = null;
  }
}
