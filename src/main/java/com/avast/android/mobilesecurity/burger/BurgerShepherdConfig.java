/*
 * Builds the key/value Bundle that the Shepherd config provider publishes, and calls
 * notifyConfigChanged whenever one of its inputs changes. Inputs arrive along several paths: event
 * bus callbacks for EULA acceptance and UUID changes, the partner id callback a(String), stored
 * license info, and the setAppVariant and setVpnName setters. Each path updates a field, and
 * createConfigBundle reads those fields on the next rebuild. License, wallet key and container id
 * are taken only when setAppVariant calls updateConfig, so a new licence alone does not trigger a
 * rebuild.
 */
package com.avast.android.mobilesecurity.burger;

import android.os.Bundle;
import android.text.TextUtils;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.utils.async.BackgroundTask;
import com.obvivik.tablet.billing.LicenseInfoListener;
import com.obvivik.tablet.billing.UuidChangedEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.billing.LicenseInfo2;
import com.avast.android.mobilesecurity.eula.EulaAcceptedEvent;
import com.avast.android.mobilesecurity.util.CharSequenceUtils;
import com.avast.android.partner.PartnerIdProvider;

/**
 * Supplies the parameters of the Shepherd configuration.
 */
public final class BurgerShepherdConfig extends BurgerSettings implements LicenseInfoListener, com.avast.android.partner.PartnerIdCallback {

    private final AppSettings.LicenseSettings settings;

    /**
     * Most recent license info from onLicenseInfoChanged; null until the first callback.
     * updateConfig reads it for the wallet key and container id.
     */
    private LicenseInfo2 billingListener;

    private String license;

    private String alphaWalletKey;

    private String alphaContainerId;

    /**
     * Starts as the EULA accepted state and becomes true on EulaAcceptedEvent; the bundle stores
     * its negation.
     */
    private boolean silentMode;

    private String uuid;

    private String partnerId;

    /**
     * -1 means that the value was not set yet.
     */
    private int appVariant = -1;

    private String vpnName;

    /**
     * Registers on the bus before reading any state, so EULA and UUID events posted after this
     * point reach this instance.
     */
    public BurgerShepherdConfig(EventBus eventBus, AppSettings appSettings) {
        eventBus.register(this);

        silentMode = appSettings.getEulaSettings().isEulaAccepted();

        settings = appSettings.getLicenseSettings();

        // Publishes an initial config built from the constructor state; partner id, UUID and
        // licence fields are still unset here.
        notifyConfigChanged(com.avast.android.shepherd2.Shepherd2Client.getConfig());

        // Registers for partner id callbacks; onPartnerIdResolved stores each id and publishes again.
        PartnerIdProvider.getInstance().registerCallback(this);
    }

    @Override
    protected Bundle createConfigBundle(com.avast.android.shepherd2.Shepherd2Config config) {
        Bundle data = super.createConfigBundle(config);

        // With silentMode true, for example after EULA acceptance, the key is written as false.
        data.putBoolean("silentMode", !silentMode);

        if (!TextUtils.isEmpty(partnerId)) {
            data.putString("partnerId", partnerId);
        }

        // -1 marks an unset variant, so the key is left out until setAppVariant stores a real
        // value.
        if (appVariant != -1) {
            data.putInt("appVariant", appVariant);
        }

        // license info
        if (license != null) {
            data.putString("license", license);
        } else {
            // Removing the key drops any licence value the base bundle may hold, so a cleared
            // licence does not survive a rebuild.
            data.remove("license");
        }
        if (alphaWalletKey != null) {
            data.putString("alphaWalletKey", alphaWalletKey);
        } else {
            data.remove("alphaWalletKey");
        }
        if (alphaContainerId != null) {
            data.putString("alphaContainerId", alphaContainerId);
        } else {
            data.remove("alphaContainerId");
        }

        // vpnName
        if (vpnName != null) {
            data.putString("vpnVpnName", vpnName);
        } else {
            data.remove("vpnVpnName");
        }

        // uuid
        if (!TextUtils.isEmpty(uuid)) {
            data.putString("uuid", uuid);
        }

        return data;
    }

