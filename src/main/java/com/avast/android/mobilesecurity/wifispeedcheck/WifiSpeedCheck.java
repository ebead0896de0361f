/*
 * Measures Wi-Fi download and upload throughput as an AsyncTask. onPreExecute builds the task
 * lists and starts a polling timer. doInBackground then runs a timed download phase on a thread
 * pool, pauses half a second, and runs a timed upload phase; the results reach the result store
 * and listener on the UI thread. Speeds come from the device-wide TrafficStats byte counters
 * sampled at phase start and end, not from bytes counted by the tasks. startTimeMs, finishedCount
 * and the start byte counts are shared by the worker tasks, the timer and reportProgress. Missing
 * Wi-Fi at start, or a disconnect event from the bus, sets timedOut and cancels the run, so
 * completion goes through showCancelled instead of showResult.
 */
package com.avast.android.mobilesecurity.wifispeedcheck;

import android.content.Context;
import android.net.TrafficStats;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Process;
import android.text.TextUtils;

import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.ConnectionState;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.WifiSpeedCheckFinishedEvent;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao;
import com.avast.android.mobilesecurity.networksecurity.db.model.WifiSpeedCheckInfo;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder;
import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;
import com.avast.android.mobilesecurity.util.WifiUtils;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class WifiSpeedCheck extends AsyncTask<Void, WifiSpeedCheckProgress, Void> {

    /**
     * Re-samples progress every 250 ms while a phase runs. The progress field holds a phase
     * constant, not a fraction, and onTick passes it to reportProgress with notify set, which
     * publishes an update. Because setProgress and onTick lock the timer, a phase switch never
     * lands in the middle of a tick.
     */
    private class ProgressTimer extends CountDownTimer {
        private int progress = 0;
        private volatile boolean running = false;

        public ProgressTimer() {
            // The countdown lasts 60000 ms with 250 ms ticks, and onFinish does nothing, so ticks
            // stop after one minute whatever the phase state.
            super(60000L, 250);
        }

        public void setProgress(int p) {
            synchronized (this) {
                progress = p;
            }
        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        @Override
        public void onTick(long l) {
            synchronized (this) {
                // running is true only inside runPhase's wait window, so ticks during the pause,
                // between phases or after the run publish nothing.
                if (running) {
                    reportProgress(progress, true);
                }
            }
        }

        @Override
        public void onFinish() {
        }
    }

    // Phases
    private static final int PHASE_DOWNLOAD = 0;
    private static final int PHASE_UPLOAD = 1;

    // Download
    private static final int DOWNLOAD_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);
    /**
     * The speed check server: the setting wifi_speed_check_download_url (this machine), or the
     * system property wifispeedcheck.download.url when set. Each download task URL is this string
     * with one entry of downloadFileNames appended.
     */
    private final String downloadUrl;
    /**
     * Every name gets threadCount tasks, so the queue holds 10 * threadCount tasks, for example 80
     * on a four-core device. Pool threads take them in list order.
     */
    private static final String[] downloadFileNames = {
            "350x350.jpg",
            "500x500.jpg",
            "750x750.jpg",
            "1000x1000.jpg",
            "1500x1500.jpg",
            "2000x2000.jpg",
            "2500x2500.jpg",
            "3000x3000.jpg",
            "3500x3500.jpg",
            "4000x4000.jpg"
    };

    // Upload
    private static final int UPLOAD_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);
    private final String uploadUrl;
    /**
     * A single size, so uploadTasks holds threadCount tasks, each posting bodies of about this
     * many bytes.
     */
    private static final Integer uploadSizes[] = {
            250 * 1000
    };

    /**
     * Share of the 0..1 progress range given to downloading: 10000 / (10000 + 10000) = 0.5.
     */
    private static final float downloadFactor = (float) DOWNLOAD_TIMEOUT_MS / (DOWNLOAD_TIMEOUT_MS + UPLOAD_TIMEOUT_MS);
    /**
     * What remains after the 0.1 base offset added in reportProgress: 1 - (0.5 + 0.1) = 0.4.
     * Download therefore spans 0.1..0.6 and upload 0.6..1.0.
     */
    private static final float uploadFactor = 1f - (downloadFactor + .1f);

    // Common
    private static final int threadCount = Runtime.getRuntime().availableProcessors() * 2;
    private final Context context;
    private ProgressTimer progressTimer;
    /**
     * Device-wide TrafficStats totals taken at the start of the download phase (rx) and the upload
     * phase (tx).
     */
    private long rxStartBytes;
    private long txStartBytes;
    /**
     * Origin of each phase's deadline, read by the upload tasks and by reportProgress; runPhase
     * resets it per phase.
     */
    private long startTimeMs;
    /**
     * Origin of the download deadline, read by the download tasks; set only by the download phase.
     */
    private volatile long downloadStartTimeMs;
    /**
     * Reset to 0 per phase and incremented by tasks as they end; it drives the progress fraction.
     */
    private int finishedCount;
    private final Object finishedLock = new Object();
    /**
     * Final bytes-per-second values, written only by reportProgress with notify false at each
     * phase end. They stay 0 if a phase was skipped or saw no traffic.
     */
    private float downloadSpeed;
    private float uploadSpeed;
    /**
     * Set only by handleFailure; it decides whether completion reports failure, and it is passed
     * to the result store.
     */
    private AtomicBoolean timedOut = new AtomicBoolean();

    private ArrayList<DownloadTask> downloadTasks;
    private ArrayList<UploadTask> uploadTasks;
    private ThreadPoolExecutor downloadExecutor;
    private ThreadPoolExecutor uploadExecutor;

    private final Lazy<WifiSpeedCheckInfoDao> daoLazy;
    private final Lazy<NetworkSecurityEngineComponentHolder> engineComponentLazy;
    private final BrowserCleaner resultStore;
    private final EventBus eventBus;
    private final String ssid;
    /**
     * Weakly held so the task does not keep the listener alive; once it is collected, getListener
     * returns null and callers only log.
     */
    private WeakReference<WifiSpeedCheckListener> listenerRef;

    @Inject
    public WifiSpeedCheck(@Application Context context, EventBus eventBus, Lazy<NetworkSecurityEngineComponentHolder> engineLazy, Lazy<WifiSpeedCheckInfoDao> daoLazy, BrowserCleaner resultStore) {
        this.context = context;
        downloadUrl = System.getProperty("wifispeedcheck.download.url", context.getString(R.string.wifi_speed_check_download_url));
        uploadUrl = System.getProperty("wifispeedcheck.upload.url", context.getString(R.string.wifi_speed_check_upload_url));
        this.eventBus = eventBus;
        this.engineComponentLazy = engineLazy;
        this.daoLazy = daoLazy;
        this.resultStore = resultStore;
        // SSID is captured at construction, not at execute time, and used for both the saved
        // record and the result store.
        ssid = WifiNetworkUtils.getWifiDetails(this.context);
    }

    /**
     * Synchronized with getListener because the reference is read from both the UI thread and the
     * background thread.
     */
    public synchronized void setListener(WifiSpeedCheckListener listener) {
        if (listener == null) {
            listenerRef = null;
        } else {
            listenerRef = new WeakReference<>(listener);
        }
    }

    private synchronized WifiSpeedCheckListener getListener() {
        return (listenerRef != null) ? listenerRef.get() : null;
    }

    @Override
    protected void onPreExecute() {
        // Notify UI
        WifiSpeedCheckListener listener = getListener();
        if (listener != null) {
            listener.onStart();
        }

        // Tasks are built on the UI thread before doInBackground. Each is single-use, since its
        // cancelled flag and results are never reset.
        downloadTasks = new ArrayList<DownloadTask>();
        for (String fileName : downloadFileNames) {
            for (int i = 0; i < threadCount; ++i) {
                downloadTasks.add(new DownloadTask(downloadUrl + fileName));
            }
        }

        uploadTasks = new ArrayList<UploadTask>();
        for (Integer uploadSize : uploadSizes) {
            for (int i = 0; i < threadCount; i++) {
                uploadTasks.add(new UploadTask(uploadSize, uploadUrl));
            }
        }

        downloadSpeed = 0f;
        uploadSpeed = 0f;

        // Setup polling timer
        progressTimer = new ProgressTimer();
        progressTimer.start();

        // Registration is what lets onConnectivityChanged abort the run; showResult and
        // showCancelled unregister.
        eventBus.register(this);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // check wifi
        if (!WifiNetworkUtils.isWifiConnected(context)) {
            handleFailure();
            return null;
        }

        // Read before the phases, so the saved record names the network present at the start.
        String networkKey = getNetworkKey();

        // run download
        if (!isCancelled()) {
            runPhase(PHASE_DOWNLOAD);
        }
        // take a little break
        pause(500);
        // run upload
        if (!isCancelled()) {
            runPhase(PHASE_UPLOAD);
        }

        // save result
        saveSpeedCheck(ssid, networkKey);

        // done
        return null;
    }

    private void saveSpeedCheck(String ssid, String networkKey) {
        // A cancelled run, including one that timed out, stores nothing. So does a run with an
        // empty SSID or network key.
        if (isCancelled() || TextUtils.isEmpty(ssid) || TextUtils.isEmpty(networkKey)) {
            return;
        }

        // The timestamp is the save time, after both phases.
        WifiSpeedCheckInfo info = new WifiSpeedCheckInfo(this.ssid, networkKey, System.currentTimeMillis());
        try {
            daoLazy.get().save(info);
        } catch (SQLException e) {
            // A storage failure is only logged; the run still completes and reports its speeds.
            FeatureTags.microFeature.info(e, "WifiSpeedCheck: Unable to store Wi-Fi speed check info.");
        }
    }

    @Override
    protected void onProgressUpdate(WifiSpeedCheckProgress... progress) {
        if (progress == null || progress.length == 0) {
            FeatureTags.microFeature.error("WifiSpeedCheck: Missing WifiSpeedCheckProgress!");
            return;
        }

        WifiSpeedCheckProgress currentValue = progress[0];
        if (currentValue == null) {
            FeatureTags.microFeature.error("WifiSpeedCheck: Missing WifiSpeedCheckProgress!");
            return;
        }

        WifiSpeedCheckListener listener = getListener();
        if (listener != null) {
            // Type 2 is what reportProgress publishes during downloading and type 3 during
            // uploading. A missing speed for that phase is passed to the listener as a failure.
            switch (currentValue.getMeasureType()) {
                case 2:
                    if (currentValue.getDownloadSpeed() != null) {
                        listener.onProgress(currentValue);
                    } else {
                        listener.onFailed();
                    }
                    break;
                case 3:
                    if (currentValue.getUploadSpeed() != null) {
                        listener.onProgress(currentValue);
                    } else {
                        listener.onFailed();
                    }
                    break;
                default:
                    FeatureTags.microFeature.error("WifiSpeedCheck: Wrong MeasureType!");
                    break;
            }
        } else {
            FeatureTags.microFeature.info("WifiSpeedCheck: Missing WifiSpeedCheckResultsListener. Can't notify UI.");
        }

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        showResult(aVoid);
    }

    @Override
    protected void onCancelled(Void stopWatches) {
        showCancelled(stopWatches);
    }

    /**
     * The Void argument is always null, since doInBackground returns null.
     */
    protected void showResult(Void stopWatches) {
        eventBus.unregister(this);
        // Ticks stop before the final report, so no progress follows the finish notification.
        progressTimer.cancel();
        // The speeds are whatever reportProgress stored at the end of each phase.
        resultStore.saveResult(timedOut.get(), downloadSpeed, uploadSpeed, ssid);
        notifyFinished();
        // Only releases the task objects; an AsyncTask instance can execute once, so the lists are
        // never reused.
        downloadTasks.clear();
        uploadTasks.clear();
    }

    protected void showCancelled(Void stopWatches) {
        eventBus.unregister(this);
        // A plain external cancel reports nothing to the listener or store. A timed-out run
        // reports failure and saves zero speeds.
        if (timedOut.get()) {
            notifyFinished();
            resultStore.saveResult(timedOut.get(), 0f, 0f, ssid);
        }
        downloadTasks.clear();
        uploadTasks.clear();
    }

    @SuppressFBWarnings ("SIC_INNER_SHOULD_BE_STATIC")
    private class DownloadRequest {
        private HttpURLConnection connection;
        private boolean cancelled;

        boolean open(String url) {
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setUseCaches(false);
                connection.setDefaultUseCaches(false);
                connection.setDoInput(true);
                // Connect timeout is fixed at 5 s; the read timeout equals the whole phase length.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(DOWNLOAD_TIMEOUT_MS);
                connection.setRequestMethod("GET");
                connection.connect();
                return true;
            } catch (Exception e) {
                // Failures caused by cancelling the request are expected
                if (!cancelled) {
                    FeatureTags.microFeature.info(e, "WifiSpeedCheck: DownloadRequest failed.");
                }
                return false;
            }
        }

        void cancel() {
            cancelled = true;
            if (connection != null) {
                connection.disconnect();
            }
        }

        HttpURLConnection getConnection() {
            return connection;
        }
    }

    /**
     * Reads one file and discards it. success starts true, so a task that never started because
     * the deadline had passed or the run was cancelled still counts as a success. Only an
     * exception while not cancelled marks failure.
     */
    private class DownloadTask implements Runnable {
        private AtomicBoolean success = new AtomicBoolean(true);
        private boolean cancelled;
        private DownloadRequest connection;
        private final String url;

        DownloadTask(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            if (TextUtils.isEmpty(url)) {
                FeatureTags.microFeature.error("WifiSpeedCheck: Download speed measure can't run due to missing URL!");
                return;
            }

            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            InputStream stream = null;
            try {
                // Queued tasks that start after the phase deadline skip the request entirely, but
                // still count as finished in the finally block.
                if (System.currentTimeMillis() - downloadStartTimeMs <= DOWNLOAD_TIMEOUT_MS && !isCancelled()) {
                    connection = new DownloadRequest();
                    if (connection.open(url)) {
                        stream = new BufferedInputStream(connection.getConnection().getInputStream());
                        // Bytes are thrown away because speed is taken from TrafficStats, not from
                        // this buffer.
                        byte buff[] = new byte[10 * 1024];
                        while (stream.read(buff) != -1) {
                            // Checked after every read, so a task stops within one read of the
                            // deadline. A single blocked read can still last up to the read
                            // timeout.
                            if (System.currentTimeMillis() - downloadStartTimeMs >= DOWNLOAD_TIMEOUT_MS || cancelled || isCancelled()) {
                                cancelTask();
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions after cancelTask, such as a read broken by disconnect, are expected
                // and not counted as failures.
                if (!cancelled) {
                    FeatureTags.microFeature.info(e, "WifiSpeedCheck: DownloadFile failed. URL: " + url);
                    success.set(false);
                }
            } finally {
                // Runs for every task past the URL check, including late ones, so finishedCount /
                // downloadTasks.size() reaches 1 once the queue drains.
                synchronized (finishedLock) {
                    ++finishedCount;
                }
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        FeatureTags.microFeature.info(e, "WifiSpeedCheck: Can't close input stream.");
                    }
                }

                // Always disconnects, whether the body ended, the loop broke or an exception was
                // thrown.
                cancelTask();
            }
        }

        private void cancelTask() {
            cancelled = true;
            if (connection != null) {
                connection.cancel();
            }
        }

        boolean isSuccess() {
            return success.get();
        }
    }

    @SuppressFBWarnings ("SIC_INNER_SHOULD_BE_STATIC")
    private class UploadRequest {
        private final String url;
        private final int size;

        public UploadRequest(String url, int size) {
            this.url = url;
            this.size = size;
        }

        @SuppressFBWarnings (value = "ICAST_INT_CAST_TO_FLOAT_PASSED_TO_ROUND", justification = "No need to convert to float before calling Math.round()")
        public HttpURLConnection open() {
            HttpURLConnection conn = null;
            try {
                String lineEnd = "\r\n";
                String twoHyphens = "--";
                String boundary = "*****";

                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(UPLOAD_TIMEOUT_MS);
                conn.setRequestMethod("POST");

                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("ENCTYPE", "multipart/form-data;boundary=" + boundary);
                conn.setRequestProperty("Cache-Control", "no-cache");

                conn.connect();

                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

                dos.writeBytes(twoHyphens + boundary + lineEnd);
                dos.writeBytes("Content-Type: text/plain" + lineEnd);
                dos.writeBytes("Content-Disposition: form-data; name=\"file\";filename=\"file.dat\"" + lineEnd);

                String content = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                // Integer division happens before rounding: 250000 / 36 = 6944 repeats, giving
                // 249984 content bytes plus framing.
                int loops = Math.round(size / content.length());
                // Checking isCancelled per chunk lets a cancel cut the body short; the closing
                // boundary is still written.
                for (int i = 0; i < loops && !isCancelled(); i++) {
                    dos.writeBytes(content);
                }

                // send multipart form data necesssary after file data...
                dos.writeBytes(lineEnd);
                dos.writeBytes(twoHyphens + boundary + twoHyphens);

                // close streams
                dos.flush();
                // Closing the stream ends the request body; the response is read later in
                // UploadTask.
                dos.close();

                return conn;

            } catch (Exception e) {
                FeatureTags.microFeature.info(e, "WifiSpeedCheck: UploadRequest FAILED!");
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // Null tells UploadTask the attempt failed. The task simply tries again while the
            // deadline lasts.
            return null;
        }
    }

    /**
     * Posts whole bodies back-to-back until the phase deadline. success starts false and becomes
     * true once any request opens.
     */
    private class UploadTask implements Runnable {
        private final String url;
        private final int size;
        private HttpURLConnection connection;

        private AtomicBoolean success = new AtomicBoolean(false);

        UploadTask(int size, String url) {
            this.url = url;
            this.size = size;
        }

        @Override
        public void run() {
            if (TextUtils.isEmpty(url)) {
                FeatureTags.microFeature.error("WifiSpeedCheck: Upload speed measure can't run due to missing URL!");
                return;
            }

            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);

            try {
                UploadRequest request = new UploadRequest(url, size);
                // The deadline is checked only between requests, so the last upload can run past
                // it by up to one request's duration.
                while (System.currentTimeMillis() - startTimeMs <= UPLOAD_TIMEOUT_MS && !isCancelled()) {
                    connection = request.open();
                    if (connection != null) {
                        success.set(true);
                        // Reading the response code waits for the server's reply, so the whole
                        // body is sent within the phase.
                        connection.getResponseCode();
                        connection.disconnect();
                    }
                }
            } catch (Exception e) {
                FeatureTags.microFeature.info(e, "WifiSpeedCheck: UploadFile failed. URL: " + url);
            } finally {
                // Upload tasks loop until the deadline, so they mostly finish together and upload
                // progress jumps near the end.
                synchronized (finishedLock) {
                    ++finishedCount;
                }
                disconnect();
            }
        }

        private void disconnect() {
            if (connection != null) {
                connection.disconnect();
            }
        }

        boolean isSuccess() {
            return success.get();
        }
    }

    /**
     * Runs one phase: fresh pool, start samples, queue all tasks, enable ticks, wait, then store
     * the final speed. It relies on onPreExecute having built the task lists and started the
     * timer.
     */
    private void runPhase(int phase) {
        FeatureTags.microFeature.info("WifiSpeedCheck: Running speed test on THREADS (num CORES): " + threadCount + " (" + Runtime.getRuntime().availableProcessors() + ")");

        boolean success = false;

        if (phase == PHASE_DOWNLOAD) {
            finishedCount = 0;
            // The pool is not shut down before awaitTermination, so that wait ends only by timeout
            // or interrupt, and each phase lasts about DOWNLOAD_TIMEOUT_MS. Idle threads exit
            // after the same keep-alive.
            downloadExecutor = new ThreadPoolExecutor(threadCount, threadCount, DOWNLOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
            downloadExecutor.allowCoreThreadTimeOut(true);
            // Threads start before rxStartBytes and startTimeMs are taken, so thread creation
            // falls outside the measured interval.
            downloadExecutor.prestartAllCoreThreads();

            // The counter covers all traffic on the device, so other apps' traffic during the
            // phase is included.
            rxStartBytes = TrafficStats.getTotalRxBytes();
            startTimeMs = System.currentTimeMillis();
            downloadStartTimeMs = startTimeMs;

            for (int i = 0; i < downloadTasks.size(); ++i) {
                downloadExecutor.execute(downloadTasks.get(i));
            }

            // The phase is set before ticks are enabled, so the first tick samples the right
            // counters.
            progressTimer.setProgress(PHASE_DOWNLOAD);
            progressTimer.setRunning(true);

            try {
                downloadExecutor.awaitTermination(DOWNLOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                FeatureTags.microFeature.info(e, "WifiSpeedCheck: Download speed test timeout.");
            } finally {
                // Ticks stop before the final sample below.
                progressTimer.setRunning(false);

                for (int i = 0; i < downloadTasks.size(); ++i) {
                    // OR over all tasks: a failure is logged only if every task failed, and it
                    // does not change the reported speed.
                    success |= downloadTasks.get(i).isSuccess();
                }

                if (!success) {
                    FeatureTags.microFeature.info("WifiSpeedCheck: All downloads failed.");
                }

                // notify false stores the speed in the field instead of publishing it.
                reportProgress(PHASE_DOWNLOAD, false);
            }
        } else if (phase == PHASE_UPLOAD) {
            finishedCount = 0;
            uploadExecutor = new ThreadPoolExecutor(threadCount, threadCount, UPLOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
            uploadExecutor.allowCoreThreadTimeOut(true);
            uploadExecutor.prestartAllCoreThreads();

            txStartBytes = TrafficStats.getTotalTxBytes();
            startTimeMs = System.currentTimeMillis();

            for (int i = 0; i < uploadTasks.size(); ++i) {
                uploadExecutor.execute(uploadTasks.get(i));
            }

            progressTimer.setProgress(PHASE_UPLOAD);
            progressTimer.setRunning(true);

            try {
                uploadExecutor.awaitTermination(UPLOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                FeatureTags.microFeature.info(e, "WifiSpeedCheck: Upload speed test timeout.");
            } finally {
                progressTimer.setRunning(false);

                for (int i = 0; i < uploadTasks.size(); ++i) {
                    success |= uploadTasks.get(i).isSuccess();
                }

                if (!success) {
                    FeatureTags.microFeature.info("WifiSpeedCheck: All uploads failed.");
                }

                reportProgress(PHASE_UPLOAD, false);
            }
        }
    }

    /**
     * Speed is bytes since phase start divided by seconds since phase start; for example, 25000000
     * bytes over 10 s gives 2500000 B/s. With no bytes or zero elapsed time it does nothing,
     * leaving the stored speed and publishing no update.
     */
    private void reportProgress(int phase, boolean notify) {
        if (phase == PHASE_DOWNLOAD) {
            long rxEndBytes = TrafficStats.getTotalRxBytes();
            long rxTotalBytes = rxEndBytes - rxStartBytes;
            long currentTimeMs = System.currentTimeMillis();
            float time = (currentTimeMs - startTimeMs) / 1e3f;
            if (rxTotalBytes > 0 && time > 0f) {
                float downloadSpeed = rxTotalBytes / time /* bytes per second */;

                // With 40 of 80 download tasks finished: 0.1 + 0.5 * 40 / 80 = 0.35.
                float progress = .1f + downloadFactor * finishedCount / downloadTasks.size();


                FeatureTags.microFeature.debug("WifiSpeedCheck: DL speed = " + WifiUtils.toMegabits(downloadSpeed) + " | progress = " + progress + " | factor = " + downloadFactor);

                // Clamps the value so the listener always sees progress within 0..1.
                if (progress >= 1f) {
                    progress = 1f;
                } else if (progress <= 0f) {
                    progress = 0f;
                }

                if (notify) {
                    publishProgress(new WifiSpeedCheckProgress(2, progress, downloadSpeed, null));
                } else {
                    this.downloadSpeed = downloadSpeed;
                }
            }
        } else if (phase == PHASE_UPLOAD) {
            long txEndBytes = TrafficStats.getTotalTxBytes();
            long txTotalBytes = txEndBytes - txStartBytes;
            long endTimeMs = System.currentTimeMillis();
            float time = (endTimeMs - startTimeMs) / 1e3f;

            if (txTotalBytes > 0 && time > 0f) {
                float uploadSpeed = txTotalBytes / time /* bytes per second */;

                // With 4 of 8 upload tasks finished: 0.1 + 0.5 + 0.4 * 4 / 8 = 0.8.
                float progress = .1f + downloadFactor + uploadFactor * finishedCount / uploadTasks.size();

                FeatureTags.microFeature.debug("WifiSpeedCheck: UL speed = " + WifiUtils.toMegabits(uploadSpeed) + " | progress = " + progress + " | factor = " + uploadFactor);

                if (progress >= 1f) {
                    progress = 1f;
                } else if (progress <= 0f) {
                    progress = 0f;
                }

                if (notify) {
                    // Carries the stored download speed so both speeds reach the listener during
                    // uploading.
                    publishProgress(new WifiSpeedCheckProgress(3, progress, downloadSpeed, uploadSpeed));
                } else {
                    this.uploadSpeed = uploadSpeed;
                }
            }
        }
    }

    /**
     * Synchronized because it is called from the background thread and from event bus delivery. It
     * acts only while RUNNING, so a disconnect after onPostExecute is ignored.
     */
    private synchronized void handleFailure() {
        FeatureTags.microFeature.info("WifiSpeedCheck: Wifi speed check connection timed out or failed.");
        if (getStatus() == AsyncTask.Status.RUNNING) {
            progressTimer.cancel();
            try {
                if (downloadExecutor != null) {
                    // shutdown does not stop queued tasks; the wait is at most 10 ms per pool. The
                    // tasks then end through their isCancelled checks once cancel below has run.
                    downloadExecutor.shutdown();
                    downloadExecutor.awaitTermination(10, TimeUnit.MILLISECONDS);
                }

                if (uploadExecutor != null) {
                    uploadExecutor.shutdown();
                    uploadExecutor.awaitTermination(10, TimeUnit.MILLISECONDS);
                }
            } catch (InterruptedException ie) {
                FeatureTags.microFeature.info(ie, "WifiSpeedCheck: Failed to await termination of ThreadPoolTask.");
            } finally {
                timedOut.set(true);
                // cancel(false) does not interrupt doInBackground; the current phase runs to its
                // deadline, but the later isCancelled checks skip the upload phase and the save.
                cancel(false);
            }
        }
    }

    /**
     * Interruption is logged and otherwise ignored, and the run continues.
     */
    private void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ie) {
            FeatureTags.microFeature.info(ie, "WifiSpeedCheck: Can't rest.");
        }
    }

    private void notifyFinished() {
        WifiSpeedCheckListener listener = getListener();
        if (listener != null) {
            if (timedOut.get()) {
                listener.onFailed();
            } else {
                // A successful finish sends progress type 4 at 1.0. The finished event is posted
                // only here, so it needs a live listener.
                listener.onProgress(new WifiSpeedCheckProgress(4, 1F, downloadSpeed, uploadSpeed));
                eventBus.post(new WifiSpeedCheckFinishedEvent());
            }
        } else {
            FeatureTags.microFeature.info("WifiSpeedCheck: Missing WifiSpeedCheckResultsListener. Can't notify UI.");
        }
    }

    private String getNetworkKey() {
        return engineComponentLazy.get().getComponent().getWifiNetworkProvider().getCurrentNetworkKey();
    }

    @Subscribe
    public void onConnectivityChanged(ConnectionState state) {
        if (!state.isWifiConnected()) {
            handleFailure();
        }
    }

    /**
     * Every method is called on the UI thread, from onPreExecute, onProgressUpdate or the
     * completion callbacks.
     */
    public interface WifiSpeedCheckListener {
        void onStart();

        void onProgress(WifiSpeedCheckProgress progress);

        void onFailed();
    }

}
