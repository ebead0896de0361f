package com.ixvozo.ui.general.dialogs;

import android.content.Context;
import android.os.Bundle;

/**
 * A message with an OK button (and optionally a title and an icon): the anti-theft screens'
 * notices and errors. Its settings live in its arguments, so a restored dialog shows the same.
 */
public class MessageDialog extends BaseAlertDialogFragment {

    private static final String ARG_MESSAGE = "message_dialog_message";
    private static final String ARG_TITLE_RES = "message_dialog_title_res";
    private static final String ARG_ICON_RES = "message_dialog_icon_res";
    private static final String ARG_POSITIVE_RES = "message_dialog_positive_res";
    private static final String ARG_DIALOG_TAG = "message_dialog_tag";
    private static final String ARG_CALLER_TAG = "message_dialog_caller_tag";

    private Bundle args() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        return args;
    }

    public void setMessage(String message) {
        args().putString(ARG_MESSAGE, message);
    }

    public void setTitleResId(int titleResId) {
        args().putInt(ARG_TITLE_RES, titleResId);
    }

    public void setIconResId(int iconResId) {
        args().putInt(ARG_ICON_RES, iconResId);
    }

    public void setPositiveButtonResId(int textResId) {
        args().putInt(ARG_POSITIVE_RES, textResId);
    }

    public void setPositiveButton(int textResId) {
        setPositiveButtonResId(textResId);
    }

    public void setDialogTag(String tag) {
        args().putString(ARG_DIALOG_TAG, tag);
    }

    /** The tag of the screen (fragment) that shows the dialog. */
    public void setCallerFragmentTag(String callerTag) {
        args().putString(ARG_CALLER_TAG, callerTag);
        setScreenName(callerTag);
    }

    @Override
    protected String getDialogTag() {
        String tag = args().getString(ARG_DIALOG_TAG);
        return tag != null ? tag : "MessageDialog";
    }

    @Override
    public String getTitle() {
        int titleResId = args().getInt(ARG_TITLE_RES, 0);
        return titleResId != 0 && getActivity() != null ? getActivity().getString(titleResId) : null;
    }

    @Override
    protected int getTitleIconID(Context context) {
        return args().getInt(ARG_ICON_RES, 0);
    }

    @Override
    public String getMessage() {
        return args().getString(ARG_MESSAGE);
    }

    @Override
    public int getPositiveButton() {
        return args().getInt(ARG_POSITIVE_RES, 0);
    }
}
