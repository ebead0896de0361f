/*
 * Fills the feedback screen's view fields from an inflated layout and clears them again. The
 * constructor looks up each view by id and stores it straight into a FeedbackFragment field.
 * unbind() later sets those same fields back to null. The two methods must run in that order, and
 * unbind() only once per binding.
 */
package com.avast.android.mobilesecurity.app.feedback;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  /**
   * Points to the fragment whose fields are filled; unbind() sets it to null to mark the binding
   * as cleared.
   */
  private FeedbackFragment target;

  /**
   * Each lookup throws if the layout has no view with that id or the view has another type. The
   * quoted field name appears in that error, so every field is present once construction succeeds.
   */
  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    target.mFeedbackSubmit = Utils.findRequiredViewAsType(source, R.id.feedback_submit, "field 'mFeedbackSubmit'", Button.class);
    target.mFeedbackFirstName = Utils.findRequiredViewAsType(source, R.id.feedback_first_name, "field 'mFeedbackFirstName'", EditText.class);
    target.mFeedbackLastName = Utils.findRequiredViewAsType(source, R.id.feedback_last_name, "field 'mFeedbackLastName'", EditText.class);
    target.mFeedbackMessage = Utils.findRequiredViewAsType(source, R.id.feedback_message, "field 'mFeedbackMessage'", EditText.class);
    target.mFeedbackEmail = Utils.findRequiredViewAsType(source, R.id.feedback_email, "field 'mFeedbackEmail'", EditText.class);
    target.mFeedbackMessageLayout = Utils.findRequiredViewAsType(source, R.id.feedback_message_layout, "field 'mFeedbackMessageLayout'", TextInputLayout.class);
    target.mFeedbackNote = Utils.findRequiredViewAsType(source, R.id.feedback_note, "field 'mFeedbackNote'", TextView.class);
    target.mFeedbackSendingTitle = Utils.findRequiredViewAsType(source, R.id.feedback_sending_title, "field 'mFeedbackSendingTitle'", TextView.class);
    target.mFeedbackSendingSubtitle = Utils.findRequiredViewAsType(source, R.id.feedback_sending_subtitle, "field 'mFeedbackSendingSubtitle'", TextView.class);
    target.mFeedbackIcon = Utils.findRequiredViewAsType(source, R.id.feedback_sending_icon, "field 'mFeedbackIcon'", ImageView.class);
    target.mFeedbackProgressCircle = Utils.findRequiredViewAsType(source, R.id.feedback_sending_progress, "field 'mFeedbackProgressCircle'", ProgressBar.class);
    target.mFeedbackProgressContainer = Utils.findRequiredViewAsType(source, R.id.feedback_progress_container, "field 'mFeedbackProgressContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind() fails here and does not silently null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means the early check above catches any repeat call,
    // even one made while the fields are being nulled.
    this.target = null;

    // Nulling the view fields drops the fragment's references to the views, so the views can be
    // collected once the fragment's view is gone.
    target.mFeedbackSubmit = null;
    target.mFeedbackFirstName = null;
    target.mFeedbackLastName = null;
    target.mFeedbackMessage = null;
    target.mFeedbackEmail = null;
    target.mFeedbackMessageLayout = null;
    target.mFeedbackNote = null;
    target.mFeedbackSendingTitle = null;
    target.mFeedbackSendingSubtitle = null;
    target.mFeedbackIcon = null;
    target.mFeedbackProgressCircle = null;
    target.mFeedbackProgressContainer = null;
  }
}
