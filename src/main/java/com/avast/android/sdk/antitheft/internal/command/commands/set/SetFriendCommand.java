/*
 * Command that replaces the stored list of friend phone numbers while the device is lost.
 * Arguments arrive either as a ready "set_friends" list or, for the SMS_WITH_PIN origin, as one
 * "phone_number". prepareBundle appends that number to the currently stored friends.
 * checkArguments requires the key that matches the origin. execute rejects a missing list or any
 * empty number and otherwise stores the list through setFriends. mergeFriends folds a later
 * SetFriendCommand into this one and rebuilds its bundle.
 */
package com.avast.android.sdk.antitheft.internal.command.commands.set;

import android.os.Bundle;
import android.text.TextUtils;

import com.obvivik.tablet.billing.AntiTheftTypes.CommandType;
import com.obvivik.tablet.billing.AntiTheftTypes.OptionKey;
import com.obvivik.tablet.billing.AntiTheftSdkSettings;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.ResultCodes;
import com.obvivik.tablet.billing.SettingKey;
import com.avast.android.sdk.antitheft.internal.logging.AntiTheftLog;

import java.util.ArrayList;

import javax.inject.Inject;

public class SetFriendCommand extends BaseCommand {
    @Inject
    protected AntiTheftSdkSettings mSettingsProvider;

    public SetFriendCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    public SetFriendCommand(CommandOrigin origin, String commandId, long timestamp, Bundle bundle) {
        super(origin, commandId, timestamp, bundle);
    }

    @Override
    protected void inject() {
        super.inject();
        CommandInjectorHolder.getInstance().inject(this);
    }

    @Override
    public SettingKey getCommandType() {
        return SettingKey.FRIENDS;
    }

    @Override
    public OptionKey getEventType() {
        return CommandType.SET_FRIENDS;
    }

    @Override
    public int execute() {
        // When not lost, it returns before the bundle is read, so no validation happens.
        if (!isLost()) {
            return RESULT_NOT_LOST;
        }
        Bundle arguments = getBundle();

        // Reads the list that prepareBundle produced, or the one that was sent directly.
        ArrayList<String> friends = arguments.getStringArrayList("set_friends");
        if (friends == null) {
            return ResultCodes.CommandErrors.ILLEGAL_PARAMETER.getValue();
        }

        // One bad entry rejects the whole list; for example ["123", ""] returns ILLEGAL_PARAMETER
        // and stores nothing.
        for (String number : friends) {
            if (TextUtils.isEmpty(number)) {
                return ResultCodes.CommandErrors.ILLEGAL_PARAMETER.getValue();
            }
        }
        // An IllegalArgumentException from setFriends is logged and mapped to the same
        // ILLEGAL_PARAMETER code as the checks above.
        try {
            mSettingsProvider.setFriends(friends);
            return 0;
        } catch (IllegalArgumentException e) {
            AntiTheftLog.error("Failed to set friends numbers");
            return ResultCodes.CommandErrors.ILLEGAL_PARAMETER.getValue();
        }
    }

    @Override
    protected Bundle prepareBundle(CommandOrigin origin, Bundle bundle) {
        // For example, stored friends [A, B] and phone_number C give set_friends [A, B, C];
        // copying into a new ArrayList leaves the list returned by getFriends unmodified.
        if (origin == CommandOrigin.SMS_WITH_PIN) {
            Bundle arguments = new Bundle();
            ArrayList<String> friends = new ArrayList<String>(mSettingsProvider.getFriends());
            String phoneNumber = bundle.getString("phone_number");
            friends.add(phoneNumber);
            arguments.putStringArrayList("set_friends", friends);
            return arguments;
        }
        // For all other origins the incoming bundle is used unchanged.
        return bundle;
    }

    @Override
    protected boolean checkArguments(Bundle bundle) {
        boolean checked = true;
        // Validation applies only in lost state; otherwise any bundle, even null, passes.
        if (isLost()) {
            if (getOrigin() == CommandOrigin.SMS_WITH_PIN) {
                checked = bundle != null && bundle.containsKey("phone_number");
            } else {
                // Normal way of store list of friend numbers
                checked = bundle != null && bundle.containsKey("set_friends");
            }
        }

        return checked;
    }

    /**
     * From an SMS_WITH_PIN command, its phone_number is appended to this command's original list;
     * from any other origin, this command's list is replaced by the other command's processed
     * set_friends list.
     */
    public void mergeFriends(SetFriendCommand another) {
        ArrayList<String> oldFriends = originalBundle.getStringArrayList("set_friends");
        ArrayList<String> newFriends = null;
        if (another.getOrigin() == CommandOrigin.SMS_WITH_PIN) {
            // Reads phone_number from the other command's original bundle rather than its
            // processed one.
            if (oldFriends == null) {
                ArrayList<String> processed = getBundle() != null
                        ? getBundle().getStringArrayList("set_friends") : null;
                oldFriends = processed != null ? new ArrayList<String>(processed) : new ArrayList<String>();
            }
            oldFriends.add(another.getOriginalBundle().getString("phone_number"));
            newFriends = oldFriends;
        }
        else {
            newFriends = another.getBundle().getStringArrayList("set_friends");
        }

        originalBundle.putStringArrayList("set_friends", newFriends);
        // Regenerates the working bundle from the updated originalBundle so that both bundles
        // reflect the merge.
        bundle = createBundle(originalBundle);
    }
}
