package com.ixvozo.utils.storage;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.ixvozo.toolkit.log2.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;

/**
 * Storage Paths Util Class
 */
public class StoragePaths {

    /**
     * return the External Storage Dir.
     * if the primary external storage is mounted and not emulated, it is returned;
     * otherwise the first mount point that is not the primary external storage dir.
     * @return the external storage dir if found, null otherwise
     */
    @SuppressLint("NewApi")
    public static File getExternalStorageDir() {
        File externalStorageDir = null;

        // check if has external emulated
        boolean hasExternalEmulated = false;
        // isExternalStorageEmulated needs Honeycomb or later; older versions are treated as not
        // emulated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            hasExternalEmulated = Environment.isExternalStorageEmulated();
        }

        // The primary dir is returned only when it is mounted and not emulated. Otherwise the
        // first mount point other than the primary is used.
        if (!hasExternalEmulated && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            externalStorageDir = Environment.getExternalStorageDirectory();
        } else {
            ArrayList<String> storageDirs = getMountPoints();
            if (storageDirs != null && storageDirs.size() > 0) {
                // Both sides have their trailing slash stripped, so "/mnt/sdcard/" still removes
                // "/mnt/sdcard".
                storageDirs.remove(stripTrailingSlash(Environment.getExternalStorageDirectory().getAbsolutePath()));
            }

            if(storageDirs != null && storageDirs.size() > 0) {
                // On JELLY_BEAN_MR2 and later the list comes from a HashSet, so which entry is
                // first follows HashSet iteration order.
                externalStorageDir = new File(storageDirs.get(0));
            }
        }

