/*
 * Binds and unbinds ResetLockActivity's container, sign-in web view and progress bar by id. The
 * constructor finds each required view and casts it to the field's type. unbind clears the target
 * first and then nulls the three fields, so the activity no longer holds its views.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.account.view.GoogleSignInWebView;

public class ResetLockActivity_ViewBinding implements Unbinder {
  private ResetLockActivity target;

  public ResetLockActivity_ViewBinding(ResetLockActivity target, View source) {
    this.target = target;

    target.mActivityContainer = Utils.findRequiredViewAsType(source, R.id.pin_recovery_container, "field 'mActivityContainer'", ViewGroup.class);
    target.mSignInWebView = Utils.findRequiredViewAsType(source, R.id.pin_recovery_signin_view, "field 'mSignInWebView'", GoogleSignInWebView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pin_recovery_progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ResetLockActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityContainer = null;
    target.mSignInWebView = null;
    target.mProgress = null;
  }
}
