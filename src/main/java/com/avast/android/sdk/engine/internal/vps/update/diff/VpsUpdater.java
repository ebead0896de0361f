/*
 * Downloads a compressed release definition, brings every file it lists to its target hash, writes
 * the result into a new directory, and reports counts. update drives the sequence.
 * downloadXmlDefinition fetches and checks the definition. updateFiles fills each
 * VpsDescriptor.FileEntry with target data by copying, patching or full download. storeUpdate
 * writes release.xml and the file data, and recordStatistics tallies the entry states. Every stage
 * failure surfaces as a VpsDiffUpdateException whose result code becomes the returned
 * VpsUpdateResult, while the volatile canceled flag lets a null download response be reported as a
 * cancel rather than a failure.
 */
package com.avast.android.sdk.engine.internal.vps.update.diff;

import android.content.Context;
import android.os.SystemClock;

import com.obvivik.tablet.billing.HttpDownloader;
import com.obvivik.tablet.billing.LzmaUnpacker;
import com.obvivik.tablet.billing.ProtectionModules;
import com.avast.android.sdk.engine.internal.VpsRegistry;
import com.avast.android.sdk.engine.ProgressListener;
import com.avast.android.sdk.engine.ScanSession;
import com.avast.android.sdk.engine.DiffUpdateResult;
import com.avast.android.sdk.engine.DiffUpdateResult.Status;
import com.avast.android.utils.io.FileUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class is responsible for updating the vps by downloading new files, and applying diffs to
 * existing files.
 */
@Singleton
public class VpsUpdater {

    /**
     * Reset at the start of each update and read around every network call; volatile so a write
     * from another thread is seen by the updating thread.
     */
    private volatile boolean canceled = false;

    /**
     * One downloader serves the definition, patch and full-file requests; it is injected through
     * the constructor.
     */
    private volatile HttpDownloader downloader = null;

    @Inject
    public VpsUpdater(HttpDownloader downloader) {
        this.downloader = downloader;
    }

    /**
     * Asks a running update to stop; the updating thread sees the flag at its next check.
     */
    public void cancel() {
        canceled = true;
    }

    /**
     * Runs the whole update and does not let VpsDiffUpdateException escape: each stage's result
     * code is mapped to a VpsUpdateResult. Progress is reported as 40, then 50, out of 100. An
     * unchanged definition (HTTP 304) also leaves through the exception path, returning
     * RESULT_UP_TO_DATE with its message.
     */
    public DiffUpdateResult update(File outputDir, VpsDescriptor updateDescription,
                           DiffUpdateServer diffUpdateServer, ProgressListener progressListener) {
        // Cleared here so a cancel left over from a previous run does not abort this one.
        canceled = false;
        try {
            reportProgress(progressListener, 40);
            long startTime = SystemClock.elapsedRealtime();
            DefinitionParser.Definition updateDefinition = downloadXmlDefinition(diffUpdateServer, updateDescription);

            // Catches a cancel that arrived after the definition download had already completed.
            if (canceled) {
                return new VpsUpdateResult(Status.RESULT_UPDATE_CANCELED);
            }
            reportProgress(progressListener, 50);

            updateFiles(diffUpdateServer, updateDescription, updateDefinition);
            long storeStartTime = SystemClock.elapsedRealtime();
            VpsUpdateResult vpsUpdateResult = new VpsUpdateResult(Status.RESULT_UPDATED);
            // Storing starts only after every entry has target data, so a failure while fetching
            // any file leaves nothing written.
            vpsUpdateResult.vpsDirectory = storeUpdate(outputDir, updateDescription, updateDefinition);
            // Counts come from the same descriptor that updateFiles mutated, so they reflect this
            // run's copies, patches and full downloads.
            recordStatistics(updateDescription, vpsUpdateResult);
            VpsUpdateResult.Statistics statistics = (VpsUpdateResult.Statistics) vpsUpdateResult.getDetails();
            statistics.downloadTime = storeStartTime - startTime;
            statistics.storeTime = SystemClock.elapsedRealtime() - storeStartTime;
            return vpsUpdateResult;
        } catch (VpsDiffUpdateException e) {
            // Cancel results are rebuilt without the exception message, while other codes keep it
            // for the caller.
            if (Status.RESULT_UPDATE_CANCELED.equals(e.result)) {
                return new VpsUpdateResult(Status.RESULT_UPDATE_CANCELED);
            }
            return new VpsUpdateResult(e.result, e.getMessage());
        }
    }

