/*
 * Builds the default modules in a fixed order: a composite logger first, then config, license and
 * Burger initialization modules, and last a reporter wrapper around config.reporter. ModuleManager
 * registers them in this order, so their callbacks run in it too.
 */
package com.ixvozo.toolkit.services;

import android.app.Application;

import com.ixvozo.toolkit.ToolkitInitializer;
import com.ixvozo.toolkit.burger.BurgerInitializer;
import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.log.CompositeLogger;
import com.ixvozo.toolkit.reporting.ReporterWrapper;

import java.util.LinkedList;
import java.util.List;

public class DefaultModuleFactory implements ModuleFactory {
    @Override
    public List<Lifecycle> createModules(Application application, ToolkitInitializer.ToolkitConfig config) {
        final LinkedList<Lifecycle> modules = new LinkedList<>();
        modules.add(new CompositeLogger());

        modules.add(new ConfigManager(application.getApplicationContext()));
        modules.add(new LicenseService(application.getApplicationContext()));
        modules.add(new BurgerInitializer(application));

        if (config.reporter == null) {
        }

        // config.reporter is passed through as is, even when null.
        modules.add(new ReporterWrapper(config.reporter));


        return modules;
    }
}
