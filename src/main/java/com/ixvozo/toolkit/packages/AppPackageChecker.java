/*
 * Reports which packages from fixed per-product lists are installed on the device. A single shared
 * instance is built on the first getInstance call, copying each nested enum's package names into
 * arrays. Later calls only replace the stored application context. getInstalledPackages picks the
 * array for a ProductType and probes each name through PackageManager, counting any exception as
 * not installed. hasInstalled is true when at least one name is found.
 */
package com.ixvozo.toolkit.packages;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class AppPackageChecker {
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static AppPackageChecker instance;

    private String[] avPackages;
    private String[] avgProtectionPackages;
    private String[] cleanerPackages;
    private String[] zenPackages;
    private String[] hideMyAssPackages;
    private Context context;

    private AppPackageChecker(Context context) {
        // Keeping the application context rather than the caller's means a passed Activity is not
        // held by the static instance.
        this.context = context.getApplicationContext();
        loadPackageLists();
    }

    public static AppPackageChecker getInstance(Context context) {
        if (instance == null) {
            instance = new AppPackageChecker(context);
        }
        // Runs on every call, including the first, so the context in use is always the application
        // context of the most recent caller.
        instance.updateContext(context);
        return instance;
    }

    private void updateContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean hasInstalled(ProductType type) {
        List<String> installedPackages = getInstalledPackages(type);
        return !installedPackages.isEmpty();
    }

    /**
     * Names come back in enum declaration order; the list is empty, never null, when none are
     * installed. For example, with only com.s.cleaner present, CLEANER gives ["com.s.cleaner"].
     */
    public List<String> getInstalledPackages(ProductType productType) {
        List<String> installed = new ArrayList<>();
        String[] products = getPackagesFor(productType);
        for (int i = 0; i < products.length; i++) {
            if (isPackageInstalled(products[i])) {
                installed.add(products[i]);
            }
        }

        return installed;
    }

    private String[] getPackagesFor(ProductType productType) {
        String[] products;
        // A null productType throws NullPointerException here.
        switch (productType) {
            case AV:
                products = avPackages;
                break;
            case AVG_PROTECTION:
                products = avgProtectionPackages;
                break;
            case CLEANER:
                products = cleanerPackages;
                break;
            case ZEN_ADMIN:
                products = zenPackages;
                break;
            case HIDE_MY_ASS:
                products = hideMyAssPackages;
                break;
            // Every ProductType constant has its own case, so this branch is reached only if a
            // constant is added without one. It then falls back to the AV list.
            default:
                products = avPackages;
        }
        return products;
    }

    private void loadPackageLists() {
        avPackages = AntivirusPackages.getPackageNames();
        avgProtectionPackages = SAntivirusPackages.getPackageNames();
        cleanerPackages = CleanerPackages.getPackageNames();
        zenPackages = ZenPackages.getPackageNames();
        hideMyAssPackages = HideMyAssPackages.getPackageNames();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed. Catching
     * Exception also treats any other lookup failure as not installed.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            return false;
        }

        return true;
    }


    /**
     * Selects which package array getPackagesFor returns.
     */
    public enum ProductType {
        AV,
        AVG_PROTECTION,
        CLEANER,
        ZEN_ADMIN,
        HIDE_MY_ASS,
    }

    /**
     * Each constant carries one package name; the constant order sets the order of the array and
     * of results. Eleven names are listed.
     */
    public enum AntivirusPackages {

        com_antivirus("com.obvivik"),
        org_antivirus("org.antivirus"),
        com_obvivik_tablet("com.obvivik.tablet"),
        org_antivirus_tablet("org.antivirus.tablet"),
        store_antivirus("store.antivirus"),
        avgmobile_antivirus("avgmobile.antivirus"),
        oem_antivirus("oem.antivirus"),
        avg_antivirus("avg.antivirus"),
        com_ingramhi_antivirus("com.ingramhi.antivirus"),
        com_ingramlow_antivirus("com.ingramlow.antivirus"),
        com_tcl_antivirus("com.tcl.antivirus");

        public final String packageName;

        AntivirusPackages(String packageName) {
            this.packageName = packageName;
        }

        /**
         * values() returns a new array on each call, so the loop builds the result from fresh
         * copies in declaration order.
         */
        public static String[] getPackageNames() {
            String[] packageNames = new String[AntivirusPackages.values().length];
            for (int i = 0; i < AntivirusPackages.values().length; i++) {
                packageNames[i] = AntivirusPackages.values()[i].packageName;
            }
            return packageNames;
        }
    }

    /**
     * Package list for AVG_PROTECTION, holding a single name.
     */
    public enum SAntivirusPackages {

        com_s_antivirus("com.s.antivirus");

        public final String packageName;

        SAntivirusPackages(String packageName) {
            this.packageName = packageName;
        }

        public static String[] getPackageNames() {
            String[] packageNames = new String[SAntivirusPackages.values().length];
            for (int i = 0; i < SAntivirusPackages.values().length; i++) {
                packageNames[i] = SAntivirusPackages.values()[i].packageName;
            }
            return packageNames;
        }
    }

    /**
     * Package list for CLEANER, with six names in declaration order.
     */
    public enum CleanerPackages {
        com_ixvozo_cleaner("com.ixvozo.cleaner"),
        com_s_cleaner("com.s.cleaner"),
        com_oem_cleaner("com.oem.cleaner"),
        com_store_cleaner("com.store.cleaner"),
        com_mpc_cleaner("com.mpc.cleaner"),
        com_ixvozo_cleaner_az("com.ixvozo.cleaner.az");

        public final String packageName;

        CleanerPackages(String packageName) {
            this.packageName = packageName;
        }

        public static String[] getPackageNames() {
            String[] packageNames = new String[CleanerPackages.values().length];
            for (int i = 0; i < CleanerPackages.values().length; i++) {
                packageNames[i] = CleanerPackages.values()[i].packageName;
            }
            return packageNames;
        }
    }

    /**
     * Package list for ZEN_ADMIN, holding a single name.
     */
    public enum ZenPackages {
        com_ixvozo_zen("com.ixvozo.zen");

        public final String packageName;

        ZenPackages(String packageName) {
            this.packageName = packageName;
        }

        public static String[] getPackageNames() {
            String[] packageNames = new String[ZenPackages.values().length];
            for (int i = 0; i < ZenPackages.values().length; i++) {
                packageNames[i] = ZenPackages.values()[i].packageName;
            }
            return packageNames;
        }
    }

    /**
     * Package list for HIDE_MY_ASS, holding a single name.
     */
    public enum HideMyAssPackages {
        com_hidemyass_hidemyassprovpn("com.hidemyass.hidemyassprovpn");

        public final String packageName;

        HideMyAssPackages(String packageName) {
            this.packageName = packageName;
        }

        public static String[] getPackageNames() {
            String[] packageNames = new String[HideMyAssPackages.values().length];
            for (int i = 0; i < HideMyAssPackages.values().length; i++) {
                packageNames[i] = HideMyAssPackages.values()[i].packageName;
            }
            return packageNames;
        }
    }

}
