package com.avast.android.mobilesecurity;

import com.avast.android.burger.internal.BurgerCore;
import com.avast.android.burger.internal.di.ComponentHolder;
import com.avast.android.mobilesecurity.burger.BurgerManager;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.evernote.android.job.JobManager;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric runs program A's tests under this subclass of the manifest's application (its "Test" name rule).
 * One JVM runs every test, each with a new application: the singletons that a real process makes once (the
 * Burger core, its component and the app's client of it, the job manager, the engine's initialized flag) are
 * dropped after each test, so that the next test's application makes its own.
 */
public class TestMobileSecurityApplication extends MobileSecurityApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        drop(BurgerCore.class, "instance");
        drop(ComponentHolder.class, "component");
        drop(BurgerManager.class, "burger");
        drop(BurgerManager.class, "initialized");
        drop(JobManager.class, "instance");
        try { Field f = com.avast.android.retry.RetryManager.class.getDeclaredField("mScheduler"); f.setAccessible(true); f.set(com.avast.android.retry.RetryManager.getInstance(), null); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); } // The retry manager registers its job creator with each new job manager
        drop(AntiVirusEngineInitializer.class, "initialized");
        // The billing SDK, the billing library's component, the Play store provider and the campaigns core
        drop(com.avast.android.sdk.billing.Billing.class, "initialized");
        drop(com.avast.android.sdk.billing.Billing.class, "instance");
        drop(com.avast.android.sdk.billing.internal.core.BillingCore.class, "instance");
        drop(com.obvivik.tablet.billing.BillingSdk.class, "component");
        drop(com.avast.android.billing.dagger.ComponentHolder.class, "component");
        drop(com.avast.android.sdk.billing.provider.gplay.GooglePlayProvider.class, "instance");
        drop(com.avast.android.campaigns.internal.CampaignsCore.class, "instance");
        drop(com.avast.android.account.AvastAccountManager.class, "instance");
        drop(com.obvivik.tablet.billing.Ffl2Manager.class, "instance");
        // The partner id's listeners (each graph's ProductLicenseManager adds one; the start sets the id)
        try { java.lang.reflect.Field f = com.avast.android.partner.PartnerIdProvider.class.getDeclaredField("callbacks"); f.setAccessible(true); ((java.util.List<?>) f.get(com.avast.android.partner.PartnerIdProvider.getInstance())).clear(); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        drop(com.avast.android.mobilesecurity.vpn.SecureLineInitializer.class, "initialized");
        // The push library, the anti-theft SDK facade and the Firebase instance the push token comes from
        drop(com.avast.android.push.PushManager.class, "instance");
        drop(com.obvivik.tablet.billing.AntiTheft.class, "instance");
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        drop(com.avast.android.charging.Charging.class, "sInstance"); // The charging library, initialized by the start
        drop(com.avast.android.appinfo.AppInfo.class, "initialized"); drop(com.avast.android.appinfo.internal.dagger.AppInfoComponents.class, "instance"); drop(com.avast.android.appinfo.usedresources.dagger.UsedResourcesComponentHolder.class, "component"); // The app-info library and its used-resources component
        drop(com.avast.android.sdk.antitheft.internal.command.commands.set.CommandInjectorHolder.class, "sInstance"); // The anti-theft SDK's command injection
        drop(com.obvivik.tablet.billing.Logger.class, "vaultService"); // The vault library's service, made from the graph's vault config
        drop(com.avast.android.cleanercore.scanner.service.ScannerService.class, "scanner"); // The cleaner's scanner (holds the app)
        drop(com.avast.android.feed.Feed.class, "instance"); drop(com.avast.android.feed.internal.dagger.DaggerHolder.class, "component"); com.avast.android.feed.AdCache.getInstance().clear(); // The feed library (each test sets it up with its own feed server) and its native ads
        drop(com.avast.android.mobilesecurity.antitheft.AntiTheftSdk.class, "instance"); drop(com.avast.android.mobilesecurity.antitheft.AntiTheftSdk.class, "initialized"); // The anti-theft SDK wrapper the start initializes once per process
        try { for (String n : new String[]{"application", "config", "prepared", "running", "preferredLocation"}) { Field f = com.avast.android.sdk.secureline.SecureLine.class.getDeclaredField(n); f.setAccessible(true); f.set(com.avast.android.sdk.secureline.SecureLine.getInstance(), f.getType() == boolean.class ? (Object) false : null); } } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); } // The VPN SDK stand-in's state (a subscription handed over, the VPN running, the chosen location)
        try { Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled"); f.setAccessible(true); f.setBoolean(null, true); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); } // ButterKnife's click debounce (a click turns it off until its posted re-enable runs; the next test's looper never runs it)
    }

    /**
     * The program starts again in a new process (the system ended the old one): the process's singletons go as between
     * tests, the providers and the application are made anew and its start runs; the app's files and the platform's scheduled jobs stay.
     */
    public void restart() {
        afterTest(null);
        try {
            Field initializer = MobileSecurityApplication.class.getDeclaredField("initializer");
            initializer.setAccessible(true);
            initializer.set(this, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        org.robolectric.Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider"); // before the application, as the system does
        onCreate();
    }

    private static void drop(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
