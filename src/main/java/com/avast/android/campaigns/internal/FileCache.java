/*
 * The campaigns library's file cache: downloaded messaging resources under the app's files
 * directory. Reads native overlays (JSON files) and removes files no messaging keeps.
 */
package com.avast.android.campaigns.internal;

import android.content.Context;

import com.obvivik.tablet.billing.Optional;
import com.avast.android.campaigns.CampaignsLog;
import com.avast.android.campaigns.data.pojo.overlays.NativeOverlay;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class FileCache {

    private final File directory;
    private final Gson gson;

    public FileCache(Context context, Gson gson) {
        this.directory = new File(context.getFilesDir(), "campaigns");
        this.gson = gson;
    }

    public File getFile(String fileName) {
        return new File(directory, fileName);
    }

    public Optional<NativeOverlay> getOverlay(String fileName) {
        File file = getFile(fileName);
        if (!file.exists()) {
            return Optional.absent();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            NativeOverlay overlay = gson.fromJson(reader, NativeOverlay.class);
            return overlay != null ? Optional.of(overlay) : Optional.<NativeOverlay>absent();
        } catch (IOException | JsonParseException e) {
            CampaignsLog.log.warn(e, "Can't read overlay " + fileName);
            return Optional.absent();
        }
    }

    public void removeUnused(ResourceFileSet keep) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!keep.containsKey(file.getName())) {
                file.delete();
            }
        }
    }
}
