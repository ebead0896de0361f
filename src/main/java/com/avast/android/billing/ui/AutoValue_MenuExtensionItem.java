package com.avast.android.billing.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The value class behind {@link MenuExtensionItem}.
 */
final class AutoValue_MenuExtensionItem extends MenuExtensionItem {

    private final int id;
    private final int title;

    AutoValue_MenuExtensionItem(int id, int title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MenuExtensionItem) {
            MenuExtensionItem that = (MenuExtensionItem) o;
            return id == that.getId() && title == that.getTitle();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (1000003 ^ id) * 1000003 ^ title;
    }

    @Override
    public String toString() {
        return "MenuExtensionItem{id=" + id + ", title=" + title + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(title);
    }

    public static final Parcelable.Creator<AutoValue_MenuExtensionItem> CREATOR =
            new Parcelable.Creator<AutoValue_MenuExtensionItem>() {
                @Override
                public AutoValue_MenuExtensionItem createFromParcel(Parcel in) {
                    return new AutoValue_MenuExtensionItem(in.readInt(), in.readInt());
                }

                @Override
                public AutoValue_MenuExtensionItem[] newArray(int size) {
                    return new AutoValue_MenuExtensionItem[size];
                }
            };
}
