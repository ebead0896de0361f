package com.obvivik.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.ixvozo.billing.integration.BillingEntryPoints;
import com.ixvozo.ui.general.dialogs.Screen;
import com.ixvozo.ui.general.navigation.NavigationException;
import com.ixvozo.ui.general.navigation.NavigationItem;
import com.ixvozo.ui.general.navigation.Navigator;

/**
 * Base of the program's feature screens (anti-theft, ...) shown in the landing activity. A screen
 * names itself (getScreenName, getFragmentTag, getFeatureName), opens dialogs and other screens
 * through its host (getNavigationHost / getNavigationController), receives the host's messages
 * (handleMessage2) and the results of the screens it started with one of its request codes
 * (handleRequestResult, with the result's extras).
 */
public abstract class BaseFragment extends Fragment {

    private boolean restoringState;

    protected String getScreenName() {
        return getClass().getSimpleName();
    }

    public String getFragmentTag() {
        return getClass().getName();
    }

    /** String resource of the screen title, 0 for none. */
    public int getTitleResId() {
        return 0;
    }

    /** The feature the screen belongs to, for the upgrade screen and tracking. */
    protected String getFeatureName() {
        return getScreenName();
    }

    /** The navigation item that stands for this screen in the navigation, null for none. */
    public Class<?> getNavigationClass(Context context) {
        return null;
    }

    /** True while the screen is created again from a saved state (after a rotation, ...). */
    protected boolean isRestoringState() {
        return restoringState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoringState = savedInstanceState != null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && getTitleResId() != 0) {
            getActivity().setTitle(getTitleResId());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        onSaveInstanceState2(outState);
    }

    /** Saves the screen's own state with the fragment state. */
    public void onSaveInstanceState2(Bundle outState) {
    }

    // --- results of the screens this one started ---------------------------------------------

    /** The request codes whose results this screen handles. */
    protected int[] getRequestCodes() {
        return new int[0];
    }

    /** The result of a screen started with one of getRequestCodes; true when handled. */
    protected boolean handleRequestResult(int requestCode, Bundle resultBundle) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (int code : getRequestCodes()) {
            if (code == requestCode) {
                Bundle extras = data != null && data.getExtras() != null ? data.getExtras() : new Bundle();
                handleRequestResult(requestCode, extras);
                return;
            }
        }
    }

    // --- messages and navigation -------------------------------------------------------------

    /** A message sent to the host screen (Navigator.sendMessage). */
    public void handleMessage(Message msg) {
        handleMessage2(msg);
    }

    public void handleMessage2(Message msg) {
    }

    /** The host that shows this screen; throws while the screen is not attached to one. */
    protected Navigator getNavigationHost() throws NavigationException {
        if (getActivity() == null) {
            throw new NavigationException("Screen not attached");
        }
        return new Navigator(this);
    }

    protected Navigator getNavigationController() throws NavigationException {
        return getNavigationHost();
    }

    protected void navigateBack() throws NavigationException {
        if (!getNavigationHost().goBack() && getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Shows the item in place of this screen, if it is a screen. */
    protected void switchToFragment(NavigationItem item) {
        if (item instanceof Fragment) {
            try {
                getNavigationHost().showFragment((Fragment) item);
            } catch (NavigationException e) {
                e.printStackTrace();
            }
        }
    }

    /** The screen to show when this one is done; a cancelled screen just goes back. */
    public void onDefaultFragmentRequested(boolean cancelled) {
        try {
            navigateBack();
        } catch (NavigationException e) {
            e.printStackTrace();
        }
    }

    /** Shows or hides the screen's progress. */
    public void showProgress(boolean show) {
    }

    protected void showDialog(DialogFragment dialog) {
        showDialog(dialog, dialog.getClass().getName());
    }

    protected void showDialog(DialogFragment dialog, String tag) {
        if (getFragmentManager() != null) {
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), tag);
        }
    }

    /** Shows a dialog screen over this one; the screen knows this one as its caller. */
    protected void showScreen(Screen screen) {
        screen.setCallerTag(getTag());
        showDialog(screen, screen.getClass().getName());
    }

    /** The screen's upgrade link was tapped: the upgrade screen, from this feature. */
    public void onUpgradeClicked() {
        openUpgradeScreen(getFeatureName());
    }

    /** Opens the upgrade (purchase) screen; origin says where the user came from. */
    protected void openUpgradeScreen(String origin) {
        if (getActivity() != null) {
            BillingEntryPoints.showWithActivity(origin, true, getFragmentManager(), getActivity(),
                    AntivirusLandingActivity.class);
        }
    }
}
