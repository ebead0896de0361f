/*
 * A dialog body with a message line and an editable text field, built by inflating a layout into
 * this LinearLayout and binding its two views with ButterKnife. Every constructor ends in the same
 * inflate-and-bind step, so the view is ready whether it is created in code or from XML. The
 * setters pass text and hints to the bound views. The getters either read the typed value back or
 * hand out the field itself for further setup.
 */
package com.avast.android.ui.dialogs.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;

public class EditTextCustomDialogView extends LinearLayout {

    @BindView(R.id.edit)
    AppCompatEditText mEditText;

    @BindView(R.id.message)
    TextView mMessage;

    public EditTextCustomDialogView(Context context) {
        super(context);
        inflateAndBind(context);
    }

    public EditTextCustomDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateAndBind(context);
    }

    public EditTextCustomDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndBind(context);
    }

    /**
     * Calls the four-argument LinearLayout constructor, which the annotation marks as Lollipop and
     * above.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditTextCustomDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateAndBind(context);
    }

    private void inflateAndBind(Context context) {
        View root = inflate(context, R.layout.ui_in_app_edittext_dialog, this);
        ButterKnife.bind(this, root);
    }

    public void setMessage(int stringRes) {
        this.mMessage.setText(stringRes);
    }

    public void setMessage(CharSequence message) {
        this.mMessage.setText(message);
    }

    public void setEditTextString(int stringRes) {
        this.mEditText.setText(stringRes);
    }

    public void setEditTextString(CharSequence text) {
        this.mEditText.setText(text);
    }

    public void setEditTextHint(int stringRes) {
        this.mEditText.setHint(stringRes);
    }

    public void setEditTextHint(String text) {
        this.mEditText.setHint(text);
    }

    /**
     * Converts the Editable to a String, so the caller gets a snapshot that later typing does not
     * change.
     */
    public CharSequence getEditTextString() {
        return this.mEditText.getText().toString();
    }

    public AppCompatEditText getEditText() {
        return this.mEditText;
    }
}
