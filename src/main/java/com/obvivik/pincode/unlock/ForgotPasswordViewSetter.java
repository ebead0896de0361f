package com.obvivik.pincode.unlock;

import android.view.View;

/**
 * The "forgot password" label of a lock screen: its text, and what a tap on it does.
 */
public abstract class ForgotPasswordViewSetter implements View.OnClickListener {

    /**
     * @return the label's text; null or empty hides the label
     */
    public abstract String getMessage();
}
