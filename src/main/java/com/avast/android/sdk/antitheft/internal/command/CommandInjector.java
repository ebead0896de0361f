package com.avast.android.sdk.antitheft.internal.command;

import android.content.Context;

import com.avast.android.sdk.antitheft.internal.api.AntiTheftBackendApiWrapper;
import com.avast.android.sdk.antitheft.internal.telephony.TelephonyManagerWrapper;
import com.obvivik.tablet.billing.AccountStore;
import com.obvivik.tablet.billing.CommandContext;

/**
 * Writes the members every command has (the command injectors call it).
 */
public final class CommandInjector {

    private CommandInjector() {
    }

    public static void setContext(InternalCommand command, Context context) {
        command.mContext = context;
    }

    public static void setApiWrapper(InternalCommand command, AntiTheftBackendApiWrapper apiWrapper) {
        command.mApiWrapper = apiWrapper;
    }

    public static void setCommandTracker(InternalCommand command, AccountStore commandTracker) {
        command.mCommandTracker = commandTracker;
    }

    public static void setTelephonyManager(InternalCommand command, TelephonyManagerWrapper telephonyManager) {
        command.mTelephonyManager = telephonyManager;
    }

    public static void setCommandContext(InternalCommand command, CommandContext commandContext) {
        command.mCommandContext = commandContext;
    }

    public static void injectContext(InternalCommand command, Context context) {
        setContext(command, context);
    }

    public static void injectBackendApiWrapper(InternalCommand command, AntiTheftBackendApiWrapper apiWrapper) {
        setApiWrapper(command, apiWrapper);
    }

    public static void injectAccountStore(InternalCommand command, AccountStore accountStore) {
        setCommandTracker(command, accountStore);
    }

    public static void injectTelephonyManagerWrapper(InternalCommand command, TelephonyManagerWrapper telephonyManager) {
        setTelephonyManager(command, telephonyManager);
    }

    public static void injectCommandContext(InternalCommand command, CommandContext commandContext) {
        setCommandContext(command, commandContext);
    }
}
