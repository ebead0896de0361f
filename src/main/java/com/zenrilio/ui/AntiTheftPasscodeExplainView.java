/*
 * Inflates an explanation panel that shows three things: a given title, the given action text with
 * its first four characters upper-cased, and a line that depends on whether the passcode manager
 * is in password or PIN mode.
 */
package com.zenrilio.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivik.lib.R;
import com.obvivik.pincode.PasscodeManager;

public class AntiTheftPasscodeExplainView extends RelativeLayout {
    public AntiTheftPasscodeExplainView(Context context, String explainTitle, String action) {
        super(context);

        String actionWithCapitalL;
        // An empty or null action leaves the action line blank. Otherwise the action must be at
        // least four characters long, because charAt(3) is read; for example 'locate' becomes
        // 'LOCAte' and 'wipe' becomes 'WIPE'.
        if (TextUtils.isEmpty(action)){
            actionWithCapitalL = "";
        } else {
            String firstLetter= Character.toString(Character.toUpperCase(action.charAt(0)));
            String secondLetter= Character.toString(Character.toUpperCase(action.charAt(1)));
            String thirdLetter= Character.toString(Character.toUpperCase(action.charAt(2)));
            String fourthLetter= Character.toString(Character.toUpperCase(action.charAt(3)));
            actionWithCapitalL = firstLetter + secondLetter + thirdLetter + fourthLetter + action.substring(4);
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the layout to this view is what lets the findViewById lookups below find the
        // inflated children.
        inflater.inflate(R.layout.antitheft_how_to_use_passcode_view, this, true);

        TextView explainTitleTv = (TextView) findViewById(R.id.textViewExplainTitle);
        explainTitleTv.setText(explainTitle);

        TextView explainActionTv = (TextView) findViewById(R.id.textViewExplainAction);
        explainActionTv.setText(actionWithCapitalL);

        TextView passwordTv = (TextView) findViewById(R.id.textViewPassword);
        // The mode is read once, at construction, so a later mode change does not update this
        // text.
        if (PasscodeManager.getInstance(context).isPasswordMode()) {
            passwordTv.setText(R.string.anti_theft_passcode_explain_passcode);
        } else {
            passwordTv.setText(R.string.anti_theft_passcode_explain_pin);
        }
    }
}
