package com.avast.android.mobilesecurity.firewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDaoImpl;
import com.avast.android.mobilesecurity.firewall.db.model.FirewallRule;
import com.obvivik.tablet.billing.DatabaseHelper;
import com.obvivik.tablet.billing.FirewallRuleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class FirewallRuleTest {

    @Test
    public void aRuleSetForAnAppIsKeptAndWithoutRootTheFirewallReportsMissingSu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirewallRulesDao dao = new FirewallModule().provideFirewallRulesDao(new DatabaseHelper(app));

        // the user blocks Wi-Fi and roaming for one app in the firewall list
        FirewallRuleItem item = new FirewallRuleItem(app, 10123, "Maps", "com.example.maps", true, false, false, false);
        item.setBlocked(true, false, true);
        ((FirewallRulesDaoImpl) dao).storeRuleBlock(item);

        Map<String, FirewallRule> rules = dao.getRulesByUserId();
        assertEquals(1, rules.size());
        FirewallRule kept = rules.get("10123");
        assertEquals("com.example.maps", kept.getPackageName());
        assertTrue(kept.isBlockWifi());
        assertFalse(kept.isBlockMobileData());
        assertTrue(kept.isBlockRoaming());

        // unblocking every network drops the rule
        item.setBlocked(false, false, false);
        ((FirewallRulesDaoImpl) dao).storeRuleBlock(item);
        assertTrue(dao.getRulesByUserId().isEmpty());

        // turning the firewall on first checks for root: this machine has no su
        FirewallApiWrapper wrapper = new FirewallApiWrapper(app);
        final AtomicInteger error = new AtomicInteger(-1);
        wrapper.setListener(new RecordingListener(error));
        wrapper.checkPrerequisites();
        for (int i = 0; i < 100 && error.get() < 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, error.get());
    }

    private static class RecordingListener implements FirewallApiWrapper.Listener {
        private final AtomicInteger error;

        RecordingListener(AtomicInteger error) {
            this.error = error;
        }

        @Override
        public void onPrerequisitesChecked(boolean allChecksPassed, int errorNumber) {
            error.set(allChecksPassed ? 0 : errorNumber);
        }

        @Override
        public void onCancelled() {
        }

        @Override
        public void getFragment() {
        }

        @Override
        public void onRemoveSucceeded() {
        }

        @Override
        public void onRemoveFailed() {
        }
    }
}
