package com.avast.android.mobilesecurity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Program A starts under the manifest's application, which builds the object graph on creation. */
@RunWith(RobolectricTestRunner.class)
public class MobileSecurityApplicationTest {

    @Test
    public void startsAndBuildsItsGraph() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MobileSecurityApplication);

        AppComponent component = MobileSecurityApplication.from(application).getComponent();
        assertTrue(component instanceof MobileSecurityComponent);
        assertSame(component, MobileSecurityApplication.getComponent(application.getApplicationContext()));
        assertSame(application.getApplicationContext(), component.getContext());
        assertFalse(component.getKillSwitch().isEnabled());
    }
}
