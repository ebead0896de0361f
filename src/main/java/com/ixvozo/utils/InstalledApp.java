/*
 * Holds one installed package's metadata and passes it between components as a Parcelable.
 * writeToParcel and the Parcel constructor handle nine fields in the same fixed order, so adding a
 * field means changing both in step. icon and selected are not parceled and come back as null and
 * false. The install location is cached in a byte and recomputed from PackageManager on request.
 */
package com.ixvozo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class InstalledApp implements Parcelable, Serializable {
	
	public String label;
	public String versionName;
	public String packageName;
	public long size;
	/**
	 * installTime and updateTime stay -1 until assigned.
	 */
	public long installTime = -1;
	public long updateTime = -1;
	public int versionCode;
	public Drawable icon;
	public boolean selected = false;
	public byte installLocation;
	public int flags;
	
	public InstalledApp(){}
	
	public InstalledApp(Parcel in) {
        label = in.readString();
        versionName = in.readString();
        packageName = in.readString();
        size = in.readLong();
        installTime = in.readLong();
        updateTime = in.readLong();
        versionCode = in.readInt();
        installLocation = in.readByte();
        flags = in.readInt();
    }
	
	/**
	 * With isRefreshLocation false this returns the cached value, which is 0 until
	 * refreshInstallLocation has run.
	 */
	public byte getInstallLocation(Context ctx, boolean isRefreshLocation) {
		if ( isRefreshLocation) {
			refreshInstallLocation(ctx);
		}
		return installLocation;
	}
	
	// 0 = unknown, 1 = internal storage, 2 = external storage
	public void refreshInstallLocation(Context ctx) {
		// Reset first, so an API level below 8 or a package that no longer exists leaves the value
		// at unknown.
		installLocation = 0;	
		if ( Build.VERSION.SDK_INT >= 8) {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pInfo;
			try {
				pInfo = pm.getPackageInfo(packageName, 0);
				if ( (pInfo.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == ApplicationInfo.FLAG_EXTERNAL_STORAGE ) {
					installLocation = 2;
				} else {
					installLocation = 1;
				}				
			} catch (PackageManager.NameNotFoundException e) {
				// location stays unknown
			}			
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(label);
		dest.writeString(versionName);
		dest.writeString(packageName);
		dest.writeLong(size);
		dest.writeLong(installTime);
		dest.writeLong(updateTime);
		dest.writeInt(versionCode);
		dest.writeByte(installLocation);
		// The parameter named flags shadows the field, so this.flags is needed to write the app's
		// flags rather than the parcel flags.
		dest.writeInt(this.flags);
		
	}
	
	public static final Parcelable.Creator<InstalledApp> CREATOR = new Parcelable.Creator<InstalledApp>() {

		@Override
		public InstalledApp createFromParcel(Parcel in) {
			return new InstalledApp(in);
		}

		@Override
		public InstalledApp[] newArray(int size) {
			return new InstalledApp[size];
		}
	};

}
