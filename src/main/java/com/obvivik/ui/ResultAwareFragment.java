package com.obvivik.ui;

import android.os.Bundle;

import com.ixvozo.ui.general.navigation.NavigationException;

/**
 * A feature screen that takes the results of the screens it starts with its request codes
 * (getRequestCodes) as bundles (onCustomResult), and may close itself.
 */
public abstract class ResultAwareFragment extends BaseFragment {

    /** The result of a screen started with one of getRequestCodes; true when handled. */
    protected boolean onCustomResult(int resultDataKey, Bundle data) {
        return false;
    }

    @Override
    protected boolean handleRequestResult(int requestCode, Bundle resultBundle) {
        return onCustomResult(requestCode, resultBundle);
    }

    /** Closes this screen: back to the previous one, or the host closes. */
    protected void closeScreen() throws NavigationException {
        navigateBack();
    }
}
