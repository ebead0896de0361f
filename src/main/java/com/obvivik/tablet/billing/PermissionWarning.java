/*
 * A warning shown above a screen's content when a permission it needs is missing: its text, the
 * button's label and what the button does (typically opening the app's system settings).
 */
package com.obvivik.tablet.billing;

import android.view.View;

public class PermissionWarning {

    private final String text;
    private final String buttonText;
    private final View.OnClickListener action;

    public PermissionWarning(String text, String buttonText, View.OnClickListener action) {
        this.text = text;
        this.buttonText = buttonText;
        this.action = action;
    }

    public String getText() {
        return text;
    }

    public String getButtonText() {
        return buttonText;
    }

    public View.OnClickListener getAction() {
        return action;
    }
}