    @Override
    public void onPartnerIdResolved(String partnerId) {
        this.partnerId = partnerId;
        notifyConfigChanged(com.avast.android.shepherd2.Shepherd2Client.getConfig());
    }

    @Override
    public void onLicenseInfoChanged(LicenseInfo2 licenseInfo) {
        // Only stores the info; nothing is republished until the next setAppVariant triggers
        // updateConfig.
        this.billingListener = licenseInfo;
    }

    @Override
    public void setAppVariant(int newAppVariant) {
        // Republishes only when the variant or any of the three licence values differs from what
        // is stored.
        if (updateConfig(newAppVariant)) {
            notifyConfigChanged(com.avast.android.shepherd2.Shepherd2Client.getConfig());
        }
    }

    @Override
    public void setVpnName(String newVpnName) {
        // The null-safe comparison skips a rebuild when the same name, or null twice, is set
        // again.
        if (!CharSequenceUtils.equalsNullSafe(vpnName, newVpnName)) {
            vpnName = newVpnName;
            notifyConfigChanged(com.avast.android.shepherd2.Shepherd2Client.getConfig());
        }
    }

    /**
     * When user accepts EULA than we have to disable silent mode.
     */
    @Subscribe
    public void onEulaAccepted(EulaAcceptedEvent event) {
        // The field update and the rebuild run inside a BackgroundTask rather than on the thread
        // that delivers the event.
        new BackgroundTask() {
            @Override
            public void performWork() {
                silentMode = true;
                notifyConfigChanged(com.avast.android.shepherd2.Shepherd2Client.getConfig());
            }
        }.executeAsync();
    }

    @Subscribe
    public void onUuidChanged(UuidChangedEvent event) {
        new BackgroundTask() {
            @Override
            public void performWork() {
                String uuid = event.getUuid();
                // Duplicate UUID events cause no rebuild; an empty UUID is stored but is left out
                // of the bundle.
                if (!CharSequenceUtils.equalsNullSafe(uuid, BurgerShepherdConfig.this.uuid)) {
                    BurgerShepherdConfig.this.uuid = uuid;
                    notifyConfigChanged(com.avast.android.shepherd2.Shepherd2Client.getConfig());
                }
            }
        }.executeAsync();
    }

    @Override
    protected Bundle buildBundle(Object config) {
        // The config is cast without a check, so any object other than
        // com.avast.android.shepherd2.Shepherd2Config throws ClassCastException.
        return createConfigBundle((com.avast.android.shepherd2.Shepherd2Config) config);
    }

    /**
     * Updates license data and app variant value.
     *
     * @return True if the value was changed so Shepherd client needs to be reloaded. False otherwise.
     */
    private boolean updateConfig(int newAppVariant) {
        String license = settings.getLicense();
        String walletKey = billingListener != null ? billingListener.getDescription() : null;
        String containerId = billingListener != null ? billingListener.getId() : null;

        // Example: same licence, wallet key and container id with variant 3 stored and 3 passed
        // returns false; passing 4 stores everything and returns true.
        if (CharSequenceUtils.equalsNullSafe(this.license, license)
            && CharSequenceUtils.equalsNullSafe(this.alphaWalletKey, walletKey)
            && CharSequenceUtils.equalsNullSafe(this.alphaContainerId, containerId)
            && this.appVariant == newAppVariant) {
            return false;
        }

        // Empty strings become null, so createConfigBundle removes these keys instead of writing
        // empty values.
        this.license = TextUtils.isEmpty(license) ? null : license;
        this.alphaContainerId = TextUtils.isEmpty(containerId) ? null : containerId;
        this.alphaWalletKey = TextUtils.isEmpty(walletKey) ? null : walletKey;

        this.appVariant = newAppVariant;

        return true;
    }

    public int getConfigVersion() {
        // A constant version of 1 is reported for every bundle.
        return 1;
    }
}
