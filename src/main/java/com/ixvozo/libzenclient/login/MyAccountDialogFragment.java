/*
 * A dialog-styled variant of LoginFragment. It inflates its own layout and uses dark eye icons. It
 * adds a subtitle and a cancel button whose tap goes to the presenter's onDismiss. It hides the
 * feature header by ignoring showFeatures and hideHeader, and it shows titles and messages that
 * the parent drops.
 */
package com.ixvozo.libzenclient.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.libzenclient.R;

public class MyAccountDialogFragment extends LoginFragment {

    private TextView subtitle;
    private Button cancelButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.my_account_dialog_fragment;
    }

    @Override
    public void initViews(View view) {
        // The parent setup runs first, so title and the other shared fields are set before this
        // class adds its own views.
        super.initViews(view);
        setupEmailLoginLink(view);
        subtitle = (TextView) findView(view, R.id.formSubtitle);
    }

    /**
     * This private method is separate from the parent's private method of the same name, and both
     * run; this one only wires the cancel button.
     */
    private void setupEmailLoginLink(View view) {
        cancelButton = (Button) findView(view, R.id.buttonCancle);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onDismiss();
            }
        });
    }

    @Override
    public void showFeatures(View view, String[] strings, int start) {
        //do nothing
    }

    @Override
    public void hideHeader(View view) {
        //do nothing
    }

    @Override
    public void setTitles(String title, String subTitle) {
        // subtitle is only set in initViews, so this must be called after initViews.
        this.title.setText(title);
        this.subtitle.setText(subTitle);
    }


    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected int getShowPasswordOffResId() {
        return R.drawable.show_password_off_dark;
    }

    @Override
    protected int getShowPasswordOnResId() {
        return R.drawable.show_password_on_dark;
    }


}
