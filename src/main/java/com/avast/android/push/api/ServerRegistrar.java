/*
 * Sends this device's FCM token, together with product, locale, timezone, version and module data,
 * to the push server, and saves the last token that succeeded. refreshRegistrationInternal reads
 * the current token from the TokenSource and compares it with the PushTokenStore. If the token
 * differs, or the refresh is forced, it sends the token on a BackgroundTask. sendRegistration
 * builds the request and posts it through PushApiProvider. On a RetrofitError it schedules a retry
 * under "PUSH_REGISTRATION". The constructor registers the task for that key, which reads the
 * token via FirebaseInstanceId and tries again. Every refresh first checks PushManager's allowed
 * flag.
 */
package com.avast.android.push.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.avast.android.utils.async.BackgroundTask;
import com.obvivik.tablet.billing.PushLog;
import com.obvivik.tablet.billing.PushTokenStore;
import com.avast.android.retry.RetryManager;
import com.avast.android.retry.RetryCallback;
import com.obvivik.tablet.billing.TokenSource;
import com.avast.android.push.PushConfig;
import com.avast.android.push.PushManager;
import com.avast.push.proto.Platform;
import com.avast.push.proto.Provider;
import com.avast.push.proto.RegistrationRequest;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles registration with the push server.
 */
public class ServerRegistrar {
    private final PushConfig config;
    private final PushApiProvider pushApiProvider;
    private final PushTokenStore tokenStore;
    private final TokenSource registrationStateStore;

    public ServerRegistrar(PushApiProvider pushApiProvider, PushConfig config, PushTokenStore tokenStore,
                           TokenSource registrationStateStore) {
        this.pushApiProvider = pushApiProvider;
        this.config = config;
        this.tokenStore = tokenStore;
        this.registrationStateStore = registrationStateStore;
        // The key must match the one used in scheduleRetry, or scheduled retries would not find
        // this task.
        RetryManager.getInstance().registerCallback("PUSH_REGISTRATION", new RetryCallback() {
            @Override
            public boolean shouldRetry() {
                String token = FirebaseInstanceId.getInstance().getToken();
                // Returns true without sending when there is no token; otherwise it returns the
                // result of tryRegisterToken, whose failure itself schedules another retry.
                return token == null || tryRegisterToken(token);
            }
        });
    }

    /**
     * Refreshes registration with the push server without forcing it.
     */
    public void refreshRegistration() {
        refreshRegistrationInternal(false);
    }

    /**
     * Refreshes registration with the push server. The stored token is not checked when <code>forced</code> is true.
     *
     * @param forced Whether to force refresh immediately
     */
    public void refreshRegistrationInternal(boolean forced) {
        // Checked on every call, so refreshes made while delayed are dropped rather than queued;
        // setRegistrationAllowed(true) later starts a new one.
        if (!PushManager.getInstance().isRegistrationAllowed()) {
            PushLog.log.debug("Server registration not allowed.");
            return;
        }

        final String token = registrationStateStore.getToken();
        if (token != null) {
            // Example: saved token "x" and current token "x" with forced false skips the send;
            // forced true sends it anyway.
            if (forced || !tokenStore.matchesToken(token)) {
                PushLog.log.info("FCM token: %s. Force refresh = %b.", token, forced);
                // The network call runs off the caller's thread, so this method returns before the
                // send finishes.
                new BackgroundTask() {
                    @Override
                    public void performWork() {
                        registerToken(token);
                    }
                }.executeAsync();
            } else {
                PushLog.log.info("FCM token did not change, not sending: %s", token);
            }
        } else {
            // A null token means FCM has none yet; the instance-id callback calls
            // refreshRegistration once a token exists.
            PushLog.log.debug("Unable to refresh server registration, FCM registration didn't finish yet.");
        }
    }

    /**
     * Tries to register the token with the push server.
     */
    public void registerToken(String token) {
        // The result is ignored because a failure has already scheduled its own retry.
        tryRegisterToken(token);
    }

    /**
     * Tries to register current token to server and stores it on success. If communication fails, a retry is
     * scheduled.
     */
    private boolean tryRegisterToken(String token) {
        boolean success = sendRegistration(token);
        if (success) {
            // Saving only on success means the next unforced refresh resends a token that failed.
            tokenStore.saveToken(token);
        }
        return success;
    }

    private boolean sendRegistration(String token) {
        PushLog.log.debug("Registering with Avast push server");
        try {
            RegistrationRequest request = buildRegistrationRequest(token, config);
            PushApi pushApi = pushApiProvider.getPushApi(config);
            Response response = pushApi.registerGcm(request);
            // Any return from registerGcm without a RetrofitError counts as success; the HTTP
            // status is only logged.
            PushLog.log.info("Token sent, response: %d", response.getStatus());
            return true;
        } catch (RetrofitError error) {
            scheduleRetry(error);
            return false;
        }
    }

    private void scheduleRetry(RetrofitError error) {
        RetryManager.getInstance().scheduleRetry(error, "PUSH_REGISTRATION", 30, 5);
    }

    private RegistrationRequest buildRegistrationRequest(String token, PushConfig config) {
        RegistrationRequest.Builder builder = new RegistrationRequest.Builder();
        // getOffset includes daylight saving at the current instant, so a zone at UTC+1 during
        // summer time gives 7,200,000 ms, which is 120 minutes; zones west of UTC give negative
        // values, such as -300.
        builder.timezone((int)TimeUnit.MILLISECONDS.toMinutes(TimeZone.getDefault().getOffset(System.currentTimeMillis())));
        builder.product_id(config.getProductId());
        builder.platform(Platform.ANDROID);
        builder.provider(Provider.GCM);
        // Language and country come from the default locale; the SIM country may replace the
        // country below.
        builder.language(Locale.getDefault().getLanguage());
        builder.country_code(Locale.getDefault().getCountry());
        builder.native_token(token);
        builder.ids(config.getAvastIds());
        builder.modules(config.getModules());
        // The config's tags are appended to the builder's own tags list rather than set.
        builder.tags.addAll(config.getTags());
        builder.new_install(config.isNewInstall());

        Context context = config.getApplicationContext();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            builder.product_version(packageInfo.versionName);
            builder.product_version_numeric(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            PushLog.log.info(e, "Own package not found, nothing to do here.");
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // SIM country overrides the locale country when known
            String countryCode = telephonyManager.getSimCountryIso();
            // A null or empty SIM country keeps the locale country. Upper-casing with Locale.US
            // turns "us" into "US" the same way whatever the device locale is.
            if (!TextUtils.isEmpty(countryCode)) {
                builder.country_code(countryCode.toUpperCase(Locale.US));
            }
        }

        return builder.build();
    }
}
