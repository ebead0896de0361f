package com.ixvozo.toolkit.license;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;


import com.obvivik.AvApplication;
import com.ixvozo.toolkit.services.ModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class LicenseServiceTest {

    /**
     * Program B's start (AvApplication -> ToolkitInitializer) loads the licence from the built-in key elements, which the licence
     * check refuses: no licence. A key entered later is refused too and nothing is stored.
     */
    @Test
    public void everyKeyIsRefused() {
        LicenseService licenses = ModuleManager.INSTANCE.getModule(LicenseService.class);
        assertNull(licenses.getLicense());

        assertFalse(licenses.applyNewKey("AB12C-DE34F-GH56I-JK78L-MN90O"));
        assertNull(licenses.getLicense());
        assertFalse(licenses.isLicenseValid());
    }
}
