package com.avast.android.mobilesecurity.migration;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.applocking.db.model.LockedApp;
import com.obvivik.tablet.billing.AppLockingDatabaseHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first start after the older program: the apps it kept locked stay locked in this one. */
@RunWith(RobolectricTestRunner.class)
public class Ams4MigrationTaskTest {

    @Test
    public void theOlderProgramsLockedAppsAreCarriedOver() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SQLiteDatabase legacy = SQLiteDatabase.openOrCreateDatabase(application.getDatabasePath("avast.db"), null);
        legacy.execSQL("CREATE TABLE protectApps (packageName TEXT)");
        ContentValues row = new ContentValues();
        row.put("packageName", "com.example.bank");
        legacy.insert("protectApps", null, row);
        legacy.close();

        new Ams4MigrationTask(application).run();

        // The DAO stores each locked app on its background worker: wait until the row is there.
        AppLockingDao dao = (AppLockingDao) new AppLockingDatabaseHelper(application).getDao(LockedApp.class);
        List<LockedApp> locked = dao.queryForAll();
        for (long end = System.currentTimeMillis() + 10000; locked.isEmpty() && System.currentTimeMillis() < end; locked = dao.queryForAll()) {
            Thread.sleep(20);
        }
        assertEquals(1, locked.size());
        assertEquals("com.example.bank", locked.get(0).getPackageName());
    }
}
