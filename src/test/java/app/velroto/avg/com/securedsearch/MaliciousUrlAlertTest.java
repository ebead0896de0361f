package app.velroto.avg.com.securedsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.avast.android.urlinfo.UrlInfo;
import com.avast.android.urlinfo.stub.UrlInfoServerStub;
import com.obvivik.ProgramBService;
import com.obvivik.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * Program B's secured search asks the URL reputation server (the stand-in on this machine, named by the URL info
 * setting) before it opens an address: a malicious one opens the alert screen instead. The URL info SDK is started
 * by program B's start (SdkInitializer, once the toolkit service has made the GUID) behind the licence check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class MaliciousUrlAlertTest {

    private UrlInfoServerStub server;

    @BeforeClass
    public static void newProcess() {
        ProgramBService.newProcess(); // the start's SdkInitializer and licence module are this test's
    }

    @Before
    public void setUp() throws Exception {
        dropUrlInfo(); // the SDK is started once per process
        server = new UrlInfoServerStub(0, "/urlinfo");
        server.start();
        SettingsStore.getInstance(RuntimeEnvironment.getApplication()).setUrlInfoSetting(server.getBaseUrl());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        ProgramBService.dropLicence();
        dropUrlInfo();
    }

    @Test
    public void typedMaliciousAddressOpensAlertAndIsNotLoaded() throws Exception {
        SearchActivity activity = search("download.malware.example/app.apk");

        assertAlertOpened(activity);
        ShadowWebView webView = shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view));
        assertEquals(null, webView.getLastLoadedUrl());
    }

    @Test
    public void secondTapOnALinkToAMaliciousAddressDoesNotLoadIt() throws Exception {
        SearchActivity activity = search("weather");
        shadowOf(Looper.getMainLooper()).idle();
        android.webkit.WebView view = (android.webkit.WebView) activity.findViewById(R.id.web_view);
        ShadowWebView webView = shadowOf(view);
        String resultsPage = webView.getLastLoadedUrl();
        assertNotNull(resultsPage);

        // the user taps the results page's link to the address twice; the web view asks its client each time
        for (int tap = 0; tap < 2; tap++) {
            webView.getWebViewClient().shouldOverrideUrlLoading(view, "http://download.malware.example/app.apk");
            assertAlertOpened(activity);
        }
        assertEquals(resultsPage, webView.getLastLoadedUrl());
    }

    /** Program B started with the terms accepted and its URL info SDK up; the user searches for the text in the search screen. */
    private static SearchActivity search(String text) throws InterruptedException {
        ProgramBService.giveFreeLicence();
        ProgramBService.startAndAcceptTerms();
        // the service made the GUID at its start; SdkInitializer starts the URL info SDK on its own thread
        long end = System.currentTimeMillis() + 10000;
        while (!urlInfoStarted() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        EditText field = (EditText) activity.findViewById(R.id.ss_search_field_bapp);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    /** The malicious-address alert opens over the search screen (5 s at most). */
    private static void assertAlertOpened(SearchActivity activity) throws InterruptedException {
        Intent alert = null;
        for (int i = 0; i < 100 && alert == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            alert = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(alert);
        assertEquals(MaliciousAlertActivity.class.getName(), alert.getComponent().getClassName());
    }

    private static boolean urlInfoStarted() {
        try {
            return UrlInfo.getConfig() != null;
        } catch (IllegalStateException notYet) {
            return false;
        }
    }

    private static void dropUrlInfo() throws ReflectiveOperationException {
        java.lang.reflect.Field initialized = UrlInfo.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
    }
}
