/*
 * Enum singleton that holds lifecycle modules keyed by their concrete class and passes each
 * lifecycle callback to all of them in registration order. initialize must run first: it creates
 * the map, registers the factory's modules and then config.features, and calls
 * onApplicationCreated once.
 */
package com.ixvozo.toolkit.services;

import android.app.Application;
import android.content.Context;

import com.ixvozo.toolkit.ToolkitInitializer;
import com.ixvozo.toolkit.log.CompositeLogger;

import java.util.LinkedHashMap;
import java.util.List;

public enum ModuleManager implements Lifecycle {
    INSTANCE;
    private Context appContext;
    private LinkedHashMap<Class<?>, Lifecycle> modules;

    public void initialize(ToolkitInitializer.ToolkitConfig config) {
        initialize(config.application, config.features, config, new DefaultModuleFactory());
    }

    /**
     * Runs only the first time; later calls are ignored because the map is then non-null. A null
     * factory skips the default modules.
     */
    public void initialize(Application application, List<Lifecycle> modules, ToolkitInitializer.ToolkitConfig config, ModuleFactory factory) {
        if (this.modules == null) {
            appContext = application.getApplicationContext();
            this.modules = new LinkedHashMap<Class<?>, Lifecycle>();

            if (factory != null) {
                registerAll(factory.createModules(application, config));
            }

            registerAll(modules);
            onApplicationCreated();
        }
    }

    /**
     * Needs the map created by initialize. A second module of the same class replaces the first
     * and keeps the first one's place in the order, because LinkedHashMap keeps the original
     * insertion position when an existing key is put again.
     */
    public void register(Lifecycle feature) {
        modules.put(feature.getClass(), feature);
    }

    @Override
    public void onApplicationCreated() {
        for (Class<?> clazz : this.modules.keySet()) {
            this.modules.get(clazz).onApplicationCreated();
        }
    }

    @Override
    public void onServiceStarted(boolean firstTime) {
        for (Class<?> clazz : this.modules.keySet()) {
            this.modules.get(clazz).onServiceStarted(firstTime);
        }
    }

    @Override
    public void onDailyTask() {
        for (Class<?> clazz : this.modules.keySet()) {
            this.modules.get(clazz).onDailyTask();
        }
    }


    public void registerAll(List<Lifecycle> modules) {
        if (modules != null && modules.size() != 0) {
            for (int i = 0; i < modules.size(); i++) {
                register(modules.get(i));
            }
        }
    }

    /**
     * Looks up by exact class, so a module registered under a subclass is not found through its
     * parent class; returns null before initialize or when nothing is registered for that class.
     */
    public <U extends Lifecycle> U getModule(Class<U> featureClass) {
        if (modules == null || modules.size() == 0) {
            return null;
        }

        return featureClass.cast(modules.get(featureClass));
    }

    public CompositeLogger getFeatureModule() {
        return getModule(CompositeLogger.class);
    }

}
