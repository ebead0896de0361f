/*
 * Sets up the toolkit from a ToolkitConfig built by the app. initialize first configures the
 * static Logger and log settings. It then hands the config to ModuleManager and sets up
 * connections and the service messenger. Finally it adds log clients to the CompositeLogger
 * module. That last step reads CompositeLogger from ModuleManager, so it has to run after
 * ModuleManager.initialize.
 */
package com.ixvozo.toolkit;

import android.app.Application;
import android.content.Context;

import com.ixvozo.toolkit.connection.ConnectionFactory;
import com.ixvozo.toolkit.log.CompositeLogger;
import com.ixvozo.toolkit.log.ContextLogger;
import com.ixvozo.toolkit.loggers.LogClient;
import com.ixvozo.toolkit.log2.LogSettings;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.reporting.Reporter;
import com.ixvozo.toolkit.services.Lifecycle;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.List;

public class ToolkitInitializer {

    /**
     * Mutable settings with chainable setters; fields without a setter, such as clients, enabled
     * and useSandbox, are assigned directly on the public fields.
     */
    public static class ToolkitConfig {
        public Application application;
        public Reporter reporter;
        public List<Lifecycle> features = null;
        public List<LogClient> clients = null;
        public String appName = "acme";
        public boolean debug = false;
        public boolean enabled = false;
        public boolean useSandbox = false;
        /**
         * When false, registerCallbacks also adds a ContextLogger built from the application after
         * any supplied clients.
         */
        private boolean contextLoggerDisabled = false;

        public ToolkitConfig(Application application) {
            this.application = application;
        }

        public ToolkitConfig setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public ToolkitConfig setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ToolkitConfig setFeatures(List<Lifecycle> modules) {
            this.features = modules;
            return this;
        }

        public ToolkitConfig setReporter(Reporter reporter) {
            this.reporter = reporter;
            return this;
        }
    }


    public static void initialize(ToolkitConfig config) {
        // The process-wide application context, not the Application object, is what Logger,
        // ConnectionFactory and ServiceMessenger each receive.
        Context context = config.application.getApplicationContext();
        Logger.init(context);
        Logger.appName = config.appName;
        Logger.debug = config.debug;
        LogSettings.setEnabled(config.enabled);

        // Modules must be set up before registerCallbacks looks up CompositeLogger.
        ModuleManager.INSTANCE.initialize(config);
        ConnectionFactory.configure(context, config.useSandbox);
        ServiceMessenger.initialize(context);
        registerCallbacks(config);
    }

    private static void registerCallbacks(ToolkitConfig config) {
        List<LogClient> loggers = config.clients;
        CompositeLogger compositeLogger = ModuleManager.INSTANCE.getModule(CompositeLogger.class);
        // A null or empty clients list adds nothing; otherwise each client is added in list order.
        if (loggers != null && loggers.size() > 0) {
                for (LogClient logger : loggers) {
                    compositeLogger.addLogger(logger);
                }
        }
        if (!config.contextLoggerDisabled) {
            compositeLogger.addLogger(new ContextLogger(config.application));
        }
    }

}
