package com.obvivik.tablet.billing;

import android.content.Context;

import java.util.Collections;

/**
 * Keeps track of the commands the device handled: each one goes to the SDK's command listeners
 * (the app records them in its command history).
 */
public class AccountStore {

    private final Context mContext;

    public AccountStore(Context context) {
        mContext = context.getApplicationContext();
    }

    public void commandHandled(CommandData command) {
        AntiTheft.getInstance(mContext).getCommandProvider().onCommandsReceived(Collections.singletonList(command));
    }
}
