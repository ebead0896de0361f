package com.avast.android.mobilesecurity.app.networksecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.avast.android.mobilesecurity.networksecurity.db.NetworkSecurityDatabaseHelper;
import com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkSecurityResultsHelperTest {

    @Test
    public void ignoredIssueLeavesTheResultsOfItsNetworkOnlyAndComesBackWhenUnignored() throws Exception {
        NetworkSecurityDatabaseHelper db = new NetworkSecurityDatabaseHelper(RuntimeEnvironment.getApplication());
        NetworkSecurityResultDao results = db.getResultDao();
        IgnoredResultDao ignored = db.getIgnoredResultDao();
        results.createOrUpdate(new NetworkSecurityResult("CafeFreeWiFi", "a4:2b:b0:11:22:33", 1, 2, 1L));
        results.createOrUpdate(new NetworkSecurityResult("OtherCafe", "a4:2b:b0:44:55:66", 1, 2, 1L));
        NetworkSecurityResultsHelper helper = new NetworkSecurityResultsHelper(ignored);

        NetworkSecurityResult open = results.getResults("CafeFreeWiFi", "a4:2b:b0:11:22:33").get(0);
        helper.ignoreResult(open);

        List<NetworkSecurityResult> cafe = results.getResults("CafeFreeWiFi", "a4:2b:b0:11:22:33");
        assertTrue(NetworkSecurityResultsHelper.keepUnignoredResults(cafe,
                ignored.getIgnoredResults("CafeFreeWiFi", "a4:2b:b0:11:22:33")).isEmpty());
        assertEquals(1, NetworkSecurityResultsHelper.excludeIgnoredResults(cafe, ignored.getIgnoredResults()).size());
        // the same issue on another network is still shown
        List<NetworkSecurityResult> other = results.getResults("OtherCafe", "a4:2b:b0:44:55:66");
        assertEquals(1, NetworkSecurityResultsHelper.keepUnignoredResults(other, ignored.getIgnoredResults()).size());

        helper.unignoreResult(open);
        assertEquals(1, NetworkSecurityResultsHelper.keepUnignoredResults(cafe, ignored.getIgnoredResults()).size());
    }
}
