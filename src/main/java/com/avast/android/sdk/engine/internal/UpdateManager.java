/*
 * Runs a VPS update and records its outcome in a ScanSession. performUpdate asks the servers in
 * turn whether an update exists, then tries a diff update, falls back to a full download when
 * config allows, and reports progress out of 100 along the way. Two static fair semaphores
 * coordinate this. updateSemaphore lets only one update run at a time. dataSemaphore works as a
 * read-write lock: acquireDataLock takes one permit, while installation or re-registration takes
 * all of them. cancelRequested is checked between steps and is cleared at the start and end of
 * every update.
 */
package com.avast.android.sdk.engine.internal;

import android.content.Context;

import com.obvivik.tablet.billing.DirectVpsUpdater;
import com.obvivik.tablet.billing.DirectoryCleaner;
import com.obvivik.tablet.billing.PayloadKeys;
import com.obvivik.tablet.billing.ProtectionModules;
import com.avast.android.sdk.engine.DiffUpdateResult;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.EngineStatus;
import com.avast.android.sdk.engine.ProgressListener;
import com.avast.android.sdk.engine.ScanSession;
import com.avast.android.sdk.engine.ScanSession.UpdateResult;
import com.avast.android.sdk.engine.ServerEndpoint;
import com.avast.android.sdk.engine.UpdateInfo;
import com.avast.android.sdk.engine.internal.vps.update.diff.DiffDataSet;
import com.avast.android.sdk.engine.internal.vps.update.diff.DiffUpdateServer;
import com.avast.android.sdk.engine.internal.vps.update.diff.SimpleDiffUpdateResult;
import com.avast.android.sdk.engine.internal.vps.update.diff.VpsDiffUpdateException;
import com.avast.android.sdk.engine.internal.vps.update.diff.VpsUpdater;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UpdateManager {
    // Effectively unlimited permits: readers take one, an update takes all of them
    private static final int MAX_PERMITS = Integer.MAX_VALUE;

    /**
     * One permit, tried without blocking, so a second concurrent performUpdate returns at once
     * instead of waiting.
     */
    private static Semaphore updateSemaphore = new Semaphore(1, true);

    /**
     * Fair ordering queues new single-permit readers behind a waiting update that asks for all
     * permits, so a steady flow of readers cannot starve it.
     */
    private static Semaphore dataSemaphore = new Semaphore(MAX_PERMITS, true);

    private ServerManager serverManager;

    private DirectVpsUpdater helper;

    private VpsUpdater diffUpdater;

    /**
     * Read between the steps of an update; it is volatile so a write from another thread is seen
     * without locking.
     */
    private volatile boolean cancelRequested = false;

    private volatile boolean updateInProgress = false;

    @Inject
    public UpdateManager(ServerManager serverManager, DirectVpsUpdater helper, VpsUpdater diffUpdater) {
        this.serverManager = serverManager;
        this.helper = helper;
        this.diffUpdater = diffUpdater;
    }

    static void acquireDataLock() {
        // Blocks, ignoring interrupts, while an update holds all permits; each call must be
        // matched by one releaseDataLock.
        dataSemaphore.acquireUninterruptibly();
    }

    static void releaseDataLock() {
        dataSemaphore.release();
    }

    /**
     * The flags are set only after the permit is won, so a rejected call never touches the running
     * update's state.
     */
    private boolean tryStartUpdate() {
        if (!updateSemaphore.tryAcquire()) {
            return false;
        }
        updateInProgress = true;
        cancelRequested = false;

        return true;
    }

    /**
     * Must run once for each successful tryStartUpdate, or every later performUpdate is reported
     * as ongoing.
     */
    private void finishUpdate() {
        updateInProgress = false;
        cancelRequested = false;
        updateSemaphore.release();
    }

    public ScanSession performUpdate(Context context, ProgressListener progressListener) {

        ScanSession session = new ScanSession();

        // A concurrent update leaves this session with RESULT_UPDATE_ONGOING and the current
        // state, without contacting any server.
        if (!tryStartUpdate()) {
            ProtectionModules.VPS.debug("Update already in progress, ignore this time.");
            session.result = UpdateResult.RESULT_UPDATE_ONGOING;
            session.merge(helper.getCurrentState());
            session.file = null;
            return session;
        }
        try {
        List<ServerEndpoint> servers = serverManager.getServers();

        if (servers.isEmpty()) {
            ProtectionModules.SDK.debug("Getting servers failed.");
            session.result = UpdateResult.RESULT_CONNECTION_PROBLEMS;
            session.file = null;
            session.merge(helper.getCurrentState());
            // The update permit has to be released on every early return once tryStartUpdate has
            // succeeded.
            finishUpdate();
            return session;
        }

        UpdateAction action = UpdateAction.ACTION_DO_NOTHING;
        UpdateInfo updateInfo = null;

        // Servers are asked in order, and only ACTION_DO_RETRY moves on to the next one. Example:
        // a first server answering with an error and a second reporting a diff update ends with
        // ACTION_DO_DIFF and the second server's updateInfo.
        for (ServerEndpoint server : servers) {
            if (cancelRequested) {
                action = UpdateAction.ACTION_DO_CANCEL;
                break;
            }

            ProtectionModules.VPS.debug("Updating UpdateInfo from " + server.url);
            reportProgress(progressListener, 0);

            updateInfo = helper.checkForUpdate(context, server);

            session.versionInfo = updateInfo.getVersionInfo();

            reportProgress(progressListener, 10);

            // session.result is set only for up-to-date and error answers, so when every server
            // fails it holds the last server's error.
            switch (updateInfo.result) {
                case RESULT_UPDATE_AVAILABLE:
                    ProtectionModules.VPS.debug("VPS Update Available");
                    action = UpdateAction.ACTION_DO_FULL;
                    break;

                case RESULT_DIFF_UPDATE_AVAILABLE:
                    ProtectionModules.VPS.debug("VPS Diff Update Available");
                    action = UpdateAction.ACTION_DO_DIFF;
                    break;

                case RESULT_UP_TO_DATE:
                    ProtectionModules.VPS.debug("VPS Up To Date");
                    action = UpdateAction.ACTION_DO_NOTHING;
                    session.result = UpdateResult.RESULT_UP_TO_DATE;
                    break;

                case ERROR_OLD_APPLICATION_VERSION:
                    ProtectionModules.VPS.debug("VPS Update Error Old Application Version");
                    action = UpdateAction.ACTION_DO_RETRY;
                    session.result = UpdateResult.RESULT_OLD_APPLICATION_VERSION;
                    break;

                case ERROR_CURRENT_VPS_INVALID:
                    ProtectionModules.VPS.debug("VPS Update Error Current VPS Invalid");
                    action = UpdateAction.ACTION_DO_RETRY;
                    session.result = UpdateResult.RESULT_INVALID_VPS;
                    break;

                default:
                    ProtectionModules.VPS.debug("VPS Update Error");
                    action = UpdateAction.ACTION_DO_RETRY;
                    session.result = UpdateResult.RESULT_CONNECTION_PROBLEMS;
                    break;
            }

            if (!UpdateAction.ACTION_DO_RETRY.equals(action)) {
                break;
            }
        }

        // Checked again because a cancel can arrive after the loop has ended normally.
        if (cancelRequested) {
            action = UpdateAction.ACTION_DO_CANCEL;
        }

        reportProgress(progressListener, 20);

        // updateInfo stays null only when a cancel came before the first server was asked; in that
        // case neither update path runs.
        if (updateInfo != null) {
            // If there is a chance to do a diff update
            if (UpdateAction.ACTION_DO_DIFF.equals(action)) {
                ProtectionModules.VPS.debug("Attempting VPS diff update.");

                // performDiffUpdate writes into the same session it is given and returns it.
                ScanSession diffSession = performDiffUpdate(context, progressListener, updateInfo, session);
                session.merge(diffSession);

                switch (diffSession.updateResult.getStatus()) {
                    case RESULT_UPDATE_CANCELED:
                        ProtectionModules.VPS.debug("VPS diff update Canceled");
                        action = UpdateAction.ACTION_DO_CANCEL;
                        break;
                    case RESULT_UPDATED:
                        ProtectionModules.VPS.debug("VPS diff update Success");
                        break;
                    case RESULT_UP_TO_DATE:
                        ProtectionModules.VPS.debug("VPS diff update Up To Date");
                        break;
                    default:
                        // Any other diff status counts as failure: with fallback enabled the full
                        // update runs next, otherwise nothing more is tried.
                        if (EngineFacade.getConfig().isDiffUpdateFallbackEnabled()) {
                            ProtectionModules.VPS.debug("VPS diff update ignored, fallback to full update. ("
                                    + diffSession.updateResult.getStatus() + ", " + diffSession.updateResult.getMessage() + ")");
                            action = UpdateAction.ACTION_DO_FULL;
                        } else {
                            ProtectionModules.VPS.debug("VPS diff update failed. (" + diffSession.updateResult.getStatus() + ", "
                                    + diffSession.updateResult.getMessage() + ")");
                            action = UpdateAction.ACTION_DO_NOTHING;
                        }
                        break;
                }
            } else {
                ProtectionModules.VPS.debug("VPS diff update ignored.");
            }

            // Reached both when the server offered a full update and when a failed diff update
            // fell back to it.
            if (UpdateAction.ACTION_DO_FULL.equals(action)) {
                if (cancelRequested) {
                    ProtectionModules.VPS.debug("VPS full update Canceled");
                    action = UpdateAction.ACTION_DO_CANCEL;
                } else {
                    ProtectionModules.VPS.debug("Attempting VPS full update.");

                    ScanSession fullSession = performFullUpdate(context, progressListener, updateInfo, session);
                    session.merge(fullSession);

                    if (ScanSession.UpdateResult.RESULT_UPDATE_CANCELLED.equals(fullSession.result)) {
                        action = UpdateAction.ACTION_DO_CANCEL;
                    }
                }
            } else {
                ProtectionModules.VPS.debug("VPS full update ignored.");
            }
        }

        // A cancel from any step overrides the earlier result and clears the file reference.
        if (UpdateAction.ACTION_DO_CANCEL.equals(action)) {
            session.result = UpdateResult.RESULT_UPDATE_CANCELLED;
            session.file = null;
        }

        session.merge(helper.getCurrentState());

        // The update permit is released before the final progress report.
        finishUpdate();
        } catch (RuntimeException | Error e) {
            finishUpdate();
            throw e;
        }

        reportProgress(progressListener, 100);

        return session;
    }

    /**
     * Downloads the full package and passes it to verifyAndInstall. A null or missing download is
     * recorded as lack of internal space and an IllegalStateException as connection problems, and
     * both are followed by helper cleanup; progress moves from 30 to 90.
     */
    private ScanSession performFullUpdate(Context context, ProgressListener progressListener, UpdateInfo updateInfo, ScanSession session) {
        try {
            reportProgress(progressListener, 30);

            session.file = helper.download(context, updateInfo.downloadUrl, progressListener);

            if (session.file != null && session.file.exists()) {
                reportProgress(progressListener, 40);

                session.merge(verifyAndInstall(context, progressListener, session));
            } else {
                session.result = UpdateResult.RESULT_NOT_ENOUGH_INTERNAL_SPACE_TO_UPDATE;
                session.file = null;

                helper.cleanUp(context);
            }
        } catch (IllegalStateException e) {
            session.result = UpdateResult.RESULT_CONNECTION_PROBLEMS;
            session.file = null;

            helper.cleanUp(context);
        }

        // A cancel that left no downloaded file overrides the result set above.
        if (cancelRequested && session.file == null) {
            session.result = UpdateResult.RESULT_UPDATE_CANCELLED;
        }
        reportProgress(progressListener, 90);

        return session;
    }

    /**
     * Installs only a file that VpsVerifier accepts; a null verification result counts as invalid.
     */
    private ScanSession verifyAndInstall(Context context, ProgressListener progressListener, ScanSession session) {
        final VerificationResult verificationResult;

        reportProgress(progressListener, 50);
        verificationResult = VpsVerifier.verify(context, session.file);
        if (verificationResult != null && verificationResult.isValid()) {
            reportProgress(progressListener, 60);

            // Taking all permits waits for every acquireDataLock holder to release, and keeps new
            // readers out until install, status refresh and cleanup are done.
            dataSemaphore.acquireUninterruptibly(MAX_PERMITS);
            try {
                session.merge(helper.install(context, session));

                reportProgress(progressListener, 70);

                // Post-update work and the new engine status run only when install reported
                // RESULT_UPDATED.
                if (UpdateResult.RESULT_UPDATED.equals(session.result)) {
                    helper.onVpsUpdated(context);
                    session.engineStatus = fetchVpsInfo(context);
                }
                helper.cleanUp(context);

                reportProgress(progressListener, 80);
            } finally {
                dataSemaphore.release(MAX_PERMITS);
            }
        } else {
            // A rejected file is deleted; a failed delete is only logged, and the result is still
            // set to RESULT_VPS_VERIFICATION_ERROR.
            if (!session.file.delete()) {
                ProtectionModules.VPS.error("Failed to delete new VPS apk.");
            }

            session.result = UpdateResult.RESULT_VPS_VERIFICATION_ERROR;

            helper.cleanUp(context);
        }

        return session;
    }

    private ScanSession performDiffUpdate(Context context, ProgressListener progressListener, UpdateInfo updateInfo, ScanSession session) {

        DiffDataSet dataSet;
        File data = context.getDir(VpsBridge.DIFF_DIR_NAME, Context.MODE_PRIVATE);
        File tempFile = new File(context.getDir(VpsBridge.TEMP_DIR_NAME, Context.MODE_PRIVATE), VpsBridge.getTempFileName(context));
        File currentVps = VpsBridge.getVpsFile(context);

        try {
            // If the data set cannot be built, no diff server is contacted, and the exception's
            // own result is reported so performUpdate can decide whether to fall back.
            dataSet = DiffDataSet.builder().setVersionInfo(updateInfo.getVersionInfo()).setTempFile(tempFile).setCurrentVps(currentVps).build();
        } catch (VpsDiffUpdateException ex) {
            ProtectionModules.VPS.warn(ex, "Failed to initialize data set for diff updates.");

            session.result = UpdateResult.RESULT_INVALID_VPS;
            session.updateResult = new SimpleDiffUpdateResult(ex.result, ex.getMessage());

            return session;
        }
        reportProgress(progressListener, 30);

        // Diff servers are tried in order until one attempt is cancelled, is up to date, or is
        // updated and registered.
        for (DiffUpdateServer server : serverManager.getDiffServers()) {
            ProtectionModules.VPS.debug("Diff updating VPS from " + server.getUrl());

            if (cancelRequested) {
                session.result = UpdateResult.RESULT_UPDATE_CANCELLED;
                session.updateResult = new SimpleDiffUpdateResult(DiffUpdateResult.Status.RESULT_UPDATE_CANCELED);
                break;
            }

            // Perform the diff update.
            DiffUpdateResult updateResult = diffUpdater.update(data, dataSet, server, progressListener);

            reportProgress(progressListener, 60);

            if (DiffUpdateResult.Status.RESULT_UPDATE_CANCELED.equals(updateResult.getStatus())) {
                session.result = UpdateResult.RESULT_UPDATE_CANCELLED;
                session.updateResult = updateResult;
                break;
            } else if (DiffUpdateResult.Status.RESULT_UP_TO_DATE.equals(updateResult.getStatus())) {
                session.result = UpdateResult.RESULT_UP_TO_DATE;
                session.updateResult = updateResult;
                break;
            } else if (DiffUpdateResult.Status.RESULT_DOWNLOAD_FAIL.equals(updateResult.getStatus())) {
                session.result = UpdateResult.RESULT_CONNECTION_PROBLEMS;
                session.updateResult = updateResult;
                // A download failure skips the directory cleanup at the end of the loop body and
                // goes straight to the next server, leaving RESULT_CONNECTION_PROBLEMS if no later
                // server succeeds.
                continue;
            } else if (DiffUpdateResult.Status.RESULT_UPDATED.equals(updateResult.getStatus())) {
                // Re-registration runs under all data permits, so no acquireDataLock holder runs
                // while it happens.
                dataSemaphore.acquireUninterruptibly(MAX_PERMITS);
                try {
                    session.merge(diffUpdater.resetVpsRegistration(context));
                } finally {
                    dataSemaphore.release(MAX_PERMITS);
                }

                reportProgress(progressListener, 70);

                // If re-registration did not report RESULT_UPDATED, the loop falls through: this
                // attempt's update directory is deleted and the next server is tried.
                if (UpdateResult.RESULT_UPDATED.equals(session.result)) {
                    helper.onVpsUpdated(context);

                    session.engineStatus = fetchVpsInfo(context);

                    // Delete all older update directories, keep the latest one.
                    if (updateResult.getUpdateDir() != null) {
                        ProtectionModules.VPS.info(
                                "Cleaning up after successful diff update registering - keeping latest update dir: "
                                        + updateResult.getUpdateDir().getAbsolutePath());
                        // Every other entry in the diff directory is deleted, so only the
                        // directory of this successful update remains.
                        DirectoryCleaner.deleteAllExcept(data, updateResult.getUpdateDir().getName());
                    }

                    session.updateResult = updateResult;

                    reportProgress(progressListener, 80);
                    break;
                }
            }

            // Reached for every status not handled above and for an update whose registration
            // failed; the attempt's directory is removed.
            if (updateResult.getUpdateDir() != null) {
                ProtectionModules.VPS.warn("Deleting directory after unsuccessful downloading of diff update: "
                        + updateResult.getUpdateDir().getAbsolutePath());
                DirectoryCleaner.deleteRecursively(updateResult.getUpdateDir());
            }

            session.updateResult = updateResult;
        }
        reportProgress(progressListener, 90);

        return session;
    }

    /**
     * Asks the engine for its VPS information and returns the first parsed entry, or null when the
     * answer parses to nothing.
     */
    private EngineStatus fetchVpsInfo(Context context) {
        HashMap<Short, Object> bundle = new HashMap<Short, Object>();

        bundle.put(PayloadKeys.Common.STRUCTURE_VERSION_INT_ID.getId(), EngineStatus.getStructureVersion());
        bundle.put(PayloadKeys.Common.CONTEXT_CONTEXT_ID.getId(), context);

        byte[] buffer = (byte[]) VpsBridge.call(context, VpsBridge.Method.GET_VPS_INFORMATION, bundle);
        List<EngineStatus> vpsInformationList = EngineStatus.fromBytes(buffer);

        if (vpsInformationList != null && vpsInformationList.size() > 0) {
            return vpsInformationList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Progress is always reported out of 100, and a null listener is ignored.
     */
    private static void reportProgress(ProgressListener progressListener, int progress) {
        if (progressListener != null) {
            progressListener.onProgress(progress, 100);
        }
    }
}
