/*
 * Reads and switches mobile data. Before Lollipop, both reading and switching use reflection on
 * the service object held in ConnectivityManager's mService field. From Lollipop on, switching is
 * reported as unsupported and reading uses the mobile_data entry in system settings. Failures in
 * the reflective calls are logged and become false.
 */
package com.obvivik.tablet.billing;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class MobileDataControlImpl implements MobileDataControl {

	private final Context context;
	private final Uri mobileDataUri;
	private final ContentResolver resolver;
	private final ConnectivityManager connectivityManager;

	@Inject
	public MobileDataControlImpl(Context context) {
		this.context = context;
		this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		this.resolver = context.getContentResolver();

		// The mobile_data setting lives in Settings.System before Jelly Bean MR1 and in
		// Settings.Global from then on. The URI points at that single setting.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			mobileDataUri = Uri.parse(Settings.System.CONTENT_URI.toString() + "/mobile_data");
		} else {
			mobileDataUri = Uri.parse(Settings.Global.CONTENT_URI.toString() + "/mobile_data");
		}
	}

	@Override
	public boolean isSupported() {
		// Only pre-Lollipop devices that have a ConnectivityManager count as supported, because
		// switching relies on the reflective setter.
		return connectivityManager != null && !isLollipopOrNewer();
	}

	private boolean isLollipopOrNewer() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	@Override
	public boolean isEnabled() {
		if (isLollipopOrNewer()) {
			return readFromSettings();
		} else {
			return readViaReflection();
		}
	}

	private boolean readViaReflection() {
		Object connectivityService = getConnectivityService();
		if (connectivityService == null) {
			return false;
		}
		boolean result = false;
		try {
			// If any of the three reflection failures below occurs, result stays false.
			result = (Boolean) ReflectionHelper.invoke(connectivityService, "getMobileDataEnabled", null, null);
		} catch (InvocationTargetException e) {
			AppLog.LOG.warn(e, "Cannot invoke " + connectivityService.getClass().getName() + "#getMobileDataEnabled");
		} catch (NoSuchMethodException e) {
			AppLog.LOG.warn(e, "Cannot invoke " + connectivityService.getClass().getName() + "#getMobileDataEnabled");
		} catch (IllegalAccessException e) {
			AppLog.LOG.warn(e, "Cannot invoke " + connectivityService.getClass().getName() + "#getMobileDataEnabled");
		}
		return result;
	}

	private boolean readFromSettings() {
		Cursor cursor = resolver.query(mobileDataUri, null, null, null, null);
		int value = 0;
		if (cursor != null) {
			// The setting's number is read from its "value" column.
			int column = cursor.getColumnIndex("value");
			if (cursor.moveToFirst()) {
				value = cursor.getInt(column);
			}
			cursor.close();
		}
		// Only 1 counts as enabled. A null cursor or an empty result leaves value at 0, which
		// means disabled.
		return value == 1;
	}

	@Override
	public boolean setEnabled(boolean enabled) {
		if (!isSupported()) {
			return false;
		}

		return writeViaReflection(enabled);
	}

	private boolean writeViaReflection(boolean enabled) {
		Object connectivityService = getConnectivityService();
		if (connectivityService == null) {
			return false;
		}

		// Two setter signatures are tried: first one that takes only the boolean, then one that
		// takes a String and the boolean.
		Method setMobileDataMethod = ReflectionHelper.findMethod(connectivityService.getClass(), "setMobileDataEnabled", boolean.class);
		if (setMobileDataMethod == null) {
			setMobileDataMethod = ReflectionHelper.findMethod(connectivityService.getClass(), "setMobileDataEnabled", String.class, boolean.class);
			if (setMobileDataMethod == null) {
				AppLog.LOG.warn(connectivityService.getClass().getName() + "#setMobileDataEnabled is not found.");
				return false;
			}
		}
		// The parameter count chooses the arguments. With 2 parameters, this app's package name is
		// passed before the flag.
		int argumentCount = setMobileDataMethod.getParameterTypes().length;
		try {
			switch (argumentCount) {
				case 1:
					setMobileDataMethod.invoke(connectivityService, enabled);
					return true;
				case 2:
					setMobileDataMethod.invoke(connectivityService, context.getPackageName(), enabled);
					return true;
				default:
					// Should not be here!
					return true;
			}
		} catch (InvocationTargetException e) {
			AppLog.LOG.debug(e, "Cannot switch mobile data using reflection.");
		} catch (IllegalAccessException e) {
			AppLog.LOG.debug(e, "Cannot switch mobile data using reflection.");
		}
		return false;
	}

	private Object getConnectivityService() {
		if (connectivityManager == null) {
			return null;
		}
		Object connectivityService = null;
		try {
			// The object stored in mService is the one whose getMobileDataEnabled and
			// setMobileDataEnabled are called reflectively.
			connectivityService = FieldHelper.readField(connectivityManager, "mService", true);
		} catch (IllegalAccessException e) {
			AppLog.LOG.verbose(e, "Cannot read field mService");
		}
		// The value is null both when the read threw and when the field held null; either way
		// callers return false.
		if (connectivityService == null) {
			AppLog.LOG.warn(connectivityManager.getClass().getName() + "#mService is not found.");
		}
		return connectivityService;
	}
}
