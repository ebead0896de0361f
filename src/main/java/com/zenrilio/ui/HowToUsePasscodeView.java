/*
 * Inflates an explanation view showing a caller-supplied title and action text, with the first
 * four characters of the action upper-cased. The password line uses passcode wording when
 * PinStorage has a recovery email, and PIN wording otherwise.
 */
package com.zenrilio.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivik.resources.ResourceIds;
import com.obvivik.pincode.PinStorage;

public class HowToUsePasscodeView extends RelativeLayout {

    
    public HowToUsePasscodeView(Context context, String title, String action) {
        super(context);
        
        // upper-case the first four characters of the action
        String upperAction;
        // A non-empty action must be at least four characters long, or charAt throws
        // StringIndexOutOfBoundsException. For example, "lock phone" becomes "LOCK phone".
        if (TextUtils.isEmpty(action)) {
            upperAction = "";
        } else {
            upperAction = Character.toString(Character.toUpperCase(action.charAt(0))) + Character.toString(Character.toUpperCase(action.charAt(1))) + Character.toString(Character.toUpperCase(action.charAt(2))) 
                            + Character.toString(Character.toUpperCase(action.charAt(3))) + action.substring(4);
        }
        
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with true attaches the inflated views as children of this layout, so the
        // findViewById calls below find them.
        inflator.inflate(ResourceIds.LayoutRes.antitheft_how_to_use_passcode_view, this, true);
        ((TextView) findViewById(ResourceIds.IdRes.textViewExplainTitle)).setText(title);
        ((TextView) findViewById(ResourceIds.IdRes.textViewExplainAction)).setText(upperAction);
        TextView passwordTextView = (TextView) findViewById(ResourceIds.IdRes.textViewPassword);
        if (PinStorage.getInstance(context).hasRecoveryEmail()) {
            passwordTextView.setText(ResourceIds.StringRes.anti_theft_passcode_explain_passcode);
        } else {
            passwordTextView.setText(ResourceIds.StringRes.anti_theft_passcode_explain_pin);
        }
    }

}
