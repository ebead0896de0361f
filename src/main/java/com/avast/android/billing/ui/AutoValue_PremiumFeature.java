package com.avast.android.billing.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The value class behind {@link PremiumFeature}.
 */
final class AutoValue_PremiumFeature extends PremiumFeature {

    private final String title;
    private final String subtitle;
    private final int iconRes;

    AutoValue_PremiumFeature(String title, String subtitle, int iconRes) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PremiumFeature) {
            PremiumFeature that = (PremiumFeature) o;
            return title.equals(that.getTitle())
                    && (subtitle == null ? that.getSubtitle() == null : subtitle.equals(that.getSubtitle()))
                    && iconRes == that.getIconRes();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003 ^ title.hashCode();
        h = h * 1000003 ^ (subtitle == null ? 0 : subtitle.hashCode());
        return h * 1000003 ^ iconRes;
    }

    @Override
    public String toString() {
        return "PremiumFeature{title=" + title + ", subtitle=" + subtitle + ", iconRes=" + iconRes + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(iconRes);
    }

    public static final Parcelable.Creator<AutoValue_PremiumFeature> CREATOR =
            new Parcelable.Creator<AutoValue_PremiumFeature>() {
                @Override
                public AutoValue_PremiumFeature createFromParcel(Parcel in) {
                    return new AutoValue_PremiumFeature(in.readString(), in.readString(), in.readInt());
                }

                @Override
                public AutoValue_PremiumFeature[] newArray(int size) {
                    return new AutoValue_PremiumFeature[size];
                }
            };
}
