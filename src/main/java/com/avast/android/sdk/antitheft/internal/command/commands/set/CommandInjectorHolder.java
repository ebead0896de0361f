package com.avast.android.sdk.antitheft.internal.command.commands.set;

import android.content.Context;

import com.avast.android.sdk.antitheft.internal.api.AntiTheftBackendApiWrapper;
import com.avast.android.sdk.antitheft.internal.command.CommandInjector;
import com.avast.android.sdk.antitheft.internal.command.InternalCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.LockCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.LostCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.LostCommandMembersInjector;
import com.avast.android.sdk.antitheft.internal.command.commands.RebootCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.RebootCommandMembersInjector;
import com.avast.android.sdk.antitheft.internal.command.commands.SirenCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.SirenCommandMembersInjector;
import com.avast.android.sdk.antitheft.internal.command.commands.WipeCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.WipeCommandMembersInjector;
import com.avast.android.sdk.antitheft.internal.protection.InternalProtectionProvider;
import com.avast.android.sdk.antitheft.internal.protection.siren.InternalSirenProvider;
import com.avast.android.sdk.antitheft.internal.telephony.TelephonyManagerWrapper;
import com.obvivik.tablet.billing.AccountStore;
import com.obvivik.tablet.billing.AlarmController;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.CommandContext;
import com.obvivik.tablet.billing.RebootProvider;
import com.obvivik.tablet.billing.UsbDebuggingProvider;

/**
 * The objects commands are injected with, one set per process (the SDK's entry creates it with
 * the application context). Each command injects its own members through inject(this).
 */
public final class CommandInjectorHolder {

    private static volatile CommandInjectorHolder sInstance;

    private final Context mContext;
    private final AntiTheftBackendApiWrapper mApiWrapper = new AntiTheftBackendApiWrapper();
    private final AccountStore mAccountStore;
    private final TelephonyManagerWrapper mTelephonyManager;
    private final CommandContext mCommandContext;
    private final InternalProtectionProvider mProtectionProvider;
    private final InternalSirenProvider mSirenProvider;
    private final AlarmController mAlarmController;
    private final RebootProvider mRebootProvider;
    private final UsbDebuggingProvider mUsbDebuggingProvider;

    private CommandInjectorHolder(Context context) {
        mContext = context.getApplicationContext();
        mAccountStore = new AccountStore(mContext);
        mTelephonyManager = new TelephonyManagerWrapper(mContext);
        mCommandContext = new CommandContext(mContext);
        mProtectionProvider = new InternalProtectionProvider(mContext);
        mSirenProvider = new InternalSirenProvider(mContext);
        mAlarmController = new AlarmController(mContext);
        mRebootProvider = new RebootProvider(mContext);
        mUsbDebuggingProvider = new UsbDebuggingProvider(mContext);
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new CommandInjectorHolder(context);
        }
    }

    public static CommandInjectorHolder getInstance() {
        CommandInjectorHolder instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("Anti-theft SDK not created");
        }
        return instance;
    }

    /**
     * Drops the process-wide instance (tests start each case afresh).
     */
    public static synchronized void reset() {
        if (sInstance != null) {
            sInstance.mSirenProvider.stop();
        }
        sInstance = null;
    }

    public InternalSirenProvider getSirenProvider() {
        return mSirenProvider;
    }

    public void injectBase(InternalCommand command) {
        CommandInjector.setContext(command, mContext);
        CommandInjector.setApiWrapper(command, mApiWrapper);
        CommandInjector.setCommandTracker(command, mAccountStore);
        CommandInjector.setTelephonyManager(command, mTelephonyManager);
        CommandInjector.setCommandContext(command, mCommandContext);
    }

    public void inject(LostCommand command) {
        LostCommandMembersInjector.setInternalProtectionProvider(command, mProtectionProvider);
    }

    public void inject(SirenCommand command) {
        SirenCommandMembersInjector.setInternalSirenProvider(command, mSirenProvider);
    }

    public void inject(WipeCommand command) {
        WipeCommandMembersInjector.setProtectionProvider(command, mAlarmController);
    }

    public void inject(RebootCommand command) {
        RebootCommandMembersInjector.setRebootProvider(command, mRebootProvider);
    }

    public void inject(LockCommand command) {
        command.setAlarmController(mAlarmController);
    }

    public void inject(SetAutoEnableGpsCommand command) {
        command.mSettingsProvider = settings();
    }

    public void inject(SetBlockSettingsCommand command) {
        command.mSettingsProvider = settings();
    }

    public void inject(SetBlockUsbDebuggingCommand command) {
        command.mSettingsProvider = settings();
        command.mUsbDebuggingProvider = mUsbDebuggingProvider;
    }

    public void inject(SetForceDataCommand command) {
        command.mSettingsProvider = settings();
    }

    public void inject(SetFriendCommand command) {
        command.mSettingsProvider = settings();
    }

    public void inject(SetLockCommand command) {
        command.mSettingsProvider = settings();
    }

    public void inject(SetSirenCommand command) {
        SetSirenCommandMembersInjector.setSettingsProvider(command, settings());
    }

    public void inject(SetSendSmsToMyAvastCommand command) {
        SetSendSmsToMyAvastCommandMembersInjector.setSettingsProvider(command, settings());
    }

    public void inject(SetStartCcConfigWhenLostCommand command) {
        SetStartCcConfigWhenLostCommandMembersInjector.setSettingsProvider(command, settings());
    }

    private com.obvivik.tablet.billing.AntiTheftSdkSettings settings() {
        return AntiTheft.getInstance(mContext).getSettings();
    }
}
