/*
 * Resolves app icons by package name through the PackageManager and keeps them in an IconCache
 * keyed by package name, so each package is looked up once. A package that is no longer installed
 * is logged and yields null without being cached, so the next call tries again. The constructor
 * also loads a placeholder drawable, using the themed getDrawable from Lollipop on.
 */
package com.avast.android.mobilesecurity.app.taskkiller;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.IconCache;
import com.avast.android.dagger.Application;

import javax.inject.Inject;

public class PackageIconCache {

    private final PackageManager packageManager;
    private final IconCache<String, Drawable> iconCache;
    private final Drawable placeholderIcon;

    @Inject
    public PackageIconCache(@Application Context context) {
        iconCache = new IconCache<>();
        packageManager = context.getPackageManager();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            placeholderIcon = context.getResources().getDrawable(R.drawable.ic_placeholder_app, context.getTheme());
        } else {
            placeholderIcon = context.getResources().getDrawable(R.drawable.ic_placeholder_app);
        }
    }

    public Drawable getAppIcon(String packageName) {
        Drawable appIcon;
        // A cached icon is returned as is, even if the package has been removed since.
        if (iconCache.containsKey(packageName)) {
            appIcon = iconCache.get(packageName);
        } else {
            try {
                appIcon = packageManager.getApplicationIcon(packageName);
                iconCache.put(packageName, appIcon);
            } catch (PackageManager.NameNotFoundException e) {
                // the package is no longer installed
                FeatureTags.ui.error(e, "Can't get icon drawable for application: " + packageName);
                appIcon = null;
            }
        }
        return appIcon;
    }
}
