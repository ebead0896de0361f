package com.ixvozo.libzenclient.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.ixvozo.libzenclient.R;
import com.ixvozo.libzenclient.ZenClient;
import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.libzenclient.ui.ZENLoginActivity;
import com.ixvozo.toolkit.ServiceMessenger;
import com.obvivik.AVService;
import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.IOException;
import java.net.URI;

import standin.server.ZenServer;

/**
 * ZEN's reports wait for the network: signed in on program B's ZEN login screen (against the ZEN server's stand-in),
 * the device goes offline; the toolkit's daily alarm has the ZEN feature send its reports, which wait (the
 * connectivity job is scheduled for any network); the network is back and the system runs the job, whose broadcast
 * has the ZEN feature send the waiting reports (23002) and its configuration (23003): the server gets the device's
 * report. Not signed in, the job sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class ZenConnectivityJobTest {

    private ZenServer server;

    @BeforeClass
    public static void newProcess() {
        ProgramBService.newProcess(); // the start's toolkit modules are this test's
    }

    @Before
    public void startServer() throws IOException {
        // the ZEN server's stand-in, on the address the "ixvozo.zen.server" setting names
        server = new ZenServer(URI.create(AuthResult.getServerUrl()).getPort());
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void reportThatWaitedForTheNetworkIsSentWhenItIsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        signIn(app, service);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null); // offline
        String report = "/devices/" + ZenClient.getDeviceId(app) + "/reports ";

        // the toolkit's daily alarm goes off: the ZEN feature's daily report waits for a network
        Intent daily = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            if (fired.getIntExtra("__SAC2", -1) == 1003 && fired.getIntExtra("alarm_code", -1) == 1000) {
                daily = fired;
            }
        }
        assertNotNull("no daily alarm", daily);
        service.deliver(daily);
        service.awaitIdle();
        JobInfo job = null;
        for (JobInfo pending : ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
            if (new ComponentName(app, ZenConnectivityJobService.class).equals(pending.getService())) {
                job = pending;
            }
        }
        assertNotNull("no connectivity job", job);
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.getNetworkType());
        assertTrue(ZenClient.isNetworkRestorePending(app));

        assertFalse("a report reached the server while offline", received(report));

        // the network is back: the system runs the job
        shadowOf(connectivity).setActiveNetworkInfo(network);
        Robolectric.buildService(ZenConnectivityJobService.class).create().get().onStartJob(null);
        long end = System.currentTimeMillis() + 30000;
        while (!received(report)) {
            if (System.currentTimeMillis() > end) {
                fail("no report reached the server; it saw " + server.requests());
            }
            shadowOf(Looper.getMainLooper()).idle();
            service.deliverStartedCommands();
            Thread.sleep(20);
        }
        assertFalse(ZenClient.isNetworkRestorePending(app));
    }

    @Test
    public void notSignedInTheJobSendsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();            // the program's start started its own services
        Robolectric.buildService(ZenConnectivityJobService.class).create().get().onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    private boolean received(String report) {
        for (String received : server.reports()) {
            if (received.startsWith(report)) {
                return true;
            }
        }
        return false;
    }

    /** The user signs in on the ZEN login screen; the server's answer adds the ZEN account. */
    private void signIn(Application app, ProgramBService service) throws Exception {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AVService.class),
                service.get().onBind(new Intent(ServiceMessenger.ACTION)));
        ZENLoginActivity screen = Robolectric.buildActivity(ZENLoginActivity.class,
                ZENLoginActivity.createIntent(app, false, "anti_theft")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.editTextEmail)).setText("user@example.com");
        ((EditText) screen.findViewById(R.id.editTextPassword)).setText("secret12");
        screen.findViewById(R.id.buttonLogin).performClick();
        long end = System.currentTimeMillis() + 30000;
        while (AccountManager.get(app).getAccountsByType("com.ixvozo.avg_account_auth").length == 0) {
            if (System.currentTimeMillis() > end) {
                fail("no ZEN account after the login; server saw " + server.requests());
            }
            shadowOf(Looper.getMainLooper()).idle();
            service.deliverStartedCommands();
            Thread.sleep(20);
        }
        service.deliverStartedCommands();
        service.awaitIdle();
    }
}
