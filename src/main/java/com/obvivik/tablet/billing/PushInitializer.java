/*
 * Configures and starts the push messaging library. start builds a PushConfig from several inputs:
 * the product id, a server address chosen by Flags, and the device hash and GUID as ids. It also
 * adds the Anti-Theft listener and every non-null module listener, then passes the config to
 * PushManager.init. Registration is delayed while AppSettings does not allow push registration.
 * setRegistrationEnabled later changes that setting directly on the PushManager singleton.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.obvivik.tablet.R;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.util.Flags;
import com.avast.android.push.ModulePushListener;
import com.avast.android.push.PushConfig;
import com.avast.android.push.PushManager;
import com.avast.push.proto.AvastIdType;

import dagger.Lazy;

import java.util.Set;

import javax.inject.Inject;

/**
 * Initializes push messaging system
 */
public class PushInitializer {
    private final Context context;
    private final AppSettings settings;
    private final AntiTheftPushMessageListener pushMessageListener;
    private final Lazy<Set<ModulePushListener>> messageListeners;

    @Inject
    public PushInitializer(@Application Context context, AppSettings settings,
                           AntiTheftPushMessageListener pushMessageListener,
                           Lazy<Set<ModulePushListener>> messageListeners) {
        this.context = context;
        this.settings = settings;
        this.pushMessageListener = pushMessageListener;
        this.messageListeners = messageListeners;
    }

    public void start(boolean isNewInstallation) {
        String pushServer;
        // Flags.isEnabled() selects the first address; otherwise the second one is used.
        if (Flags.isEnabled()) {
            pushServer = context.getString(R.string.push_server_url_test);
        } else {
            pushServer = context.getString(R.string.push_server_url);
        }

        String hwid = DeviceIdentifier.getDeviceHash(context);
        String guid = settings.getIdentitySettings().getGuid();

        boolean isDelayed;
        // Delayed is the inverse of the allowed setting: allowed false gives delayed true.
        isDelayed = !settings.getGeneralSettings().isPushRegistrationAllowed();

        PushConfig.PushConfigBuilder builder = PushConfig.builder()
                .setApplicationContext(context)
                .setProductId(context.getString(R.string.aat_push_product_id))
                .setPushServerUrl(pushServer)
                .setClient(Ffl2Manager.getInstance().getApi())
                .addAvastId(AvastIdType.HWID.getValue(), hwid)
                .addAvastId(AvastIdType.GUID.getValue(), guid)
                .setPushMessageListener(pushMessageListener)
                .setRegistrationDelayed(isDelayed)
                .setNewInstall(isNewInstallation);

        // messageListeners is Lazy, so the set is resolved here on the first start; null entries
        // are skipped.
        for (ModulePushListener listener : messageListeners.get()) {
            if (listener != null) {
                builder.addModulePushListener(listener);
                FeatureTags.push.b("ModulePushMessageListener '%s' added.", listener.getModuleName());
            }
        }

        FeatureTags.push.b("AvastPush initialized with Guid: %1$s and ProfileId: %2$s", guid, hwid);

        PushConfig pushConfig = builder.build();

        // Each start builds a new config and calls init again on the shared PushManager instance.
        PushManager.getInstance().init(pushConfig);
    }

    public void setRegistrationEnabled(boolean isEnabled) {
        FeatureTags.push.b("AvastPush registration set to '%b'", isEnabled);
        PushManager.getInstance().setRegistrationAllowed(isEnabled);
    }
}