    /**
     * Checks run in a fixed order: download present, HTTP status, archive check on the compressed
     * bytes, LZMA unpack, check on the unpacked XML, parse, and version equality with the
     * descriptor. Each step throws its own result code, so a caller can tell a transport error
     * from a verification or decompression failure.
     */
    private DefinitionParser.Definition downloadXmlDefinition(DiffUpdateServer diffUpdateServer,
                                                     VpsDescriptor updateDescription) throws VpsDiffUpdateException {
        String url = diffUpdateServer.getDefinitionUrl();
        // The descriptor's etag lets the server answer 304 when the definition has not changed
        // since that version.
        HttpDownloader.Response response = downloader.downloadIfChanged(url, updateDescription.getEtag());
        // A null response is ambiguous, so the cancel flag decides whether it is reported as a
        // cancel or as a download failure.
        if (response == null) {
            if (canceled) {
                throw new VpsDiffUpdateException("XML definition file download was canceled.", Status.RESULT_UPDATE_CANCELED);
            }
            throw new VpsDiffUpdateException("XML definition file download failed.", Status.RESULT_DOWNLOAD_FAIL);
        }
        int statusCode = response.getStatusCode();
        //VPS is up to date
        if (statusCode == 304) {
            throw new VpsDiffUpdateException("VPS is up to date.", Status.RESULT_UP_TO_DATE);
        }
        if (statusCode != 200) {
            throw new VpsDiffUpdateException("Cannot download XML definition file from "
                    + url + ", got response code " + statusCode + ".", Status.RESULT_DOWNLOAD_FAIL);
        }

        byte[] downloadedData = response.getBody();
        // The archive is verified before it is unpacked, so bytes that fail verification never
        // reach the decompressor.
        if (!DataVerifier.verifyArchive(downloadedData)) {
            throw new VpsDiffUpdateException("Cannot verify encoded XML definition file LZMA archive from " + url, Status.RESULT_DATA_VERIFICATION_FAIL);
        }

        /*
        the XML Definition file should be encoded (store XMl file as LZMA file), we have to
        decode the data first
         */
        byte[] decodedData = null;
        try {
            decodedData = LzmaUnpacker.unpack(downloadedData);
        } catch (IOException e) {
            throw new VpsDiffUpdateException("Cannot decode XML definition file LZMA archive form " + url, Status.RESULT_DATA_DECOMPRESSION_FAIL, e);
        }
        // A second verification runs on the decoded XML, independent of the one on the compressed
        // archive.
        if (!DataVerifier.verifyDefinition(decodedData)) {
            throw new VpsDiffUpdateException("Cannot verify XML definition file from " + url, Status.RESULT_DATA_VERIFICATION_FAIL);
        }

        DefinitionParser.Definition updateDefinition = DefinitionParser.parse(decodedData);

        // For example, a descriptor for version 5 and a definition declaring 6 fails here, so
        // files for one version are never stored under another version's descriptor.
        int expectedVpsVersion = updateDescription.getVersion();
        int definitionVpsVersion = updateDefinition.version;
        if (expectedVpsVersion != definitionVpsVersion) {
            throw new VpsDiffUpdateException("VPS versions mismatch (expected update vs. XML definition file): "
                    + expectedVpsVersion + " != " + definitionVpsVersion, Status.RESULT_VPS_VERSION_MISMATCH_FAIL);
        }
        return updateDefinition;
    }

