/*
 * An installed app as the cleaner scan lists it.
 */
package com.obvivik.tablet.billing;

import java.io.File;

public class InstalledAppItem extends ScanItem {

    public InstalledAppItem(String packageName, File dataFolder, boolean system) {
        super(packageName, dataFolder, system);
    }
}
