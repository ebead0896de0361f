/*
 * An installed app as the cleaner scan lists it.
 */
package com.obvivik.tablet.billing;

import java.io.File;

public class AppItem2 extends ScanItem {

    public AppItem2(String packageName, File dataFolder, boolean system) {
        super(packageName, dataFolder, system);
    }
}
