/*
 * Shows an alarm dialog when a scanned package or file is judged infected, suspicious or
 * unscannable, and lets the user resolve or ignore it. The static start packs title, button texts,
 * scanned object, worst result code and the joined result messages into extras. handleIntent turns
 * those extras into mMessage on creation and again when a new alert reaches the open dialog.
 * mScannedObjectsCount counts the alerts accepted since the dialog opened and survives recreation:
 * with one alert the buttons act on mScannedObject directly, with more they only open a results
 * screen.
 */
package com.avast.android.mobilesecurity.app.shields;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ApkInstaller;
import com.obvivik.tablet.billing.AvscanThreatsFoundEvent;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.scanner.ScanHelper;
import com.avast.android.mobilesecurity.app.scanner.ScannerResultsActivity;
import com.avast.android.mobilesecurity.app.scanner.VulnerabilityActionHandler;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.mobilesecurity.scanner.engine.results.ThrottleCache;
import com.avast.android.mobilesecurity.util.FileUriProvider;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.sdk.engine.FileScanResult;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * An activity used for displaying malware alert dialog when malicious package or file is detected.
 */
public class VirusScannerShieldDialogActivity extends ShieldDialogActivity {

    /**
     * Factory that creates, in onCreate, the helper used by the buttons to uninstall, delete or
     * ignore the scanned object.
     */
    @Inject
    ScanHelper mScannerResultsHelperFactory;

    @Inject
    ThrottleCache mInMemoryPackageIgnoreList;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    CampaignEventListener mAmsCampaigns;

    /**
     * Set from the "install_on_ignore" extra; when true, ignoring a file alert also installs that
     * file as an APK.
     */
    private boolean mInstallOnIgnore;
    private String mMessage;
    private VulnerabilityActionHandler mScanResultsHelper;
    /**
     * Incremented once per accepted alert; 1 means the buttons act on a single object, more than 1
     * means they open a combined report.
     */
    private int mScannedObjectsCount;
    private String mScannedObject;

    public VirusScannerShieldDialogActivity() {
        mScannedObjectsCount = 0;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added when the caller is not an activity, such as a service,
     * because Android needs a task to start the activity in.
     */
    public static void start(Context context, String scannedObject, FileScanResult.ScanResult maliciousResult,
            List<FileScanResult> results, boolean installOnIgnore) {
        Intent i = new Intent(context, VirusScannerShieldDialogActivity.class);

        Bundle extras = buildArguments(context, scannedObject, maliciousResult, results, installOnIgnore);
        i.putExtras(extras);

        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    /**
     * maliciousResult must be non-null because its code is stored as "worst_scan_result"; any
     * value other than infected or suspicious gets the scan error title.
     */
    private static Bundle buildArguments(Context context, String scannedObject,
            FileScanResult.ScanResult maliciousResult, List<FileScanResult> results, boolean installOnIgnore) {
        Bundle args = new Bundle();
        String title;
        if (maliciousResult == FileScanResult.ScanResult.RESULT_INFECTED) {
            title = context.getString(R.string.shield_dialog_malware_detected_title);
        } else if (maliciousResult == FileScanResult.ScanResult.RESULT_SUSPICIOUS) {
            title = context.getString(R.string.shield_dialog_suspicious_activity_detected_title);
        } else {
            title = context.getString(R.string.shield_dialog_scan_error_title);
        }
        args.putString("title", title);
        args.putBoolean("install_on_ignore", installOnIgnore);
        args.putString("positive_button", context
                .getString(R.string.scanner_results_action_resolve));
        args.putString("negative_button", context
                .getString(R.string.scanner_results_action_ignore));
        args.putString("scanned_object", scannedObject);
        args.putInt("worst_scan_result", maliciousResult.getResult());
        args.putString("scan_results", joinResultNames(results));

        return args;
    }

    /**
     * Collects the messages of results that are not RESULT_OK, one per line and skipping empty
     * ones, then deletes the trailing newline. For example "Trojan|details" and "Adware" give
     * "Trojan\nAdware"; with no such messages the result is "".
     */
    private static String joinResultNames(List<FileScanResult> results) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0, N = results.size(); i < N; i++) {
            FileScanResult r = results.get(i);
            if (r.result != FileScanResult.ScanResult.RESULT_OK) {
                String msg = r.detail;
                if (!TextUtils.isEmpty(msg)) {
                    builder.append(stripResultDetails(msg) + '\n');
                }
            }
        }
        int lastIndex = builder.lastIndexOf("\n");
        if (lastIndex != -1) {
            builder.delete(lastIndex, builder.length());
        }
        return builder.toString();
    }

