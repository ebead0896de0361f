package com.ixvozo.ui.general.dialogs;

import android.support.v4.app.Fragment;

/**
 * An alert dialog of the toolkit screens (the task killer's close-all question, ...) that names
 * its title and buttons by string resource; the owner is the fragment that opened it (its target
 * fragment, else its parent).
 */
public abstract class BaseDialogFragment extends BaseAlertDialogFragment {

    @Override
    protected String getDialogTag() {
        return getClass().getSimpleName();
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

    public Fragment getOwnerFragment() {
        return getTargetFragment() != null ? getTargetFragment() : getParentFragment();
    }
}
