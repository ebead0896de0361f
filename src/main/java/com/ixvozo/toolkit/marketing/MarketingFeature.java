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
import java.util.Map;

/**
 * The toolkit service's marketing feature (7000). Command 7001 keeps the install referrer
 * ("__SAD"); when it carries the campaign (utm) keys, they go on to the feature named in the
 * Bundle's "__SAC_TARGET" through the message listener. Command 7002 opens the page "__SAD" (the
 * "follow us" link) in the browser.
 */
public class MarketingFeature implements ToolkitFeature {

    private final Context context;
    private final FeatureMessageListener listener;

    public MarketingFeature(Context context, License license, FeatureMessageListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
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
            Map<String, String> parsed = ReferrerStore.parseReferrer(context);
            int target = message.getInt("__SAC_TARGET", -1);
            if (listener != null && target != -1 && ReferrerStore.hasUtmKeys(parsed)) {
                Bundle utm = new Bundle();
                for (Map.Entry<String, String> entry : parsed.entrySet()) {
                    utm.putString(entry.getKey(), entry.getValue());
                }
                listener.dispatchMessage(target, utm);
            }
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
