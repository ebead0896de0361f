package com.ixvozo.ui.general.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

/**
 * Base of the program's alert dialogs. A subclass gives its tag and any of: a title, a message
 * (text or resource), a content view, an icon, a style and the texts of its two buttons; the
 * button clicks go to its click hooks, which return true when they handled the click (otherwise
 * the dialog just closes).
 */
public abstract class BaseAlertDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {

    private static final String KEY_SCREEN_NAME = "base_alert_dialog_screen_name";

    private String screenName;

    protected abstract String getDialogTag();

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * The name the dialog is tracked under: the screen that opened it, else its tag.
     */
    public String getTrackingId() {
        return screenName != null ? screenName : getDialogTag();
    }

    public String getTitle() {
        return null;
    }

    protected int getTitleIconID(Context context) {
        return 0;
    }

    public String getMessage() {
        return null;
    }

    public int getMessageResId() {
        return 0;
    }

    public View createContentView() {
        return null;
    }

    public View getContentView() {
        return createContentView();
    }

    public View getCustomView() {
        return getContentView();
    }

    public int getStyleResId() {
        return 0;
    }

    public int getPositiveButtonTextResId() {
        return getPositiveButtonTextId();
    }

    public int getPositiveButtonTextId() {
        return getPositiveButtonText();
    }

    public int getPositiveButtonText() {
        return getPositiveButton();
    }

    /** String resource of the positive button, 0 for none. */
    public int getPositiveButton() {
        return 0;
    }

    public int getNegativeButtonTextId() {
        return getNegativeButtonText();
    }

    public int getNegativeButtonText() {
        return getNegativeButton();
    }

    /** String resource of the negative button, 0 for none. */
    public int getNegativeButton() {
        return 0;
    }

    protected boolean onPositiveButtonClicked() {
        return onPositiveClick();
    }

    protected boolean onPositiveClick() {
        return false;
    }

    protected boolean onNegativeClick() {
        return false;
    }

    /**
     * The fragment that opened the dialog, found by the tag given when it was shown; null if none.
     */
    public Fragment getHostFragment() {
        return getTargetFragment();
    }

    /**
     * A message from the dialog's owner.
     */
    public void handleMessage(Message msg) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && screenName == null) {
            screenName = savedInstanceState.getString(KEY_SCREEN_NAME);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SCREEN_NAME, screenName);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        AlertDialog.Builder builder = getStyleResId() != 0
                ? new AlertDialog.Builder(context, getStyleResId()) : new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(getTitle())) {
            builder.setTitle(getTitle());
        }
        if (getTitleIconID(context) != 0) {
            builder.setIcon(getTitleIconID(context));
        }
        View content = getCustomView();
        if (content != null) {
            builder.setView(content);
        } else if (!TextUtils.isEmpty(getMessage())) {
            builder.setMessage(getMessage());
        } else if (getMessageResId() != 0) {
            builder.setMessage(getMessageResId());
        }
        if (getPositiveButtonTextResId() != 0) {
            builder.setPositiveButton(getPositiveButtonTextResId(), null);
        }
        if (getNegativeButtonTextId() != 0) {
            builder.setNegativeButton(getNegativeButtonTextId(), null);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(this);
        return dialog;
    }

    /** The dialog is shown now: its buttons are wired also where a subclass set its own show listener. */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() instanceof AlertDialog) {
            onShow(getDialog());
        }
    }

    /**
     * The buttons are wired once the dialog shows, so a click hook that returns true keeps the
     * dialog open (it decides itself whether to dismiss).
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = (AlertDialog) dialogInterface;
        View positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onPositiveButtonClicked()) {
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
        View negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null) {
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onNegativeClick()) {
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
    }
}