    /**
     * Walks every file named in the definition, setting its target hash and target data in the
     * descriptor's map; map entries the definition does not list are left untouched. Cancel is
     * checked once per file, before any network work for that file.
     */
    private void updateFiles(DiffUpdateServer diffUpdateServer, VpsDescriptor updateDescription, DefinitionParser.Definition updateDefinition) throws VpsDiffUpdateException {

        Map<String, VpsDescriptor.FileEntry> filesMap = updateDescription.getFiles();

        for (Map.Entry<String, String> entry : updateDefinition.fileHashes.entrySet()) {
            if (canceled) {
                throw new VpsDiffUpdateException("Update canceled during patching", Status.RESULT_UPDATE_CANCELED);
            }
            String fileName = entry.getKey();
            String fileHash = entry.getValue();
            // A name absent from the descriptor gets a new entry without source data, so only a
            // full download can produce it; the entry is added to the map so storeUpdate and
            // recordStatistics see it.
            if (!filesMap.containsKey(fileName)) {
                //if the file is not in actual update it means that it's a new file from xml definition file.
                VpsDescriptor.FileEntry fileData = new VpsDescriptor.FileEntry(null, null);
                fileData.setTargetHash(fileHash);
                downloadFullFile(diffUpdateServer, fileData);
                filesMap.put(fileName, fileData);
            } else {
                VpsDescriptor.FileEntry fileData = filesMap.get(fileName);
                fileData.setTargetHash(fileHash);
                // we have to check if we don't already have that file with that hash. If we have we do not need to patch or download it
                if (fileData.getSourceHash().equals(fileData.getTargetHash())) {
                    // Identical hashes mean the stored bytes already match the target, so the
                    // source data is reused with no download.
                    fileData.setState(VpsDescriptor.FileEntry.State.COPIED);
                    fileData.setTargetData(fileData.getSourceData());
                } else {
                    /*
                    patching, if patching fail then downloading full version of the file
                    */
                    try {
                        // Any patch failure, including a cancel during the patch download, falls
                        // back to a full download; downloadFullFile checks the cancel flag before
                        // its own request, so a cancel still ends the run.
                        patchFile(diffUpdateServer, fileData);
                    } catch (VpsDiffUpdateException e) {
                        ProtectionModules.VPS.warn(e, "Cannot patch file, with result: " + e.result.name() + " and message: " + e.getMessage() + ", downloading full file.");
                        downloadFullFile(diffUpdateServer, fileData);
                    }
                }
            }
        }
    }

    /**
     * Fetches a diff addressed by the source and target hashes and applies it to the entry's
     * source data. On success the entry is marked DIFF_UPDATED with the patched bytes; on failure
     * its state and target data are left as they were, although the downloaded size may already be
     * recorded.
     */
    private void patchFile(DiffUpdateServer diffUpdateServer,
                                      VpsDescriptor.FileEntry fileData) throws VpsDiffUpdateException {
        String startFileHash = fileData.getSourceHash();
        String targetFileHash = fileData.getTargetHash();
        if (startFileHash == null || targetFileHash == null) {
            throw new VpsDiffUpdateException("Invalid file hashes: " + startFileHash + "/" + targetFileHash, Status.RESULT_DOWNLOAD_FAIL);
        }
        ProtectionModules.VPS.debug("Patching file: " + startFileHash + " to get: " + targetFileHash);
        String url = diffUpdateServer.getPatchUrl(startFileHash, targetFileHash);
        HttpDownloader.Response response = downloader.download(url);
        if (response == null) {
            if (canceled) {
                throw new VpsDiffUpdateException("Downloading patch file canceled.", Status.RESULT_UPDATE_CANCELED);
            }
            throw new VpsDiffUpdateException("Cannot download patch file: " + url, Status.RESULT_DOWNLOAD_FAIL);
        }
        if (response.getStatusCode() != 200) {
            throw new VpsDiffUpdateException("Cannot download patch file from url: " + url
                    + " with status code: " + response.getStatusCode(), Status.RESULT_DOWNLOAD_FAIL);
        }
        byte[] downloadedData = response.getBody();

        // Recorded before verification, so bytes transferred for a patch that is later rejected
        // still reach the entry.
        fileData.setDownloadedSize(downloadedData.length);
        //verify received data
        if (!DataVerifier.verifyArchive(downloadedData)) {
            throw new VpsDiffUpdateException("Cannot verify patch LZMA archive"
                    + " from hash: " + startFileHash + " to hash: " + targetFileHash + ".", Status.RESULT_DATA_VERIFICATION_FAIL);
        }

        try {
            // Both the source bytes and the source info feed the patch; IOException and
            // CorruptedPatchException both become RESULT_PATCH_APPLY_FAIL, which updateFiles
            // answers with a full download.
            byte[] newData = PatchApplier.apply(fileData.getSourceData(), fileData.getSourceInfo(), downloadedData);
            fileData.setState(VpsDescriptor.FileEntry.State.DIFF_UPDATED);
            fileData.setTargetData(newData);
            ProtectionModules.VPS.debug("Patching file successful: " + startFileHash + " to get: " + targetFileHash);
        } catch (IOException | CorruptedPatchException e) {
            throw new VpsDiffUpdateException("Cannot apply patch from hash: " + startFileHash
                    + " to hash: " + targetFileHash + ". (" + e.getMessage() + ")", Status.RESULT_PATCH_APPLY_FAIL, e);
        }
    }

