/*
 * Full-screen lock view shown while the device is locked, which asks for a PIN before unlocking
 * it. Tapping unlock slides the top panel up and the bottom panel down off screen and fades the
 * image out, revealing the PIN keyboard. An entered PIN goes to a PasswordCheckTask with the
 * SDK's PIN validator, and onResult either unlocks the device or re-arms the keyboard. The back
 * key reverses the slide, restoring the panels to positions captured the first time the keyboard
 * was shown.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BrowserLauncher;
import com.obvivik.tablet.billing.PasswordCheckTask;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.AntiTheftSdk;
import com.avast.android.mobilesecurity.app.locking.ResetLockActivity;
import com.avast.android.mobilesecurity.lock.LockChecker;
import com.avast.android.mobilesecurity.util.AnimatorFactory;

import javax.inject.Inject;

public class DeviceLockScreenView extends FrameLayout implements PasswordCheckTask.Listener {

    @BindView(R.id.txt_web_activation)
    TextView vWebActivation;

    @BindView(R.id.btn_unlock)
    Button vUnlock;

    @BindView(R.id.btn_emergency)
    Button vEmergency;

    @BindView(R.id.ll_bottom)
    ViewGroup vBottom;

    @BindView(R.id.ll_top)
    ViewGroup vTop;

    @BindView(R.id.img)
    ImageView vImg;

    @BindView(R.id.txt_caption)
    TextView vText;

    @BindView(R.id.pin)
    PinKeyboardEnterView vPin;
    @BindView(R.id.btn_reset_pin)
    Button vResetPinBtn;

    @BindView(R.id.lockscreen_device_footer)
    View vFooter;

    /**
     * Original Y of the top panel, captured once in showPinKeyboard so hidePinKeyboard can return
     * it there.
     */
    float topY;
    float bottomY;
    /**
     * True while the PIN keyboard is revealed; lets the back key close it instead of being passed
     * on.
     */
    private boolean pinShowing = false;
    /**
     * Guards topY and bottomY so they are taken only from the resting layout, not from an
     * already-animated position.
     */
    boolean positionsSaved = false;

    @Inject
    LockChecker mLockReset;

    public DeviceLockScreenView(Context context) {
        super(context);
        setup();
    }

    public DeviceLockScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public DeviceLockScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        // Injection must run first: mSettings, mTracker and mLockReset are read later in this
        // method.
        MobileSecurityApplication.get(getContext()).getComponent().inject(this);

        // Inflating and binding must precede every use of the bound views below, starting with
        // vPin.
        inflate(getContext(), R.layout.view_lockscreen_device_screen, this);
        ButterKnife.bind(this);

        vPin.start(null, null, false);
        vPin.setPinListener(new PinKeyboardEnterView.PinEnteredListener() {
            @Override
            public void onPinEntered(String pin) {
                // Disabling the keyboard blocks a second submission while validation runs;
                // onResult re-enables it only on a wrong PIN.
                vPin.setEnabled(false);
                checkPin(pin);
            }
        });
        vPin.hideProgress();

        // No-op listeners make both panels clickable, so they consume taps instead of letting them
        // reach the PIN keyboard beneath. showPinKeyboard later turns this off.
        vTop.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                // nothing
            }
        });
        vBottom.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                // nothing
            }
        });
        // Hiding the footer also hides the reset button inside it. Otherwise the button shows only
        // when a lock is enabled, and INVISIBLE keeps its space in the layout.
        if (mSettings.getLockSettings().isLockFooterHidden()) {
            vFooter.setVisibility(View.GONE);
        } else {
            vFooter.setVisibility(View.VISIBLE);
            if (!mLockReset.isLockEnabled()) {
                vResetPinBtn.setVisibility(View.INVISIBLE);
            } else {
                vResetPinBtn.setVisibility(View.VISIBLE);
            }
        }

        hideWebActivation();

        // The caption is replaced only by non-empty SDK text; an empty or null value keeps the
        // layout's default text.
        if (!TextUtils.isEmpty(AntiTheftSdk.getSdk().getSettings().getLockScreenText())) {
            vText.setText(AntiTheftSdk.getSdk().getSettings().getLockScreenText());
        }

        mTracker.trackScreen("antitheft_device_lockscreen");
    }

    private void checkPin(String pin) {
        vPin.showProgress();
        // Validation runs in the task; its outcome comes back through onResult or onCancel on this
        // view.
        new PasswordCheckTask(AntiTheftSdk.getSdk().getSettings(), DeviceLockScreenView.this).execute(pin);
    }

    private void showPinKeyboard() {
        pinShowing = true;
        // Example: on the first show, top at y=0 and bottom at y=800 are stored. Later shows reuse
        // these values even if an animation is still running.
        if (!positionsSaved) {
            positionsSaved = true;
            topY = vTop.getY();
            bottomY = vBottom.getY();
        }

        vPin.setEnabled(true);
        vUnlock.setEnabled(false);
        vEmergency.setEnabled(false);
        // Non-clickable panels stop consuming touches, so input can reach the revealed keyboard.
        vTop.setClickable(false);
        vBottom.setClickable(false);

        int duration = getResources().getInteger(R.integer.duration_medium);

        // Moves the bottom panel down by its own height; at y=800 with height 300 it ends at
        // y=1100, just below its old bottom edge.
        ObjectAnimator bottom = AnimatorFactory.createObjectAnimator(vBottom, "y", duration, 0, new AccelerateDecelerateInterpolator(), vBottom.getY(), vBottom.getY() + vBottom.getHeight());
        bottom.start();

        // Moves the top panel to minus its height; with height 200 it ends at y=-200, fully above
        // the view.
        ObjectAnimator top = AnimatorFactory.createObjectAnimator(vTop, "y", duration, 0, new AccelerateDecelerateInterpolator(), vTop.getY(), -vTop.getHeight());
        top.start();

        ObjectAnimator alpha = AnimatorFactory
                .createObjectAnimator(vImg, "alpha", duration, 0, new AccelerateDecelerateInterpolator(), 1.0f, 0.0f);
        alpha.start();
    }

    @OnClick(R.id.btn_emergency)
    public void onEmergencyClicked() {
        AntiTheftSdk.getSdk().getLockManager().startEmergencyCall();
    }

    @OnClick(R.id.btn_unlock)
    public void onUnlockClicked() {
        showPinKeyboard();
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // While the keyboard is up, back only hides it and skips the superclass dispatch.
        // Otherwise the event goes through the normal path.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && pinShowing) {
            hidePinKeyboard();
            return true;
        }

        return super.dispatchKeyEventPreIme(event);
    }

    private void hidePinKeyboard() {
        pinShowing = false;
        vTop.setClickable(true);
        vBottom.setClickable(true);
        vEmergency.setEnabled(true);
        vUnlock.setEnabled(true);
        vPin.setEnabled(false);

        int duration = getResources().getInteger(R.integer.duration_medium);

        // Each animation starts from the current position, so hiding during a show animation
        // reverses smoothly back to the saved resting positions.
        ObjectAnimator bottom = AnimatorFactory.createObjectAnimator(vBottom, "y", duration, 0, new AccelerateDecelerateInterpolator(), vBottom.getY(),
                bottomY);
        bottom.start();
        ObjectAnimator top = AnimatorFactory.createObjectAnimator(vTop, "y", duration, 0, new AccelerateDecelerateInterpolator(), vTop.getY(), topY);
        top.start();
        // Fades from the image's current alpha rather than from 0, for the same reason.
        ObjectAnimator alpha = AnimatorFactory.createObjectAnimator(vImg, "alpha", duration, 0, new AccelerateDecelerateInterpolator(), vImg.getAlpha(), 1.0f);
        alpha.start();
    }

    private void hideWebActivation() {
        vWebActivation.setVisibility(View.GONE);
    }

    @Override
    public void onResult(boolean token) {
        // On success, the device is unlocked and the browser launched. On failure, the
        // bad-password feedback is shown and the keyboard is re-enabled with its progress
        // indicator cleared.
        if (token) {
            FeatureTags.antiTheft.info("PIN validated, device will be unlocked.");
            AntiTheftSdk.getSdk().getLockManager().unlock();
            BrowserLauncher.launch(getContext());
        } else {
            FeatureTags.antiTheft.info("Cannot unlock phone, wrong PIN was entered.");
            vPin.setBadPasswordResponse(false);
            vPin.setEnabled(true);
            vPin.hideProgress();
        }
    }

    @Override
    public void onCancel() {
    }

    @Inject
    AppSettings mSettings;
    @Inject
    Tracker mTracker;

    @OnClick(R.id.btn_reset_pin)
    public void onResetPin() {
        Intent intent = new Intent(getContext(), ResetLockActivity.class);
        // NEW_TASK lets the start work from a non-activity context, and CLEAR_TASK replaces
        // whatever task the activity would otherwise join.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("force_lock_mode_set", 0);
        getContext().startActivity(intent);
    }
}
