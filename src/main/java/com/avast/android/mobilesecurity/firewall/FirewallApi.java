/*
 * Puts the firewall rules into the system packet filter. Blocking an app's traffic needs root:
 * the rules are iptables commands run through su, one chain for the app's outgoing packets on
 * Wi-Fi and one on mobile data (roaming counts as mobile data while the device roams).
 */
package com.avast.android.mobilesecurity.firewall;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.avast.android.mobilesecurity.firewall.db.model.FirewallRule;
import com.obvivik.tablet.billing.FeatureTags;

import java.io.DataOutputStream;
import java.io.File;
import java.util.List;

final class FirewallApi {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"};
    private static final String CHAIN = "ams-firewall";
    private static final String[] WIFI_INTERFACES = {"wlan+", "eth+", "tiwlan+"};
    private static final String[] MOBILE_INTERFACES = {"rmnet+", "ccmni+", "pdp+", "ppp+", "uwbr+", "wimax+", "vsnet+"};

    private FirewallApi() {
    }

    static boolean isSuAvailable() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** su is there and grants root: "id" run through it answers uid 0. */
    static boolean hasRootAccess(Context context) {
        return isSuAvailable() && runAsRoot("id | grep -q 'uid=0'");
    }

    /**
     * Replaces the firewall chain with drop rules for every blocking rule. Mode 0 drops the traffic
     * of the listed apps; any other mode is kept for later (the settings offer only 0).
     */
    static boolean applyRules(Context context, List<FirewallRule> rules, boolean showErrors, int mode) {
        StringBuilder script = new StringBuilder();
        appendChainReset(script);
        boolean roaming = isRoaming(context);
        PackageManager packageManager = context.getPackageManager();
        for (FirewallRule rule : rules) {
            int uid = resolveUid(packageManager, rule);
            if (uid < 0) {
                continue;
            }
            if (rule.isBlockWifi()) {
                appendDrop(script, WIFI_INTERFACES, uid);
            }
            if (rule.isBlockMobileData() || (roaming && rule.isBlockRoaming())) {
                appendDrop(script, MOBILE_INTERFACES, uid);
            }
        }
        boolean applied = runAsRoot(script.toString());
        if (!applied && showErrors) {
            FeatureTags.firewall.warn("The firewall rules could not be applied.");
        }
        return applied;
    }

    static boolean clearRules(Context context) {
        StringBuilder script = new StringBuilder();
        appendChainReset(script);
        return runAsRoot(script.toString());
    }

    private static void appendChainReset(StringBuilder script) {
        script.append("iptables -N ").append(CHAIN).append(" 2>/dev/null\n");
        script.append("iptables -F ").append(CHAIN).append('\n');
        script.append("iptables -D OUTPUT -j ").append(CHAIN).append(" 2>/dev/null\n");
        script.append("iptables -I OUTPUT 1 -j ").append(CHAIN).append('\n');
    }

    private static void appendDrop(StringBuilder script, String[] interfaces, int uid) {
        for (String iface : interfaces) {
            script.append("iptables -A ").append(CHAIN).append(" -o ").append(iface)
                    .append(" -m owner --uid-owner ").append(uid).append(" -j REJECT\n");
        }
    }

    /**
     * A rule holds a numeric uid, or a shared user id: then the uid of its first package (all its
     * packages run under that uid).
     */
    private static int resolveUid(PackageManager packageManager, FirewallRule rule) {
        try {
            return Integer.parseInt(rule.getUserId());
        } catch (NumberFormatException e) {
            // a shared user id
        }
        String packageName = rule.getPackageName() == null ? "" : rule.getPackageName().split(", ")[0];
        try {
            return packageManager.getApplicationInfo(packageName, 0).uid;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    @SuppressWarnings("deprecation")
    private static boolean isRoaming(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isRoaming();
    }

    private static boolean runAsRoot(String script) {
        if (!isSuAvailable()) {
            return false;
        }
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("su");
            DataOutputStream out = new DataOutputStream(process.getOutputStream());
            out.writeBytes(script);
            out.writeBytes("\nexit $?\n");
            out.flush();
            out.close();
            return process.waitFor() == 0;
        } catch (Exception e) {
            FeatureTags.firewall.warn(e, "Running as root failed.");
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
