/*
 * PIN lock screen that inflates its layout, hides the progress indicator and the reset button, and
 * passes each entered PIN to a PasswordCheckTask. The task reports back through onResult, which
 * either unlocks the Anti-Theft device lock or re-enables entry with a bad-password state. The
 * BACK key is consumed and opens a browser instead. The reset button starts ResetLockActivity in a
 * new, cleared task.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.BrowserLauncher;
import com.obvivik.tablet.billing.PasswordCheckTask;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.app.locking.ResetLockActivity;

public class AppLockScreenView extends LinearLayout implements PasswordCheckTask.Listener {

    @BindView(R.id.pin)
    PinKeyboardEnterView vPin;

    @BindView(R.id.btn_reset_pin)
    Button vResetPinBtn;

    private AntiTheft antiTheftManager;

    public AppLockScreenView(Context context) {
        super(context);
        init();
    }

    public AppLockScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppLockScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_lockscreen_app_screen, this);
        // Binding must follow inflate, so that the ids from view_lockscreen_app_screen exist when
        // vPin and vResetPinBtn are looked up.
        ButterKnife.bind(this);

        antiTheftManager = AntiTheft.getInstance(getContext());

        vPin.hideProgress();
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        vResetPinBtn.setVisibility(View.INVISIBLE);

        vPin.start(null, null, false);
        vPin.setPinListener(new PinKeyboardEnterView.PinEnteredListener() {
            @Override
            public void onPinEntered(String pin) {
                submitPin(pin);
            }
        });

        setOnKeyListener(new BackKeyListener());
    }

    private void submitPin(String pin) {
        // Input is disabled while the check runs, so a second PIN cannot start another task before
        // onResult arrives.
        vPin.setEnabled(false);
        vPin.showProgress();

        // Check pin. onResult(boolean) will be called within listener.
        PasswordCheckTask task = new PasswordCheckTask(antiTheftManager.getSettings(), this);
        task.execute(pin);
    }

    @Override
    public void onResult(boolean isOnline) {
        if (isOnline) {
            // User entered correct pin - unlock device.
            antiTheftManager.getLockManager().unlock();

        } else {
            // User supplied bad password. Display the error.
            FeatureTags.antiTheft.warn("Cannot unlock phone, wrong PIN was entered");

            // Reverses the changes submitPin made and marks the entry as a bad password.
            vPin.hideProgress();
            vPin.setEnabled(true);
            vPin.setBadPasswordResponse(true);
        }
    }

    @Override
    public void onCancel() {
    }

    @OnClick(R.id.btn_reset_pin)
    public void onReset() {
        Intent intent = new Intent(getContext(), ResetLockActivity.class);
        // NEW_TASK is needed to start an activity from a view's context, which may not be an
        // activity; CLEAR_TASK removes the activities already in the task first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext().startActivity(intent);
    }

    /**
     * Handles the BACK key.
     */
    private class BackKeyListener implements OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                BrowserLauncher.launch(getContext());
                // Returning true consumes BACK so nothing else handles it; any other key returns
                // false and is processed normally.
                return true;

            } else {
                return false;
            }

        }
    }
}
