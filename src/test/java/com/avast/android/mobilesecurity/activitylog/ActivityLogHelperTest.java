package com.avast.android.mobilesecurity.activitylog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.avast.android.mobilesecurity.activitylog.db.ActivityLogDatabaseHelperFactory;
import com.avast.android.mobilesecurity.activitylog.db.ActivityLogDatabaseModule;
import com.avast.android.mobilesecurity.activitylog.db.ActivityLogEntryDaoFactory;
import com.avast.android.mobilesecurity.activitylog.db.model.ActivityLogEntry;
import com.avast.android.mobilesecurity.activitylog.db.dao.ActivityLogEntryDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import javax.inject.Provider;

/** The activity log lists what the shields and scans did, newest first, and can be cleared. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLogHelperTest {

    @Test
    public void shieldsAndScansAreListedAndTheLogCanBeCleared() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        Provider<android.content.Context> context = new Provider<android.content.Context>() {
            @Override
            public android.content.Context get() {
                return app;
            }
        };
        ActivityLogEntryDaoFactory daos = ActivityLogEntryDaoFactory.create(new ActivityLogDatabaseModule(),
                ActivityLogDatabaseHelperFactory.create(context));
        ActivityLogEntryDao dao = daos.get();
        ActivityLogHelper log = ActivityLogHelperFactory.create(context, daos).get();

        log.log(7, 2);                          // web shield turned off
        Thread.sleep(2);
        log.addEvent(3, 1, "2");                // smart scan found two threats
        Thread.sleep(2);
        log.addEntry(7, 4, "http://malware.test/x"); // malicious site blocked

        List<ActivityLogEntry> entries = dao.getAll();
        assertEquals(3, entries.size());
        assertEquals("Malicious site blocked", log.getTitle(entries.get(0), null).toString());
        assertEquals("http://malware.test/x", log.getSubtitle(entries.get(0)).toString());
        assertEquals("Scan finished", log.getTitle(entries.get(1), null).toString());
        assertEquals("Threats found: 2", log.getSubtitle(entries.get(1)).toString());
        assertEquals("Web shield turned off", log.getTitle(entries.get(2), null).toString());
        assertNull(log.getSubtitle(entries.get(2)));

        log.clearAll();
        assertTrue(dao.getAll().isEmpty());
    }
}
