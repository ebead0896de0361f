package com.avast.android.billing.licensesever.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.avast.android.billing.licensesever.parser.LicenseParser;
import com.obvivik.tablet.billing.AppVariant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import standin.server.LicenseServer;

/** The licence server refuses: the check says so, and no licence comes of it. */
@RunWith(RobolectricTestRunner.class)
public class AvgLicenseServerCheckTest {

    private LicenseServer server;

    @After
    public void tearDown() {
        System.clearProperty(AvgLicenseServerCheck.SERVER_URL_SETTING);
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void refusedCheckReportsTheServersAnswer() throws Exception {
        server = new LicenseServer();
        System.setProperty(AvgLicenseServerCheck.SERVER_URL_SETTING, server.url());
        Context context = RuntimeEnvironment.getApplication();
        AvgIdStore.setAvgId(context, "12-34");
        ParamSource params = new ParamSource() {
            @Override
            public Map<String, String> getParams() {
                return Collections.singletonMap("guid", "g-1");
            }
        };

        try {
            new AvgLicenseServerCheck(context, AppVariant.AV, params, "owner@example.com").check(context);
            fail("the stand-in refuses every check");
        } catch (AvgLicenseServerCheck.LicenseCheckException e) {
            assertEquals(403, e.getResponseCode());
        }

        assertEquals(1, server.requests().size());
        String request = server.requests().get(0);
        assertTrue(request, request.contains("variant=av") && request.contains("varcode=301"));
        assertTrue(request, request.contains("token=owner%40example.com") && request.contains("avgid=12-34"));
        assertTrue(request, request.contains("guid=g-1"));
    }

    @Test
    public void unreachableServerIsAFailedCheck() throws Exception {
        server = new LicenseServer();
        String url = server.url();
        server.close();
        server = null;
        System.setProperty(AvgLicenseServerCheck.SERVER_URL_SETTING, url);
        Context context = RuntimeEnvironment.getApplication();

        try {
            new AvgLicenseServerCheck(context, null, null, null).check(context);
            fail("nothing answers");
        } catch (AvgLicenseServerCheck.LicenseCheckException e) {
            assertEquals(0, e.getResponseCode());
        }
    }

    @Test
    public void replyWithoutTheServersSignatureGivesNoLicence() {
        Context context = RuntimeEnvironment.getApplication();
        String reply = "productType=2\ndaysLeft=365\nownerEmail=owner@example.com";

        assertNull(new LicenseParser(context, AppVariant.AV.mVarCode).parse2(reply, true, null, null));
        assertNull(new LicenseParser(context, AppVariant.AV.mVarCode).parse2(reply, true, "c2lnbmF0dXJl", null));
    }
}
