package com.avast.android.sdk.antitheft.internal.command;

import android.content.Context;
import android.os.Bundle;

import com.avast.android.sdk.antitheft.internal.api.AntiTheftBackendApiWrapper;
import com.avast.android.sdk.antitheft.internal.command.commands.set.CommandInjectorHolder;
import com.avast.android.sdk.antitheft.internal.logging.AntiTheftLog;
import com.avast.android.sdk.antitheft.internal.telephony.TelephonyManagerWrapper;
import com.obvivik.tablet.billing.AccountStore;
import com.obvivik.tablet.billing.AntiTheftTypes.OptionKey;
import com.obvivik.tablet.billing.CommandContext;
import com.obvivik.tablet.billing.CommandData;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.CommandType;
import com.obvivik.tablet.billing.ResultCodes;
import com.obvivik.tablet.billing.SettingKey;

import java.util.Locale;
import java.util.UUID;

/**
 * One command the SDK received (by SMS with the PIN, or from the account). On creation it is
 * injected, its arguments are checked and prepared; run() executes it, answers an SMS command to
 * its sender, reports the result to the account and hands the command to the command listeners.
 */
public abstract class InternalCommand {

    public static final int RESULT_OK = 0;
    public static final int RESULT_NOT_LOST = ResultCodes.CommandErrors.NOT_LOST.getValue();

    protected Context mContext;
    protected AntiTheftBackendApiWrapper mApiWrapper;
    protected AccountStore mCommandTracker;
    protected TelephonyManagerWrapper mTelephonyManager;
    protected CommandContext mCommandContext;

    private final CommandOrigin mOrigin;
    private final String mCommandId;
    private final long mTimestamp;
    private final boolean mValid;
    private String mSender;
    protected Bundle originalBundle;
    protected Bundle bundle;

    protected InternalCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        this(origin, UUID.randomUUID().toString(), timestamp, bundle);
    }

    protected InternalCommand(CommandOrigin origin, String commandId, long timestamp, Bundle bundle) {
        mOrigin = origin;
        mCommandId = commandId;
        mTimestamp = timestamp;
        inject();
        originalBundle = bundle != null ? bundle : new Bundle();
        mValid = checkArguments(originalBundle);
        this.bundle = prepareBundle(origin, originalBundle);
    }

    /**
     * Fills the members every command uses; subclasses add their own after this.
     */
    protected void inject() {
        CommandInjectorHolder.getInstance().injectBase(this);
    }

    /**
     * The kind of command, as the history and the origin rules know it.
     */
    public abstract CommandType getType();

    /**
     * The setting a SET command changes; null for the other commands.
     */
    public SettingKey getSettingKey() {
        return null;
    }

    public abstract OptionKey getEventType();

    /**
     * @return 0 when done, else a code of ResultCodes or RESULT_NOT_LOST
     */
    public abstract int execute();

    protected boolean checkArguments(Bundle bundle) {
        return true;
    }

    /**
     * Turns the received arguments into the ones execute reads.
     */
    protected Bundle prepareBundle(CommandOrigin origin, Bundle bundle) {
        return bundle;
    }

    /**
     * The arguments as they are reported to the account.
     */
    protected Bundle createBundle(Bundle bundle) {
        return new Bundle(bundle);
    }

    /**
     * The text an SMS command answers its sender with.
     */
    protected String createAnswer(int result) {
        String name = getSettingKey() != null ? "SET " + getSettingKey().name() : getType().name();
        return result == RESULT_OK ? name + " OK" : String.format(Locale.US, "%s ERROR %d", name, result);
    }

    public final int run() {
        int result;
        if (!mValid) {
            result = ResultCodes.CommandErrors.ILLEGAL_PARAMETER.getValue();
        } else if (!getType().isAllowedOrigin(mOrigin)) {
            result = ResultCodes.CommandErrors.NOT_ALLOWED.getValue();
        } else {
            result = execute();
        }
        AntiTheftLog.info("Command " + getType() + " from " + mOrigin + " finished with " + result);
        if (mOrigin == CommandOrigin.SMS_WITH_PIN && mSender != null) {
            mTelephonyManager.sendSms(mSender, createAnswer(result));
        }
        mApiWrapper.reportCommandResult(mCommandId, result, createBundle(bundle));
        mCommandTracker.commandHandled(asCommandData());
        return result;
    }

    protected boolean isLost() {
        return mCommandContext.isLost();
    }

    public CommandOrigin getOrigin() {
        return mOrigin;
    }

    public String getCommandId() {
        return mCommandId;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public boolean isValid() {
        return mValid;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Bundle getOriginalBundle() {
        return originalBundle;
    }

    /**
     * The number an SMS command came from; its answer goes there.
     */
    public void setSender(String sender) {
        mSender = sender;
    }

    public String getSender() {
        return mSender;
    }

    public CommandData asCommandData() {
        return new CommandData() {
            @Override
            public boolean isValid() {
                return mValid;
            }

            @Override
            public CommandType getCommandType() {
                return getType();
            }

            @Override
            public SettingKey getSettingKey() {
                return InternalCommand.this.getSettingKey();
            }

            @Override
            public CommandOrigin getOrigin() {
                return mOrigin;
            }

            @Override
            public long getTimestamp() {
                return mTimestamp;
            }

            @Override
            public Bundle getExtras() {
                Bundle extras = new Bundle(bundle);
                if (mSender != null && !extras.containsKey("phone_number")) {
                    extras.putString("phone_number", mSender);
                }
                return extras;
            }
        };
    }
}
