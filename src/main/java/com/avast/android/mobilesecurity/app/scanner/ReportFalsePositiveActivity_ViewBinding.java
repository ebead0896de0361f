/*
 * Connects the report screen's widget fields to views found by id under a given root view, and
 * clears them again. The constructor looks up each of the seven views as a required view of the
 * expected type and assigns it straight into the activity's package-visible fields. unbind nulls
 * those fields and drops the activity reference, which lets each binding be cleared only once.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class ReportFalsePositiveActivity_ViewBinding implements Unbinder {
  private ReportFalsePositiveActivity target;

  public ReportFalsePositiveActivity_ViewBinding(ReportFalsePositiveActivity target,
      View source) {
    this.target = target;

    // Each lookup is "required": the string names the field for the error raised when a view id is
    // absent or has another type.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.false_positive_root, "field 'mRootView'", ViewGroup.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.false_positive_description, "field 'mDescription'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.false_positive_email, "field 'mEmail'", EditText.class);
    target.mProblemType = Utils.findRequiredViewAsType(source, R.id.false_positive_problem_type, "field 'mProblemType'", TextView.class);
    target.mProblemName = Utils.findRequiredViewAsType(source, R.id.false_positive_problem_name, "field 'mProblemName'", TextView.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.false_positive_cancel, "field 'mCancelButton'", Button.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.false_positive_submit, "field 'mSubmitButton'", Button.class);
  }

  @Override
  public void unbind() {
    ReportFalsePositiveActivity target = this.target;
    // A second unbind finds target already null and throws, instead of silently clearing fields a
    // newer binding may own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even this single call leaves the binding
    // unusable.
    this.target = null;

    target.mRootView = null;
    target.mDescription = null;
    target.mEmail = null;
    target.mProblemType = null;
    target.mProblemName = null;
    target.mCancelButton = null;
    target.mSubmitButton = null;
  }
}
