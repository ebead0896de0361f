/*
 * An edit-text dialog body whose message is drawn in an error text style. Each setMessage override
 * first sets the text through the parent, then applies the error appearance to the same message
 * view.
 */
package com.avast.android.ui.dialogs.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.obvivik.tablet.billing.BillingResources;

public class EditTextCustomDialogWithErrorView extends EditTextCustomDialogView {

    public EditTextCustomDialogWithErrorView(Context context) {
        super(context);
    }

    public EditTextCustomDialogWithErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextCustomDialogWithErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditTextCustomDialogWithErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setMessage(int stringRes) {
        super.setMessage(stringRes);
        // The style is applied after the text on every call, so it holds whichever overload sets
        // the message. The constructors set no message, so the style appears only once a message
        // has been set.
        this.mMessage.setTextAppearance(getContext(), BillingResources.style.Billing_TextAppearance_Body_Error);
    }

    @Override
    public void setMessage(CharSequence message) {
        super.setMessage(message);
        this.mMessage.setTextAppearance(getContext(), BillingResources.style.Billing_TextAppearance_Body_Error);
    }
}
