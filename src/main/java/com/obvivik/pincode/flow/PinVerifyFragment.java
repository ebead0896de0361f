package com.obvivik.pincode.flow;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.pincode.PinInputValidator;
import com.obvivik.pincode.PinInputValidatorImpl;
import com.obvivik.pincode.PinKeypadView;
import com.obvivik.resources.R;

/**
 * Base of the screens that take a new PIN (create and change steps): the page title over the
 * keypad; each complete PIN goes to onPinSubmitted, which checks it with pinValidator.
 */
public abstract class PinVerifyFragment extends PinFlowFragment implements PinKeypadView.OnPinChangeListener {

    protected Context context;
    protected PinInputValidator pinValidator;
    private PinKeypadView keypad;

    public abstract void onPinSubmitted(String pin);

    protected abstract int getPageTitleResId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context.getApplicationContext();
        pinValidator = new PinInputValidatorImpl(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setGravity(Gravity.CENTER);
        title.setText(getPageTitleResId());
        root.addView(title);
        keypad = new PinKeypadView(getActivity());
        keypad.setOnPinChangeListener(this);
        root.addView(keypad);
        return root;
    }

    @Override
    public void onPinEntered(String pin) {
        onPinSubmitted(pin);
    }

    /** The second entry differs from the first: the entry starts again. */
    protected void showPinMismatch() {
        if (keypad != null) {
            keypad.setErrorDelayed(R.string.wrong_pin);
        }
    }

    /**
     * Hands the result to the screens of the host (their handleMessage): what is the request code,
     * the data the result bundle; and to the screen that opened the flow for this request code
     * (its target, which waits on the back stack) as that screen's result.
     */
    protected void sendResult(int requestCode, Bundle result) {
        Message msg = Message.obtain();
        msg.what = requestCode;
        msg.setData(result);
        getNavigator().sendMessage(msg);
        if (getTargetFragment() != null && getTargetRequestCode() == requestCode) {
            getTargetFragment().onActivityResult(requestCode, android.app.Activity.RESULT_OK, new android.content.Intent().putExtras(result));
        }
    }
}
