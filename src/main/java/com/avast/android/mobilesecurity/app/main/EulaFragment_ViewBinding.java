/*
 * Binds EulaFragment's agreement text, accept block, loading block and accept button, failing when
 * a view is missing, and clears the fields again on unbind.
 */
package com.avast.android.mobilesecurity.app.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class EulaFragment_ViewBinding implements Unbinder {
  private EulaFragment target;

  @UiThread
  public EulaFragment_ViewBinding(EulaFragment target, View source) {
    this.target = target;

    target.mEulaTextView = Utils.findRequiredViewAsType(source, R.id.onboarding_eula_accept_text, "field 'mEulaTextView'", TextView.class);
    target.mEulaAcceptBlock = Utils.findRequiredView(source, R.id.eula_accept_block, "field 'mEulaAcceptBlock'");
    target.mEulaLoadingBlock = Utils.findRequiredView(source, R.id.eula_loading_block, "field 'mEulaLoadingBlock'");
    target.mEulaAccept = Utils.findRequiredViewAsType(source, R.id.eula_accept, "field 'mEulaAccept'", Button.class);
  }

  @Override
  public void unbind() {
    EulaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEulaTextView = null;
    target.mEulaAcceptBlock = null;
    target.mEulaLoadingBlock = null;
    target.mEulaAccept = null;
  }
}
