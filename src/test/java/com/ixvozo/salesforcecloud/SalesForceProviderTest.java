package com.ixvozo.salesforcecloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obvivik.AvApplication;
import com.renmelia.etpushsdk.ETPush;
import com.renmelia.etpushsdk.ETPushService;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The push start of program B (SalesForceProvider, one of AvApplication's toolkit features): with a
 * push app id and token configured and play services on the phone, the push SDK (its stand-in)
 * starts, its components are switched on and the device attributes go to it, with those the app
 * adds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class SalesForceProviderTest {

    @Test
    public void configuredPushStartsAndSendsTheAttributes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        gms.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(gms);
        ParamsSaver.save(app, "push-app-id", "push-token", true);

        SalesForceProvider provider = new SalesForceProvider(app);
        provider.onApplicationCreated();
        provider.addOrUpdateAppAttribute("campaign_group", "b");
        provider.tryToReportAttributesImmediately();

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, ETPushService.class)));
        Map<String, String> sent = ETPush.getInstance().getAttributes();
        assertEquals("b", sent.get("campaign_group"));
        assertTrue(sent.toString(), sent.containsKey(SfParamsHelper.LICENSE_TYPE));
    }
}
