/*
 * Holds the welcome screen's four texts as bindable properties and fills them from string
 * resources according to the mode passed to configure. Mode 1 selects the pro texts with no
 * upgrade text. Every other mode selects the free texts with an upgrade label. Both embed the app
 * name in the title. Setters notify only on an actual change, so configuring twice with the same
 * mode sends nothing the second time.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.databinding.BaseObservable;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.util.CharSequenceUtils;

/**
 * View model for the welcome screens
 */
public class WelcomeViewModel extends BaseObservable {

    private final Context context;
    private String titleText;
    private String bodyText;
    private String continueText;
    private String upgradeText;
    private int mode;

    public WelcomeViewModel(Context context) {
        this.context = context;
    }

    /*
     * Configurations for populating properties
     */

    public void configure(int mode) {
        // Until this runs every text is null, and isPro is false because mode starts at 0.
        this.mode = mode;
        String appName = context.getString(R.string.app_name);
        setTitleText(context.getString(R.string.welcome_to_av6_interstitial_title, appName));
        if (this.mode == 1) {
            setBodyText(context.getString(R.string.welcome_to_av6_pro_interstitial_body));
            setContinueText(context.getString(R.string.welcome_to_av6_pro_continue_button));
            // A null upgrade text is how pro mode clears the upgrade label.
            setUpgradeText(null);
        } else {
            // Any mode other than 1, such as 0 or 2, takes the free texts.
            setBodyText(context.getString(R.string.welcome_to_av6_free_interstitial_body));
            setContinueText(context.getString(R.string.welcome_to_av6_free_continue_button));
            setUpgradeText(context.getString(R.string.welcome_to_av6_free_upgrade_button));
        }
    }

    /*
     * Bindable properties that get exposed to binding
     */

    public boolean isPro() {
        // True only for mode 1, matching the branch in configure.
        return mode == 1;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getContinueText() {
        return continueText;
    }

    public String getUpgradeText() {
        return upgradeText;
    }

    public String getBodyText() {
        return bodyText;
    }

    /*
     * Property setters
     */

    public void setContinueText(String textContinue) {
        // Public, so a caller can override a text after configure; a value equal to the stored
        // one, including null over null, triggers no notification.
        if (!CharSequenceUtils.equalsNullSafe(this.continueText, textContinue)) {
            continueText = textContinue;
            notifyPropertyChanged(45);
        }
    }

    public void setUpgradeText(String upgradeText) {
        if (!CharSequenceUtils.equalsNullSafe(this.upgradeText, upgradeText)) {
            this.upgradeText = upgradeText;
            notifyPropertyChanged(2);
        }
    }

    public void setBodyText(String bodyText) {
        if (!CharSequenceUtils.equalsNullSafe(this.bodyText, bodyText)) {
            this.bodyText = bodyText;
            notifyPropertyChanged(67);
        }
    }

    public void setTitleText(String title) {
        if (!CharSequenceUtils.equalsNullSafe(titleText, title)) {
            titleText = title;
            notifyPropertyChanged(94);
        }
    }
}
