/*
 * Binds the views of an AccountDisconnectedFragment's layout into its fields and wires its three
 * sign-in buttons to the fragment's click handlers. unbind reverses both steps. The constructor
 * looks up each required view by id in the source view and assigns it to the target. The Google,
 * Facebook and email button views are also kept in this binding, so their click listeners can be
 * cleared later. unbind may run at most once, after construction, and leaves every bound field of
 * the fragment null.
 */
package com.avast.android.mobilesecurity.app.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.CrossView;
import com.avast.android.mobilesecurity.view.TickView;

public class AccountDisconnectedFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a second unbind finds null here and throws.
   */
  private AccountDisconnectedFragment target;

  /**
   * Kept here as well as on the fragment because unbind nulls the fragment's fields first and
   * still needs this view to remove its click listener.
   */
  private View googleButtonView;

  private View facebookButtonView;

  private View emailButtonView;

  public AccountDisconnectedFragment_ViewBinding(final AccountDisconnectedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has another type, so the layout and these fields must stay in step.
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'mSubtitle'", TextView.class);
    target.mNoticeAboveButtons = Utils.findRequiredViewAsType(source, R.id.txt_notice_above_buttons, "field 'mNoticeAboveButtons'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_google, "field 'mGoogleButton' and method 'onGoogleBtnClicked'");
    target.mGoogleButton = view;
    googleButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession after one it has
    // handled, so a double tap calls onGoogleBtnClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoogleBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_facebook, "field 'mFacebookButton' and method 'onFacebookBtnClicked'");
    target.mFacebookButton = view;
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_email, "field 'mEmailButton' and method 'onEmailClicked'");
    target.mEmailButton = view;
    emailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailClicked();
      }
    });
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mTickView = Utils.findRequiredViewAsType(source, R.id.tick, "field 'mTickView'", TickView.class);
    target.mCrossView = Utils.findRequiredViewAsType(source, R.id.cross, "field 'mCrossView'", CrossView.class);
    target.mNoticeTitle = Utils.findRequiredViewAsType(source, R.id.txt_notice_title, "field 'mNoticeTitle'", TextView.class);
    target.mNoticeSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_notice_subtitle, "field 'mNoticeSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still reach the
    // fragment.
    AccountDisconnectedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubtitle = null;
    target.mNoticeAboveButtons = null;
    target.mGoogleButton = null;
    target.mFacebookButton = null;
    target.mEmailButton = null;
    target.mProgress = null;
    target.mTickView = null;
    target.mCrossView = null;
    target.mNoticeTitle = null;
    target.mNoticeSubTitle = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the fragment.
    googleButtonView.setOnClickListener(null);
    googleButtonView = null;
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    emailButtonView.setOnClickListener(null);
    emailButtonView = null;
  }
}
