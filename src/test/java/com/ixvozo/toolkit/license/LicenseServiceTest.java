package com.ixvozo.toolkit.license;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ixvozo.toolkit.ToolkitInitializer;
import com.ixvozo.toolkit.services.ModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenseServiceTest {

    /**
     * The toolkit's start loads the licence from the built-in key elements, which the licence
     * check refuses: no licence. A key entered later is refused too and nothing is stored.
     */
    @Test
    public void everyKeyIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        ToolkitInitializer.initialize(new ToolkitInitializer.ToolkitConfig(app));
        LicenseService licenses = ModuleManager.INSTANCE.getModule(LicenseService.class);
        assertNull(licenses.getLicense());

        assertFalse(licenses.applyNewKey("AB12C-DE34F-GH56I-JK78L-MN90O"));
        assertNull(licenses.getLicense());
        assertFalse(licenses.isLicenseValid());
    }
}
