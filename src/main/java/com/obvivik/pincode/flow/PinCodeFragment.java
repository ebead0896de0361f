package com.obvivik.pincode.flow;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.pincode.PinKeypadView;
import com.obvivik.pincode.PinLockoutController;
import com.obvivik.pincode.check.StoredPinValidator;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

/**
 * Step 1 of Change Pin, the current PIN (PinScreenFactory gives it whenever a PIN is set): the
 * confirmation title over the keypad; wrong PINs lock the keypad for a while
 * (PinLockoutController), the right one calls onPinConfirmed, which goes on to the new PIN
 * (ChangePinStep2Fragment, step 2/3). Subclasses that only check the PIN override onPinConfirmed.
 */
public class PinCodeFragment extends PinFlowFragment implements PinLockoutController.UnlockListener {

    private PinLockoutController lockoutController;

    protected String getCategory() {
        return null;
    }

    protected int getConfirmationTitleResId() {
        return com.obvivik.resources.R.string.locking_enter_pin;
    }

    /** The right PIN was entered: the flow goes on to the new PIN, then to its done screen. */
    protected void onPinConfirmed() {
        launchFragment(new ChangePinStep2Fragment());
    }

    @Override
    public void onUnlocked() {
        onPinConfirmed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setGravity(Gravity.CENTER);
        title.setText(getConfirmationTitleResId());
        content.addView(title);
        PinKeypadView keypad = new PinKeypadView(getActivity());
        content.addView(keypad);
        root.addView(content);
        lockoutController = new PinLockoutController(root, new StoredPinValidator(getActivity()), keypad, this);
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

    protected void launchFragment(ToolkitFragment fragment) throws NavigationException {
        navigateTo(fragment);
    }
}
