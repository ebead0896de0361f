package com.obvivik.licensing;

import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;

/**
 * The program's current licence, as the toolkit's licence module holds it (null while there is
 * none).
 */
public final class LicenseManager {

    private LicenseManager() {
    }

    public static License getLicense() {
        return ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense();
    }

    public static License getCurrentLicense() {
        return getLicense();
    }
}
