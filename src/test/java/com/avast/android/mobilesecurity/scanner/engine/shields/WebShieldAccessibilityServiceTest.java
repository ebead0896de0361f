package com.avast.android.mobilesecurity.scanner.engine.shields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.sensitivewebcontent.SensitiveWebContentInterstitialActivity;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionActivity;
import com.avast.android.mobilesecurity.app.shields.WebShieldDialogActivity;
import com.avast.android.mobilesecurity.app.shields.WebShieldTypoDialogActivity;
import com.avast.android.urlinfo.stub.UrlInfoServerStub;
import com.obvivik.tablet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Chrome shows a malicious address: the web shield's accessibility service reads it from the
 * address bar, asks URL reputation (the url_info_server setting, this machine), leaves the page
 * and warns with its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class WebShieldAccessibilityServiceTest {

    private UrlInfoServerStub server;
    private Application context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse(context.getString(R.string.url_info_server));
        server = new UrlInfoServerStub(uri.getPort(), uri.getPath());
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aMaliciousPageInChromeIsLeftAndWarnedAbout() throws Exception {
        WebShieldAccessibilityService service = startShield();
        show(service, "com.android.chrome", new AddressBar("http://download.malware.example/app.apk"));

        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (shadowOf(service).getGlobalActionsPerformed().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).getGlobalActionsPerformed());
        Intent warning = shadowOf(context).getNextStartedActivity();
        assertEquals(new ComponentName(context, WebShieldDialogActivity.class), warning.getComponent());
        assertTrue(warning.toUri(0).contains("malware.example"));
    }

    /**
     * A look-alike address in Chrome (www.examp1e.com): URL reputation names the site it imitates,
     * and the web shield offers that address in its typo dialog.
     */
    @Test
    public void aTypoSquattedAddressInChromeGetsTheRightAddressOffered() throws Exception {
        show(startShield(), "com.android.chrome", new AddressBar("http://www.examp1e.com/"));

        Intent offer = awaitTypoOffer();
        assertEquals("https://www.example.com/", offer.getStringExtra("suggested_url"));
        assertEquals("http://www.examp1e.com/", offer.getDataString());

        // the dialog shows (white on its red button) and "Go to the right address" opens it in Chrome
        Button go = rightAddressButton(offer);
        assertEquals(Color.WHITE, go.getCurrentTextColor());
        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(context).getNextStartedActivity();
        assertEquals("https://www.example.com/", browser.getDataString());
        assertEquals("com.android.chrome", browser.getComponent().getPackageName());
    }

    /**
     * The same look-alike address in Firefox (a browser the web shield reads through accessibility only): the typo
     * dialog shows too, and "Go to the right address" opens it in Firefox.
     */
    @Test
    public void aTypoSquattedAddressInFirefoxGetsTheRightAddressOffered() throws Exception {
        PackageInfo firefox = new PackageInfo();
        firefox.packageName = "org.mozilla.firefox";
        shadowOf(context.getPackageManager()).installPackage(firefox);
        show(startShield(), "org.mozilla.firefox", new AddressBar("org.mozilla.firefox:id/url_bar_title", "http://www.examp1e.com/"));

        rightAddressButton(awaitTypoOffer()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(context).getNextStartedActivity();
        assertEquals("https://www.example.com/", browser.getDataString());
        assertEquals("org.mozilla.firefox", browser.getComponent().getPackageName());
    }

    /**
     * A site URL reputation rates as sensitive content (category 1, www.adult.example): no warning,
     * but the sensitive content notification; tapping it opens the interstitial.
     */
    @Test
    public void aSensitivePageInChromeBringsTheNotificationThatOpensTheInterstitial() throws Exception {
        WebShieldAccessibilityService service = startShield();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> before = new java.util.ArrayList<>(shadowOf(notifications).getAllNotifications()); // the start's own
        show(service, "com.android.chrome", new AddressBar("http://www.adult.example/"));

        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (shadowOf(notifications).getAllNotifications().size() == before.size() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<Notification> shownNow = new java.util.ArrayList<>(shadowOf(notifications).getAllNotifications());
        shownNow.removeAll(before);
        assertEquals(1, shownNow.size());
        assertTrue(shadowOf(service).getGlobalActionsPerformed().isEmpty());
        assertEquals(1, MobileSecurityApplication.getComponent(context).getSettings().getNotificationSettings().getSensitiveContentNotificationCount());

        // the user taps the notification
        Notification shown = shownNow.get(0);
        android.view.View layout = shown.contentView.apply(context, new android.widget.FrameLayout(context));
        layout.findViewById(R.id.custom_ntf_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(new ComponentName(context, SensitiveWebContentInterstitialActivity.class), opened.getComponent());
    }

    /**
     * Chrome with its history provider is installed, the user switched the web shield's accessibility service on and its
     * browser protection in Settings; the system starts the service.
     */
    private WebShieldAccessibilityService startShield() {
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        shadowOf(context.getPackageManager()).installPackage(chrome);
        ProviderInfo history = new ProviderInfo();
        history.authority = "com.android.chrome.browser";
        history.packageName = "com.android.chrome";
        history.name = "org.chromium.chrome.browser.ChromeBrowserProvider";
        shadowOf(context.getPackageManager()).addOrUpdateProvider(history);
        AccessibilityManager accessibility = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(accessibility).setEnabled(true);
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.packageName = context.getPackageName();
        serviceInfo.name = WebShieldAccessibilityService.class.getName();
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = serviceInfo;
        AccessibilityServiceInfo enabled = new AccessibilityServiceInfo();
        ReflectionHelpers.callInstanceMethod(enabled, "setResolveInfo", ReflectionHelpers.ClassParameter.from(ResolveInfo.class, resolveInfo));
        shadowOf(accessibility).setEnabledAccessibilityServiceList(Collections.singletonList(enabled));
        watchChrome();

        WebShieldAccessibilityService service = Robolectric.buildService(WebShieldAccessibilityService.class,
                new Intent(context, WebShieldAccessibilityService.class)).create().startCommand(0, 1).get();
        return service;
    }

    /** The browser's window changed and shows that address bar. */
    private static void show(WebShieldAccessibilityService service, String browser, AddressBar bar) {
        shadowOf(service).setRootInActiveWindow(bar);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName(browser);
        service.onAccessibilityEvent(event);
    }

    /** The typo dialog the web shield starts (10 s at most). */
    private Intent awaitTypoOffer() throws InterruptedException {
        Intent offer = null;
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (offer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            offer = shadowOf(context).getNextStartedActivity();
            if (offer == null) {
                Thread.sleep(20);
            }
        }
        assertEquals(new ComponentName(context, WebShieldTypoDialogActivity.class), offer.getComponent());
        return offer;
    }

    /** The typo dialog shown (not finished at once); its "Go to the right address" button. */
    private static Button rightAddressButton(Intent offer) {
        WebShieldTypoDialogActivity dialog = Robolectric.buildActivity(WebShieldTypoDialogActivity.class, offer).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isFinishing());
        return ((AlertDialog) ((DialogFragment) dialog.getSupportFragmentManager().getFragments().get(0)).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** The user opens Settings > Real-time protection (route 19) and switches on the web shield's browser protection. */
    private void watchChrome() {
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted
        new ActivityRouter().open(context, 19);
        ActivityController<SettingsRealtimeProtectionActivity> screen = Robolectric.buildActivity(SettingsRealtimeProtectionActivity.class,
                DashboardNavigationTest.next(context, SettingsRealtimeProtectionActivity.class)).setup();
        screen.get().findViewById(R.id.settings_realtime_protection_web_shield_accessibility).performClick();
        screen.pause().stop().destroy();
        while (shadowOf(context).getNextStartedActivity() != null) {
            // screens started on the way
        }
    }

    /** A browser's window (Chrome's unless its bar's id is given) as the accessibility framework shows it: its address bar holds the URL. */
    private static class AddressBar extends AccessibilityNodeInfo {
        private final String barId;
        private final String url;

        AddressBar(String url) {
            this("com.android.chrome:id/url_bar", url);
        }

        AddressBar(String barId, String url) {
            this.barId = barId;
            this.url = url;
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String viewId) {
            if (!barId.equals(viewId)) {
                return Collections.emptyList();
            }
            AccessibilityNodeInfo bar = new AccessibilityNodeInfo();
            bar.setText(url);
            return Collections.singletonList(bar);
        }
    }
}
