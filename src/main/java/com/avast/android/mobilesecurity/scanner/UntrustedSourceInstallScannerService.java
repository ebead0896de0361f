/*
 * Scans an APK that arrives by URI before handing it to the system installer. start() puts the URI
 * into the intent as a string. onHandleIntent turns a content URI into a copy under the public
 * Downloads directory, reads the package name, and holds a partial wake lock while scanFile
 * initializes the engine if needed and scans. handleScanResults either forwards a detection to the
 * result processor and the event bus, or shows a toast and passes a file URI to ApkInstaller,
 * copying the file to Downloads first on API 24 and later when it lies outside external storage.
 * sourceUri is set by onHandleIntent and read later by handleScanResults, so each scan must follow
 * that assignment within the same intent.
 */
package com.avast.android.mobilesecurity.scanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.widget.Toast;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ApkInstaller;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ApkScanStartedEvent;
import com.obvivik.tablet.billing.CursorUtils;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.StreamUtils;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.UntrustedAppIgnoredOnInstallEvent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.results.ScanResultClassifier;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessorException;
import com.avast.android.mobilesecurity.service.BaseIntentService;
import com.avast.android.mobilesecurity.util.FileUriProvider;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.ServiceStarter;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.FileScanResult;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The injected fields are filled by onCreate through the service component, so every method that
 * uses them relies on onCreate having run first.
 */
public class UntrustedSourceInstallScannerService extends BaseIntentService {

    /**
     * Key under which start() stores the URI as a string; onHandleIntent parses it back with
     * Uri.parse.
     */
    private static final String EXTRA_UNTRUSTED_APP_INSTALL_URI = "untrustedInstallAppUri";

    @Inject
    EventBus mBus;

    @Inject
    AntiVirusEngineInitializer mAntiVirusEngineInitializer;

    @Inject
    VirusScannerResultProcessor mVirusScannerResultProcessor;

    @Inject
    Tracker mTracker;

    @Inject
    AppSettings mSettings;

    /**
     * The APK being handled: the incoming file URI, or for a content URI the file URI of its
     * Downloads copy. It is set per intent and read by handleScanResults for both the detection
     * and install paths.
     */
    private Uri sourceUri;
    /**
     * Non-null only between acquireWakeLock and releaseWakeLock, which wrap scanFile.
     */
    private PowerManager.WakeLock wakeLock;

    public UntrustedSourceInstallScannerService() {
        super("UntrustedSourceInstallScannerService");
    }

