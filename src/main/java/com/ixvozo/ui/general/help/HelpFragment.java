package com.ixvozo.ui.general.help;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.ixvozo.toolkit.license.License;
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
     * The progress dialog of a help page load was cancelled.
     */
    public void onProgressDialogCancelled() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
