/*
 * Reports whether the primary external storage volume is emulated by reaching StorageVolume
 * through reflection, since these calls are not part of the public SDK. It invokes Environment's
 * getPrimaryVolume statically, then calls isEmulated on the returned volume. Any lookup, access or
 * invocation failure is logged and reported as false.
 */
package com.obvivik.core.compatibility;

import android.os.Environment;

import com.ixvozo.toolkit.log2.Logger;

import java.lang.reflect.Method;

public class HoneycombTools {
	
	/**
	 * this functions returns whether external storage is not physically present
	 * (and emulated)
	 */
	public static boolean isExternalStorageEmulated() {
		try {
			Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
			Method getVolumeList = Environment.class.getDeclaredMethod("getPrimaryVolume", (Class[])null);

            getVolumeList.setAccessible(true);

            Object primaryVolumeObject = getVolumeList.invoke(Environment.class, (Object[])null);
            Method isEmulatedMethod = storageVolumeClazz.getDeclaredMethod("isEmulated", (Class[])null);
            isEmulatedMethod.setAccessible(true);
            // If isEmulated yields null, the unboxing cast throws, which the catch below turns
            // into false.
            boolean emulated = (Boolean)isEmulatedMethod.invoke(primaryVolumeObject, (Object[])null);

            if (primaryVolumeObject != null && emulated) {
                return true;
            } else {
                return false;
            }
		} catch (Exception e) {
			Logger.error(e);
			return false;
		}
	}
}
