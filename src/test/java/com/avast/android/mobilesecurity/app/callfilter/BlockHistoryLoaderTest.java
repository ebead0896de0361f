package com.avast.android.mobilesecurity.app.callfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.avast.android.mobilesecurity.callblock.database.CallBlockDatabaseHelper;
import com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlockHistoryEntry;
import com.obvivik.tablet.billing.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlockHistoryLoaderTest {

    @Test
    public void callsBlockedAfterTheUserLastLookedAreNewAndCounted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings settings = new AppSettings(context);
        BlockHistoryDao dao = new CallBlockDatabaseHelper(context).getBlockHistoryDao();

        long now = System.currentTimeMillis();
        dao.create(new BlockHistoryEntry(1, -1, "", now - 60000));
        settings.getCallFilterSettings().markBlockedCallsSeen();
        dao.create(new BlockHistoryEntry(0, 3, "+420603111222", now + 60000));

        assertEquals(Long.valueOf(1), new BlockedCallsCountLoader(context, dao, settings).countBlockedCalls());

        List<CallFilterBlockedItem> items = new BlockHistoryLoader(context, dao, settings).loadBlockHistory();
        assertEquals(2, items.size());
        // newest first
        assertEquals("+420603111222", items.get(0).getBlockHistoryEntry().getPhoneNumber());
        assertTrue(items.get(0).isBlocked());
        assertFalse(items.get(1).isBlocked());
    }
}
