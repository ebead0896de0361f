/*
 * A native overlay as described by a campaign's JSON resource: background (its colour), offered SKU
 * and offer id, title, image, primary and secondary text and the primary button's text.
 */
package com.avast.android.campaigns.data.pojo.overlays;

import com.google.gson.annotations.SerializedName;

public class NativeOverlay {

    /**
     * The overlay's background; a colour of -1 means none.
     */
    public static class Background {

        @SerializedName("color")
        private Integer color;

        public Integer getColor() {
            return color != null ? color : -1;
        }
    }

    @SerializedName("background")
    private Background background;

    @SerializedName("sku")
    private String sku;

    @SerializedName("offerId")
    private String offerId;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("textPrimary")
    private String textPrimary;

    @SerializedName("textSecondary")
    private String textSecondary;

    @SerializedName("primaryButton")
    private String primaryButton;

    public Background getBackground() {
        return background;
    }

    public String getSku() {
        return sku;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTextPrimary() {
        return textPrimary;
    }

    public String getTextSecondary() {
        return textSecondary;
    }

    public String getPrimaryButton() {
        return primaryButton;
    }
}
