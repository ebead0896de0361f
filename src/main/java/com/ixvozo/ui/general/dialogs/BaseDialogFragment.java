package com.ixvozo.ui.general.dialogs;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * An alert dialog of the toolkit screens (the task killer's close-all question, ...) that names
 * its title and buttons by string resource; the owner is the fragment that opened it (its target
 * fragment, else its parent).
 */
public abstract class BaseDialogFragment extends BaseAlertDialogFragment {

    private static final String ARG_DIALOG_TAG = "base_dialog_tag";
    private static final String ARG_OWNER_TAG = "base_dialog_owner_tag";

    /** The tag the dialog is shown and tracked under; its class name unless set. */
    public void setDialogTag(String dialogTag) {
        args().putString(ARG_DIALOG_TAG, dialogTag);
    }

    /** The tag of the fragment that opened the dialog (its owner, for the button callbacks). */
    public void setOwnerTag(String ownerTag) {
        args().putString(ARG_OWNER_TAG, ownerTag);
    }

    private Bundle args() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }

    @Override
    protected String getDialogTag() {
        String tag = getArguments() != null ? getArguments().getString(ARG_DIALOG_TAG) : null;
        return tag != null ? tag : getClass().getSimpleName();
    }

    /** String resource of the title, 0 for none. */
    public int getTitleResId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return getTitleResId() != 0 ? getString(getTitleResId()) : null;
    }

    /** String resource of the positive button, 0 for none. */
    public int getPositiveButtonResId() {
        return 0;
    }

    /** String resource of the negative button, 0 for none. */
    public int getNegativeButtonResId() {
        return 0;
    }

    @Override
    public int getPositiveButton() {
        return getPositiveButtonResId();
    }

    @Override
    public int getNegativeButton() {
        return getNegativeButtonResId();
    }

    /** The owner: the fragment shown under the owner tag, else the target fragment, else the parent. */
    public Fragment getOwnerFragment() {
        String ownerTag = getArguments() != null ? getArguments().getString(ARG_OWNER_TAG) : null;
        if (ownerTag != null && getFragmentManager() != null) {
            Fragment owner = getFragmentManager().findFragmentByTag(ownerTag);
            if (owner != null) {
                return owner;
            }
        }
        return getTargetFragment() != null ? getTargetFragment() : getParentFragment();
    }
}
