package com.avast.android.billing.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.api.model.menu.IMenuExtensionItem;
import com.avast.android.billing.api.model.menu.IMenuExtensionOnPrepareController;
import java.util.List;

/**
 * {@link MenuExtensionConfig} in Parcel form: each value is written and read back in declaration order.
 */
final class AutoValue_MenuExtensionConfig extends $AutoValue_MenuExtensionConfig {

    public static final Parcelable.Creator<AutoValue_MenuExtensionConfig> CREATOR = new Parcelable.Creator<AutoValue_MenuExtensionConfig>() {
        @Override
        public AutoValue_MenuExtensionConfig createFromParcel(Parcel in) {
            ClassLoader loader = AutoValue_MenuExtensionConfig.class.getClassLoader();
            return new AutoValue_MenuExtensionConfig(
                    (List<IMenuExtensionItem>) in.readValue(loader),
                    (IMenuExtensionOnPrepareController) in.readValue(loader));
        }

        @Override
        public AutoValue_MenuExtensionConfig[] newArray(int size) {
            return new AutoValue_MenuExtensionConfig[size];
        }
    };

    AutoValue_MenuExtensionConfig(List<IMenuExtensionItem> menuItems, IMenuExtensionOnPrepareController onPrepareController) {
        super(menuItems, onPrepareController);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getMenuItems());
        dest.writeValue(getOnPrepareController());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
