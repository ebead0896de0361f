/*
 * Looks up the widget's arrow view, tick view and three text views in a source view by id and
 * assigns them to the widget's public fields. unbind clears those fields again.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.TickView;

public class ActivationWidget_ViewBinding implements Unbinder {
  private ActivationWidget target;

  public ActivationWidget_ViewBinding(ActivationWidget target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when no view has that id or the view has another type, and it
    // names the field in the error message.
    target.vArrowView = Utils.findRequiredViewAsType(source, R.id.arrowView, "field 'vArrowView'", ArrowView.class);
    target.vTickView = Utils.findRequiredViewAsType(source, R.id.tickView, "field 'vTickView'", TickView.class);
    target.vNumTextView = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'vNumTextView'", GreyableTextView.class);
    target.vTitleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'vTitleTextView'", GreyableTextView.class);
    target.vSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'vSubtitleTextView'", GreyableTextView.class);
  }

  @Override
  public void unbind() {
    ActivationWidget target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vArrowView = null;
    target.vTickView = null;
    target.vNumTextView = null;
    target.vTitleTextView = null;
    target.vSubtitleTextView = null;
  }
}
