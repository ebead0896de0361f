package com.ixvozo.ui.general.dialogs;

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

    /** The tag the screen is shown under: its class name unless the subclass names one. */
    @Override
    protected String getDialogTag() {
        return getClass().getSimpleName();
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
