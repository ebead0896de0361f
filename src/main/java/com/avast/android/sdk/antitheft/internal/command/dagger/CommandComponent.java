/*
 * Lists the object types the command subsystem can have injected after they are created, such as
 * commands, settings commands, the push listener, the queue service and the SMS receiver. Each
 * void method takes an existing instance and fills its injectable members from CommandModule plus
 * the types that AntiTheftComponent exposes. A caller builds the component with an
 * AntiTheftComponent instance and then passes each freshly made object to the method for its exact
 * class.
 */
package com.avast.android.sdk.antitheft.internal.command.dagger;

import com.obvivik.tablet.billing.AntiTheftComponent;
import com.avast.android.sdk.antitheft.internal.command.InternalCommand;
import com.avast.android.sdk.antitheft.internal.command.InternalCommandProviderImpl;
import com.avast.android.sdk.antitheft.internal.command.commands.CallCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.CcCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.FeatureExplanationCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.GetCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.LaunchCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.LocateCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.LockCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.LostCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.MessageCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.RebootCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.RecordAudioCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.SirenCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.TakePictureCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.WipeCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetAutoEnableGpsCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetBlockSettingsCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetBlockUsbDebuggingCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetForceDataCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetFriendCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetLockCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetLockScreenTextCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetMakeLostAfterSimChangeCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetMakeLostWhenBluetoothDisconnectedCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetPinCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetProtectionCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetRecordAudioWhenLostCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetReportLocationBySmsToMyAvastCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetReportSimChangeBySmsToMyAvastCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetSendLocationWhenLostCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetSendLocationWhenLowBatteryCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetSendPersonalDataWhenLostCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetSendPersonalDataWhenLowBatteryCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetSendSmsToMyAvastCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetSirenCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetStartCcConfigWhenLostCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SetTakeTheftieWhenLostCommand;
import com.avast.android.sdk.antitheft.internal.command.commands.set.SettingsCommandBase;
import com.avast.android.sdk.antitheft.internal.command.push.PushMessageListenerImpl;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandQueueService;
import com.avast.android.sdk.antitheft.internal.command.sms.SmsMessageReceiver;

import dagger.Component;

/**
 * Dagger only sees what the dependency exposes through provision methods. Context, ConfigStorage,
 * CompletionListener, BackendApi, AntiTheftBackendApiWrapper and the members commands need must
 * all be provided there, or building the component fails.
 */
@Component(
        dependencies = AntiTheftComponent.class,
        modules = CommandModule.class
)
public interface CommandComponent {
    /**
     * Members injection follows the declared parameter type. An InternalCommand subclass passed
     * here gets only the members declared on InternalCommand, not those of the subclass.
     */
    void injectInternalCommand(InternalCommand internalCommand);

    /**
     * Used for the provider object itself, separate from the commands it may hand out.
     */
    void injectInternalCommandProvider(InternalCommandProviderImpl internalCommandProviderImpl);


    /**
     * Each concrete command has its own method so that its full set of members, including ones
     * declared on the subclass, is injected.
     */
    void injectCallCommand(CallCommand callCommand);

    void injectCcCommand(CcCommand ccCommand);

    void injectFeatureExplanationCommand(FeatureExplanationCommand featureExplanationCommand);

    void injectGetCommand(GetCommand getCommand);

    void injectLaunchCommand(LaunchCommand launchCommand);


    void injectLocateCommand(LocateCommand locateCommand);

    void injectLockCommand(LockCommand lockCommand);

    /**
     * A command that has no matching method here cannot be injected by this component, and its
     * members stay unset.
     */
    void injectLostCommand(LostCommand lostCommand);

    void injectMessageCommand(MessageCommand messageCommand);

    void injectRebootCommand(RebootCommand rebootCommand);

    void injectRecordAudioCommand(RecordAudioCommand recordAudioCommand);

    void injectSirenCommand(SirenCommand sirenCommand);

    void injectTakePictureCommand(TakePictureCommand takePictureCommand);

    /**
     * WipeCommand is the last of the action commands; the settings commands follow.
     */
    void injectWipeCommand(WipeCommand wipeCommand);