    /**
     * Downloads the complete compressed file addressed by the target hash, verifies it, and
     * unpacks it into the entry's target data. A null target hash is reported as
     * RESULT_DOWNLOAD_FAIL, which is what a new entry would hit if the definition listed no hash.
     */
    private void downloadFullFile(DiffUpdateServer diffUpdateServer, VpsDescriptor.FileEntry fileData) throws VpsDiffUpdateException {

        String fileHash = fileData.getTargetHash();
        if (fileHash == null) {
            throw new VpsDiffUpdateException("Invalid file hash: " + fileHash, Status.RESULT_DOWNLOAD_FAIL);
        }
        ProtectionModules.VPS.debug("Downloading file: " + fileHash);
        // Checked before the request so that a cancel seen while patching stops here instead of
        // starting another download.
        if (canceled) {
            throw new VpsDiffUpdateException("Downloading full file canceled.", Status.RESULT_UPDATE_CANCELED);
        }
        String url = diffUpdateServer.getFileUrl(fileHash);
        HttpDownloader.Response response = downloader.download(url);
        if (response == null) {
            if (canceled) {
                throw new VpsDiffUpdateException("Downloading full file canceled.", Status.RESULT_UPDATE_CANCELED);
            }
            throw new VpsDiffUpdateException("Cannot download full file: " + url, Status.RESULT_DOWNLOAD_FAIL);
        }
        if (response.getStatusCode() != 200) {
            throw new VpsDiffUpdateException("Cannot download full file from url: " + url
                    + " with status code: " + response.getStatusCode(), Status.RESULT_DOWNLOAD_FAIL);
        }

        byte[] data = response.getBody();
        fileData.setDownloadedSize(data.length);
        if (!DataVerifier.verifyArchive(data)) {
            throw new VpsDiffUpdateException("Cannot verify full LZMA archive.", Status.RESULT_DATA_VERIFICATION_FAIL);
        }

        try {
            // State is set before unpacking; if unpacking throws, the entry stays marked
            // FULL_UPDATED without new data, but the exception ends the whole update before
            // anything is stored.
            fileData.setState(VpsDescriptor.FileEntry.State.FULL_UPDATED);
            fileData.setTargetData(LzmaUnpacker.unpack(data));
        } catch (IOException e) {
            throw new VpsDiffUpdateException("Cannot unpack full LZMA archive.", Status.RESULT_DATA_DECOMPRESSION_FAIL, e);
        }

    }

