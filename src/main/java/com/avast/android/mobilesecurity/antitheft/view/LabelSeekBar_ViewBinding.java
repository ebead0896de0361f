/*
 * ButterKnife binding that fills LabelSeekBar's label and seek bar fields from the inflated
 * layout, and nulls them again on unbind.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class LabelSeekBar_ViewBinding implements Unbinder {
  private LabelSeekBar target;

  public LabelSeekBar_ViewBinding(LabelSeekBar target, View source) {
    this.target = target;

    target.vSeekbarValue = Utils.findRequiredViewAsType(source, R.id.seekbar_value, "field 'vSeekbarValue'", TextView.class);
    target.vSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'vSeekbar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    LabelSeekBar target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSeekbarValue = null;
    target.vSeekbar = null;
  }
}
