package com.avast.android.billing.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.avast.android.billing.api.model.screen.IScreenColorTheme;

/**
 * {@link ScreenColorTheme} in Parcel form: each value is written and read back in declaration order.
 */
final class AutoValue_ScreenColorTheme extends $AutoValue_ScreenColorTheme {

    public static final Parcelable.Creator<AutoValue_ScreenColorTheme> CREATOR = new Parcelable.Creator<AutoValue_ScreenColorTheme>() {
        @Override
        public AutoValue_ScreenColorTheme createFromParcel(Parcel in) {
            ClassLoader loader = AutoValue_ScreenColorTheme.class.getClassLoader();
            return new AutoValue_ScreenColorTheme(
                    (Integer) in.readValue(loader),
                    (Integer) in.readValue(loader),
                    (Integer) in.readValue(loader),
                    (Integer) in.readValue(loader));
        }

        @Override
        public AutoValue_ScreenColorTheme[] newArray(int size) {
            return new AutoValue_ScreenColorTheme[size];
        }
    };

    AutoValue_ScreenColorTheme(Integer thirdColor, Integer fourthColor, Integer firstColor, Integer secondColor) {
        super(thirdColor, fourthColor, firstColor, secondColor);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getThirdColor());
        dest.writeValue(getFourthColor());
        dest.writeValue(getFirstColor());
        dest.writeValue(getSecondColor());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
