/*
 * Maps a tier code to the drawable resource id of its upgrade icon, returning 0 when the tier is
 * null or not listed.
 */
package com.ixvozo.billing.integration;

import com.ixvozo.billing.R;

public class UpgradeIconMapper {

    private final String tier;

    public UpgradeIconMapper(String tier) {
        this.tier = tier;
    }

    public int getIconRes() {

        int res = 0;

        // This check comes first because switching on a null String throws NullPointerException.
        if (tier != null) {
        switch (tier) {
            case "tg32" : res = R.drawable.upgrade_icon_green; break;
            case "tg33" : res = R.drawable.upgrade_icon_gold; break;
            case "tg34" : res = R.drawable.go_pro_current; break;
            case "tg36" : res = R.drawable.go_pro_half; break;
            case "tg37" : res = R.drawable.go_pro_star_icon; break;
            case "tg38" : res = R.drawable.go_pro_badge_icon; break;
            case "tg35" : res = R.drawable.get_more_ordinary; break;
            case "tg39" : res = R.drawable.get_more_half; break;

        }}

        // Android never assigns 0 as a resource id, so a result of 0 marks a null or unlisted
        // tier.
        return res;
    }

}
