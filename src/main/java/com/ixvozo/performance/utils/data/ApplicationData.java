/*
 * A Parcelable and Serializable record of one installed app's sampled usage: storage totals, cache
 * and data sizes, traffic, battery use and a few extra fields, added on top of what InstalledApp
 * holds. It crosses process boundaries by writing its own fields after the parent's and reading
 * them back in the same order. formatAsJson turns the main metrics into a one-line JSON string
 * tagged with a data type and a sample time.
 */
package com.ixvozo.performance.utils.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.utils.InstalledApp;

import java.io.Serializable;
import java.util.Formatter;
import java.util.Locale;

public class ApplicationData extends InstalledApp implements Serializable {
    /**
     * Rebuilds instances through the Parcel constructor, so the parent fields are read first and
     * then this class's fields, in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<ApplicationData> CREATOR = new Parcelable.Creator<ApplicationData>() {
        @Override
        public ApplicationData createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public ApplicationData[] newArray(int size) {
            return makeArray(size);
        }

        public ApplicationData parseParcel(Parcel source) {
            return new ApplicationData(source);
        }

        public ApplicationData[] makeArray(int size) {
            return new ApplicationData[size];
        }
    };
    public int flagCount;
    public String label2;
    public long storageTotal;
    public long cacheSize;
    public long dataSize;
    public long trafficSize;
    public int category;
    public double batteryUse;

    public ApplicationData() {
        super();
    }

    /**
     * The read order must match writeToParcel exactly (three longs, int, double, long, String,
     * int). Reordering either side shifts every later field.
     */
    public ApplicationData(Parcel source) {
        super(source);

        storageTotal = source.readLong();
        cacheSize = source.readLong();
        dataSize = source.readLong();

        category = source.readInt();
        batteryUse = source.readDouble();
        trafficSize = source.readLong();
        label2 = source.readString();
        flagCount = source.readInt();
    }

    public String formatAsJson(int tag, long sampleTime) {

        // Locale.US keeps the decimal point in %f, for example 1.5 becomes 1.500000, so the JSON
        // stays valid in locales that use a comma.
        Formatter formatter = new Formatter(Locale.US);
        String value = formatter.format("{\"package\":\"%s\",\"dataType\":%d,\"countTime\":%d,\"trafficSize\":%d,\"storage\":%d,\"batteryUse\":%f}",
                packageName, tag, sampleTime, trafficSize, storageTotal, batteryUse).toString();
        try {
            formatter.close();
        } catch (Exception e) {
            Logger.debug("exception while closing formatter! "
                    + e.getMessage());
        }
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the Parcel constructor calls super(source) before reading
        // these.
        super.writeToParcel(dest, flags);
       
        dest.writeLong(storageTotal);
        dest.writeLong(cacheSize);
        dest.writeLong(dataSize);

        dest.writeInt(category);
        dest.writeDouble(batteryUse);
        dest.writeLong(trafficSize);
        dest.writeString(label2);
        dest.writeInt(flagCount);
    }
}
