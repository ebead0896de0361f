/*
 * Starts the network security SDK and a Wi-Fi scan from application lifecycle callbacks. On app
 * creation this happens only when the license module reports a valid license, while the first
 * service start triggers it without that check, and the daily task does nothing.
 */
package com.ralmebex;

import android.content.Context;

import com.obvivik.wifisecurity.scaner.WifiScanner;
import com.avast.android.networksecurity.NetworkSecurity;
import com.avast.android.networksecurity.NetworkSecurityConfig;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.Lifecycle;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.uid.UidUtils;

public class NetworkSecurityInitializer implements Lifecycle {

    private Context context;

    public NetworkSecurityInitializer(Context context) {
        this.context = context;
    }

    @Override
    public void onApplicationCreated() {
        if (isLicensed()) {
            // Start only when licensed.
            initNetworkSecurity(context);
        }
    }

    @Override
    public void onDailyTask() {
        // Do nothing
    }

    @Override
    public void onServiceStarted(boolean firstTime) {
        if (firstTime) {
            initNetworkSecurity(context);
        }
    }

    private boolean isLicensed() {
        LicenseService licenseService = ModuleManager.INSTANCE.getModule(LicenseService.class);
        return licenseService.isLicenseValid();
    }

    /**
     * Does nothing when no GUID is available, so the SDK is initialised and the scanner started
     * only together; being static, it can be called without an instance.
     */
    public static void initNetworkSecurity(Context context) {
        String guid = UidUtils.getGuid(context);
        if (guid != null) {
            NetworkSecurity.init(context, NetworkSecurityConfig.newBuilder()
                    .setApiKey("YOUR_NETWORK_SECURITY_API_KEY")
                    .setGuid(guid)
                    .build());

            WifiScanner scanner = new WifiScanner(context);
            scanner.start(true);
        }
    }
}
