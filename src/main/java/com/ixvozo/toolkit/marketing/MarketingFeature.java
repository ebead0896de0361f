package com.ixvozo.toolkit.marketing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.toolkit.FeatureMessageListener;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;

import java.util.List;

/**
 * The toolkit service's marketing feature (7000). Command 7001 keeps the install referrer
 * ("__SAD") for ReferrerStore; command 7002 opens the page "__SAD" (the "follow us" link) in the
 * browser.
 */
public class MarketingFeature implements ToolkitFeature {

    private final Context context;

    public MarketingFeature(Context context, License license, FeatureMessageListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public int getID() {
        return 7000;
    }

    @Override
    public void onMessage(Bundle message) {
        int command = message != null ? message.getInt("__SAC2", -1) : -1;
        String value = message != null ? message.getString("__SAD") : null;
        if (command == 7001 && !TextUtils.isEmpty(value)) {
            ReferrerStore.saveReferrer(context, value);
        } else if (command == 7002 && !TextUtils.isEmpty(value)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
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
    public void onDailyTask(License lic) {
    }
}