    /**
     * Strip one line message also from the technical details. One line message is first line before the '|' character.
     */
    private static String stripResultDetails(String msg) {
        int i = msg.indexOf('|');
        // Index 0 is excluded, so a message starting with '|' is returned whole rather than as an
        // empty string; "A|B" becomes "A".
        if (i > 0) {
            return msg.substring(0, i);
        }
        return msg;
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before handleIntent so the button handlers always have a helper to act through.
        mScanResultsHelper = mScannerResultsHelperFactory.create(this);
        handleIntent(getIntent(), false);
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        // Alerts delivered to the running activity take the same path as creation, but with the
        // duplicate check switched on.
        handleIntent(newIntent, true);
    }

    private void handleIntent(Intent newIntent, boolean checkNew) {
        if (newIntent != null && newIntent.getExtras() != null) {
            Bundle extras = newIntent.getExtras();

            // A missing object defaults to "", so the equals check below never runs on null.
            String newScannedObject = extras.getString("scanned_object", "");
            String newResultsMessage = extras.getString("scan_results");

            // ignore malformed intents
            if (TextUtils.isEmpty(newScannedObject) && TextUtils.isEmpty(newResultsMessage)) {
                return;
            }

            // ignore intents whose file/package name is same as what we are already showing
            if (checkNew && newScannedObject.equals(mScannedObject)) {
                return;
            }

            // update the title according to intent extras
            readTitle(newIntent);

            // Replacing the activity intent makes later getIntent calls see this alert's extras.
            setIntent(newIntent);

            // update install on ignore flag
            mInstallOnIgnore = extras.getBoolean("install_on_ignore", false);

            // update scanned object and its results and rebuild message
            mScannedObjectsCount++;
            // A missing code becomes RESULT_UNKNOWN_ERROR, which buildMessage renders with the
            // scan error text.
            int scanResultValue = extras.getInt("worst_scan_result", -1);
            if (scanResultValue == -1) {
                scanResultValue = FileScanResult.ScanResult.RESULT_UNKNOWN_ERROR.getResult();
            }
            FileScanResult.ScanResult scanResult = FileScanResult.ScanResult.get(scanResultValue);
            mScannedObject = newScannedObject;
            boolean isPackageName = isPackageName(mScannedObject);
            // Package names are shown by their app label, paths as they are.
            String scannedObjectInfo = isPackageName ? getAppLabel(mScannedObject) : mScannedObject;
            // The joined result lines go after a blank line and are left out when there are none.
            String resultsMsg = TextUtils.isEmpty(newResultsMessage) ? "" : "\n\n" + newResultsMessage;
            mMessage = buildMessage(scannedObjectInfo, scanResult, isPackageName) + resultsMsg;

            // Reported for every accepted alert, including ones delivered to an already open
            // dialog.
            mAmsCampaigns.reportEvent(new AvscanThreatsFoundEvent(null));
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the saved count replaces the increment handleIntent made
        // for the redelivered intent; 1 is used when nothing was saved.
        mScannedObjectsCount = savedInstanceState.getInt("scanned_objects_count", 1);
    }

    /**
     * Returns the package name itself when no installed package has that name, as for a file path.
     */
    private String getAppLabel(String packageName) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(packageName, 0);
            return info.loadLabel(getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            FeatureTags.ui.debug("Failed to get application name, maybe a file.");
            return packageName;
        }
    }

