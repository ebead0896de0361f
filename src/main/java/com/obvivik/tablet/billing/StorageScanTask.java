/*
 * Scans the files under the given folders (recursively, symbolic-link loops aside) with the
 * engine, one file at a time in the background. Each scanned file is handed to onFileScanned on
 * the main thread; when the walk ends, or is cancelled, releaseScanLock tells the waiting scan.
 * useStatFs only concerns how a subclass weighs progress.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.os.AsyncTask;

import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.FileScanResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class StorageScanTask extends AsyncTask<Void, ScannedFile, Boolean> {

    private final Context context;
    private final List<String> paths;
    protected final boolean useStatFs;

    protected StorageScanTask(Context context, List<String> paths, boolean useStatFs) {
        this.context = context.getApplicationContext();
        this.paths = paths;
        this.useStatFs = useStatFs;
    }

    protected abstract void onFileScanned(ScannedFile file);

    protected abstract void releaseScanLock(Boolean result);

    @Override
    protected Boolean doInBackground(Void... voids) {
        Deque<File> pending = new ArrayDeque<>();
        for (String path : paths) {
            pending.add(new File(path));
        }
        Set<String> visited = new HashSet<>();
        while (!pending.isEmpty() && !isCancelled()) {
            File file = pending.poll();
            String canonical;
            try {
                canonical = file.getCanonicalPath();
            } catch (IOException e) {
                continue;
            }
            if (!visited.add(canonical)) {
                continue;
            }
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        pending.add(child);
                    }
                }
            } else if (file.isFile()) {
                List<FileScanResult> results = EngineFacade.scanFile(context, null, file, null, 0);
                publishProgress(new ScannedFile(file.getAbsolutePath(), results));
            }
        }
        return !isCancelled();
    }

    @Override
    protected void onProgressUpdate(ScannedFile... files) {
        for (ScannedFile file : files) {
            if (!isCancelled()) {
                onFileScanned(file);
            }
        }
    }

    @Override
    protected void onCancelled(Boolean result) {
        releaseScanLock(false);
    }
}
