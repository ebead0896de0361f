/*
 * Reads the host app's own manifest meta-data and collects the string values of keys that follow
 * the SDK's provider naming pattern. ProviderRegistry uses these as the class names it
 * instantiates. The Context is field-injected, so getProviderClassNames works only after injection
 * has run.
 */
package com.avast.android.sdk.billing.internal.core.provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.obvivik.tablet.billing.BillingLog;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper class to read application meta data.
 */
@Singleton
public class MetaDataHelper {

    /**
     * Field-injected. getProviderClassNames dereferences it directly, so injection must happen
     * before the first call.
     */
    @Inject
    public Context mContext;

    @Inject
    public MetaDataHelper() {
    }

    /**
     * @return Provider class names from android manifest meta-data field
     */
    public Collection<String> getProviderClassNames() {
        // A set, so two keys naming the same class give one entry, and the order is not kept.
        final Set<String> providerClassNames = new HashSet<String>();

        ApplicationInfo appInfo = null;
        try {
            appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            BillingLog.log.error("Failed to parse providers: " + e.getMessage());
        }

        // If the package lookup failed or the manifest has no meta-data, an empty set is returned,
        // never null.
        final Bundle metaData = appInfo != null ? appInfo.metaData : null;
        if (appInfo == null || metaData == null) {
            return providerClassNames;
        }

        for (final String key : metaData.keySet()) {
            // Only keys with the provider prefix and the ".class" suffix count, so a matching key
            // ending in ".version" is ignored. getString gives null for a non-string value, and
            // that entry is skipped.
            if (key.startsWith("com.avast.android.sdk.billing.provider.") && key.endsWith(".class")) {
                final String clName = metaData.getString(key);
                if (clName != null) {
                    providerClassNames.add(clName);
                }
            }
        }

        return providerClassNames;
    }

}
