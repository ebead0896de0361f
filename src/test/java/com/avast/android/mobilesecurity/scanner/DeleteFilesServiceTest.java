package com.avast.android.mobilesecurity.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.billing.FileDeletedEvent;
import com.obvivik.tablet.billing.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Deleting a detected file goes through the service the graph fills (engine and bus): the file is
 * gone and the deletion is announced on the app's bus.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteFilesServiceTest {

    public static class Listener {
        final List<FileDeletedEvent> events = new ArrayList<>();

        @Subscribe
        public void onFileDeleted(FileDeletedEvent event) {
            events.add(event);
        }
    }

    @Test
    public void deletesTheFileAndAnnouncesIt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        File infected = new File(application.getFilesDir(), "eicar.com");
        assertEquals(true, infected.createNewFile());
        Listener listener = new Listener();
        MobileSecurityApplication.from(application).getComponent().getBus().register(listener);

        DeleteFilesService.startDelete(application, new String[]{infected.getAbsolutePath()});
        Intent started = shadowOf(application).getNextStartedService();
        Robolectric.buildIntentService(DeleteFilesService.class, started).create().startCommand(0, 1);

        assertFalse(infected.exists());
        assertEquals(1, listener.events.size());
    }
}
