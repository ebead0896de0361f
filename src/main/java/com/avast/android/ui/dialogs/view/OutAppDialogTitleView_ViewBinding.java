/*
 * Binds six child views of a dialog title layout into the fields of an OutAppDialogTitleView and
 * later clears them. The constructor looks up each view by id inside the source view and casts it
 * to the field's type. Every lookup is required, so a missing or wrongly typed view makes the
 * constructor fail. unbind may be called only once, after the constructor, and it leaves all six
 * fields null.
 */
package com.avast.android.ui.dialogs.view;

import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class OutAppDialogTitleView_ViewBinding implements Unbinder {
  private OutAppDialogTitleView target;

  /**
   * Each lookup searches under source, which can be the target itself or another view that holds
   * its layout; the description string names the field in the error Butter Knife raises when the
   * id is absent.
   */
  public OutAppDialogTitleView_ViewBinding(OutAppDialogTitleView target, View source) {
    this.target = target;

    target.mAppLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'mAppLogo'", ImageView.class);
    target.mBtnSettings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'mBtnSettings'", AppCompatImageButton.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mBtnClose'", AppCompatImageButton.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'mAppTitle'", TextView.class);
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'mAppIcon'", ImageView.class);
    target.mAppTitleLayout = Utils.findRequiredViewAsType(source, R.id.app_title_layout, "field 'mAppTitleLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    OutAppDialogTitleView target = this.target;
    // The first call clears this.target, so a second call throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppLogo = null;
    target.mBtnSettings = null;
    target.mBtnClose = null;
    target.mAppTitle = null;
    target.mAppIcon = null;
    target.mAppTitleLayout = null;
  }
}
