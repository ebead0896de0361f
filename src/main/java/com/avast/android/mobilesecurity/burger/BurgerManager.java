/*
 * Lazily builds the single Burger analytics client from resource values, product settings, a
 * device hash, the app version name, Shepherd values, the UUID and an injected HTTP client. The
 * client and the initialized flag are static, so every BurgerManager instance shares one Burger.
 * ensureInitialized is idempotent and synchronized. getBurger calls it on every access, so callers
 * never see a null client unless creation fails. App variant and VPN name updates are forwarded to
 * the BurgerSettings listener, which is also given to Burger at creation.
 */
package com.avast.android.mobilesecurity.burger;

import android.content.Context;
import android.util.Log;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DeviceIdentifier;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.UuidProvider;
import com.avast.android.burger.Burger;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.util.DebugProperties;
import com.avast.android.mobilesecurity.util.Flags;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
public class BurgerManager {

    /**
     * Initialized instance.
     */
    private static Burger burger;

    /**
     * Flag whether the Burger has been initialized. It is initialized in {@link #ensureInitialized()}.
     */
    private static boolean initialized = false;

    private final Context context;

    private final AppSettings settings;

    /**
     * The same listener is passed to Burger.a and receives the variant and VPN name setters, so
     * updates reach the client through it.
     */
    private final BurgerSettings listener;

    private final EulaHelper eulaManager;

    /**
     * The default-named injected store is passed to the config builder as its HTTP client.
     */
    private final OkHttpClient okHttpClient;

    @Inject
    public BurgerManager(@Application Context context, AppSettings settings, BurgerSettings listener,
                         EulaHelper eulaManager, @Named("okhttp_client_default") OkHttpClient okHttpClient) {
        this.context = context;
        this.settings = settings;
        this.listener = listener;
        this.eulaManager = eulaManager;
        this.okHttpClient = okHttpClient;
    }

    /**
     * Either static field being set means the client already exists. Calling again only returns,
     * and the Shepherd values are read just once.
     */
    synchronized public void ensureInitialized() {
        if (isInitialized() || burger != null) {
            return;
        }

        String uuid = UuidProvider.getUuid(context);
        FeatureTags.common.log("Burger Acme UUID: " + uuid);
        // Shepherd values are read once here, so later config changes do not alter the sending
        // interval or queue capacity given to the builder.
        com.avast.android.shepherd2.Shepherd2Config shepherd2Config = com.avast.android.shepherd2.Shepherd2Client.getConfig();

        final BurgerConfig.Builder configBuilder = BurgerConfig.newBuilder();
        configBuilder
            .setProductCode(context.getResources().getInteger(R.integer.burger_product_code))
            .setProductEventTypePrefix(context.getResources().getInteger(R.integer.burger_product_event_type_prefix))
            .setPartnerId(settings.getProductSettings().getProductValue())
            .setProfileId(DeviceIdentifier.getDeviceHash(context))
            .setProductVersion(getDeviceId())

            // sending interval
            .setSendingInterval(shepherd2Config.getLong("Burger", "SendingInterval", BurgerConfig.DEFAULT_SENDING_INTERVAL))

            // maximum number of queued events
            .setQueueCapacity(shepherd2Config.getInt("Burger", "QueueCapacity", 500))

            // uuid
            .setGuid(uuid)

            // custom http client
            .setOkHttpClient(okHttpClient)

            .setEulaNotAccepted(!eulaManager.isEulaAccepted());

        // The collector and its auth server come from the settings burger.analytics.url and
        // burger.auth.url (a server on this machine in the tests). Without them the analytics
        // setting defaults to the stage collector when Flags are enabled, and otherwise both are
        // the backend type's.
        String analyticsUrl = System.getProperty("burger.analytics.url", Flags.isEnabled() ? "https://analytics-stage.example" : null);
        if (analyticsUrl != null) {
            configBuilder.setAnalyticsUrl(analyticsUrl);
        }
        String authUrl = System.getProperty("burger.auth.url");
        if (authUrl != null) {
            configBuilder.setAuthUrl(authUrl);
        }

        // verbose logging when enabled by resources or debug properties
        if (context.getResources().getBoolean(R.bool.burger_logging_enabled) || DebugProperties.isDebugFileAvailable()) {
            // Verbose level is set when either the resource flag or the debug properties file
            // turns it on.
            configBuilder.setLogLevel(Log.VERBOSE);
        }

        // If Burger.a throws, initialized stays false and burger stays null, so the next call
        // tries again.
        burger = Burger.init(context, configBuilder.build(), listener);
        initialized = true;
    }

    /**
     * Synchronized on this instance, though it only forwards to the listener, which decides
     * whether to republish.
     */
    synchronized public void setAppVariant(int appVariant) {
        listener.setAppVariant(appVariant);
    }

    synchronized public void setVpnName(String vpnName) {
        listener.setVpnName(vpnName);
    }

    synchronized private boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns the version name, or an empty string when BuildFlavor gives null.
     */
    private String getDeviceId() {
        final StringBuilder sb = new StringBuilder();
        final String versionName = BuildFlavor.getVersionName(context);
        sb.append(versionName == null ? "" : versionName);

        return sb.toString();
    }

    /**
     * Not synchronized itself; the synchronized ensureInitialized call makes the static field
     * visible before it is read.
     */
    public Burger getBurger() {
        ensureInitialized();
        return burger;
    }
}
