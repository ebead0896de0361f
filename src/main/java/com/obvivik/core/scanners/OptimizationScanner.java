/*
 * Adds an optimization result for each known optimization whose target package is installed, but
 * only when the "is_portal" UI preference is on. The constructor captures the package manager,
 * this app's package name and the ignored items once, so later changes to the ignored items are
 * not seen by scan. scan does not look at the item it is passed.
 */
package com.obvivik.core.scanners;

import android.content.Context;
import android.content.pm.PackageManager;

import com.obvivik.core.scanners.data.IgnoredScanItems;
import com.obvivik.core.scanners.data.OptimizationScanResultItem;

import com.ixvozo.ui.configuration.UiConfigPrefs;

public class OptimizationScanner extends AbstractScanner {
    private Context context;
    private PackageManager packageManager;
    private IgnoredScanItems ignored;
    private String ownPackage;

    public OptimizationScanner(final Context context) {
        this.context = context;
        packageManager = context.getPackageManager();
        ownPackage = context.getApplicationInfo().packageName;
        ignored = new ScanSettings(context).getIgnoredItems();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void scan(final ScanItem item, final ScanResults result) {
        // With the preference off, which is the default here, scan adds nothing.
        if (UiConfigPrefs.getBooleanPref(context, "is_portal", false)) {
            OptimizationScanResultItem.Optimization[] optimizations = OptimizationScanResultItem.Optimization.values();
            for (OptimizationScanResultItem.Optimization optimization : optimizations) {
                String packageName = optimization.getPackageName();
                // Skips this app's own package and any optimization the user has chosen to ignore.
                if (!packageName.equals(ownPackage) && !ignored.isOptimizationIgnored(packageName)) {
                    try {
                        // Used only as an installed check: a missing package throws
                        // NameNotFoundException, which the catch turns into no result for that
                        // optimization.
                        packageManager.getApplicationInfo(packageName, 0);
                        result.getOptimizationResults().add(new OptimizationScanResultItem(optimization));
                    } catch (final PackageManager.NameNotFoundException ex) {
                        // Optimization package not found
                    }
                }
            }
        }
    }
}
