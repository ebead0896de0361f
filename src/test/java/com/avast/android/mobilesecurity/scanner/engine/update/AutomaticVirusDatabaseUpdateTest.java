package com.avast.android.mobilesecurity.scanner.engine.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.sdk.engine.EngineConfig;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.stub.VpsUpdateServerStub;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRunner;
import com.obvivik.tablet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.net.ServerSocket;

/**
 * Automatic definitions updates: once the EULA is accepted the engine's start sets a daily alarm
 * for the app's update service; the update it runs fails while the update server (the
 * vps_update_server setting: this machine) is down, which schedules VpsUpdateJob, and the job's
 * retry installs the newer definitions once the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AutomaticVirusDatabaseUpdateTest {

    private VpsUpdateServerStub server;
    private Application context;
    private int port;
    private String path;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        path = Uri.parse(context.getString(R.string.vps_update_server)).getPath();
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort(); // the setting's server, on a port no other build on this machine holds
        }
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theDailyUpdateFailsOfflineAndTheRetryJobInstallsTheNewerDefinitions() throws Exception {
        AppComponent component = MobileSecurityApplication.getComponent(context);
        com.avast.android.mobilesecurity.FirstStart.acceptEula((android.app.Application) context); // the launcher, the EULA accepted
        component.getAntiVirusEngineInitializer().initialize();
        EngineFacade.updateConfig(context, EngineConfig.builder(EngineFacade.getConfig())
                .setCustomVpsServer(Uri.parse("http://localhost:" + port + path)).build());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        Intent update = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = alarm.operation != null ? shadowOf(alarm.operation).getSavedIntent() : null;
            if (intent != null && intent.getComponent() != null
                    && VirusDatabaseUpdateService.class.getName().equals(intent.getComponent().getClassName())) {
                assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
                update = intent;
            }
        }
        ServiceController<VirusDatabaseUpdateService> automatic = Robolectric.buildService(VirusDatabaseUpdateService.class, update).create();
        automatic.get().handleUpdateIntent(update);
        assertEquals("181210-00", EngineFacade.getStatus(context, null).getVpsVersion());

        server = new VpsUpdateServerStub(port, path);
        server.start();
        assertEquals(Job.Result.SUCCESS, JobRunner.runPending("VpsUpdateJob"));
        Intent oneTime = shadowOf(context).getNextStartedService();
        while (oneTime != null && !OneTimeVirusDatabaseUpdateService.class.getName().equals(oneTime.getComponent().getClassName())) {
            oneTime = shadowOf(context).getNextStartedService(); // the burger's service (the update's event)
        }
        assertEquals(OneTimeVirusDatabaseUpdateService.class.getName(), oneTime.getComponent().getClassName());
        OneTimeVirusDatabaseUpdateService service = Robolectric.buildService(OneTimeVirusDatabaseUpdateService.class, oneTime).create().get();
        service.onHandleIntent(oneTime);

        assertEquals(VpsUpdateServerStub.NEWER_VERSION, EngineFacade.getStatus(context, null).getVpsVersion());
    }

    /** The daily update fails offline (a retry job is set), and the next daily update succeeds: the retry job is dropped. */
    @Test
    public void aSuccessfulDailyUpdateCancelsThePendingRetryJob() throws Exception {
        AppComponent component = MobileSecurityApplication.getComponent(context);
        com.avast.android.mobilesecurity.FirstStart.acceptEula((android.app.Application) context); // the launcher, the EULA accepted
        component.getAntiVirusEngineInitializer().initialize();
        EngineFacade.updateConfig(context, EngineConfig.builder(EngineFacade.getConfig())
                .setCustomVpsServer(Uri.parse("http://localhost:" + port + path)).build());

        Intent update = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent intent = alarm.operation != null ? shadowOf(alarm.operation).getSavedIntent() : null;
            if (intent != null && intent.getComponent() != null
                    && VirusDatabaseUpdateService.class.getName().equals(intent.getComponent().getClassName())) {
                update = intent;
            }
        }
        Robolectric.buildService(VirusDatabaseUpdateService.class, update).create().get().handleUpdateIntent(update);
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("VpsUpdateJob").size());

        server = new VpsUpdateServerStub(port, path);
        server.start();
        Robolectric.buildService(VirusDatabaseUpdateService.class, update).create().get().handleUpdateIntent(update);
        assertEquals(VpsUpdateServerStub.NEWER_VERSION, EngineFacade.getStatus(context, null).getVpsVersion());
        assertEquals(0, JobManager.instance().getAllJobRequestsForTag("VpsUpdateJob").size());
    }
}
