/*
 * Supplies the modules that ModuleManager registers first, before the config's own feature list.
 */
package com.ixvozo.toolkit.services;

import android.app.Application;

import com.ixvozo.toolkit.ToolkitInitializer;

import java.util.List;

public interface ModuleFactory {
    List<Lifecycle> createModules(Application application, ToolkitInitializer.ToolkitConfig config);
}
