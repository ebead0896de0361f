/*
 * Data-sharing consent screen with three switch rows that write choices through ConsentUpdater,
 * and a bottom notice with a privacy policy link. refreshConsentState fills the rows from
 * ConsentStateProvider without firing listeners, both in onResume and on license change, and only
 * licensed users see the rows other than third-party analytics. onResume records the product
 * development and third-party consents, and onPause sends one GdprConsentChangedBurgerEvent if
 * either has changed, carrying the current GDPR state and both values.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ChromeTabsHelper;
import com.obvivik.tablet.billing.GdprConsentChangedBurgerEvent;
import com.obvivik.tablet.billing.LicenseChangedEvent;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.eula.AgreementDialogFragment;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.gdpr.ConsentUpdater;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.HtmlUtils;
import com.avast.android.mobilesecurity.util.LegalUrls;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.inject.Inject;

/**
 * Community settings screen.
 */
public class SettingsCommunityFragment extends ToolbarFragment {

    @BindView(R.id.settings_community_IQ)
    SwitchRowMultiLine mCommunityIQ;
    @BindView(R.id.settings_product_development)
    SwitchRowMultiLine mProductDevelopment;
    @BindView(R.id.settings_third_party_analytics)
    SwitchRowMultiLine mThirdPartyAnalytics;
    @BindView(R.id.settings_bottom_notice)
    TextView mBottomNotice;

    @Inject
    Lazy<Burger> mBurger;
    @Inject
    Tracker mTracker;
    @Inject
    LicenseStatus mLicenseCheckHelper;
    @Inject
    ConsentStateProvider mConsentStateProvider;
    @Inject
    ConsentUpdater mGdprConsentHelper;
    @Inject
    AppSettings mSettings;

    /**
     * This is a Boolean rather than a boolean because the provider can report no product
     * development choice (null), so trackConsentChanges compares it in a null-safe way.
     */
    private Boolean lastProductDevelopmentConsent;
    private boolean lastThirdPartyConsent;