        return externalStorageDir;
    }

    /**
     * @return all storage directories, including the primary external storage dir as the first entry
     *         if it is not already in the list.
     */
    public static ArrayList<String> getAllStorageDirs() {
        // Never returns null. The primary dir is inserted at index 0 only when absent; otherwise
        // it keeps its existing position.
        ArrayList<String> storageDirs = getMountPoints();
        String emulatedPath = stripTrailingSlash(Environment.getExternalStorageDirectory().getAbsolutePath());
        if(storageDirs == null) {
            storageDirs = new ArrayList<String>();
        }

        if(!storageDirs.contains(emulatedPath)) {
            storageDirs.add(0, emulatedPath);
        }

        return storageDirs;
    }

    private static ArrayList<String> getMountPoints() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ?
                getEnvStorageDirs() :
                getVoldStorageDirs();
    }

    /**
     * @return the writable secondary and usb storage dirs from the system environment, or null if there are none
     */
    public static ArrayList<String> getEnvStorageDirs() {
        // The set drops duplicates shared by the two variables.
        HashSet<String> dirs = new HashSet<String>();
        Map<String, String> envs = System.getenv();
        // get secondary storage path
        String secondaryStorage = envs.get("SECONDARY_STORAGE");
        if (TextUtils.isEmpty(secondaryStorage)) {
            // Read only when SECONDARY_STORAGE is unset or empty.
            secondaryStorage = envs.get("EXTERNAL_ADD_STORAGE");
        }
        // get usb storage path
        String usbStorage = envs.get("EXTERNAL_STORAGE_USB");
        addStoragePaths(dirs, secondaryStorage);
        addStoragePaths(dirs, usbStorage);
        ArrayList<String> storageDirs = null;
        if (dirs.size() > 0) {
            storageDirs = new ArrayList<String>(dirs);
        }
        // Null when the environment gave no paths. An empty list when paths existed but none were
        // writable.
        storageDirs = filterWritableDirs(storageDirs);
        return storageDirs;
    }

    private static void addStoragePaths(HashSet<String> dirs, String storagePath) {
        // handle numerous secondary or usb storage paths
        if (!TextUtils.isEmpty(storagePath)) {
            // File.pathSeparator is ":" on Android, so "/storage/sdcard1/:/storage/usb" yields
            // "/storage/sdcard1" and "/storage/usb".
            String[] paths = storagePath.split(File.pathSeparator);
            for (String path: paths) {
                // Trimming comes first so that trailing whitespace does not hide a trailing slash.
                dirs.add(stripTrailingSlash(path.trim()));
            }
        }
    }

    /**
     * @return the intersection results of two sources of information:
     * - content of "/proc/mounts" file
     * - content of "/system/etc/vold.fstab" file
     * only writable dirs are returned in this list
     */
    public static ArrayList<String> getVoldStorageDirs() {
        return filterWritableDirs(intersect(readProcMounts(), readVoldFstab()));
    }

    private static ArrayList<String> readProcMounts() {
        String line = null;
        ArrayList<String> procMounts = new ArrayList<String>();
        Scanner scanner = null;
        try {
            // A missing file is logged and gives an empty list.
            scanner = new Scanner(new File("/proc/mounts"));
            scanner.useDelimiter("\n");
            // each line from /proc/mounts begins with the mounted device and the matching mount point.
            scanner.next(); // skip first line
            while (scanner.hasNext()) {
                line = scanner.next();
                // Only mounts whose line mentions "vold" are kept. For example,
                // "/dev/block/vold/179:1 /storage/sdcard1 vfat rw 0 0" yields "/storage/sdcard1".
                if (line != null && line.contains("vold")) {
                    String[] lineElements = line.split(" ");
                    if (lineElements.length > 1) {
                        // mount path is 2'nd lineElements of the line
                        String elem = lineElements[1];
                        procMounts.add(stripTrailingSlash(elem));

                        Logger.debug(">>>>>>>>>>>>>>>>>>>>>>>> /proc/mounts : " + elem);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            Logger.error(e);
        } finally {
            if(scanner != null) {
                scanner.close();
            }
        }
        return procMounts;
    }

    private static ArrayList<String> readVoldFstab() {
        String line = null;
        ArrayList<String> voldFstab = new ArrayList<String>();
        Scanner scanner = null;
        try {
            // A missing file is logged and gives an empty list.
            scanner = new Scanner(new File("/system/etc/vold.fstab"));
            scanner.useDelimiter("\n");
            scanner.next(); // skip 1'st line
            while (scanner.hasNext()) {
                line = scanner.next();
                if (line != null && line.startsWith("dev_mount")) {
                    String[] lineElements = line.split(" ");
                    if (lineElements.length > 2) {
                        // mount path is 3'rd lineElements of the line
                        String elem = lineElements[2];
                        if (elem.contains(":")) {
                            // the specified path uses the partition element,
                            // so only the part before ':' is kept as mount point.
                            // Example line:
                            // dev_mount sdcard /mnt/sdcard:auto /devices/platform/s3c-sdhci.0/mmc_host/mmc0
                            elem = elem.substring(0, elem.indexOf(":"));
                        }
                        voldFstab.add(stripTrailingSlash(elem));

                        Logger.debug(">>>>>>>>>>>>>>>>>>>>>>>> <<<<<<<<<<<<<<<<<<");
                        Logger.debug(">>>>>>>>>>>>>>>>>>>>>>>> vold.fstab : " + elem);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            Logger.error(e);
        } finally {
            if(scanner != null) {
                scanner.close();
            }
        }
        return voldFstab;
    }

    /**
     * Filters list1 in place and returns that same list; list2 is left unchanged. A null input
     * gives null.
     */
    private static ArrayList<String> intersect(ArrayList<String> list1, ArrayList<String> list2) {
        if (list1 == null || list2 == null) {
            return null;
        }
        for (int i = 0; i < list1.size(); i++) {
            if (!list2.contains(list1.get(i))) {
                list1.remove(i);
                // Steps back after a removal so the element that shifted into index i is still
                // checked.
                i--;
            }
        }
        return list1;
    }

    /**
     * Removes entries in place; the post-decrement keeps the shifted element from being skipped.
     * Returns null only for null input.
     */
    private static ArrayList<String> filterWritableDirs(ArrayList<String> storageDirs) {
        if (storageDirs == null) {
            return null;
        }
        for (int i = 0; i < storageDirs.size(); i++) {
            File dir = new File(storageDirs.get(i));
            if (!dir.exists() || !dir.isDirectory() || !dir.canWrite()) {
                storageDirs.remove(i--);
            }
        }
        return storageDirs;
    }

    private static String stripTrailingSlash(String path) {
        // Removes at most one slash: "a//" becomes "a/", and "/" becomes "".
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    /**
     * Get total size in bytes of the given StatFs object
     *
     * @return 0 for null StatFs.
     */
    public static long getTotalBytes(StatFs stat) {
        long total = 0;
        if (stat != null) {
            // Widened to long before multiplying so int × int cannot overflow. For example,
            // 1,000,000 blocks × 4096 bytes gives 4,096,000,000, above Integer.MAX_VALUE.
            total = ((long)stat.getBlockCount()) * stat.getBlockSize();
        }
        return total;
    }

    /**
     * Get available size in bytes of the given StatFs object
     *
     * @return 0 for null StatFs.
     */
    public static long getAvailableBytes(StatFs stat) {
        long available = 0;
        if (stat != null) {
            available = ((long)stat.getAvailableBlocks()) * stat.getBlockSize();
        }
        return available;
    }

    /**
     * Get used size in bytes of the given StatFs object
     *
     * @return 0 for null StatFs.
     */
    public static long getUsedBytes(StatFs stat) {
        long used = 0;
        if (stat != null) {
            // The int subtraction cannot overflow because available never exceeds the count; only
            // the product needs long.
            used = ((long) (stat.getBlockCount() - stat.getAvailableBlocks())) * stat.getBlockSize();
        }
        return used;
    }

    public static int getAvailablePercent(String path) {
        StatFs storageStats = new StatFs(path);
        long total = StoragePaths.getTotalBytes(storageStats);
        long available = StoragePaths.getAvailableBytes(storageStats);
        // Float division, truncated by the int cast: 999 of 1000 gives 99. A total of 0 produces
        // NaN or infinity; the cast turns NaN into 0.
        return (int)((float)available / total *100);
    }
}