    /**
     * The URI is stored with toString, so appInstallUri must be non-null.
     */
    public static void start(Context context, Uri appInstallUri) {
        final Intent serviceIntent = new Intent(context, UntrustedSourceInstallScannerService.class);
        serviceIntent.putExtra(EXTRA_UNTRUSTED_APP_INSTALL_URI, appInstallUri.toString());
        ServiceStarter.startServiceCompat(context, serviceIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // When isKillSwitchOff() reports false, the intent is dropped before anything is parsed or
        // scanned.
        if (!isKillSwitchOff()) {
            FeatureTags.common.debug("UntrustedSourceInstallScannerService is disabled by killswitch.");
            return;
        }

        if (intent != null) {
            Uri packageUri = Uri.parse(intent.getStringExtra(EXTRA_UNTRUSTED_APP_INSTALL_URI));
            FeatureTags.shield.debug("Untrusted source uri: %s", packageUri);
            if (packageUri != null) {
                // Content URIs are copied to the Downloads folder and the package is installed from there.
                if ("content".equalsIgnoreCase(packageUri.getScheme())) {
                    FeatureTags.shield.debug("Going to handle content uri: %s", packageUri.toString());
                    // A null result means the query found no row, the stream was null or an
                    // exception occurred; the user gets a long toast and the intent ends there.
                    Uri resolvedUri = resolveContentUri(packageUri);
                    if (resolvedUri == null) {
                        FeatureTags.shield.debug("Unable to handle content Uri.");
                        showToast(getString(R.string.untrusted_app_install_cannot_open_content), Toast.LENGTH_LONG);
                        return;
                    }
                    sourceUri = resolvedUri;
                } else {
                    sourceUri = packageUri;
                }

                // When no package name can be read, the method ends without tracking, scanning or
                // installing.
                String sourcePackageName = PackageUtils.getApkPackageName(this, sourceUri);
                FeatureTags.shield.debug("Untrusted source package name: %s", sourcePackageName);

                if (sourcePackageName != null) {
                    FeatureTags.shield.debug("Untrusted Source Install Scan started.");
                    acquireWakeLock();
                    mTracker.track(new ApkScanStartedEvent(sourcePackageName));

                    // The finally block releases the wake lock even when scanFile throws.
                    try {
                        // getPath drops the scheme, so this works both for incoming file URIs and
                        // for the file URI of a Downloads copy.
                        File packageFile = new File(sourceUri.getPath());
                        scanFile(packageFile);
                    } finally {
                        releaseWakeLock();
                    }
                }
            }
        }
    }

    @SuppressFBWarnings(justification = "Not much we can do when call to file.delete() fails, anyway.", value = "RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
    private Uri resolveContentUri(Uri uri) {
        Cursor cursor = null;
        File packageFile = null;
        try {
            cursor = getContentResolver().query(uri,
                new String[] { MediaStore.MediaColumns.DISPLAY_NAME }, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the last path segment of the provided name is used, so the copy stays in Downloads
                String fileName = new File(cursor.getString(0)).getName();
                // uniqueFile keeps an existing download from being overwritten, so a second
                // app.apk becomes app-1.apk.
                packageFile = uniqueFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                boolean copySuccessful = copyContentToFile(uri, packageFile);
                if (copySuccessful) {
                    return Uri.fromFile(packageFile);
                }
                packageFile.delete();
            }

            return null;
        } catch (Exception e) {
            // Be sure to remove the file if copying didn't go well
            if (packageFile != null) {
                packageFile.delete();
            }
            return null;
        } finally {
            CursorUtils.close(cursor);
        }
    }

    /**
     * Returns directory/fileName when that file does not exist. Otherwise it inserts -N before the
     * last dot and tries N = 1, 2, and so on. For example, with report.apk and report-1.apk
     * present it returns report-2.apk. It returns null only after every N below Integer.MAX_VALUE
     * is taken.
     */
    public static File uniqueFile(File directory, String fileName) {
        File uniqueFile = new File(directory, fileName);
        if (!uniqueFile.exists()) {
            return uniqueFile;
        }

        int dot = fileName.lastIndexOf('.');
        // Splitting at the last dot keeps the full extension: a.b.apk becomes a.b-%d.apk, and a
        // name without a dot such as data becomes data-%d.
        String name = dot != -1 ? fileName.substring(0, dot) + "-%d" + fileName.substring(dot) : fileName + "-%d";
        for (int i = 1; i < Integer.MAX_VALUE; i++) {
            // Locale.US makes the number come out in ASCII digits whatever the device locale is.
            File file = new File(directory, String.format(Locale.US, name, i));
            if (!file.exists()) {
                return file;
            }
        }
        return null;
    }

    @SuppressFBWarnings(justification = "Streams are closed in IOUtils.close(Closeable...)", value = "OBL_UNSATISFIED_OBLIGATION")
    private boolean copyContentToFile(Uri uri, File file) throws IOException {
        FeatureTags.shield.debug("Writing content uri to file: %s", file.getPath());

        InputStream inputStream = getContentResolver().openInputStream(uri);
        try {
            return copyStream(inputStream, file);
        } finally {
            CursorUtils.close(inputStream);
        }
    }

    @SuppressLint("WakelockTimeout")
    private void acquireWakeLock() {
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (pm != null) {
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            // Without reference counting, the single release() in releaseWakeLock frees the lock.
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(TimeUnit.SECONDS.toMillis(30));
        }
    }

    /**
     * Clearing the field makes a second call do nothing.
     */
    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * The engine is initialized only when EngineFacade reports it is not enabled. If
     * initialization fails, the error is logged and the method returns, so nothing is reported or
     * installed.
     */
    private void scanFile(File file) {
        // initialize engine
        if (!EngineFacade.isEnabled()) {
            try {
                mAntiVirusEngineInitializer.initialize();
            } catch (AntiVirusEngineInitializer.AntiVirusEngineInitException e) {
                FeatureTags.scanner.error(e, "Unable to initialize AV SDK.");
                return;
            }
        }

        handleScanResults(EngineFacade.scanFile(this, null, file, null, 33L));
    }

    /**
     * selectHighestResult reduces the list to one result, using the detection level from the
     * scanner settings. Any non-null result other than RESULT_OK counts as a detection and the app
     * is not installed. A null or OK result takes the install path.
     */
    private void handleScanResults(List<FileScanResult> fileSHieldResults) {
        // process the highest result
        FileScanResult.ScanResult finalResult = ScanResultClassifier.selectHighestResult(fileSHieldResults,
            mSettings.getScannerSettings().getDetectionLevel());

        if (finalResult != null && finalResult != FileScanResult.ScanResult.RESULT_OK) {
            // a positive detection found, forward the results to processor
            try {
                mVirusScannerResultProcessor.processFileScanResults(sourceUri.getPath(), fileSHieldResults);
                // The event is posted only after processing succeeds, because an exception jumps
                // straight to the catch block and its toast.
                mBus.post(new UntrustedAppIgnoredOnInstallEvent(sourceUri, fileSHieldResults));
            } catch (VirusScannerResultProcessorException e) {
                FeatureTags.shield.debug(e, "Can't process file shield scan result.");
                showToast(getString(R.string.untrusted_app_install_cannot_install), Toast.LENGTH_LONG);
            }
        } else {
            // The app name string fills the placeholder in the toast text.
            showToast(getResources().getString(R.string.shield_dialog_safe_app_toast, getResources().getString(R.string.app_name)),
                Toast.LENGTH_LONG);

            final Uri installerUri;
            // Below API 24 the source URI goes to the installer unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the installer gets the uri from FileUriProvider;
                // files outside of the external storage are copied to Downloads first
                String externalStorage = Environment.getExternalStorageDirectory().getPath();
                // This is a plain string prefix test on the path, so only files under the external
                // storage root are shared in place.
                if (!sourceUri.getPath().startsWith(externalStorage)) {
                    FeatureTags.shield.debug("File is not shareable, going to copy it.");
                    Uri copyUri = copyToDownloads(sourceUri);
                    // If the copy fails, installerUri stays null and no install is started.
                    installerUri = copyUri != null
                        ? FileUriProvider.getFileUri(this, new File(copyUri.getPath()))
                        : null;
                } else {
                    installerUri = FileUriProvider.getFileUri(this, new File(sourceUri.getPath()));
                }
            } else {
                installerUri = sourceUri;
            }

            FeatureTags.shield.debug("Final package uri for installer: %s", installerUri);
            if (installerUri != null) {
                ApkInstaller.installApk(this, installerUri);
            }
        }
    }

    @SuppressFBWarnings(justification = "IOUtils.close() closes the stream.", value = "OBL_UNSATISFIED_OBLIGATION")
    private Uri copyToDownloads(Uri apkUri) {
        File sourceFile = new File(apkUri.getPath());
        File destinationFile = uniqueFile(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            sourceFile.getName());

        FeatureTags.shield.debug("Copying file to: %s", destinationFile.getPath());
        FileInputStream is = null;
        try {
            is = new FileInputStream(sourceFile);
            if (copyStream(is, destinationFile)) {
                return Uri.fromFile(destinationFile);
            }
            return null;
        } catch (IOException e) {
            FeatureTags.shield.error(e, "Can't copy untrusted source apk file.");
            destinationFile.delete();
            return null;
        } finally {
            CursorUtils.close(is);
        }
    }

    @SuppressFBWarnings(justification = "IOUtils.close() closes the stream.", value = "OBL_UNSATISFIED_OBLIGATION")
    private boolean copyStream(InputStream input, File destFile) throws IOException {
        FileOutputStream fos = new FileOutputStream(destFile);

        if (input != null) {
            try {
                StreamUtils.copy(input, fos);
            } finally {
                CursorUtils.close(fos);
            }
            return true;
        } else {
            CursorUtils.close(fos);
            return false;
        }
    }

    private void showToast(final String toastText, final int duration) {
        // We might be running outside of main thread, so toast has to be shown through handler
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The application context is used so the toast does not rely on the service, which
                // may already be gone when the posted runnable runs.
                Toast.makeText(getApplicationContext(), toastText, duration).show();
            }
        });
    }
}
