package com.avast.android.mobilesecurity.scanner.engine.shields;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.urlinfo.LookupOptions;
import com.avast.android.urlinfo.UrlInfo;
import com.avast.android.urlinfo.UrlInfoResult;
import com.avast.android.urlinfo.stub.UrlInfoServerStub;
import com.obvivik.tablet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine's start sets up URL reputation, so the web shields get verdicts from the url_info_server setting. */
@RunWith(RobolectricTestRunner.class)
public class WebShieldUrlInfoTest {

    private UrlInfoServerStub server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // the engine's initialized flag is per process; each test is a fresh start of the program
        java.lang.reflect.Field initialized = com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        // the url_info_server setting names this machine (port 8093, path /urlinfo)
        android.net.Uri uri = android.net.Uri.parse(context.getString(R.string.url_info_server));
        server = new UrlInfoServerStub(uri.getPort(), uri.getPath());
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void engineStartGivesTheWebShieldVerdicts() throws Exception {
        MobileSecurityApplication.getComponent(context).getAntiVirusEngineInitializer().initialize();

        assertEquals(UrlInfoResult.ResultCode.RESULT_MALWARE,
                UrlInfo.lookup(context, "http://download.malware.example/app.apk", LookupOptions.DEFAULT).get(0).resultCode);
        assertEquals(UrlInfoResult.ResultCode.RESULT_OK,
                UrlInfo.lookup(context, "https://www.example.com/", LookupOptions.DEFAULT).get(0).resultCode);
    }
}
