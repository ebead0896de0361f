/*
 * Binds the tick view and the continue-button click of an AuthSuccessFragment, and undoes both in
 * unbind, which may run only once.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.TickView;

public class AuthSuccessFragment_ViewBinding implements Unbinder {
  private AuthSuccessFragment target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View continueButton;

  public AuthSuccessFragment_ViewBinding(AuthSuccessFragment target, View source) {
    this.target = target;

    target.vTick = Utils.findRequiredViewAsType(source, R.id.tick, "field 'vTick'", TickView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueBtnClicked'");
    continueButton = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not call onContinueBtnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuthSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTick = null;

    // Clearing the listener drops the anonymous class's reference back to the fragment.
    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
