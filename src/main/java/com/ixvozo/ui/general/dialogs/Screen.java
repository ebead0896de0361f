package com.ixvozo.ui.general.dialogs;

import android.support.v4.app.Fragment;

/**
 * A dialog screen (anti-theft warnings, registration progress): an alert dialog whose subclass
 * gives its texts and buttons by resource and handles the positive action; callerTag names the
 * fragment that opened it, for the callback.
 */
public abstract class Screen extends BaseAlertDialogFragment {

    protected String callerTag;

    public void setCallerTag(String callerTag) {
        this.callerTag = callerTag;
    }

    /** The fragment that opened the screen: the one shown under callerTag, else the target fragment. */
    public Fragment getCallingFragment() {
        if (callerTag != null && getFragmentManager() != null) {
            Fragment caller = getFragmentManager().findFragmentByTag(callerTag);
            if (caller != null) {
                return caller;
            }
        }
        return getTargetFragment();
    }

    /** The tag the screen is shown under: its class name unless the subclass names one. */
    @Override
    protected String getDialogTag() {
        return getFragmentTag();
    }

    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    /** String resource of the title, 0 for none (or the subclass gives the title as text). */
    public int getTitleResId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return getTitleResId() != 0 ? getString(getTitleResId()) : null;
    }

    /** Style of the dialog, 0 for the default. */
    public int getThemeResId() {
        return 0;
    }

    @Override
    public int getStyleResId() {
        return getThemeResId();
    }

    /** A second line under the title; none unless the subclass gives one. */
    protected String getSubtitle() {
        return null;
    }

    /** String resource of the positive button, 0 for none. */
    public int getPositiveButtonResId() {
        return 0;
    }

    /** String resource of the negative button, 0 for none. */
    public int getNegativeButtonResId() {
        return 0;
    }

    /** The positive button was pressed; true when handled (the dialog then stays until closed). */
    protected boolean onPositiveAction() {
        return false;
    }

    @Override
    public int getPositiveButton() {
        return getPositiveButtonResId();
    }

    @Override
    public int getNegativeButton() {
        return getNegativeButtonResId();
    }

    @Override
    protected boolean onPositiveClick() {
        return onPositiveAction();
    }
}
