package com.obvivik.ui.scan;

import android.view.View;

import com.ixvozo.billing.integration.BillingEntryPoints;
import com.ixvozo.toolkit.license.License;
import com.obvivik.licensing.LicenseManager;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.drawer.BottomDrawer;

/**
 * Helpers of the scan screens' bottom drawers.
 */
public final class DrawerUtils {

    private DrawerUtils() {
    }

    /**
     * Puts the upgrade card of the results drawer into its bottom drawer, unless the licence is
     * paid; a tap opens the upgrade screen.
     */
    public static void attach(final ScanResultsDrawer screen) {
        BottomDrawer drawer = screen.getBottomDrawer();
        License license = LicenseManager.getLicense();
        if (drawer == null || (license != null && license.isPro())) {
            return;
        }
        drawer.showUpgradeCard(screen.getUpgradeCardKey().trim(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screen.getActivity() != null) {
                    BillingEntryPoints.showWithActivity("drawer_upgrade", true, screen.getFragmentManager(),
                            screen.getActivity(), AntivirusLandingActivity.class);
                }
            }
        });
    }
}
