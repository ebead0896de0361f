/*
 * ButterKnife binding for MessageView that stores the message text view and routes dismiss-button
 * clicks to onDismiss. The button itself is kept only so unbind can remove its listener.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class MessageView_ViewBinding implements Unbinder {
  private MessageView target;

  private View viewDismiss;

  public MessageView_ViewBinding(final MessageView target, View source) {
    this.target = target;

    View view;
    target.vTxtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'vTxtMessage'", TextView.class);
    // The dismiss button is bound only for its click handler; MessageView has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onDismiss'");
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    MessageView target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTxtMessage = null;

    // Detaching the listener stops a later click from reaching the unbound MessageView.
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
  }
}
