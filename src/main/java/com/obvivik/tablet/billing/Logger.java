/*
 * The vault library's entry: init(configBuilder()...) gives it the app context, the vault's folder
 * and file names, a placeholder and the log sink; getLogger()/getInstance() hand the sink to the
 * library's classes (logcat until init has run); getVaultService() is the library's one service.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

public final class Logger {

    private static volatile Config config;
    private static volatile VaultLogger logger = new LogcatLogger();
    private static VaultService vaultService;

    private Logger() {
    }

    public static ConfigBuilder configBuilder() {
        return new ConfigBuilder();
    }

    public static synchronized void init(ConfigBuilder builder) {
        config = builder.build();
        if (config.logger != null) {
            logger = config.logger;
        }
    }

    /**
     * The settings init was given, or null before init.
     */
    public static Config getConfig() {
        return config;
    }

    /**
     * The vault library's service, made once from the settings init was given.
     */
    public static synchronized VaultService getVaultService() {
        if (vaultService == null) {
            vaultService = new VaultService(config);
        }
        return vaultService;
    }

    public static VaultLogger getLogger() {
        return logger;
    }

    public static VaultLogger getInstance() {
        return logger;
    }

    public static final class Config {
        public final Context context;
        public final String folderName;
        public final String fileName;
        public final String placeholder;
        public final VaultLogger logger;

        Config(ConfigBuilder builder) {
            this.context = builder.context;
            this.folderName = builder.folderName;
            this.fileName = builder.fileName;
            this.placeholder = builder.placeholder;
            this.logger = builder.logger;
        }
    }

    public static final class ConfigBuilder {
        private Context context;
        private String folderName;
        private String fileName;
        private String placeholder;
        private VaultLogger logger;

        public ConfigBuilder context(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public ConfigBuilder folderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public ConfigBuilder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public ConfigBuilder placeholder(String placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public ConfigBuilder logger(VaultLogger logger) {
            this.logger = logger;
            return this;
        }

        public Config build() {
            if (context == null) {
                throw new IllegalStateException("The vault needs a context.");
            }
            return new Config(this);
        }
    }
}
