/*
 * Gets package sizes by calling the package manager's getPackageSizeInfo method through
 * reflection. The constructor looks the method up once. When the lookup fails the field stays
 * null, and isAvailable reports false. Each query invokes the method, which delivers its results
 * to the given observer. Invocation failures are only logged.
 */
package com.ixvozo.performance.utils.storage;

import android.content.Context;
import android.content.pm.IPackageStatsObserver;

import com.ixvozo.toolkit.log2.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Refelction based implementation of {@link PackageSizeProvider}, which uses
 * the getPackageSizeInfo method through reflection to collect information
 */
public class ReflectivePackageSizeProvider implements PackageSizeProvider {

	private Method getPackageSizeInfoMethod;
	private Context context;

	public ReflectivePackageSizeProvider(Context c) {
		this.context = c;
		try {
			// The lookup is done on the runtime package manager class, not on a declared API.
			getPackageSizeInfoMethod = c.getPackageManager().getClass()
					.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
			Logger.debug("Method getPackageSizeInfo instance created");
		} catch (NoSuchMethodException e) {
			Logger.error("Method getPackageSizeInfo not found in package manager. Aborting analyzing apps storage usage");
		}
	}

	@Override
	public void queryPackageSize(String packageName, IPackageStatsObserver observer) {
		try {
			// StorageSampler checks isAvailable before it calls this, because the method field is
			// null when the lookup failed.
			getPackageSizeInfoMethod.invoke(context.getPackageManager(), packageName, observer);
		} catch (IllegalAccessException e) {
			Logger.error("Method getPackageSizeInfo " +
					"couldn't be invoked by packageManager with exception " + e);
		} catch (InvocationTargetException e) {
			Logger.error("Method getPackageSizeInfo " +
					"couldn't be invoked by packageManager with exception " + e);
		}
	}

	@Override
	public boolean isAvailable() {
		return getPackageSizeInfoMethod != null;
	}

}
