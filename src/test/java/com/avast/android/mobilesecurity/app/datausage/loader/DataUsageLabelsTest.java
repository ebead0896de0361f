package com.avast.android.mobilesecurity.app.datausage.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.support.v4.util.ArrayMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataUsageLabelsTest {

    @Test
    public void usageUidsGetAppOrPseudoAppLabels() {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.browser";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.uid = 10123;
        info.applicationInfo.nonLocalizedLabel = "Browser";
        shadowOf(pm).installPackage(info);
        shadowOf(pm).setPackagesForUid(10123, "org.example.browser");

        ArrayMap<Integer, String> packages = DataUsageLabels.mapUidToPackage(Collections.singletonList(info));
        assertEquals("org.example.browser", packages.get(10123));
        assertEquals("tethering", packages.get(TrafficStats.UID_TETHERING));

        assertEquals("Browser", DataUsageLabels.getAppLabel(context, pm, 10123));
        assertEquals("Tethering and portable hotspot", DataUsageLabels.getAppLabel(context, pm, TrafficStats.UID_TETHERING));
        assertEquals("Removed apps", DataUsageLabels.getAppLabel(context, pm, TrafficStats.UID_REMOVED));
        // a uid no package holds has no label, so its usage is not listed
        assertNull(DataUsageLabels.getAppLabel(context, pm, 10999));
    }
}
