/*
 * Maps an integer risk level to a header string resource, a colour and a visibility for data
 * binding. setRiskLevel notifies two binding ids only when the level changes, so the header and
 * colour re-read it. Levels other than 0, 1 and 2 fall to the same grey colour and header as 4.
 * Only exactly 4 hides the view, so an unknown level shows the not-scanned header while staying
 * visible. Section visibility comes from a final flag and never changes after construction.
 */
package com.obvivik.tablet.billing;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.view.View;

import com.obvivik.tablet.R;

public class AppPrivacyViewModel extends BaseObservable {

    /**
     * Kept only so getRiskColor can resolve colour resources.
     */
    private final Resources resources;

    private int riskLevel;

    private final boolean showSection;

    public AppPrivacyViewModel(Resources resources, int riskLevel, boolean showSection) {
        this.resources = resources;
        this.riskLevel = riskLevel;
        this.showSection = showSection;
    }

    public void setRiskLevel(int riskLevel) {
        if (this.riskLevel != riskLevel) {
            this.riskLevel = riskLevel;
            notifyPropertyChanged(94);
            notifyPropertyChanged(89);
        }
    }

    public int getHeaderResId() {
        int headerResource;
        switch (riskLevel) {
            case 1:
                headerResource = R.string.apps_privacy_header_low_risk;
                break;
            case 2:
                headerResource = R.string.apps_privacy_header_high_risk;
                break;
            case 0:
                headerResource = R.string.apps_privacy_header_no_risk;
                break;
            case 4:
            default:
                headerResource = R.string.apps_privacy_header_not_scanned;
                break;
        }
        return headerResource;
    }

    public int getVisibility() {
        int visibility = View.VISIBLE;
        if (riskLevel == 4) {
            visibility = View.GONE;
        }
        return visibility;
    }

    public int getRiskColor() {

        switch(riskLevel) {
            case 1:
                return ColorResolver.getColor(resources, R.color.yellow_normal);
            case 2:
                return ColorResolver.getColor(resources, R.color.red_normal);
            case 0:
                return ColorResolver.getColor(resources, R.color.green_normal);
            case 4:
            default:
                return ColorResolver.getColor(resources, R.color.text_grey_normal);
        }
    }

    public int getSectionVisibility() {
        return showSection ? View.VISIBLE : View.GONE;
    }
}