    /**
     * Writes everything into a temporary directory named "_" plus the descriptor name and renames
     * it to the plain name only after every write succeeded. Entries in state DELETED are skipped;
     * any other entry without target data aborts the store with RESULT_STORE_DATA_FAIL.
     */
    private File storeUpdate(File vpsDir, VpsDescriptor updatedData, DefinitionParser.Definition updateDefinition) throws VpsDiffUpdateException {

        if (vpsDir == null || !vpsDir.isDirectory())
            throw new VpsDiffUpdateException("Direcotry for storing files is null or does not exist", Status.RESULT_STORE_DATA_FAIL);
        try {
            File tmpStorage = new File(vpsDir.getAbsolutePath(), "_" + updatedData.getName());
            // mkdirs also returns false when the directory already exists, so a leftover temporary
            // directory of the same name fails the store; the finally block then removes it.
            if (!tmpStorage.mkdirs()) {
                throw new VpsDiffUpdateException("Cannot create temp update directory: " + tmpStorage.getAbsolutePath(), Status.RESULT_STORE_DATA_FAIL);
            }

            //store xml definition file
            if (updateDefinition.rawData == null) {
                throw new VpsDiffUpdateException("Cannot store xml definition file file - data is null", Status.RESULT_STORE_DATA_FAIL);
            }
            try {
                // The raw definition stored as release.xml is what verifyIntegrity later reads
                // back and checks.
                FileUtils.writeBytes(new File(tmpStorage, "release.xml"), updateDefinition.rawData);
            } catch (IOException e) {
                throw new VpsDiffUpdateException("Cannot store xml definition file", Status.RESULT_STORE_DATA_FAIL, e);
            }

            for (Map.Entry<String, VpsDescriptor.FileEntry> entry : updatedData.getFiles().entrySet()) {
                String fileName = entry.getKey();
                VpsDescriptor.FileEntry fileData = entry.getValue();
                if (VpsDescriptor.FileEntry.State.DELETED.equals(fileData.getState())) {
                    continue;
                }
                if (fileData.getTargetData() == null) {
                    throw new VpsDiffUpdateException("Patched data of " + fileName + " file is null", Status.RESULT_STORE_DATA_FAIL);
                }

                try {
                    File dataFile = new File(tmpStorage, fileName);
                    // Failing to create parent directories is only logged; any resulting error is
                    // left to the write below.
                    if (!dataFile.getParentFile().exists() && !dataFile.getParentFile().mkdirs()) {
                        ProtectionModules.VPS.warn("Cannot create dirs: " + dataFile.getParentFile().getAbsolutePath());
                    }

                    FileUtils.writeBytes(dataFile, fileData.getTargetData());
                } catch (IOException e) {
                    throw new VpsDiffUpdateException("Cannot create file: " + tmpStorage.getAbsolutePath() + "/" + fileName, Status.RESULT_STORE_DATA_FAIL, e);
                }

            }

            File finalStorage = new File(vpsDir.getAbsolutePath(), updatedData.getName());
            if (!tmpStorage.renameTo(finalStorage)) {
                throw new VpsDiffUpdateException("Cannot rename " + tmpStorage.getName() + " to " + finalStorage.getName(), Status.RESULT_STORE_DATA_FAIL);
            }

            return finalStorage;
        } finally {
            // Runs on success and on failure. After a successful rename this update's temporary
            // directory no longer exists, so it removes leftovers of failed runs; any entry in
            // vpsDir whose name starts with "_" is deleted.
            File[] files = vpsDir.listFiles(new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    return name.startsWith("_");
                }
            });
            // listFiles returns null on an I/O error or when the path is not a directory.
            if (files != null) {
                for (File f : files) {
                    FileUtils.deleteRecursively(f);
                }
            }
        }
    }

    /**
     * Sums every entry's downloaded size and counts entries by state; entries in a state not
     * listed count only toward fileCount. The result's details object must be a
     * VpsUpdateResult.Statistics for the cast to succeed.
     */
    private void recordStatistics(VpsDescriptor vpsData, VpsUpdateResult resultData) {
        VpsUpdateResult.Statistics statistics = (VpsUpdateResult.Statistics) resultData.getDetails();
        for (VpsDescriptor.FileEntry fileData : vpsData.getFiles().values()) {
            statistics.downloadedBytes += fileData.getDownloadedSize();
            statistics.fileCount++;
            switch (fileData.getState()) {
                case DIFF_UPDATED:
                    statistics.diffUpdatedCount++;
                    break;
                case FULL_UPDATED:
                    statistics.fullUpdatedCount++;
                    break;
                case COPIED:
                    statistics.copiedCount++;
                    break;
                case DELETED:
                    statistics.deletedCount++;
                    break;
            }
        }
    }

    /**
     * Unregisters the current VPS and registers the default one again
     *
     * @return result with status
     */
    public ScanSession resetVpsRegistration(Context context) {
        ScanSession result = new ScanSession();
        VpsRegistry.UnregisterResult unregistrationRes = VpsRegistry.unregister(context);
        // Only RESULT_UNKNOWN_ERROR stops the reset; every other unregister result goes on to
        // register the default VPS.
        switch (unregistrationRes) {
            case RESULT_UNKNOWN_ERROR:
                ProtectionModules.VPS.warn("Can't unregister current VPS.");
                result.result = ScanSession.UpdateResult.RESULT_UNKNOWN_ERROR;
                break;
            default:
                ProtectionModules.VPS.debug("Current VPS unregistered.");
                VpsRegistry.RegisterResult registerRes = VpsRegistry.register(context, null, VpsRegistry.getDefaultVps(context));
                ProtectionModules.VPS.debug("VPS registration status: " + registerRes);
                switch (registerRes) {
                    case RESULT_OK:
                        result.result = ScanSession.UpdateResult.RESULT_UPDATED;
                        break;

                    default:
                        // A failed registration of the default VPS is followed by another
                        // unregister, and the session reports RESULT_UNKNOWN_ERROR.
                        VpsRegistry.unregister(context);
                        result.result = ScanSession.UpdateResult.RESULT_UNKNOWN_ERROR;
                        break;
                }
                break;
        }
        return result;
    }

    /**
     * Returns true only when the directory exists, its release.xml passes verifyDefinition, a
     * descriptor can be built from it, and every file the definition names is present with a
     * source hash equal to the listed one. Files in the directory that the definition does not
     * name do not fail the check; read and parse errors are logged and give false.
     */
    public static boolean verifyIntegrity(File vpsDirectory) {

        try {
            if (vpsDirectory == null || !vpsDirectory.isDirectory()) {
                return false;
            }

            File releaseXmlFile = new File(vpsDirectory, "release.xml");
            byte[] xmlData = FileUtils.readBytes(releaseXmlFile);
            if (!DataVerifier.verifyDefinition(xmlData)) {
                return false;
            }

            VpsDescriptor updateData = VpsDescriptor.builder().fromDirectory(vpsDirectory).build();
            if (updateData == null) {
                return false;
            }

            DefinitionParser.Definition updateDefinition = DefinitionParser.parse(xmlData);

            Map<String, VpsDescriptor.FileEntry> updateFilesMap = updateData.getFiles();
            for (Map.Entry<String, String> entry : updateDefinition.fileHashes.entrySet()) {
                String fileName = entry.getKey();
                String fileHash = entry.getValue();
                if (!updateFilesMap.containsKey(fileName)) {
                    return false;
                }
                // Calling equals on the listed hash means a missing source hash yields false
                // rather than an exception.
                if (!fileHash.equals(updateFilesMap.get(fileName).getSourceHash())) {
                    return false;
                }
            }
        } catch (VpsDiffUpdateException | IOException e) {
            ProtectionModules.VPS.warn(e, "Error in integrity checking: " + e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * A null listener is allowed and receives nothing; progress is always reported against a total
     * of 100.
     */
    private void reportProgress(ProgressListener progressListener, int progress) {
        if (progressListener != null) {
            progressListener.onProgress(progress, 100L);
        }
    }

}
