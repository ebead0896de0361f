/*
 * The cleaner scan. It holds one instance of each group (BaseGroup) and feeds them what it finds:
 * first the storage (each group's folders by path, then every file), then the apps that keep
 * files under Android/data. Each group picks what it wants; it is told when a stage ends.
 */
package com.avast.android.cleanercore.scanner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.avast.android.cleanercore.internal.directorydb.model.FolderType;
import com.avast.android.cleanercore.scanner.ScannerService.Stage;
import com.obvivik.tablet.billing.InstalledAppItem;
import com.obvivik.tablet.billing.BaseGroup;
import com.obvivik.tablet.billing.FilteredGroup;
import com.obvivik.tablet.billing.ScanEntry;
import com.obvivik.tablet.billing.ScanFile;
import com.obvivik.tablet.billing.ScanFolder;

import eu.inmite.android.fw.ServiceLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Scanner {

    public interface ProgressListener {
        /** @param progress 0 to 100 */
        void onProgress(int progress);
    }

    private final Context context;
    private final Map<Class<? extends BaseGroup>, BaseGroup> groups = new LinkedHashMap<>();

    public Scanner(Context context) {
        this.context = context.getApplicationContext();
        // The groups look up the cleaner's services (package info, ...) through the locator.
        ServiceLocator.init(this.context);
    }

    public File getStorageRoot() {
        return Environment.getExternalStorageDirectory();
    }

    public synchronized <T extends BaseGroup> void addGroup(Class<T> groupClass, boolean enabled) {
        if (enabled) {
            getGroup(groupClass);
        } else {
            groups.remove(groupClass);
        }
    }

    /**
     * The scanner's instance of the group, made (empty) if the scan has none yet.
     */
    public synchronized <T extends BaseGroup> T getGroup(Class<T> groupClass) {
        BaseGroup group = groups.get(groupClass);
        if (group == null) {
            try {
                group = groupClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("Cannot make group " + groupClass.getName(), e);
            }
            group.setOwner(this);
            groups.put(groupClass, group);
        }
        return groupClass.cast(group);
    }

    public synchronized List<BaseGroup> getGroups() {
        return new ArrayList<>(groups.values());
    }

    /**
     * Runs a whole scan on the calling thread; what an earlier scan found is dropped first.
     */
    @SuppressWarnings("unchecked")
    public void scan(ProgressListener listener) {
        List<BaseGroup> scanned = getGroups();
        for (BaseGroup group : scanned) {
            for (Object item : group.getItems()) {
                group.removeItem((ScanEntry) item);
            }
        }
        File root = getStorageRoot();

        // Stage 1: the storage.
        for (BaseGroup group : scanned) {
            if (group instanceof FilteredGroup) {
                for (String path : new ArrayList<>(((FilteredGroup<?>) group).getPaths())) {
                    File folder = new File(root, path);
                    if (folder.isDirectory()) {
                        group.onFolderChanged(new ScanFolder(folder, FolderType.OTHER));
                    }
                }
            }
        }
        listener.onProgress(10);
        List<File> files = new ArrayList<>();
        collectFiles(root, files);
        for (int i = 0; i < files.size(); i++) {
            ScanFile file = new ScanFile(files.get(i), null);
            for (BaseGroup group : scanned) {
                group.onItemUpdated(file);
            }
            listener.onProgress(10 + 40 * (i + 1) / files.size());
        }
        for (BaseGroup group : scanned) {
            group.onScanStage(Stage.STORAGE);
        }
        listener.onProgress(50);

        // Stage 2: the apps.
        File dataRoot = new File(root, "Android/data");
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo info = packages.get(i);
            File dataFolder = new File(dataRoot, info.packageName);
            if (dataFolder.isDirectory()) {
                boolean system = info.applicationInfo != null
                        && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                InstalledAppItem item = new InstalledAppItem(info.packageName, dataFolder, system);
                for (BaseGroup group : scanned) {
                    group.onItemAdded(item);
                }
            }
            listener.onProgress(50 + 50 * (i + 1) / packages.size());
        }
        for (BaseGroup group : scanned) {
            group.onScanStage(Stage.APPS);
        }
        listener.onProgress(100);
    }

    private static void collectFiles(File folder, List<File> out) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, out);
            } else {
                out.add(child);
            }
        }
    }
}
