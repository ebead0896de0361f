/*
 * Shows a support form with first name, last name, email and message fields and enables its submit
 * button only when all four are valid. Each field's FieldTextWatcher re-runs that field's check
 * into validFields and then refreshes the button. Pressing submit swaps the form for a progress
 * view and sends the entered data, with device, engine and license details, through
 * StreamBackLauncher. The launcher reports back through onSuccess or onFailure, which switch the
 * views on the UI thread. A partner id is fetched asynchronously in onCreate and kept across saved
 * state.
 */
package com.avast.android.mobilesecurity.app.feedback;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FeedbackBuilder;
import com.obvivik.tablet.billing.StreamBackCallback;
import com.obvivik.tablet.billing.StreamBackLauncher;
import com.obvivik.tablet.billing.ProductInfo;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.obvivik.tablet.billing.UuidProvider;
import com.obvivik.tablet.billing.UserAccount;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.AccountUtils;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IdHasher;
import com.avast.android.mobilesecurity.util.WifiUtils;
import com.avast.android.partner.PartnerIdCallback;
import com.avast.android.partner.PartnerIdProvider;
import com.avast.android.sdk.engine.EngineStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;

import javax.inject.Inject;

public class FeedbackFragment extends ToolbarFragment implements StreamBackCallback {

    @Inject
    LicenseStatus mLicenseCheckHelper;
    @Inject
    Single<AntiVirusEngine> mAntiVirusEngine;
    @Inject
    AppSettings mSettings;

    @BindView(R.id.feedback_submit)
    Button mFeedbackSubmit;
    @BindView(R.id.feedback_sending_subtitle)
    TextView mFeedbackSendingSubtitle;
    @BindView(R.id.feedback_sending_title)
    TextView mFeedbackSendingTitle;
    @BindView(R.id.feedback_sending_icon)
    ImageView mFeedbackIcon;
    @BindView(R.id.feedback_sending_progress)
    ProgressBar mFeedbackProgressCircle;
    @BindView(R.id.feedback_message_layout)
    TextInputLayout mFeedbackMessageLayout;
    @BindView(R.id.feedback_first_name)
    EditText mFeedbackFirstName;
    @BindView(R.id.feedback_last_name)
    EditText mFeedbackLastName;
    @BindView(R.id.feedback_email)
    EditText mFeedbackEmail;
    @BindView(R.id.feedback_message)
    EditText mFeedbackMessage;
    @BindView(R.id.feedback_progress_container)
    LinearLayout mFeedbackProgressContainer;
    @BindView(R.id.feedback_note)
    TextView mFeedbackNote;
    private Unbinder unbinder;

