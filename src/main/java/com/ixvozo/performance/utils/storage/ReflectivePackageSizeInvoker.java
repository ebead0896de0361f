/*
 * Looks up the package manager's getPackageSizeInfo method by reflection once, in the constructor,
 * and calls it on each request with a package name and a stats observer. If the lookup fails, the
 * method field stays null and isAvailable returns false. Callers must check isAvailable before
 * requestSize, because requestSize uses the method without a null check.
 */
package com.ixvozo.performance.utils.storage;

import android.content.Context;
import android.content.pm.IPackageStatsObserver;

import com.ixvozo.toolkit.logging.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectivePackageSizeInvoker implements PackageSizeInvoker {
	
	private Context context;
	/**
	 * Null when the reflective lookup failed; isAvailable reports exactly this.
	 */
	private Method method;
	
	public ReflectivePackageSizeInvoker(Context context) {
		this.context = context;
	      // getMethod finds only public methods, searching the runtime class of the package
	      // manager and its superclasses.
	      try {
	            method = context.getPackageManager().getClass()
	                  .getMethod("getPackageSizeInfo", String.class,
	                        IPackageStatsObserver.class);
	            Logger.log("Method getPackageSizeInfo instance created");
	         } catch (NoSuchMethodException e) {
	            Logger.logError("Method getPackageSizeInfo not found in package manager. Aborting analyzing apps storage usage");
	         }		
	}

	
	@Override
	public void requestSize(String hostPackageName, IPackageStatsObserver observer) {
		try {
			// Reflection failures are logged and swallowed, so the caller gets no error signal
			// from this call.
			method.invoke(context.getPackageManager(), hostPackageName,observer);
		} catch (IllegalAccessException e) {
			Logger.logError("Method getPackageSizeInfo couldn't be invoked by packageManager with exception "
					   + e);
		} catch (InvocationTargetException e) {
			Logger.logError("Method getPackageSizeInfo couldn't be invoked by packageManager with exception "
					   + e);
		}
		
	}


	@Override
	public boolean isAvailable() {
		return method != null;
	}

}
