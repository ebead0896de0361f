/*
 * Asks the user to confirm a wipe and, on OK, looks up the wipe fragment in the full-screen
 * layout, calls its startWipe and then dismisses itself. The caller supplies title and message
 * through setTitleAndMessage before showing the dialog. Both are written to the saved state and
 * read back in onCreate, so they survive recreation.
 */
package com.obvivik.wipe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obvivik.resources.ResourceIds.IdRes;
import com.obvivik.resources.ResourceIds.StringRes;
import com.ixvozo.ui.general.dialogs.BaseAlertDialogFragment;

/**
 * "Do you really want to wipe" dialog preceding the wipe command. Clicking OK will execute the wipe.
 * 
 */
public class WipeConfirmationDialog extends BaseAlertDialogFragment {

    /**
     * Both texts stay empty until setTitleAndMessage runs or onCreate restores them from a saved
     * bundle.
     */
    private String title = "";
    private String message = "";


    @Override
    protected String getDialogTag() {
        return "WipeConfirmationDialog";
    }

    public void setTitleAndMessage(final String title, final String message) {

        this.title = title;
        this.message = message;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public int getPositiveButtonTextId() {
        return StringRes.ok;
    }

    @Override
    public int getNegativeButtonTextId() {
        return StringRes.cancel;
    }

    @Override
    protected boolean onPositiveButtonClicked() {
        executeWipe();
        dismiss();
        return true;
    }

    /******************************************************************************************************************
     * Overridden methods
     ******************************************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only a recreated dialog receives a bundle, and the keys read here must match those
        // written in onSaveInstanceState.
        if (null != savedInstanceState) {
            this.title = savedInstanceState.getString("key_title");
            this.message = savedInstanceState.getString("key_message");
        }
        // The fields are restored before super.onCreate runs, so they are already set when the
        // base class does its own creation.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("key_title", this.title);
        outState.putString("key_message", this.message);
        super.onSaveInstanceState(outState);
    }

    /******************************************************************************************************************
     * Helper methods
     ******************************************************************************************************************/

    /**
     * Retrieve the calling fragment, i.e. the wipe fragment.
     *
     * @return the fragment used to wipe
     */
    public WipeFragment findWipeFragment() {
        final FragmentManager fragmentMgr = getFragmentManager();
        // The cast expects the fragment in fullScreenLayout to be a WipeFragment, and another
        // fragment type throws ClassCastException.
        return (WipeFragment) fragmentMgr.findFragmentById(IdRes.fullScreenLayout);
    }

    /**
     * Execute the wipe.
     */
    private void executeWipe() {
        // Any exception, such as a failed cast or a missing fragment, is printed and swallowed, so
        // OK still dismisses the dialog without wiping.
        try {
            final WipeFragment fragment = findWipeFragment();
            fragment.startWipe();

        } catch (final Exception e) {
            e.printStackTrace();
            //not much anybody can do here:(
        }

    }

    @Override
    public Fragment getHostFragment() {
        // The host fragment is resolved the same way as for the wipe, from the full-screen layout.
        return findWipeFragment();
    }
}
