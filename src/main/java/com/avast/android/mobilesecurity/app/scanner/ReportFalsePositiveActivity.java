/*
 * Lets the user report a scan verdict as a false positive for a file or an installed app, and
 * sends that report. Callers build the launch Intent with startReport or createReportIntent. Both
 * put the target Uri in the Intent data, and the scan result code, infection type and any
 * prefilled description and email in extras. onCreate ends the screen for any Uri that is not a
 * file or package Uri. Otherwise it fills the form from those extras. On submit it hands
 * everything to ReportService and, for apps, posts an event on the injected bus. Views are bound
 * only after the Uri check, so an early finish never touches them.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppFalsePositiveReportedEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.PackageNameResolver;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.avast.android.mobilesecurity.scanner.ReportService;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.util.WifiUtils;
import com.avast.android.sdk.engine.FileScanResult.ScanResult;

import javax.inject.Inject;

public class ReportFalsePositiveActivity extends BaseActivity {

    /**
     * Extra keys shared by the two factory methods and onCreate. Renaming one means changing both
     * the writing and the reading side.
     */
    private static final String REPORT_DESCRIPTION_EXTRA = "description";
    private static final String REPORT_EMAIL_EXTRA = "email";
    private static final String REPORT_ITEM_INFECTION_TYPE = "infection_type";
    private static final String REPORT_ITEM_SCAN_RESULT = "result";

    @BindView(R.id.false_positive_root)
    ViewGroup mRootView;
    @BindView(R.id.false_positive_description)
    EditText mDescription;
    @BindView(R.id.false_positive_email)
    EditText mEmail;
    @BindView(R.id.false_positive_problem_type)
    TextView mProblemType;
    @BindView(R.id.false_positive_problem_name)
    TextView mProblemName;
    @BindView(R.id.false_positive_cancel)
    Button mCancelButton;
    @BindView(R.id.false_positive_submit)
    Button mSubmitButton;

    @Inject
    EventBus mBus;

    /**
     * Both are filled in onCreate from the launch extras and passed unchanged to ReportService
     * when Submit is pressed.
     */
    private String infectionType;
    private int scanResult;
    private Uri targetUri;
    /**
     * Set only for package Uris and stays null for file Uris. The submit handler uses this null
     * check to decide whether to post AppFalsePositiveReportedEvent.
     */
    private String packageName;

    /**
     * Builds the Intent from a stored scan result and starts it right away. Only the result code
     * and infection type are copied, so the description and email fields start blank.
     */
    public static void startReport(Context context,
                                   Uri targetUri,
                                   VirusScannerResult scanItem) {
        Intent intent = new Intent(context, ReportFalsePositiveActivity.class);
        intent.setData(targetUri);
        intent.putExtra(REPORT_ITEM_SCAN_RESULT, scanItem.getResult().getResult());
        intent.putExtra(REPORT_ITEM_INFECTION_TYPE, scanItem.getInfectionType());
        // Starting an activity from a non-Activity context, such as a service, needs
        // FLAG_ACTIVITY_NEW_TASK. An Activity caller keeps the launch in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Unlike startReport, this only returns the Intent, with no NEW_TASK flag, and can carry a
     * prefilled description and email. The caller decides how and from where to launch it.
     */
    public static Intent createReportIntent(Context context,
                                            Uri targetUri,
                                            ScanResult scanResult,
                                            String infectionType,
                                            String description,
                                            String email) {
        Intent intent = new Intent(context, ReportFalsePositiveActivity.class);
        intent.setData(targetUri);
        intent.putExtra(REPORT_ITEM_SCAN_RESULT, scanResult.getResult());
        intent.putExtra(REPORT_ITEM_INFECTION_TYPE, infectionType);
        intent.putExtra(REPORT_DESCRIPTION_EXTRA, description);
        intent.putExtra(REPORT_EMAIL_EXTRA, email);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_false_positive);
        targetUri = getIntent().getData();

        // Only exact "file" and "package" schemes pass. A null Uri, a null scheme or, for example,
        // a "content" Uri logs and finishes before any view is bound.
        if (targetUri == null || (!"file".equals(targetUri.getScheme()) && !"package".equals(targetUri.getScheme()))) {
            FeatureTags.scanner.debug("Cannot report the False Positive. Uri is null or has invalid scheme.");
            finish();
            return;
        }

        Bundle extras = getIntent().getExtras();

        // A missing result extra reads as 0 and a missing infection type as null.
        // ScanResult.get(scanResult) later receives whatever int arrived here.
        scanResult = extras.getInt(REPORT_ITEM_SCAN_RESULT, 0);
        infectionType = extras.getString(REPORT_ITEM_INFECTION_TYPE);

        // Must come after setContentView, since the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this, this);

        // A missing description or email extra gives null, which leaves the field empty.
        mDescription.setText(extras.getString(REPORT_DESCRIPTION_EXTRA));
        mEmail.setText(extras.getString(REPORT_EMAIL_EXTRA));

        // File Uris show their path as the name. Package Uris show the app's label, resolved
        // through PackageManager.
        if ("file".equals(targetUri.getScheme())) {
            mProblemType.setText(getString(R.string.file));
            mProblemName.setText(targetUri.getPath());
        } else {
            mProblemType.setText(getString(R.string.application));
            // The package name comes from the Uri and is kept in the field, so the submit handler
            // can post the event later.
            packageName = PackageNameResolver.getPackageName(targetUri);
            try {
                PackageManager pm = getPackageManager();
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
                mProblemName.setText(applicationInfo.loadLabel(pm));
            } catch (PackageManager.NameNotFoundException ignored) {
                // getApplicationInfo throws when the package is not installed on this device. The
                // raw package name is then shown in place of a label.
                mProblemName.setText(packageName);
            }
        }

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the description is required. With an empty description the field shows an
                // error and the screen stays open, while an empty email is sent as "".
                if (TextUtils.isEmpty(mDescription.getText().toString())) {
                    mDescription.setError(getString(R.string.false_positive_report_description_required));
                } else if (WifiUtils.enableWifi(ReportFalsePositiveActivity.this)) {
                    ReportService.startReport(ReportFalsePositiveActivity.this,
                            targetUri,
                            mDescription.getText().toString(),
                            mEmail.getText().toString(),
                            infectionType, ScanResult.get(scanResult));

                    // Only application reports post the event. File reports skip it because
                    // packageName stays null.
                    if (packageName != null) {
                        mBus.post(new AppFalsePositiveReportedEvent(packageName));
                    }
                    // The screen closes only after a submitted report. Validation failures and a
                    // false from enableWifi keep it open.
                    finish();
                }
            }
        });

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(this).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return "false_positive";
    }
}
