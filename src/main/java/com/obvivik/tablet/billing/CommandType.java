/*
 * Command kinds, each holding a read-only set of the CommandOrigin values it accepts;
 * isAllowedOrigin answers by set membership.
 */
package com.obvivik.tablet.billing;

public enum CommandType {
    LOST,
    LOCK,
    SIREN,
    LOCATE,
    CALL,
    SMS,
    WIPE,
    MESSAGE,
    LAUNCH,
    REBOOT,
    SET,
    GET,
    CC,
    RECORD_AUDIO,
    TAKE_PICTURE,
    FEATURE_EXPLANATION;

    /**
     * Enum constants are created before the enum's own static fields, so the shared sets live in a
     * nested class that is initialized when the constructor first uses it.
     */
    private static final class OriginSets {
        static final ReadOnlySet<CommandOrigin> allOrigins = new ReadOnlySet.Builder<CommandOrigin>().addAll(CommandOrigin.values()).build();
        static final ReadOnlySet<CommandOrigin> smsAndMyAvastOrigins = new ReadOnlySet.Builder<CommandOrigin>().addAll(new CommandOrigin[]{CommandOrigin.SMS_WITH_PIN, CommandOrigin.MY_AVAST}).build();
    }

    private final ReadOnlySet<CommandOrigin> mAllowedCommandOrigins;

    private CommandType() {
        // Every constant gets allOrigins, so isAllowedOrigin returns true for MY_AVAST,
        // SMS_WITH_PIN and CUSTOM alike.
        mAllowedCommandOrigins = OriginSets.allOrigins;
    }

    public boolean isAllowedOrigin(CommandOrigin order) {
        return mAllowedCommandOrigins.contains(order);
    }
}
