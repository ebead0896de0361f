package com.obvivik.pincode.verify;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.pincode.PinKeypadView;
import com.obvivik.pincode.PinLockoutController;
import com.obvivik.pincode.check.PinValidator;
import com.obvivik.pincode.flow.MailSentDialog;
import com.obvivik.pincode.flow.PinFlowFragment;
import com.obvivik.pincode.recovery.RecoveryAction;
import com.obvivik.pincode.recovery.RecoveryButtonListener;
import com.obvivik.pincode.recovery.RecoveryCallback;
import com.obvivik.resources.R;

/**
 * PIN screen of the recovery states: the keypad accepts what createValidator accepts (wrong PINs
 * lock it for a while), and the "forgot PIN" button runs the recovery action of createVerifier.
 * The right PIN ends the flow.
 */
public abstract class PinVerifyFragment extends PinFlowFragment implements PinLockoutController.UnlockListener {

    private PinLockoutController lockoutController;

    protected abstract PinValidator createValidator();

    protected abstract RecoveryAction createVerifier();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.locking_enter_pin);
        content.addView(title);
        PinKeypadView keypad = new PinKeypadView(getActivity());
        content.addView(keypad);
        RecoveryButtonListener recovery = new RecoveryButtonListener(getActivity(), createVerifier(), recoveryCallback,
                getString(R.string.forgot_pin));
        Button forgot = new Button(getActivity());
        forgot.setText(recovery.getLabel());
        forgot.setOnClickListener(recovery);
        content.addView(forgot);
        root.addView(content);
        lockoutController = new PinLockoutController(root, createValidator(), keypad, this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        lockoutController.restoreState();
    }

    @Override
    public void onPause() {
        lockoutController.saveState();
        super.onPause();
    }

    @Override
    public void onUnlocked() {
        finishFlow();
    }

    /** Shows whether the recovery mail went out. */
    private final RecoveryCallback recoveryCallback = new RecoveryCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onResult(boolean success) {
            if (isAdded()) {
                MailSentDialog dialog = new MailSentDialog();
                dialog.setSentToMail(success);
                showDialog(dialog);
            }
        }
    };
}
