package com.ixvozo.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;

import com.ixvozo.toolkit.analytics.AnalyticsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder of pending runtime-permission requests keyed by request code. Results go
 * either to a stored callback or to a fragment found by tag. Permissions already granted are not
 * asked again but are reported as granted. The maps have no locking.
 */
public class PermissionManager {

	private Map<Integer, PermissionResultCallback> pendingCallbacks = new HashMap<Integer, PermissionResultCallback>();
	private Map<Integer, String> pendingTags = new HashMap<Integer, String>();
	private Map<Integer, ArrayList<String>> pendingRequests = new HashMap<Integer, ArrayList<String>>();
	private FragmentManager fragment;
	private Context appContext;

	private static volatile PermissionManager instance = null;

	private PermissionManager(Context context) {
		appContext = context;
	}

	private PermissionManager() {
	}

	/**
	 * Double-checked locking on the volatile field. Only the first caller's context is kept; later
	 * contexts are ignored.
	 */
	public static PermissionManager getInstance(Context context) {
		if (instance == null) {
			synchronized (PermissionManager.class) {
				if (instance == null) {
					instance = new PermissionManager(context);
				}
			}
		}
		return instance;
	}

	// in case all permissions were granted, prepare results and remove the request from the
	// pending requests list.
	private void finishRequest(int requestCode, String[] permissions) {
		pendingRequests.remove(requestCode);
		int results[] = zeroedResults(permissions.length);
		deliverResult(requestCode, permissions, results);
		fragment = null;
	}

	// send request to android system or finish request
	private void dispatchRequest(int requestCode, String[] permissions, Activity activity) {
		// Already granted permissions are stored under requestCode so handleResult can merge them
		// back in.
		String[] newPermissions = splitUngranted(requestCode, permissions);
		if (newPermissions.length > 0) {
			ActivityCompat.requestPermissions(activity, newPermissions, requestCode);
		} else {
			finishRequest(requestCode, permissions);
		}
	}

	// send callbacks
	private void deliverResult(int requestCode, String[] permissions, int[] grantResults) {
		// A tag takes precedence over a callback. The lookup needs the FragmentManager stored
		// earlier, and the found fragment must implement PermissionResultCallback or the cast
		// throws. Each entry is removed after one delivery, and a missing target drops the result.
		String tag = pendingTags.get(requestCode);
		PermissionResultCallback callback = null;
		if (tag != null) {
			callback = (PermissionResultCallback) fragment.findFragmentByTag(tag);
			pendingTags.remove(requestCode);
		} else {
			callback = pendingCallbacks.get(requestCode);
			pendingCallbacks.remove(requestCode);
		}
		if (callback != null) {
			callback.onPermissionResult(requestCode, permissions, grantResults);
		}
	}

	// create an array of granted results
	private int[] zeroedResults(int length) {
		int[] results = new int[length];
		for (int i = 0; i < length; ++i) {
			results[i] = PackageManager.PERMISSION_GRANTED; 
		}
		return results;
	}

	/**
	 * grantResults is not read; the current state of each permission is queried again for
	 * analytics.
	 */
	private void recordPermissionState(int requestCode, String[] permissions, int[] grantResults) {
		// record permission results, cover both allow and deny actions
		if (permissions != null && permissions.length > 0) {
			for (String perm : permissions) {
				if (android.support.v4.content.ContextCompat.checkSelfPermission(appContext, perm) == PackageManager.PERMISSION_GRANTED) {
					AnalyticsHelper.trackEvent(appContext, "Permissions", perm, "allow", 0);
				} else if (android.support.v4.content.ContextCompat.checkSelfPermission(appContext, perm) == PackageManager.PERMISSION_DENIED) {
					AnalyticsHelper.trackEvent(appContext, "Permissions", perm, "deny", 0);
				}
			}
		}
	}

	// removed granted permissions from pending request and return a narrowed down sub-array
	// that contains only those permissions that have not been granted yet.
	private String[] splitUngranted(int requestCode, String[] permissions) {
		ArrayList<String> pendingPermissions = new ArrayList<String>();
		ArrayList<String> grantedPermissions = new ArrayList<String>();
		for (String permission : permissions) {
			if (this.isGranted(permission)) {
				// permission has been granted, add to granted list.
				grantedPermissions.add(permission);
			} else {
				// permission needs to be asked for.
				pendingPermissions.add(permission);
			}
		}
		// record all permission that have been granted.
		if (grantedPermissions.size() > 0) {
			// Nothing is stored when no permission was granted.
			pendingRequests.put(requestCode, grantedPermissions);
		}
		return pendingPermissions.toArray(new String[pendingPermissions.size()]);
	}

	// this is the core method. It's the entry point after android's permission result callback
	// is called.
	// it sends the results to the correct callbacks.
	public void handleResult(int requestCode, String permissions[], int[] grantResults, FragmentManager fragment) {
		// An empty result returns early and leaves the pending callback, tag and granted list in
		// place.
		if (permissions.length == 0) {
			return;
		}
		if (fragment != null) {
			this.fragment = fragment;
		}
		recordPermissionState(requestCode, permissions, grantResults);
		// check if we have requested permission that were granted before the user even got to this stage to approve it.
		ArrayList<String> grantedPermissions = pendingRequests.get(requestCode);
		pendingRequests.remove(requestCode);
		if (grantedPermissions != null && grantedPermissions.size() > 0) {
			// Example: two asked and one already granted gives three entries, the system's two
			// results followed by one PERMISSION_GRANTED.
			int totalSize = permissions.length + grantedPermissions.size();
			String[] allPermissions = new String[totalSize];
			int[] allResults = new int[totalSize];
			String[] grantedPermArray = grantedPermissions.toArray(new String[grantedPermissions.size()]);
			System.arraycopy(permissions, 0, allPermissions, 0, permissions.length);
			System.arraycopy(grantedPermArray, 0, allPermissions, permissions.length, grantedPermArray.length);
			int[] nopArray = this.zeroedResults(grantedPermArray.length);
			System.arraycopy(grantResults, 0, allResults, 0, grantResults.length);
			System.arraycopy(nopArray, 0, allResults, grantResults.length, nopArray.length);
			deliverResult(requestCode, allPermissions, allResults);
		} else {
			deliverResult(requestCode, permissions, grantResults);
		}
		this.fragment = null;
	}

	// request permissions from a runtime activity
	public void requestPermissions(String[] permissions, int requestCode, PermissionResultCallback callback, Activity activity) {
		// An empty array registers nothing. A callback with the same request code replaces the
		// earlier one.
		if (permissions.length > 0) {
			pendingCallbacks.put(requestCode, callback);
			this.dispatchRequest(requestCode, permissions, activity);
		}
	}

	// request permissions from a runtime fragment.
	public void requestPermissionsForTag(String[] permissions, int requestCode, String tag, Activity activity, FragmentManager fragment) {
		// The FragmentManager is kept until the result is delivered.
		if (permissions.length > 0) {
			this.fragment = fragment;
			pendingTags.put(requestCode, tag);
			this.dispatchRequest(requestCode, permissions, activity);
		}

	}

	public boolean isGranted(String name) {
		return android.support.v4.content.ContextCompat.checkSelfPermission(appContext, name) == PackageManager.PERMISSION_GRANTED;
	}

}
