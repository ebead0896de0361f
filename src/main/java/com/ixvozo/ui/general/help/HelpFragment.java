package com.ixvozo.ui.general.help;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvozo.toolkit.license.License;
import com.obvivik.licensing.LicenseManager;
import com.ixvozo.ui.general.R;

/**
 * Help screen; it holds the links to the terms of use and the privacy policy.
 */
public class HelpFragment extends Fragment {

    /**
     * The terms of a paid license differ from those of the free version.
     */
    public static String getTermsUrl(License license, Context context) {
        if (license != null && license.isPro()) {
            return context.getString(R.string.help_terms_pro_url);
        }
        return context.getString(R.string.help_terms_url);
    }

    public static String getPrivacyPolicyUrl(Context context) {
        return context.getString(R.string.help_privacy_policy_url);
    }

    /**
     * The help screen (the main screen's menu "Help"): the links to the terms and the privacy
     * policy of the current licence.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.obvivik.lib.R.layout.feature_screen_bapp, container, false);
        ((TextView) view.findViewById(com.obvivik.lib.R.id.feature_screen_text_bapp)).setText(
                getTermsUrl(LicenseManager.getCurrentLicense(), getContext()) + "\n" + getPrivacyPolicyUrl(getContext()));
        return view;
    }

    /**
     * The progress dialog of a help page load was cancelled.
     */
    public void onProgressDialogCancelled() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