    /**
     * Only suspicious results get separate app and file texts; infected and every other result use
     * one text each.
     */
    private String buildMessage(String info, FileScanResult.ScanResult scanResult, boolean isPackageName) {
        if (scanResult == FileScanResult.ScanResult.RESULT_INFECTED) {
            return getString(R.string.shield_dialog_infected_object_message, info);
        } else if (scanResult == FileScanResult.ScanResult.RESULT_SUSPICIOUS) {
            return getString((isPackageName ? R.string.shield_dialog_suspicious_app_message
                    : R.string.shield_dialog_suspicious_file_message), info);
        } else {
            return getString(R.string.shield_dialog_scan_error_message, info);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("scanned_objects_count", mScannedObjectsCount);
    }

    @Override
    protected boolean onSignedIn() {
        return false;
    }

    @Override
    protected String getMessage() {
        return mMessage;
    }

    @Override
    protected DialogType getDialogType() {
        return DialogType.ALARM_DIALOG;
    }

    @Override
    protected String getScreenName() {
        return "virus_scanner_shield";
    }

    /**
     * When the count is 0 nothing is ignored and only the base handler runs.
     */
    @Override
    public void onNegativeButtonClicked(int dialogId) {
        if (mScannedObjectsCount == 1) {
            // ignore and update the last report for one result only
            if (!TextUtils.isEmpty(mScannedObject)) {
                if (isPackageName(mScannedObject)) {
                    mScanResultsHelper.ignorePackage(mScannedObject);
                    mActivityRouter.open(getApplicationContext(), 3, null);
                } else {
                    // The file URI is used both to read the APK's package name and to hand the
                    // file to the installer.
                    Uri uri = FileUriProvider.getFileUri(this, new File(mScannedObject));
                    mScanResultsHelper.ignorePath(mScannedObject);
                    // show report
                    mActivityRouter.open(getApplicationContext(), 3, null);

                    if (mInstallOnIgnore) {
                        // keeps the shield from alerting again on this package when it gets installed
                        mInMemoryPackageIgnoreList.add(PackageUtils.getPackageNameFromApk(this, uri));

                        // The install is posted 200 ms later on this thread's looper, after the
                        // report screen has been requested.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ApkInstaller.installApk(VirusScannerShieldDialogActivity.this, uri);
                            }
                        }, 200);
                    }
                }
            }
        } else if (mScannedObjectsCount > 1) {
            // show a report with several malwares
            mActivityRouter.open(getApplicationContext(), 2,
                    ScannerResultsActivity.createArguments(3, false));
        }
        super.onNegativeButtonClicked(dialogId);
    }

    /**
     * For a single alert the object is uninstalled or deleted first; the results screen opens in
     * every case, so with several alerts the click only shows the report.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onPositiveButtonClicked(int dialogId) {
        // if one result only - resolve it by removing the file/package
        if (mScannedObjectsCount == 1 && !TextUtils.isEmpty(mScannedObject)) {
            if (isPackageName(mScannedObject)) {
                mScanResultsHelper.uninstallPackage(mScannedObject);
            } else {
                mScanResultsHelper.deleteFiles(new String[]{mScannedObject});
            }
        }
        // show report
        mActivityRouter.open(getApplicationContext(), 2,
                ScannerResultsActivity.createArguments(3, false));
        super.onPositiveButtonClicked(dialogId);
    }

    /**
     * Anything not starting with "/" counts as a package name: "/sdcard/a.apk" is a file,
     * "com.example.app" a package, and "" also a package, which is why callers check for emptiness
     * first.
     */
    private boolean isPackageName(String scannedObject) {
        return !scannedObject.startsWith("/");
    }

}
