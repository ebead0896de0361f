/*
 * Binds LoginFragment's fourteen view fields from its inflated layout, wires the captcha submit
 * click, and releases all of it on unbind. Every lookup is required, so the layout must contain
 * each id with a matching type or binding throws when the fragment creates its view. Only the
 * captcha submit view gets a listener, so it is the only view kept for cleanup. The constructor
 * assigns the fields directly, so they are usable as soon as ButterKnife.bind returns in
 * onCreateView. unbind may run only once: after the first call target is null and a second call
 * throws.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.CrossView;
import com.avast.android.mobilesecurity.view.TickView;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View captchaSubmitView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Each call checks that the view exists and casts it to the declared type. The quoted name
    // appears in the exception if the check fails.
    target.vScrollView = Utils.findRequiredViewAsType(source, R.id.login_scrollview, "field 'vScrollView'", ScrollView.class);
    target.vSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'vSubtitle'", TextView.class);
    // vProgress is declared as a plain View, so findRequiredView is used and no type check is
    // done.
    target.vProgress = Utils.findRequiredView(source, R.id.progress, "field 'vProgress'");
    target.vTickView = Utils.findRequiredViewAsType(source, R.id.tick, "field 'vTickView'", TickView.class);
    target.vCrossView = Utils.findRequiredViewAsType(source, R.id.cross, "field 'vCrossView'", CrossView.class);
    target.vNoticeTitle = Utils.findRequiredViewAsType(source, R.id.txt_notice_title, "field 'vNoticeTitle'", TextView.class);
    target.vNoticeSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_notice_subtitle, "field 'vNoticeSubTitle'", TextView.class);
    target.vLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'vLoader'", LinearLayout.class);
    target.vCaptchaContainer = Utils.findRequiredViewAsType(source, R.id.login_captcha, "field 'vCaptchaContainer'", FrameLayout.class);
    target.vCaptchaForm = Utils.findRequiredViewAsType(source, R.id.login_captcha_form, "field 'vCaptchaForm'", LinearLayout.class);
    target.vCaptchaImage = Utils.findRequiredViewAsType(source, R.id.login_captcha_image, "field 'vCaptchaImage'", ImageView.class);
    target.vCaptchaAnswer = Utils.findRequiredViewAsType(source, R.id.login_captcha_answer, "field 'vCaptchaAnswer'", EditText.class);
    // One lookup serves both the vCaptchaSubmit field and the click binding. The message names
    // both uses, so a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.login_captcha_submit, "field 'vCaptchaSubmit' and method 'onCaptchaSubmitPressed'");
    target.vCaptchaSubmit = Utils.castView(view, R.id.login_captcha_submit, "field 'vCaptchaSubmit'", Button.class);
    captchaSubmitView = view;
    // Debounced, so a quick double tap sends one captcha answer to the account client.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCaptchaSubmitPressed();
      }
    });
    // Bound after the listener. The order is harmless, because the listener runs only on a click
    // after the constructor has returned.
    target.vCaptchaProgress = Utils.findRequiredViewAsType(source, R.id.login_captcha_progress, "field 'vCaptchaProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Reading target into a local and clearing the field first means a repeated unbind fails here
    // instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.vScrollView = null;
    target.vSubtitle = null;
    target.vProgress = null;
    target.vTickView = null;
    target.vCrossView = null;
    target.vNoticeTitle = null;
    target.vNoticeSubTitle = null;
    target.vLoader = null;
    target.vCaptchaContainer = null;
    target.vCaptchaForm = null;
    target.vCaptchaImage = null;
    target.vCaptchaAnswer = null;
    target.vCaptchaSubmit = null;
    target.vCaptchaProgress = null;

    // Detaching the listener removes the view's reference back to the fragment through target.
    captchaSubmitView.setOnClickListener(null);
    captchaSubmitView = null;
  }
}
