package com.avast.android.my;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link MyAvastConsents} in Parcel form: each value is written and read back in declaration order.
 */
final class AutoValue_MyAvastConsents extends $AutoValue_MyAvastConsents {

    public static final Parcelable.Creator<AutoValue_MyAvastConsents> CREATOR = new Parcelable.Creator<AutoValue_MyAvastConsents>() {
        @Override
        public AutoValue_MyAvastConsents createFromParcel(Parcel in) {
            ClassLoader loader = AutoValue_MyAvastConsents.class.getClassLoader();
            return new AutoValue_MyAvastConsents(
                    (Boolean) in.readValue(loader),
                    (Boolean) in.readValue(loader),
                    (Boolean) in.readValue(loader),
                    (Boolean) in.readValue(loader));
        }

        @Override
        public AutoValue_MyAvastConsents[] newArray(int size) {
            return new AutoValue_MyAvastConsents[size];
        }
    };

    AutoValue_MyAvastConsents(Boolean thirdPartyAnalytics, Boolean thirdPartyApps, Boolean prodDev, Boolean prodMkt) {
        super(thirdPartyAnalytics, thirdPartyApps, prodDev, prodMkt);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(thirdPartyAnalytics());
        dest.writeValue(thirdPartyApps());
        dest.writeValue(prodDev());
        dest.writeValue(prodMkt());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
