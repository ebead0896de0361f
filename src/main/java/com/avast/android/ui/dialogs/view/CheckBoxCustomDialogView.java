/*
 * A dialog body made of a message and a checkbox. The constructor inflates a layout into this
 * LinearLayout, and ButterKnife then fills the two annotated fields. After that, the setters pass
 * text, the checked state and the change listener on to those two views.
 */
package com.avast.android.ui.dialogs.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;

public class CheckBoxCustomDialogView extends LinearLayout {

    @BindView(R.id.checkbox)
    CheckBox mCheckBox;

    @BindView(R.id.message)
    TextView mMessage;

    public CheckBoxCustomDialogView(Context context) {
        super(context);
        inflateAndBind(context);
    }

    /**
     * Inflation must come before binding. The layout is attached with this view as its parent, so
     * the checkbox and message views exist when ButterKnife looks them up by id. Every setter
     * below relies on the fields set here.
     */
    private void inflateAndBind(Context context) {
        View root = inflate(context, R.layout.ui_in_app_checkbox_dialog, this);
        ButterKnife.bind(this, root);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.mCheckBox.setOnCheckedChangeListener(listener);
    }

    public void setMessage(int stringRes) {
        this.mMessage.setText(stringRes);
    }

    public void setMessage(CharSequence message) {
        this.mMessage.setText(message);
    }

    public void setChecked(boolean checked) {
        this.mCheckBox.setChecked(checked);
    }

    public void setCheckboxText(int stringRes) {
        this.mCheckBox.setText(stringRes);
    }

    public void setCheckboxText(CharSequence text) {
        this.mCheckBox.setText(text);
    }
}
