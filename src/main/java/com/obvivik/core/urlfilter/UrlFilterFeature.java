package com.obvivik.core.urlfilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.urlinfo.UrlInfoResult;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;
import com.obvivik.core.license.handler.AntivirusLicenseListener;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The safe-web URL filter in the toolkit service (feature 3000). SafeWebController sends command 3
 * with "isUrlAntiPhishingEnabled" when the user turns it on or off; command 1 with "url" asks for a
 * visited address to be checked: while the filter is on, an address whose host is not on the
 * whitelist (raw/whitel, one host a line) and that the engine's URL check rates as harmful opens
 * the warning screen.
 */
public class UrlFilterFeature implements ToolkitFeature {

    public static final int ID = 3000;

    private final Context context;
    private final Callable<InputStream> whitelistSource;
    private final Class<? extends Activity> warningActivity;
    private final AntivirusLicenseListener licenseListener;
    private volatile boolean enabled;
    private Set<String> whitelist;

    public UrlFilterFeature(Context context, Callable<InputStream> whitelist, Class<? extends Activity> warningActivity, ConfigSource config, boolean enabled, AntivirusLicenseListener licenseListener) {
        this.context = context.getApplicationContext();
        this.whitelistSource = whitelist;
        this.warningActivity = warningActivity;
        this.enabled = enabled;
        this.licenseListener = licenseListener;
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onStart(boolean firstStart) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
    }

    @Override
    public void onNewLicense(License newLic, boolean isNewLicense) {
    }

    @Override
    public void onAlarm(Bundle args) {
    }

    @Override
    public void onMessage(Bundle message) {
        switch (message.getInt("__SAC2", -1)) {
            case 1:
                checkUrl(message.getString("url"));
                break;
            case 3:
                enabled = message.getBoolean("isUrlAntiPhishingEnabled", enabled);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDailyTask(License lic) {
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** True when the address was judged harmful and the warning screen was opened. */
    boolean checkUrl(String url) {
        if (!enabled || url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null || getWhitelist().contains(host.toLowerCase(Locale.ENGLISH))) {
            return false;
        }
        if (!EngineFacade.isEnabled()) {
            return false;
        }
        boolean harmful = false;
        java.util.List<UrlInfoResult> results = EngineFacade.scanUrls(context, null, url, null);
        if (results != null) {
            for (UrlInfoResult result : results) {
                harmful |= result != null && (result.resultCode == UrlInfoResult.ResultCode.RESULT_MALWARE
                        || result.resultCode == UrlInfoResult.ResultCode.RESULT_PHISHING);
            }
        }
        if (harmful) {
            Intent intent = new Intent(context, warningActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
        return harmful;
    }

    private synchronized Set<String> getWhitelist() {
        if (whitelist == null) {
            whitelist = new HashSet<String>();
            try {
                InputStream in = whitelistSource.call();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                try {
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        line = line.trim().toLowerCase(Locale.ENGLISH);
                        if (line.length() > 0 && !line.startsWith("#")) {
                            whitelist.add(line);
                        }
                    }
                } finally {
                    reader.close();
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return whitelist;
    }
}
