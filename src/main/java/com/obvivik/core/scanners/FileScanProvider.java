/*
 * Walks the files under a set of folders breadth-first and hands out one FileScanItem per readable
 * file whose absolute path is not already known. The constructor seeds a FIFO queue with each
 * folder's direct children, or the path itself when it is not a directory. nextItem drains that
 * queue, appending the contents of non-symlink directories to its tail, until it finds a new file.
 * countFiles can fill totalCount, from a recent cached value or by walking a copy of the queue, so
 * that getPercent can estimate progress; without it getPercent returns -1 while work remains.
 */
package com.obvivik.core.scanners;

import android.content.Context;
import android.util.Log;

import com.obvivik.core.scanners.data.FileScanResultItem;

import com.ixvozo.toolkit.log2.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class FileScanProvider extends ScanProvider {
    private LinkedList<File> pending;
    /**
     * Filled from the known items' names and matched against absolute paths in nextItem, so a
     * known item is skipped only when its name equals the file's absolute path.
     */
    private HashSet<String> knownNames;
    private int scannedCount = 0;
    /**
     * -1 means the total is unknown until countFiles sets it.
     */
    private int totalCount = -1;
    private Context context;
    private int scanType;

    public FileScanProvider(Context context, int scanType, ArrayList<FileScanResultItem> knownItems, List<String> folders) {
        this.context = context.getApplicationContext();
        this.scanType = scanType;

        knownNames = new HashSet<String>(knownItems.size());
        for (FileScanResultItem item: knownItems) {
            knownNames.add(item.getName());
        }

        pending = new LinkedList<File>();

        for (String folder: folders) {
            File file = new File(folder);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    Collections.addAll(pending, files);
                }
            } else {
                // A path that is not a directory is queued as is; if it does not exist, nextItem
                // drops it through the exists check.
                pending.add(file);
            }
        }
    }

    @Override
    public ScanItem nextItem() {
        FileScanItem item = null;
        // An empty queue yields null, matching hasMore returning false.
        if (pending.isEmpty()) return null;

        File file = pending.remove();

        while (file != null) {
            if (file.isDirectory()) {
                if (!isSymlink(file)) {
                    File[] files = file.listFiles();
                    if (files != null) {
                        Collections.addAll(pending, files);
                    }
                }
            } else if (file.exists() && file.canRead()) {
                // Counted before the known-name check, so skipped known files still advance
                // progress, in line with countFiles counting every readable file.
                scannedCount++;
                if (!knownNames.contains(file.getAbsolutePath())) {
                    try {
                        // The absolute path serves as both name and path. If construction throws,
                        // the error is logged, item stays null and the loop moves on to the next
                        // file.
                        item = new FileScanItem(file.getAbsolutePath(), file.getAbsolutePath(), scanType, DetectionInfo.Location.NOT_INSTALLED);
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                    if (item != null) {
                        return item;
                    }
                }
            }
            // poll returns null once the queue is empty, ending the loop; the null returned then
            // means no new file remained.
            file = pending.poll();
        }
        return null;
    }

    @Override
    public boolean hasMore() {
        return !pending.isEmpty();
    }

    /**
     * Canonicalizes only the parent, then compares the child's canonical and absolute forms, so a
     * difference can come only from the last component being a link. Example: a link in /a
     * pointing to /b gives /a/link as absolute form and /b as canonical form, so the result is
     * true. Any exception leaves ret true, so a directory that cannot be resolved is not
     * descended.
     */
    private boolean isSymlink(File file) {
        boolean ret = true;
        try {
            if (file == null)
                throw new NullPointerException("null file");
            File fileInCanonicalDir = null;
            if (file.getParent() == null) {
                fileInCanonicalDir = file;
            } else {
                File canonicalDir = file.getParentFile().getCanonicalFile();
                fileInCanonicalDir = new File(canonicalDir, file.getName());
            }

            if (fileInCanonicalDir.getCanonicalFile().equals(fileInCanonicalDir.getAbsoluteFile())) {
                ret = false;
            } else {
                ret = true;
            }
        } catch (Exception e) {
            Log.w("antivirus", e);
        }

        return ret;
    }

    @Override
    public Scan.Type getType() {
        return Scan.Type.FILES;
    }

    @Override
    public void reset() {
    }

    @Override
    public int getScannedCount(){
        return this.scannedCount;
    }

    @Override
    public float getPercent() {
        // Reports 100 when the total is zero or the queue is empty. Otherwise, with totalCount 200
        // and 50 scanned this gives 25.0; if 250 files have been scanned because files appeared
        // since counting, it is capped at 100*199/200 = 99.5, so 100 appears only once the queue
        // is empty.
        if (totalCount != 0 && hasMore()) {
            if (totalCount < 0) {
                // we don't know what total is so we can't estimate progress.
                // return failure constant instead
                return -1;
            } else return scannedCount < totalCount ? (100f * scannedCount / totalCount) : (100f * (totalCount - 1) / totalCount);
        } else {
            return 100;
        }
    }

    /**
     * Counts only what is still queued, so calling it before the first nextItem makes the total
     * cover the whole tree. An empty queue returns early and leaves totalCount at -1.
     */
    public void countFiles() {
        if (pending.isEmpty())
            return;

        ScanSettings settings = new ScanSettings(context);
        int cachedValue = settings.getCachedFileCount();
        // A cached count is reused when it is set and under 600000 ms, that is ten minutes, old.
        if ((cachedValue != -1) && ((System.currentTimeMillis() - settings.getCachedFileCountTime()) < 10 * 60 * 1000)) {
            // less than 10 minutes old
            totalCount = cachedValue;
            return;
        }

        // Walks a copy, so the queue that nextItem consumes is left untouched; remove cannot fail
        // here because the empty case returned above.
        LinkedList<File> scanList = new LinkedList<File>(pending);

        File file = scanList.remove();
        int count = 0;
        while (file != null) {
            if (file.isDirectory()) {
                if (!isSymlink(file)) {
                    File[] files = file.listFiles();
                    if (files != null) {
                        Collections.addAll(scanList, files);
                    }
                }

            } else if (file.exists() && file.canRead()) {
                count++;
            }
            file = scanList.poll();
        }

        // Stores the fresh count for later reuse through the cache check above.
        settings.setCachedFileCount(count);
        totalCount = count;
    }
}
