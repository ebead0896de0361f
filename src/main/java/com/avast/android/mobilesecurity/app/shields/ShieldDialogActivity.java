/*
 * Base for activities that exist only to show one StyledDialog over a black layout. onCreate reads
 * the title and button texts from the intent extras. onResume shows the dialog unless a fragment
 * tagged shield_based_dialog is already present, so resuming or recreating the activity does not
 * stack a second dialog. Subclasses supply the message, the cancelable flag and a DialogType that
 * selects red styling for alarms, and any button click finishes the activity with no window
 * animation.
 */
package com.avast.android.mobilesecurity.app.shields;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ColorResolver;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogNeutralListener;
import com.obvivik.tablet.billing.DialogResultListener;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.avast.android.ui.dialogs.StyledDialog;

public abstract class ShieldDialogActivity extends BaseActivity implements DialogNeutralListener,
        DialogCallback, DialogResultListener {

    /**
     * Starts as an empty string, so readTitle can leave it unchanged when the intent has no title;
     * showDialog skips an empty title.
     */
    private String title = "";
    /**
     * Null when the extras lack the key; showDialog leaves out a button whose text is null or
     * empty.
     */
    private String positiveButtonText;
    private String negativeButtonText;

    public enum DialogType {
        ALARM_DIALOG,
        NEUTRAL_DIALOG
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle data = intent.getExtras();

        setContentView(R.layout.activity_empty_black);

        // getExtras returns null for an intent with no extras, and then both button texts stay
        // null.
        this.positiveButtonText = data == null ? null : data.getString("positive_button");
        this.negativeButtonText = data == null ? null : data.getString("negative_button");

        // Reads the same intent again. readTitle is protected, so a subclass can change where the
        // title comes from.
        readTitle(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This tag must match the one passed to setTag in showDialog; if the two differ, every
        // resume adds another dialog.
        if (getSupportFragmentManager().findFragmentByTag("shield_based_dialog") == null) {
            showDialog();
        }
    }

    @Override
    protected int getScreenOrientation() {
        return -1;
    }

    @Override
    protected void showAdConsentIfNeeded() {
        // Intentionally empty for shield dialogs
    }

    private void showDialog() {
        final StyledDialog.Builder builder = StyledDialog.createBuilder(this, getSupportFragmentManager());

        // The subclass result becomes the cancelable flag; false makes the dialog non-cancelable,
        // so the user has to press a button to leave.
        boolean signedIn = onSignedIn();

        ((StyledDialog.Builder) builder.setTag("shield_based_dialog"))
                .setCancelable(signedIn);


        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        String message = getMessage();
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        if (!TextUtils.isEmpty(positiveButtonText)) {
            builder.setPositiveButton(positiveButtonText);
        }
        if (!TextUtils.isEmpty(negativeButtonText)) {
            builder.setNegativeButton(negativeButtonText);
        }

        // Styling is applied after text and buttons are set; NEUTRAL_DIALOG keeps the builder's
        // defaults.
        applyDialogStyle(builder, getDialogType());

        builder.show();
    }

    /**
     * Keeps the previous title when the extra is missing or empty, so the field never goes back to
     * null.
     */
    protected void readTitle(Intent intent) {
        Bundle data = intent.getExtras();
        String title = data == null ? null : data.getString("title");
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
    }

    protected abstract String getMessage();


    protected abstract boolean onSignedIn();

    protected abstract DialogType getDialogType();

    /**
     * All three buttons close the activity the same way, and the button id is ignored.
     */
    @Override
    public void onNeutralButtonClicked(int i) {
        finishWithoutTransition();
    }

    @Override
    public void onNegativeButtonClicked(int i) {
        finishWithoutTransition();
    }

    @Override
    public void onPositiveButtonClicked(int i) {
        finishWithoutTransition();
    }

    public void setWindowBackground() {
        getWindow().setBackgroundDrawable(ColorResolver.createColorDrawable(getResources(), R.color.bg_window_overlay_black));
    }

    private void applyDialogStyle(StyledDialog.Builder builder, DialogType dialogType) {
        switch (dialogType) {
            case ALARM_DIALOG:
                builder.setProgressBackgroundColors(R.color.ui_bg_progress_red_theme_start, R.color.ui_bg_progress_red_theme_center, R.color.ui_bg_progress_red_theme_end);
                builder.setButtonBackground(R.drawable.ui_bg_button_red);
                break;
            case NEUTRAL_DIALOG:
                //empty
                break;
        }
    }

    public void finishWithoutTransition() {
        // Close without a window animation
        finish();
        // The zeros suppress both enter and exit animations; this takes effect only when called
        // right after finish().
        overridePendingTransition(0, 0);
    }

}