    private Unbinder unbinder;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_community, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Each listener passes the new checked state straight to ConsentUpdater, and the row
        // argument is never used.
        mCommunityIQ.setOnCheckedChangeListener((row, checked) -> setCommunityIqConsent(row, checked));
        // The title string takes the brand name as its format argument.
        mProductDevelopment.setTitle(getString(R.string.settings_share_data_with_us, getString(R.string.brand)));
        mProductDevelopment.setOnCheckedChangeListener((row, checked) -> setProductDevelopmentConsent(row, checked));
        mThirdPartyAnalytics.setOnCheckedChangeListener((row, checked) -> setThirdPartyAnalyticsConsent(row, checked));
        mBottomNotice.setText(buildBottomNotice());
        // LinkMovementMethod makes the link spans added by buildBottomNotice respond to clicks.
        mBottomNotice.setMovementMethod(LinkMovementMethod.getInstance());
        mBottomNotice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressFBWarnings("BC_UNCONFIRMED_CAST")
            public boolean onTouch(View v, MotionEvent event) {
                // The view handles the touch first so that link clicks still work, and then the
                // selection that LinkMovementMethod placed on the touched link is removed so the
                // link does not stay highlighted. The casts rely on v being this TextView and on
                // its text being Spannable.
                boolean ret = v.onTouchEvent(event);
                Selection.removeSelection((Spannable) ((TextView) v).getText());
                return ret;
            }
        });
    }

    private void setCommunityIqConsent(CompoundRow row, boolean checked) {
        mGdprConsentHelper.setCommunityIqConsent(checked);
    }

    private void setProductDevelopmentConsent(CompoundRow row, boolean checked) {
        mGdprConsentHelper.setProductDevelopmentConsent(checked);
    }

    private void setThirdPartyAnalyticsConsent(CompoundRow row, boolean checked) {
        mGdprConsentHelper.set3rdPartyAnalyticsConsent(checked);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The snapshot below is read from the provider, not from the switch rows, which matches
        // what trackConsentChanges reads in onPause.
        refreshConsentState();
        // Save last state to compare after onPause()
        lastProductDevelopmentConsent = mConsentStateProvider.getProductDevelopmentConsent();
        lastThirdPartyConsent = mConsentStateProvider.hasThirdPartyAnalyticsConsent();
    }

    private void refreshConsentState() {
        // Basic settings
        if (mLicenseCheckHelper.isLicensed()) {
            mCommunityIQ.setVisibility(View.VISIBLE);
            mCommunityIQ.setCheckedWithoutListener(mConsentStateProvider.hasCommunityIqConsent());

            mProductDevelopment.setVisibility(View.VISIBLE);
            final Boolean productDevelopmentConsentState = mConsentStateProvider.getProductDevelopmentConsent();
            // A missing choice (null) is shown as checked, and only an explicit false leaves the
            // row unchecked.
            mProductDevelopment.setCheckedWithoutListener(productDevelopmentConsentState == null || productDevelopmentConsentState == true);
        } else {
            // For unlicensed users these rows are hidden, and their checked states are left as
            // they were.
            mCommunityIQ.setVisibility(View.GONE);
            mProductDevelopment.setVisibility(View.GONE);
        }
        // Third party analytics - free and paid users
        mThirdPartyAnalytics.setCheckedWithoutListener(mConsentStateProvider.hasThirdPartyAnalyticsConsent());
    }

    @Override
    public void onPause() {
        super.onPause();
        trackConsentChanges();
    }

    private void trackConsentChanges() {
        // Track current consent state if changed
        final Boolean updatedProductDevelopmentConsent = mConsentStateProvider.getProductDevelopmentConsent();
        final boolean updatedThirdPartyConsent = mConsentStateProvider.hasThirdPartyAnalyticsConsent();
        // The Boolean is compared in a null-safe way: last true and now false gives true, last
        // null and now null gives false, and last null and now false gives true.
        final boolean isProductDevelopmentConsentUpdated = lastProductDevelopmentConsent != null
            ? !lastProductDevelopmentConsent.equals(updatedProductDevelopmentConsent) : updatedProductDevelopmentConsent != null;
        final boolean isThirdPartyConsentUpdated = lastThirdPartyConsent != updatedThirdPartyConsent;
        // Both consents go into a single event together with the current GDPR state, so a change
        // to either one sends the full blob once per pause.
        if (isProductDevelopmentConsentUpdated || isThirdPartyConsentUpdated) {
            final Boolean gdprState = mConsentStateProvider.getGdprState();
            mBurger.get().addEvent(new GdprConsentChangedBurgerEvent(GdprConsentChangedBurgerEvent
                .buildConsentBlob(gdprState, updatedProductDevelopmentConsent, updatedThirdPartyConsent)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bound views, and the listeners attached in onViewCreated go with them.
        unbinder.unbind();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_community);
    }

    @Subscribe
    public void onLicenseChangedEvent(LicenseChangedEvent event) {
        refreshConsentState();
    }

    /**
     * The notice comes from a format string filled with the app name, the brand name twice and a
     * privacy policy link built by LegalUrls, and HtmlUtils parses the result as HTML.
     */
    private Spanned buildBottomNotice() {
        final String brandName = getString(R.string.brand);
        final String ppUrl = LegalUrls.getPrivacyPolicyUrl(getContext());
        final String formattedPpLink = LegalUrls.formatLink(ppUrl, getResources().getString(R.string.eula_agreement_link2));
        final Spanned formattedString = HtmlUtils.fromHtml(getString(R.string.settings_community_bottom_notice,
            getString(R.string.app_name), brandName, brandName, formattedPpLink));
        // Replace URL spans with ones that can fall back to the privacy policy dialog
        final SpannableStringBuilder ssb = new SpannableStringBuilder(formattedString.toString());
        // Copying through toString drops every span, so only the ranges re-marked below carry
        // spans; each URLSpan from the HTML is replaced by a PrivacyPolicySpan over the same start
        // and end that keeps its URL.
        final URLSpan[] spans = formattedString.getSpans(0, formattedString.length(), URLSpan.class);
        for (final URLSpan span : spans) {
            PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(span.getURL());
            ssb.setSpan(privacyPolicySpan, formattedString.getSpanStart(span), formattedString.getSpanEnd(span), 0);
        }
        return ssb;
    }

    @Override
    protected String getScreenName() {
        return "settings_community";
    }

    /**
     * The class is non-static so that onClick can reach the fragment's getContext and getActivity.
     * A click opens the URL in the normal URLSpan way when ChromeTabsHelper.canOpenUrl allows it;
     * otherwise it shows the privacy policy in AgreementDialogFragment.
     */
    private class PrivacyPolicySpan extends URLSpan {
        public PrivacyPolicySpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View view) {
            if (ChromeTabsHelper.canOpenUrl(getContext())) {
                super.onClick(view);
            } else {
                // otherwise show the privacy policy in a dialog
                AgreementDialogFragment.show(getActivity(), AgreementDialogFragment.AgreementType.PP);
            }
        }
    }
}
