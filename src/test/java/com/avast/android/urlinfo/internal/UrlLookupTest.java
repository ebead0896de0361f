package com.avast.android.urlinfo.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import com.avast.android.urlinfo.LookupOptions;
import com.avast.android.urlinfo.UrlInfoConfig;
import com.avast.android.urlinfo.UrlInfoResult;
import com.avast.android.urlinfo.stub.UrlInfoServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** URL reputation as the web shield and secured search ask it, from the (stand-in) server the config names. */
@RunWith(RobolectricTestRunner.class)
public class UrlLookupTest {

    private UrlInfoServerStub server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new UrlInfoServerStub(0, "/urlinfo");
        server.start();
        context = RuntimeEnvironment.getApplication();
        new ConfigStore(context).save(UrlInfoConfig.newBuilder()
                .setGuid("guid")
                .setCallerIdAndApiKey(1000L, "key")
                .setServerUri(Uri.parse(server.getBaseUrl()))
                .setCloudLookupEnabled(true)
                .build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void maliciousAndTypoSquattedAddressesAreFlaggedAndACleanOnePasses() {
        assertEquals(UrlInfoResult.ResultCode.RESULT_MALWARE, first("http://download.malware.example/app.apk").resultCode);
        UrlInfoResult typo = first("http://www.examp1e.com/login");
        assertEquals(UrlInfoResult.ResultCode.RESULT_TYPO_SQUATTING, typo.resultCode);
        assertEquals("https://www.example.com/", typo.desiredSite);
        assertEquals(UrlInfoResult.ResultCode.RESULT_OK, first("https://www.example.com/").resultCode);
    }

    @Test
    public void unreachableServerGivesUnknownNotClean() {
        server.stop();
        assertEquals(UrlInfoResult.ResultCode.RESULT_UNKNOWN_ERROR, first("http://download.malware.example/").resultCode);
    }

    private UrlInfoResult first(String url) {
        List<UrlInfoResult> results = UrlLookup.lookup(context, url, LookupOptions.DEFAULT);
        return results.get(0);
    }
}
