/*
 * Keeps BatteryChange records as length-delimited protobuf messages in battery_changes.bin under
 * the injected directory. Each public method first creates the file if absent, then calls a
 * synchronized helper, so reads and writes on this singleton do not interleave. append adds one
 * record at the end. appendAll truncates and rewrites the whole file, so callers must pass the
 * complete list they want kept. A corrupted file is deleted while reading, and the next call
 * starts again from an empty file.
 */
package com.avast.android.battery.internal.storage;

import com.obvivik.tablet.billing.AppLog;
import com.obvivik.tablet.billing.BatteryChange;
import com.obvivik.tablet.billing.ProtoDelimitedIo;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

@Singleton
public class BatteryChangeFileStorage implements BatteryChangeStorage {
    private File filesDir;
    private File storageFile;

    @Inject
    public BatteryChangeFileStorage(@Named("battery_change_file_storage_files_dir") File filesDir) {
        AppLog.LOGGER.debug("selected BatteryChangeStorage is BatteryChangeFileStorage");
        this.filesDir = filesDir;
        storageFile = new File(filesDir, "battery_changes.bin");
    }

    @Override
    public List<BatteryChange> readAll() throws BatteryChangeStorageException {
        // Creating the file first lets a fresh install read back an empty list instead of failing
        // on a missing file.
        ensureStorageFile();
        return readFromFile();
    }

    @Override
    public void append(BatteryChange newBatteryChange) throws BatteryChangeStorageException {
        ensureStorageFile();
        appendToFile(newBatteryChange);
    }

    @Override
    public void appendAll(List<BatteryChange> newBatteryChanges) throws BatteryChangeStorageException {
        ensureStorageFile();
        appendAllToFile(newBatteryChanges);
    }

    private synchronized List<BatteryChange> readFromFile() throws BatteryChangeStorageException {
        BufferedSource source = Okio.buffer(openSource());

        List<BatteryChange> batteryChanges = new ArrayList<>();
        long startTimeMillis = System.currentTimeMillis();
        try {
            // readDelimited returning null ends the loop at end of input, so an empty file gives
            // an empty list.
            BatteryChange batteryChange = ProtoDelimitedIo.readDelimited(source, BatteryChange.ADAPTER);
            while (batteryChange != null) {
                batteryChanges.add(batteryChange);
                batteryChange = ProtoDelimitedIo.readDelimited(source, BatteryChange.ADAPTER);
            }
            source.close();
        } catch (InvalidProtocolBufferException ex) {
            // After this deletion the next readAll recreates an empty file through
            // ensureStorageFile and returns no records.
            closeQuietly(source);
            boolean deletionResult = storageFile.delete();
            // the storage file is corrupted
            // we can try to delete it
            AppLog.LOGGER.debug("Storage file '" + storageFile.getName() + "' is corrupted, tried to delete it with result: " + deletionResult);
            throw new BatteryChangeStorageException("Storage file '" + storageFile.getAbsolutePath() + "' corrupted.", ex);
        } catch (IOException ex) {
            throw new BatteryChangeStorageException(ex);
        } finally {
            closeQuietly(source);
        }
        long totalTimeInMillis = System.currentTimeMillis() - startTimeMillis;
        AppLog.LOGGER.debug("readBatteryChangesFromFile takes: " + String.valueOf(totalTimeInMillis) + " ms");

        return batteryChanges;
    }

    private synchronized boolean appendToFile(BatteryChange batteryChange) throws BatteryChangeStorageException {
        // A null record writes nothing and returns false; append ignores the boolean.
        if (batteryChange == null) {
            return false;
        }

        // append only the single item
        BufferedSink sink = Okio.buffer(openSink(true));

        long startTimeMillis = System.currentTimeMillis();
        try {
            ProtoDelimitedIo.writeDelimited(sink, batteryChange);
            sink.flush();
            sink.close();
        } catch (IOException e) {
            throw new BatteryChangeStorageException(e);
        } finally {
            closeQuietly(sink);
        }
        long totalTimeInMillis = System.currentTimeMillis() - startTimeMillis;
        AppLog.LOGGER.debug("appendBatteryChangeToFile takes: " + String.valueOf(totalTimeInMillis) + " ms");
        return true;
    }

    private synchronized boolean appendAllToFile(List<BatteryChange> batteryChanges) throws BatteryChangeStorageException {
        // A null list leaves the file unchanged, while an empty list truncates it to zero records
        // below.
        if (batteryChanges == null) {
            return false;
        }

        // overwrites the storage file with the given items
        BufferedSink sink = Okio.buffer(openSink(false));

        long startTimeMillis = System.currentTimeMillis();
        try {
            for (BatteryChange batteryChange : batteryChanges) {
                ProtoDelimitedIo.writeDelimited(sink, batteryChange);
            }
            sink.flush();
            sink.close();
        } catch (IOException e) {
            throw new BatteryChangeStorageException(e);
        } finally {
            closeQuietly(sink);
        }
        long totalTimeInMillis = System.currentTimeMillis() - startTimeMillis;
        AppLog.LOGGER.debug("appendBatteryChangeToFile takes: " + String.valueOf(totalTimeInMillis) + " ms");
        return true;
    }

    private Source openSource() throws BatteryChangeStorageException {
        try {
            return Okio.source(storageFile);
        } catch (FileNotFoundException e) {
            throw new BatteryChangeStorageException(e);
        }
    }

    private Sink openSink(boolean append) throws BatteryChangeStorageException {
        try {
            // Okio.sink truncates an existing file, while appendingSink writes after its current
            // end.
            return append ? Okio.appendingSink(storageFile) : Okio.sink(storageFile);
        } catch (FileNotFoundException e) {
            throw new BatteryChangeStorageException(e);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private void ensureStorageFile() throws BatteryChangeStorageException {
        // An existing file is left as is; only an IOException while creating it becomes a storage
        // exception.
        if (!storageFile.exists()) {
            try {
                storageFile.createNewFile();
            } catch (IOException e) {
                throw new BatteryChangeStorageException("Cannot create BatteryChange storage file.", e);
            }
        }
    }
}