    /**
     * One flag per field: 0 is first name, 1 last name, 2 email and 3 message. All four must be
     * true for submit to be enabled.
     */
    private boolean[] validFields;
    /**
     * Filled later by the partner id callback, so it can still be null when feedback is sent.
     */
    private String partnerId;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Saved state holds values only when a partner id was known at save time, so this
            // String check also gates restoring the field flags.
            if (savedInstanceState.get("saved_partner_id") instanceof String) {
                partnerId = savedInstanceState.getString("saved_partner_id");
                validFields = savedInstanceState.getBooleanArray("saved_valid_fields");
            }
        }

        if (partnerId == null) {
            // The callback may run after onCreate returns. Until then partnerId stays null.
            PartnerIdProvider.getInstance().requestPartnerId(new PartnerIdCallback() {
                @Override
                public void onPartnerIdResolved(String id) {
                    partnerId = id;
                }

                @Override
                public int getId() {
                    return 0;
                }
            });
        }

        if (validFields == null) {
            validFields = new boolean[4];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_feedback, container, false);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
   }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // From Lollipop on, the toolbar's top margin is reduced by the status bar height. Only
        // margin-based layout params can carry that shift, and requestLayout applies it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // shift the toolbar up by the status bar height
            ViewGroup.LayoutParams layoutParams = findToolbar().getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin -= ToolbarUtils.getStatusBarHeight(view.getContext());
                view.requestLayout();
            }
        }

        mFeedbackSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the progress view first, then builds and sends the report.
                getFragment();
                onCancelled();
            }
        });

        // Watchers are attached before the email prefill, so the setText below runs validateEmail
        // on the prefilled value.
        mFeedbackFirstName.addTextChangedListener(new FieldTextWatcher(mFeedbackFirstName));
        mFeedbackLastName.addTextChangedListener(new FieldTextWatcher(mFeedbackLastName));
        mFeedbackEmail.addTextChangedListener(new FieldTextWatcher(mFeedbackEmail));
        mFeedbackMessage.addTextChangedListener(new FieldTextWatcher(mFeedbackMessage));

        String googleAccountNames[] = AccountUtils.getGoogleAccountNames(getActivity());
        if (googleAccountNames.length > 0) {
            // Uses the first Google account name. With no accounts the field stays empty and its
            // flag stays false.
            mFeedbackEmail.setText(googleAccountNames[0]);
        }

        // Sets the starting enabled state of submit from validFields.
        updateSubmitState();
    }

    private void onCancelled() {
        FragmentActivity context = getActivity();

        // If enableWifi returns false, the form comes back and nothing is sent.
        if (!WifiUtils.enableWifi(context)) {
            showFormView();
            showFormOnError();
            return;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        EngineStatus engineStatus = mAntiVirusEngine.blockingGet().getEngineStatus();
        // A null engine status falls back to the unknown string instead of failing.
        String engineVersion = engineStatus != null ? engineStatus.getVersion() : getString(R.string.settings_developer_unknown);
        String uuid = UuidProvider.getUuid(getAppContext());

        FeatureTags.common.info("feedback AVG UUID: " + uuid);

        // The license type is paid when licensed, otherwise trial when in trial, otherwise free.
        // An unlicensed user in trial therefore gives trial.
        final FeedbackBuilder builder = new FeedbackBuilder(mFeedbackMessage.getText().toString().trim(),
                mFeedbackEmail.getText().toString().trim(),
                getString(R.string.help_and_feedback_feedback_product_code),
                getString(R.string.help_and_feedback_feedback_product_name),
                "6.16.4-319586-674acbc")
                .setScreenshot(mFeedbackFirstName.getText().toString().trim())
                .setReproSteps(mFeedbackLastName.getText().toString().trim())
                .setCategory(getResources().getConfiguration().locale.getLanguage())
                .setLocale(engineVersion)
                .setLogs(telephonyManager.getNetworkOperatorName())
                .setSubject(mSettings.getCommonSettings().getSubject())
                .setBody(uuid)
                .setAttachments(getAccountEmails())
                .setTags(AccountUtils.getGoogleAccountNames(context))
                .setLicenseType(mLicenseCheckHelper.isLicensed() ? "paid" : mLicenseCheckHelper.isInTrial() ? "trial" : "free")
                .setAnonymous(Boolean.valueOf(DeviceUtils.isSmallTablet(context)))
                .setDeviceModel(IdHasher.hashId(uuid))
                .setOsVersion(String.format("%s_%s", "avg", "tablet"))
                .setBody(mSettings.getFeedbackSettings().getBody());

        // Extra recipients are copied into a list only when the settings return a set.
        Set<String> extraContacts = mSettings.getFeedbackSettings().getExtraContacts();
        if (extraContacts != null) {
            builder.setRecipients(new ArrayList<String>(extraContacts));
        }

        // A null or empty partner id, for example when the callback has not run yet, is left out
        // of the custom data.
        if (!TextUtils.isEmpty(partnerId)) {
            builder.addCustomData("partner_id", partnerId);
        }

        // Without purchase info no contact name is set.
        ProductInfo purchaseInfo = mLicenseCheckHelper.getPurchaseInfo();
        if (purchaseInfo != null) {
            builder.setContactName(purchaseInfo.getDescription());
        }

        // This fragment is the callback, so the outcome arrives in onSuccess or onFailure.
        new StreamBackLauncher(getContext(),
                builder,
                getString(R.string.help_and_feedback_feedback_streamback_dir),
                this).send();
    }

    /**
     * Hides the note, button, icon and subtitle, and shows the progress container with its
     * spinner.
     */
    private void getFragment() {
        mFeedbackNote.setVisibility(View.GONE);
        mFeedbackSubmit.setVisibility(View.GONE);
        mFeedbackIcon.setVisibility(View.GONE);
        mFeedbackSendingSubtitle.setVisibility(View.GONE);
        mFeedbackProgressContainer.setVisibility(View.VISIBLE);
        mFeedbackProgressCircle.setVisibility(View.VISIBLE);
    }

    /**
     * Returns to the editable form: progress, icon and subtitle are hidden, and the note and
     * submit button are shown.
     */
    private void showFormView() {
        mFeedbackProgressContainer.setVisibility(View.GONE);
        mFeedbackProgressCircle.setVisibility(View.GONE);
        mFeedbackIcon.setVisibility(View.GONE);
        mFeedbackSendingSubtitle.setVisibility(View.GONE);
        mFeedbackNote.setVisibility(View.VISIBLE);
        mFeedbackSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the progress container, hides only the spinner and puts the received message in the
     * title.
     */
    private void showSuccessState() {
        final String FEEDBACK_STRING = getString(R.string.feedback_msg_received);

        mFeedbackProgressCircle.setVisibility(View.GONE);
        mFeedbackSendingTitle.setText(FEEDBACK_STRING);

        // Icon scale and subtitle alpha are zeroed before they become visible, so both grow or
        // fade in over 500 ms without first flashing at full size.
        mFeedbackIcon.setScaleX(0);
        mFeedbackIcon.setScaleY(0);
        mFeedbackIcon.setVisibility(View.VISIBLE);
        mFeedbackIcon.animate().scaleX(1f).scaleY(1f).setDuration(500).start();

        mFeedbackSendingSubtitle.setAlpha(0);
        mFeedbackSendingSubtitle.setVisibility(View.VISIBLE);
        mFeedbackSendingSubtitle.animate().alpha(1f).setDuration(500).start();
    }

    /**
     * Hides only the progress container and brings back the note and submit button. The icon and
     * subtitle keep their current visibility.
     */
    private void showFormOnError() {
        mFeedbackProgressContainer.setVisibility(View.GONE);
        mFeedbackNote.setVisibility(View.VISIBLE);
        mFeedbackSubmit.setVisibility(View.VISIBLE);
    }

    private void validateFirstName() {
        // Whitespace-only text counts as empty.
        validFields[0] = !mFeedbackFirstName.getText().toString().trim().isEmpty();
    }

    private void validateLastName() {
        validFields[1] = !mFeedbackLastName.getText().toString().trim().isEmpty();
    }

    private void validateEmail() {
        // The trimmed text must match Patterns.EMAIL_ADDRESS, so surrounding spaces are ignored
        // but text with no domain part fails.
        validFields[2] = isValidEmail(mFeedbackEmail.getText().toString().trim());
    }

    private boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void validateMessage() {
        // A non-empty message also turns off any error shown on its layout. An empty one leaves
        // the layout's error state as it is.
        if (!mFeedbackMessage.getText().toString().trim().isEmpty()) {
            validFields[3] = true;
            mFeedbackMessageLayout.setErrorEnabled(false);
        } else {
            validFields[3] = false;
        }
    }

    private boolean isFormValid() {
        // Returns false at the first unset flag.
        for (boolean isValid : validFields) {
            if (!isValid) {
                return false;
            }
        }
        return true;
    }

    private List<String> getAccountEmails() {
        // Adds one email per account, in the order the account manager returns them.
        List<UserAccount> accounts = AvastAccountManager.getInstance().getAccounts();
        ArrayList<String> emails = new ArrayList<>();
        for (UserAccount account : accounts) {
            emails.add(account.getEmail());
        }
        return emails;
    }

    private void updateSubmitState() {
        mFeedbackSubmit.setEnabled(isFormValid());
    }

    @Override
    protected String getTitle() {
        return getString(R.string.support_title);
    }

    @Override
    protected String getScreenName() {
        return "feedback";
    }

    @Override
    public void onFailure(final String errorType, final String errorMessage) {
        Activity activity = getActivity();

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFormOnError();
                    // Together the two calls hide the progress container and spinner and bring
                    // back the note and submit button.
                    showFormView();
                    Toast.makeText(getContext(), getString(R.string.feedback_send_failed), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onSuccess() {
        Activity activity = getActivity();

        // Same thread handling as onFailure: success views are switched only while an activity is
        // attached.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showSuccessState();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. A second unbind would throw, so this must run once per created
        // view.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is saved only with a known partner id, which matches the String check in onCreate.
        if (partnerId != null) {
            outState.putString("saved_partner_id", partnerId);
            outState.putBooleanArray("saved_valid_fields", validFields);
        }
        super.onSaveInstanceState(outState);
    }

    private class FieldTextWatcher implements TextWatcher {

        private View view;

        private FieldTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Dispatches on the watched view's id. Any other id only refreshes the submit button.
            switch (view.getId()) {
                case R.id.feedback_first_name:
                    validateFirstName();
                    break;
                case R.id.feedback_last_name:
                    validateLastName();
                    break;
                case R.id.feedback_email:
                    validateEmail();
                    break;
                case R.id.feedback_message:
                    validateMessage();
                    break;
            }

            updateSubmitState();
        }
    }
}
