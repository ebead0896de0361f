/*
 * Shows the About settings page: a version line, an open-source libraries row and links to the
 * EULA, the privacy policy and, when the injected vpn_enabled_flag is set, the VPN privacy policy.
 * onViewCreated binds the views and attaches one click handler per row, wrapping the version row's
 * handler in a ThrottledClickListener before it routes through ActivityRouter. The three legal
 * links share one pattern: try a browser view intent when ChromeTabsHelper reports that URLs can
 * be opened, and fall back to AgreementDialogFragment of the matching type when that check fails
 * or no activity handles the intent.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ChromeTabsHelper;
import com.obvivik.tablet.billing.ColorResolver;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.eula.AgreementDialogFragment;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.resources.LibraryFields;
import com.avast.android.mobilesecurity.util.LegalUrls;
import com.avast.android.mobilesecurity.util.ThrottledClickListener;
import com.avast.android.ui.view.list.ActionRow;
import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.util.Colors;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Fragment for "About" screen of app settings.
 */
public class SettingsAboutFragment extends ToolbarFragment {

    @BindView(R.id.settings_about_version)
    TextView mVersion;

    @BindView(R.id.settings_about_libraries)
    ActionRow mLibraries;

    @BindView(R.id.settings_about_agreement)
    ActionRow mAgreement;

    @BindView(R.id.settings_privacy_policy)
    ActionRow mPrivacyPolicy;

    @BindView(R.id.settings_vpn_privacy_policy)
    ActionRow mVpnPrivacyPolicy;

    @Inject
    ActivityRouter mActivityRouter;

    /**
     * Read in onViewCreated to show or hide the VPN policy row; the Boolean is auto-unboxed there.
     */
    @Inject
    @Named("vpn_enabled_flag")
    Boolean mIsVpnEnabled;

    private Unbinder unbinder;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings_about, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here, not in onCreateView, so every @BindView field is null until this
        // point and the listener setup below depends on it.
        unbinder = ButterKnife.bind(this, view);

        // The fixed build string is formatted into the settings_about_version resource text.
        mVersion.setText(getString(R.string.settings_about_version, "6.16.4-319586-674acbc"));
        // Only the version row goes through ThrottledClickListener; the other rows get plain
        // method references.
        mVersion.setOnClickListener(new ThrottledClickListener(5, this::onVersionClicked));

        mLibraries.setOnClickListener(this::onLibrariesClicked);
        mAgreement.setOnClickListener(this::onAgreementClicked);
        mPrivacyPolicy.setOnClickListener(this::onPrivacyPolicyClicked);
        mVpnPrivacyPolicy.setOnClickListener(this::onVpnPrivacyPolicyClicked);

        // GONE rather than INVISIBLE, so a hidden VPN row takes no space in the layout.
        mVpnPrivacyPolicy.setVisibility(mIsVpnEnabled ? View.VISIBLE : View.GONE);
    }

    private void onVersionClicked(View view) {
        mActivityRouter.open(getActivity(), 17, null);
    }

    private void onLibrariesClicked(View view) {
        showLibrariesDialog();
    }

    private void onAgreementClicked(View view) {
        openEulaDialog();
    }

    private void onPrivacyPolicyClicked(View view) {
        openPrivacyPolicy();
    }

    private void onVpnPrivacyPolicyClicked(View view) {
        openVpnPrivacyPolicy();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_about);
    }

    /**
     * Passes the public fields of LibraryFields, the libraries_list string array, the light theme,
     * the open-source libraries title and the two resolved colors through a chained call sequence
     * on a new LibsBuilder, ending with the hosting activity.
     */
    private void showLibrariesDialog() {
        new LibsBuilder()
                .withFields(LibraryFields.class.getFields())
                .withVersionShown(true)
                .withLicenseShown(true)
                .withAutoDetect(false)
                .withLibraries(getResources().getStringArray(R.array.libraries_list))
                .withActivityStyle(Libs.ActivityStyle.LIGHT_DARK_TOOLBAR)
                .withActivityTheme(R.style.Theme_MobileSecurity_Light)
                .withActivityTitle(getString(R.string.settings_about_open_source_libraries))
                .withActivityColor(new Colors(
                        ColorResolver.getColor(getResources(), R.color.bg_action_bar),
                        ColorResolver.getColor(getResources(), R.color.bg_contact_support_status_bar)))
                .start(getActivity());
    }

    /**
     * Open EULA in a browser when possible and fall back to the in-app agreement screen otherwise.
     */
    private void openEulaDialog() {
        // canOpenUrl is only a pre-check; the catch below still covers startActivity finding no
        // handler for the intent.
        if (ChromeTabsHelper.canOpenUrl(getContext())) {
            try {
                final String url = LegalUrls.getEulaUrl(getContext());
                startActivity(createBrowserIntent(url));
                // Returning here skips the fallback, so the in-app dialog appears only when the
                // check fails or the browser launch throws.
                return;
            } catch (ActivityNotFoundException e) {
                // The failure is logged and control falls through to the in-app agreement dialog.
                FeatureTags.ui.log("Failed to open EULA WebView.");
            }
        }

        AgreementDialogFragment.show(getActivity(), AgreementDialogFragment.AgreementType.EULA);
    }

    /**
     * Open Privacy Policy in a browser when possible and fall back to the in-app agreement screen otherwise.
     */
    private void openPrivacyPolicy() {
        if (ChromeTabsHelper.canOpenUrl(getContext())) {
            try {
                final String url = LegalUrls.getPrivacyPolicyUrl(getContext());
                startActivity(createBrowserIntent(url));
                return;
            } catch (ActivityNotFoundException e) {
                FeatureTags.ui.log("Failed to open Privacy Policy WebView.");
            }
        }

        AgreementDialogFragment.show(getActivity(), AgreementDialogFragment.AgreementType.PP);
    }

    /**
     * Same browser-then-dialog pattern as openPrivacyPolicy, but with the VPN policy URL and the
     * PP_VPN agreement type.
     */
    private void openVpnPrivacyPolicy() {
        if (ChromeTabsHelper.canOpenUrl(getContext())) {
            try {
                final String url = LegalUrls.getVpnPrivacyPolicyUrl(getContext());
                startActivity(createBrowserIntent(url));
                return;
            } catch (ActivityNotFoundException e) {
                FeatureTags.ui.log("Failed to open Privacy Policy WebView.");
            }
        }

        AgreementDialogFragment.show(getActivity(), AgreementDialogFragment.AgreementType.PP_VPN);
    }

    private Intent createBrowserIntent(String url) {
        Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // EXTRA_APPLICATION_ID carries this app's package name, letting the receiving browser
        // reuse one window or tab for repeated links from this app.
        browseIntent.putExtra(Browser.EXTRA_APPLICATION_ID, getAppContext().getPackageName());
        return browseIntent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all five bound row fields, so none of them may be used after this point.
        unbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "settings_about";
    }
}
