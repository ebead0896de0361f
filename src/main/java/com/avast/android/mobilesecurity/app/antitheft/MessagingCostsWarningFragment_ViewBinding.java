/*
 * Wires the positive button in MessagingCostsWarningFragment's layout to onActivateBtnClicked
 * through a debouncing listener, and unbind detaches it. No view is stored on the fragment, so the
 * button reference kept here exists only for unbinding.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class MessagingCostsWarningFragment_ViewBinding implements Unbinder {
  private MessagingCostsWarningFragment target;

  private View positiveButtonView;

  public MessagingCostsWarningFragment_ViewBinding(final MessagingCostsWarningFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.messaging_costs_btn_positive, "method 'onActivateBtnClicked'");
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivateBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessagingCostsWarningFragment target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
