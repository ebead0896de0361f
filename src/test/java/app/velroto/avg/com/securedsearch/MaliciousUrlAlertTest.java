package app.velroto.avg.com.securedsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.avast.android.urlinfo.UrlInfo;
import com.avast.android.urlinfo.UrlInfoConfig;
import com.avast.android.urlinfo.stub.UrlInfoServerStub;
import com.obvivik.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * Secured search asks the URL reputation server (the stand-in on this machine, named by the URL
 * info setting) before it opens an address: a malicious one opens the alert screen instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaliciousUrlAlertTest {

    private UrlInfoServerStub server;

    @Before
    public void setUp() throws Exception {
        server = new UrlInfoServerStub(0, "/urlinfo");
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        SettingsStore.getInstance(context).setUrlInfoSetting(server.getBaseUrl());
        // as SdkInitializer configures the URL info SDK once the terms are accepted
        UrlInfoConfig config = UrlInfoConfig.newBuilder().setGuid("guid")
                .setUrlInfoSetting(SettingsStore.getInstance(context).getUrlInfoSetting())
                .setCallerIdAndApiKey(1L, "YOUR_URL_INFO_API_KEY").build();
        try {
            UrlInfo.initialize(context, config);
        } catch (IllegalStateException alreadyInitialized) {
            UrlInfo.reinitialize(context, config);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void typedMaliciousAddressOpensAlertAndIsNotLoaded() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        EditText field = (EditText) activity.findViewById(R.id.ss_search_field_bapp);
        field.setText("download.malware.example/app.apk");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent alert = null;
        for (int i = 0; i < 100 && alert == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            alert = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(alert);
        assertEquals(MaliciousAlertActivity.class.getName(), alert.getComponent().getClassName());
        ShadowWebView webView = shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view));
        assertEquals(null, webView.getLastLoadedUrl());
    }
}
