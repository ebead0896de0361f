/*
 * One file the cleaner scan found on the storage.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.scanner.FileTypes;

import java.io.File;

public class ScanFile extends ScanEntry {

    private final File file;
    private final ScanItem parentItem;

    public ScanFile(File file, ScanItem parentItem) {
        this.file = file;
        this.parentItem = parentItem;
        updateSize();
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public File getFile() {
        return file;
    }

    @Override
    public ScanItem getParentItem() {
        return parentItem;
    }

    public String getExtension() {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1).toLowerCase() : "";
    }

    public boolean hasExtension(String extension) {
        return getExtension().equalsIgnoreCase(extension);
    }

    /**
     * Hidden: the file or one of its folders starts with a dot.
     */
    public boolean isHidden() {
        for (File f = file; f != null; f = f.getParentFile()) {
            if (f.getName().startsWith(".")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean matchesAnyType(FileTypes... types) {
        String extension = getExtension();
        for (FileTypes type : types) {
            if (type.hasExtension(extension)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void updateSize() {
        size = file.length();
    }

    @Override
    public boolean delete() {
        boolean deleted = !file.exists() || file.delete();
        if (deleted) {
            size = 0L;
        }
        return deleted;
    }
}
