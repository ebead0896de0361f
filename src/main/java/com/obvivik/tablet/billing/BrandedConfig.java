package com.obvivik.tablet.billing;

/**
 * What the app gives the anti-theft SDK at init: its layouts and siren sound, the activities it
 * opens, keys and ids of the account service, the app whitelist of the device admin screen, the
 * callbacks, the brand, and for the AVG brand the device admin receiver. The brand, command
 * callback, module hooks and SDK config are held as the app hands them over.
 */
public class BrandedConfig {

    private final Builder builder;

    private BrandedConfig(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Class<?> getDeviceAdminReceiver() {
        return builder.deviceAdminReceiver;
    }

    /**
     * The layout the device lock screen shows (LOCK command), 0 when the app gives none.
     */
    public int getDeviceLockscreenLayout() {
        return builder.deviceLockscreenLayout;
    }

    /**
     * The layout of the message shown to whoever holds the device, 0 when the app gives none.
     */
    public int getThiefMessageLayout() {
        return builder.thiefMessageLayout;
    }

    /**
     * The SDK config the app handed over, when it listens to activation changes.
     */
    public com.avast.android.sdk.antitheft.internal.ActivationListener getActivationListener() {
        return builder.sdkConfig instanceof com.avast.android.sdk.antitheft.internal.ActivationListener
                ? (com.avast.android.sdk.antitheft.internal.ActivationListener) builder.sdkConfig : null;
    }

    public static class Builder {
        int appLockscreenLayout;
        int deviceLockscreenLayout;
        int thiefMessageLayout;
        int sirenSound;
        Class<?> mainActivity;
        String apiKey;
        String guid;
        String pushProductId;
        String cloudUploadDirectory;
        KeyValueLists appWhitelist;
        Class<?> authorizationActivity;
        Object commandCallback;
        Object moduleHooks;
        boolean licenseCheckEnabled;
        boolean trialEnabled;
        boolean upgradePromptEnabled;
        Object brand;
        Object sdkConfig;
        Class<?> deviceAdminReceiver;
        String accountProductId;

        public Builder appLockscreenLayout(int layout) { appLockscreenLayout = layout; return this; }

        public Builder deviceLockscreenLayout(int layout) { deviceLockscreenLayout = layout; return this; }

        public Builder thiefMessageLayout(int layout) { thiefMessageLayout = layout; return this; }

        public Builder sirenSound(int rawRes) { sirenSound = rawRes; return this; }

        public Builder mainActivity(Class<?> activity) { mainActivity = activity; return this; }

        public Builder apiKey(String key) { apiKey = key; return this; }

        public Builder guid(String value) { guid = value; return this; }

        public Builder pushProductId(String id) { pushProductId = id; return this; }

        public Builder cloudUploadDirectory(String directory) { cloudUploadDirectory = directory; return this; }

        public Builder appWhitelist(KeyValueLists whitelist) { appWhitelist = whitelist; return this; }

        public Builder authorizationActivity(Class<?> activity) { authorizationActivity = activity; return this; }

        public Builder commandCallback(Object callback) { commandCallback = callback; return this; }

        public Builder moduleHooks(Object hooks) { moduleHooks = hooks; return this; }

        public Builder licenseCheckEnabled(boolean enabled) { licenseCheckEnabled = enabled; return this; }

        public Builder trialEnabled(boolean enabled) { trialEnabled = enabled; return this; }

        public Builder upgradePromptEnabled(boolean enabled) { upgradePromptEnabled = enabled; return this; }

        public Builder brand(Object value) { brand = value; return this; }

        public Builder sdkConfig(Object config) { sdkConfig = config; return this; }

        public Builder deviceAdminReceiver(Class<?> receiver) { deviceAdminReceiver = receiver; return this; }

        public Builder accountProductId(String id) { accountProductId = id; return this; }

        public BrandedConfig build() {
            return new BrandedConfig(this);
        }
    }
}
