/*
 * PIN overlay built on AppLockOverlay. The constructor inflates the app_block layout, looks up the
 * input field and buttons, and limits input length from the stored PIN. It then calls initViews,
 * which builds the recovery link and sets the texts. A match records an unlock when the timer is
 * on and removes the overlay. A mismatch clears the field, shows a toast and restarts the block
 * service, leaving the overlay up. The recovery link sends the stored PIN to the recovery email
 * through PinLauncher when the network is available.
 */
package com.obvivik.applocker;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrilio.LockScreenPasswordUtils;
import com.obvivik.AppLockTimer;
import com.obvivik.pincode.PinStorage;
import com.obvivik.pincode.recovery.ListenerAdapter;
import com.obvivik.pincode.recovery.PinLauncher;
import com.obvivik.pincode.recovery.RecoveryCallback;
import com.obvivik.res.ResourceIds;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.network.BrowserUtils;


import java.util.Locale;

/**
 * Overlay that asks for the PIN the user set. OK checks it, and Cancel sends the
 * user home.
 */
public class PasswordLockOverlay extends AppLockOverlay implements View.OnClickListener {

    // UI fields
    private View contentView;
    /**
     * Set in createViews before any lock call. It is cleared on every lock through
     * refreshLockState and after each wrong entry.
     */
    private EditText passwordField = null;
    private Button okButton;
    private Button dismissButton;
    private TextView messageText;

    /**
     * createViews must finish before lock is called, because getRootView returns null until
     * contentView is inflated.
     */
    public PasswordLockOverlay(Context context) {
        super(context);
        createViews();
    }

    /**
     * Any exception here is logged and the overlay stays up.
     */
    private void checkPassword() {
        try {
            String passwordString = PinStorage.getInstance(getAppContext()).getPin();
            String enteredPassword = passwordField.getText().toString();

            // The PIN is read on each check, so a changed PIN applies without rebuilding
            // the overlay.
            LockScreenPasswordUtils passwordUtils = new LockScreenPasswordUtils(passwordString);
            if (passwordUtils.isSamePassword(enteredPassword)) {
                Logger.debug("password match");
                AppLocker lockManager = AppLocker.getInstance();
                if (AppLockTimer.isActive()) {
                    if (!lockManager.isWithinGracePeriod(getAppContext())) {
                        lockManager.markUnlocked(getAppContext());
                    }
                }
                // unlock(false) removes the overlay after the 500 ms delay.
                unlock(false);
            } else {
                passwordField.setText("");
                Logger.debug("Password don't match");
                Toast wrong = Toast.makeText(getAppContext().getApplicationContext()
                        , getAppContext().getString(ResourceIds.StringRes.wrong_password), Toast.LENGTH_SHORT);
                wrong.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                wrong.show();
                // A wrong entry keeps the overlay showing and restarts the block service.
                startLockService();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    protected View getRootView() {
        return contentView;
    }

    @Override
    protected void setupViews() {
        // Assigned here, during construction, so the base class's updateRecoverLinkVisibility has
        // it by the time lock runs.
        recoverPasswordLink = findView(ResourceIds.IdRes.block_app_locker_recover_password_hyper_link);
        SpannableString ss = new SpannableString(getAppContext().getString(ResourceIds.StringRes.block_app_locker_recover_password_hyper_link));
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        recoverPasswordLink.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {

                // With no connection the user only sees the no-network toast, but the analytics
                // event is still sent.
                if (BrowserUtils.hasNetworkConnection(getAppContext())) {
                    PinStorage pinStorage = PinStorage.getInstance(getAppContext());
                    String emailAddress = pinStorage.getRecoveryEmail();
                    String language = Locale.getDefault().getLanguage();
                    String password = pinStorage.getPin();
                    Logger.debug("Sending app-locker password via mail"); //$NON-NLS-1$
                    Logger.debug("emailAddress: " + emailAddress); //$NON-NLS-1$
                    Logger.debug("language: " + language); //$NON-NLS-1$
                    // the server's answer tells whether the mail went out
                    PinLauncher.sendPin(getAppContext(), new ListenerAdapter(new RecoveryCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onResult(boolean success) {
                            // A failed send reuses the no-network message.
                            Toast.makeText(getAppContext().getApplicationContext(), getAppContext().getString(success
                                    ? ResourceIds.StringRes.block_app_password_sent_to_mail
                                    : ResourceIds.StringRes.app_locker_password_recovery_no_net), Toast.LENGTH_LONG).show();
                        }
                    }), emailAddress, password);
                } else {
                    Toast.makeText(
                            getAppContext()
                                    .getApplicationContext(),
                            getAppContext()
                                    .getString(
                                            ResourceIds.StringRes.app_locker_password_recovery_no_net),
                            Toast.LENGTH_LONG).show();
                }
                AnalyticsHelper.trackEvent(getAppContext(), "app_locker", "recover_password", null, 0);
            }

        };

        // The span runs from 0 to the resource string's full length, so the whole link text is
        // clickable.
        ss.setSpan(clickableSpan, 0, getAppContext().getString(ResourceIds.StringRes.block_app_locker_recover_password_hyper_link).length(), 0);

        recoverPasswordLink.setText(ss, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void refreshLockState() {
        super.refreshLockState();
        // Each lock starts with an empty field, so text typed for a previous app does not carry
        // over.
        passwordField.setText("");
    }

    @Override
    public void initViews() {
        super.initViews();
        okButton.setText(ResourceIds.StringRes.ok);
        dismissButton.setText(ResourceIds.StringRes.cancel);
        messageText.setText(ResourceIds.StringRes.app_locker_enter_empty);
    }

    /**
     * contentView must be inflated first, because every findView call below goes through
     * getRootView. With a null parent the window's layout comes only from the params passed to
     * addView.
     */
    protected void createViews() {
        // The message layout
        contentView = LayoutInflater.from(getAppContext()).inflate(
                ResourceIds.LayoutRes.app_block, null);

        // Password field
        passwordField = findView(ResourceIds.IdRes.edit_code);
        passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        String passwordToken = PinStorage.getInstance(getAppContext()).getPin();
        LockScreenPasswordUtils passwordUtils = new LockScreenPasswordUtils(passwordToken);
        // Limits input length based on the stored PIN.
        passwordUtils.applyMaxLengthFilter(passwordField);

        okButton = findView(ResourceIds.IdRes.ok_button);
        okButton.setOnClickListener(this);

        dismissButton = findView(ResourceIds.IdRes.dismiss_button);
        dismissButton.setOnClickListener(this);

        messageText = (TextView) findView(ResourceIds.IdRes.block_app_locker_password_text);
        // Runs once here. Calling initViews again through LockOverlay rebuilds the recovery link
        // span.
        initViews();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.IdRes.ok_button) {
            checkPassword();
        } else if (id == ResourceIds.IdRes.dismiss_button) {
            goHome();
        }
    }

}
