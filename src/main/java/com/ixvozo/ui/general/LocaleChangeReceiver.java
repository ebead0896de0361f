/*
 * Broadcast receiver that, on any intent it receives, stores a true locale-change flag in
 * UiPreferences.
 */
package com.ixvozo.ui.general;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocaleChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new UiPreferences(context).setLocaleChange(true);
    }

}
