package com.zenrilio.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.ixvozo.toolkit.browser.BrowserUtils;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.fragments.ToolkitFragment;
import com.ixvozo.ui.general.navigation.NavigationException;
import com.ixvozo.ui.general.navigation.Navigator;

/**
 * The main screen's anti-theft entry: opens the anti-theft screen of the current flow
 * (AntiTheftUtils.getFlowScreen) when commands can reach the device (telephony or push);
 * otherwise a toast says why not (disabledMessage when a browser could open the web console,
 * connectionErrorMessage when none can).
 */
public final class AntiTheftLauncher {

    private AntiTheftLauncher() {
    }

    /** @return true when the anti-theft screen was opened */
    public static boolean launchAntiTheft(Context context, String disabledMessage, String connectionErrorMessage,
                                          Fragment caller) {
        if (caller instanceof ToolkitFragment) {
            return AntiTheftUtils.navigateOrToast(context, disabledMessage, connectionErrorMessage, (ToolkitFragment) caller);
        }
        if (!AntiTheftUtils.isTelephonyOrGcm(context)) {
            Toast.makeText(context, BrowserUtils.isBrowserAvailable(context) ? disabledMessage : connectionErrorMessage,
                    Toast.LENGTH_LONG).show();
            return false;
        }
        try {
            new Navigator(caller).navigateTo(AntiTheftUtils.getFlowScreen(context));
            return true;
        } catch (NavigationException e) {
            Logger.error("Unable to navigate. Navigator not available");
            return false;
        }
    }
}