    // Settings commands
    void injectSetAutoEnableGpsCommand(SetAutoEnableGpsCommand setAutoEnableGpsCommand);

    /**
     * Each settings command is listed separately for the same reason as the action commands,
     * namely that the exact parameter type decides which members get filled.
     */
    void injectSetBlockSettingsCommand(SetBlockSettingsCommand setBlockSettingsCommand);

    void injectSetBlockUsbDebuggingCommand(SetBlockUsbDebuggingCommand setBlockUsbDebuggingCommand);

    void injectSetForceDataCommand(SetForceDataCommand setForceDataCommand);

    void injectSetFriendCommand(SetFriendCommand setFriendCommand);

    void injectSetLockCommand(SetLockCommand setLockCommand);

    void injectSetLockScreenTextCommand(SetLockScreenTextCommand setLockScreenTextCommand);

    void injectSetMakeLostAfterSimChangeCommand(SetMakeLostAfterSimChangeCommand setMakeLostAfterSimChangeCommand);

    void injectSetMakeLostWhenBluetoothDisconnectedCommand(SetMakeLostWhenBluetoothDisconnectedCommand setMakeLostWhenBluetoothDisconnectedCommand);

    void injectSetPinCommand(SetPinCommand setPinCommand);

    void injectSetProtectionCommand(SetProtectionCommand setProtectionCommand);

    void injectSetRecordAudioWhenLostCommand(SetRecordAudioWhenLostCommand setRecordAudioWhenLostCommand);

    void injectSetReportLocationBySmsToMyAvastCommand(SetReportLocationBySmsToMyAvastCommand setReportLocationBySmsToMyAvastCommand);

    void injectSetReportSimChangeBySmsToMyAvastCommand(SetReportSimChangeBySmsToMyAvastCommand setReportSimChangeBySmsToMyAvastCommand);

    void injectSetSendLocationWhenLostCommand(SetSendLocationWhenLostCommand setSendLocationWhenLostCommand);

    void injectSetSendLocationWhenLowBatteryCommand(SetSendLocationWhenLowBatteryCommand setSendLocationWhenLowBatteryCommand);

    void injectSetSendPersonalDataWhenLostCommand(SetSendPersonalDataWhenLostCommand setSendPersonalDataWhenLostCommand);

    void injectSetSendPersonalDataWhenLowBatteryCommand(SetSendPersonalDataWhenLowBatteryCommand setSendPersonalDataWhenLowBatteryCommand);

    /**
     * SetSendSmsToMyAvastCommandMembersInjector shows what such a command needs: Context,
     * AntiTheftBackendApiWrapper, AccountStore, TelephonyManagerWrapper, CommandContext and
     * AntiTheftSdkSettings. CommandModule binds none of these, so all of them must come through
     * AntiTheftComponent.
     */
    void injectSetSendSmsToMyAvastCommand(SetSendSmsToMyAvastCommand setSendSmsToMyAvastCommand);

    void injectSetSirenCommand(SetSirenCommand setSirenCommand);

    void injectSetStartCcConfigWhenLostCommand(SetStartCcConfigWhenLostCommand setStartCcConfigWhenLostCommand);

    void injectSetTakeTheftieWhenLostCommand(SetTakeTheftieWhenLostCommand setTakeTheftieWhenLostCommand);

    /**
     * Passing a concrete settings command here instead of its own method would inject only the
     * SettingsCommandBase members.
     */
    void injectSettingsCommandBase(SettingsCommandBase settingsCommandBase);


    /**
     * Takes the implementation class, so members declared on PushMessageListenerImpl are injected.
     */
    void injectPushMessageListener(PushMessageListenerImpl pushMessageListenerImpl);

    /**
     * A Service is created by the platform, so it has to call this itself, typically in onCreate,
     * before using injected members.
     */
    void injectCommandQueueService(CommandQueueService commandQueueService);

    /**
     * A broadcast receiver is also created by the platform and must call this on each instance
     * before using its injected members.
     */
    void injectSmsMessageReceiver(SmsMessageReceiver smsMessageReceiver);
}
