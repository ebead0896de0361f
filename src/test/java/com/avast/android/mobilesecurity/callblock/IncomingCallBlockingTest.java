package com.avast.android.mobilesecurity.callblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.activitylog.ActivityLogManager;
import com.avast.android.mobilesecurity.activitylog.db.ActivityLogDatabaseHelperFactory;
import com.avast.android.mobilesecurity.activitylog.db.ActivityLogDatabaseModule;
import com.avast.android.mobilesecurity.activitylog.db.dao.ActivityLogEntryDao;
import com.avast.android.mobilesecurity.activitylog.db.ActivityLogEntryDaoFactory;
import com.avast.android.mobilesecurity.callblock.database.CallBlockDatabaseHelper;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.avast.android.mobilesecurity.callblock.database.model.BlockHistoryEntry;
import com.avast.android.mobilesecurity.wakelock.WakeLockManager;
import com.obvivik.tablet.billing.ContactsSource;
import com.obvivik.tablet.billing.TelephonyCallSource;

import dagger.Lazy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelecomManager;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * A ringing call from a black-listed number is ended, listed and logged. The graph has
 * no injector for CallBlockingService yet, so the test hands the service what the graph would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomingCallBlockingTest.EndingTelecomManager.class)
public class IncomingCallBlockingTest {

    /** Robolectric's TelecomManager never ends a call (endCall() is fixed to false); this one does and counts it. */
    @Implements(TelecomManager.class)
    public static class EndingTelecomManager extends ShadowTelecomManager {
        static volatile int endedCalls;

        @Implementation
        @Override
        public boolean endCall() {
            endedCalls++;
            return true;
        }
    }

    @Test
    public void aCallFromABlacklistedNumberIsEndedListedAndLogged() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG);
        AppComponent component = MobileSecurityApplication.getComponent(app);
        component.getEulaHelper().setEulaAccepted();
        component.getSettings().getCallBlockingSettings().setEnabled(true);
        component.getSettings().getCallBlockingSettings().setBlockingFlags(0);

        EndingTelecomManager.endedCalls = 0;
        CallBlockDatabaseHelper db = new CallBlockDatabaseHelper(app);
        final BlackListDao blackList = db.getBlackListDao();
        final BlockHistoryDao history = db.getBlockHistoryDao();
        blackList.create(new BlackListEntry(null, "+420603111222", "+420603111222", true));

        Provider<Context> context = new Provider<Context>() {
            @Override
            public Context get() {
                return app;
            }
        };
        ActivityLogEntryDaoFactory logDaos = ActivityLogEntryDaoFactory.create(new ActivityLogDatabaseModule(),
                ActivityLogDatabaseHelperFactory.create(context));
        ActivityLogEntryDao logDao = logDaos.get();
        final ActivityLogHelper log = ActivityLogManager.create(context, logDaos).get();
        CallBlockingPreferences preferences = new CallBlockingPreferences(app);
        final CallBlockingController controller = new CallBlockingController(app, log, component.getBus(), preferences,
                component.getEulaHelper(), component.getSettings(), component.getNotificationCenter());

        // the application start applies the call-blocking state: the ringing listener is on
        controller.initialize();

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "+420603111222");
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(CallBlockingService.class.getName(), started.getComponent().getClassName());
        assertEquals("+420603111222", started.getStringExtra("phone_number"));

        ServiceController<CallBlockingService> service = Robolectric.buildService(CallBlockingService.class, started).create();
        CallBlockingService blocking = service.get();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        blocking.mExecutor = lazy(executor);
        blocking.mCallHelper = lazy(new TelephonyCallSource(app));
        blocking.mContactsHelper = lazy(new ContactsSource(app));
        blocking.mBlackListDao = lazy(blackList);
        blocking.mBlockHistoryDao = lazy(history);
        blocking.mCallBlockingController = lazy(controller);
        blocking.mWakeLockProvider = lazy(new WakeLockManager(app));
        blocking.mActivityLogHelper = lazy(log);
        service.startCommand(0, 1);

        // the blocking runs on the executor: wait until its task (end, list, log) is done
        executor.shutdown();
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        assertEquals(1, EndingTelecomManager.endedCalls);
        List<BlockHistoryEntry> blocked = history.getAllEntries();
        assertEquals(1, blocked.size());
        assertEquals("+420603111222", blocked.get(0).getPhoneNumber());
        assertTrue(logDao.getAll().size() >= 1);
    }

    private static <T> Lazy<T> lazy(final T value) {
        return new Lazy<T>() {
            @Override
            public T get() {
                return value;
            }
        };
    }
}
