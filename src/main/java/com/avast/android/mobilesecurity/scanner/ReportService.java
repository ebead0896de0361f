/*
 * Sends a false-positive report to the engine for a file or an installed app, and falls back to a
 * notification when it fails. startReport packs the target URI as intent data, plus the
 * description, email, infection type and the scan result as an int. onHandleIntent rebuilds a
 * FileScanResult from those extras and submits the report on the worker thread. On any result
 * other than RESULT_DONE, it posts a notification that carries the same extras.
 */
package com.avast.android.mobilesecurity.scanner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import io.reactivex.Single;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.PackageNameResolver;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.notification.FalsePositiveReportNotification;
import com.avast.android.mobilesecurity.service.BaseIntentService;
import com.avast.android.mobilesecurity.util.ServiceStarter;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.sdk.engine.FileScanResult;
import com.avast.android.sdk.engine.FileSubmit;
import com.avast.android.sdk.engine.ResultCode;

import java.io.File;

import javax.inject.Inject;

public class ReportService extends BaseIntentService {

    @Inject
    Single<AntiVirusEngine> mEngine;

    @Inject
    NotificationCenter mNotificationManager;

    /**
     * result must not be null, because its getResult() value is stored. An empty infectionType is
     * replaced by the not_available_short string, so the service always receives some text.
     */
    public static void startReport(Context context, Uri uri, String description, String email, String infectionType, FileScanResult.ScanResult result) {
        Intent service = new Intent(context, ReportService.class);
        service.setData(uri);
        service.putExtra("description", description);
        service.putExtra("email", email);
        if (TextUtils.isEmpty(infectionType)) {
            infectionType = context.getString(R.string.not_available_short);
        }
        service.putExtra("infection_type", infectionType);
        service.putExtra("result", result.getResult());
        ServiceStarter.startServiceCompat(context, service);
    }

    public ReportService() {
        super("report_service");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileSecurityApplication.get(this).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (!isKillSwitchOff()) {
            FeatureTags.common.debug("ReportService is disabled by killswitch.");
            return;
        }

        // A missing URI or an empty description ends the request with neither a report nor a
        // notification.
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        String reportDescription = intent.getStringExtra("description");
        if (TextUtils.isEmpty(reportDescription)) {
            return;
        }

        FileSubmit fileSubmit = new FileSubmit(
                intent.getStringExtra("description"), intent.getStringExtra("email"));

        ResultCode reportResultCode;

        // A file URI reports the file at its path with no PackageInfo; any other scheme is treated
        // as an app, whose package name PackageNameResolver derives from the URI.
        if ("file".equals(uri.getScheme())) {
            // The int stored by startReport is mapped back through ScanResult.get; a missing extra
            // falls back to 0.
            FileScanResult result = new FileScanResult(FileScanResult.ScanResult.get(
                    intent.getIntExtra("result", 0)), intent.getStringExtra("infection_type"));
            reportResultCode = mEngine.blockingGet().reportFalsePositive(new File(uri.getPath()), null, result, fileSubmit, null);
        } else {

            FileScanResult result = new FileScanResult(FileScanResult.ScanResult.get(
                    intent.getIntExtra("result", 0)), intent.getStringExtra("infection_type"));
            String packageName = PackageNameResolver.resolve(uri);

            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
                // The app's installed APK at sourceDir is reported together with its PackageInfo.
                reportResultCode = mEngine.blockingGet().reportFalsePositive(new File(packageInfo.applicationInfo.sourceDir), packageInfo, result, fileSubmit, null);
            } catch (PackageManager.NameNotFoundException e) {
                // An app that is no longer installed becomes RESULT_ERROR_FILE_NOT_FOUND, which
                // then triggers the failure notification below.
                reportResultCode = ResultCode.RESULT_ERROR_FILE_NOT_FOUND;
            }
        }

        // Report has failed, create a failure notification that enables user to report it manually
        if (reportResultCode != ResultCode.RESULT_DONE && intent.getData() != null) {
            Uri data = intent.getData();
            int result = intent.getIntExtra("result", 0);
            String infectionType = intent.getStringExtra("infection_type");
            String description = intent.getStringExtra("description");
            String email = intent.getStringExtra("email");

            mNotificationManager.show(4444, R.id.notification_false_positive_report_service,
                    FalsePositiveReportNotification.createFalsePositiveNotification(this, data, result, infectionType, description, email));
        }
    }
}
