package com.ixvozo.ui.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.ixvozo.toolkit.services.ModuleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A single instance whose state is keyed by request code. fragmentManager is one shared field: it
 * is set for a fragment request and reset to null after each result and each synchronous
 * fragment delivery.
 */
public class PermissionManager {

    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile PermissionManager instance = null;

    private Context context;

    private Map<Integer, String> fragmentTags = new HashMap<Integer, String>();
    private FragmentManager fragmentManager;
    private Map<Integer, PermissionResultListener> listeners = new HashMap<Integer, PermissionResultListener>();
    private Map<Integer, ArrayList<String>> pendingPermissions = new HashMap<Integer, ArrayList<String>>();

    private PermissionManager() {
    }

    private PermissionManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept. Later calls return the same instance and ignore
     * their argument.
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

    /**
     * Request permissions for fragment. When the result is returned, it will be
     * delivered to the Fragment that requested the permissions (found using the
     * Fragment tag) and delivered using Fragment callback.
     * 
     * @param permissions
     *            Permission to request.
     * @param requestCode
     *            Request code to return in response.
     * @param fragmentTag
     *            Fragment tag to use as identifier for the request.
     * @param activity
     *            Activity to use for request.
     * @param fragmentManager
     *            Fragment manager to use for later Fragment value request.
     */
    public void requestFragmentPermissions(String[] permissions, int requestCode,
            String fragmentTag, Activity activity, FragmentManager fragmentManager) {
        // An empty array does nothing, and no callback is ever made for it.
        if (permissions.length > 0) {
            this.fragmentManager = fragmentManager;
            // deliverResult checks the tag map first, so a code registered here beats a listener
            // registered under the same code.
            this.fragmentTags.put(requestCode, fragmentTag);
            dispatchRequest(requestCode, permissions, activity);
        }
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request permissions and call listener when done. Activity must implement
     * onRequestPermissionsResult and call
     * PermissionManager.onRequestPermissionsResult method while passing the
     * arguments it received.
     * 
     * @param permissions
     *            Permission to request.
     * @param requestCode
     *            Request code to return in response.
     * @param listener
     *            Listener for the result.
     * @param activity
     *            Activity to use for request.
     */
    public void requestPermissions(String[] permissions, int requestCode,
            PermissionResultListener listener, Activity activity) {
        if (permissions.length > 0) {
            listeners.put(requestCode, listener);
            dispatchRequest(requestCode, permissions, activity);
        }
    }

    private void dispatchRequest(int requestCode, String[] permissions, Activity activity) {
        // Besides filtering, this stores the already granted permissions in pendingPermissions
        // under requestCode.
        String[] permissionsToRequest = filterUngranted(requestCode, permissions);
        if (permissionsToRequest.length > 0) { // Some permissions should be
                                               // requested
            ActivityCompat.requestPermissions(activity,
                    permissionsToRequest,
                    requestCode);
        } else { // No permissions to request, deliver result
            // Delivered synchronously before this call returns, with every result
            // PERMISSION_GRANTED.
            deliverAllGranted(requestCode, permissions);

        }
    }

    private void deliverAllGranted(int requestCode, String[] permissions) {
        // The full array is delivered directly, so the stored granted list is no longer needed.
        pendingPermissions.remove(requestCode);
        boolean fromFragment = fragmentTags.containsKey(requestCode);
        deliverResult(requestCode, permissions, createGrantResults(permissions.length));
        if (fromFragment) {
            fragmentManager = null;
        }
    }

    private int[] createGrantResults(int count) {
        int[] grantResults = new int[count];
        for (int i = 0; i < count; i++) {
            grantResults[i] = PackageManager.PERMISSION_GRANTED;
        }

        return grantResults;
    }

    private void deliverResult(int requestCode, String[] permissions, int[] grantResult) {
        PermissionResultListener resultListener = null;
        String fragmentTag = fragmentTags.get(requestCode);
        if (fragmentTag != null) // Request from Fragment
        {
            // The tagged fragment must implement PermissionResultListener, or this cast throws. If
            // no fragment has the tag, nothing is delivered.
            resultListener = (PermissionResultListener) fragmentManager
                    .findFragmentByTag(fragmentTag);
            // Each registration serves one delivery. A later result with the same code finds no
            // receiver.
            fragmentTags.remove(requestCode);
        } else // Request from Activity
        {
            resultListener = listeners.get(requestCode);
            listeners.remove(requestCode);
        }

        if (resultListener != null) {
            resultListener.onPermissionsResult(requestCode, permissions, grantResult);
        }
    }

    /**
     * Call this method from the implementation of
     * Fragment/Activity.onRequestPermissionsResult() to deliver results to
     * Fragment/Activity.
     * 
     * @param fragmentManager
     *            Provide fragment manager to enable delivery of results to
     *            Fragment. Null keeps the previously set one.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults,
            FragmentManager fragmentManager) {
        // An empty result, as when the system interrupts the request, is ignored and leaves
        // pending state in place.
        if (permissions.length == 0) {
            return;
        }

        if (fragmentManager != null) {
            this.fragmentManager = fragmentManager;
        }

        // Logs the current grant state from checkSelfPermission, not the values in grantResults.
        logPermissionResults(requestCode, permissions, grantResults);

        // Appends the permissions that were already granted. For example, a request for A,B,C with
        // A already granted asks the system for B,C only. The receiver then gets [B,C,A] with
        // [rB,rC,GRANTED], so the order differs from the request.
        ArrayList<String> previouslyAllowed = pendingPermissions.get(requestCode);
        pendingPermissions.remove(requestCode);
        if (previouslyAllowed != null && previouslyAllowed.size() > 0) {
            int allPermissionsLength = permissions.length + previouslyAllowed.size();
            String[] allPermissions = new String[allPermissionsLength];
            int[] allResults = new int[allPermissionsLength];

            String[] previouslyAllowedArr = previouslyAllowed
                    .toArray(new String[previouslyAllowed.size()]);
            System.arraycopy(permissions, 0, allPermissions, 0, permissions.length);
            System.arraycopy(previouslyAllowedArr, 0,
                    allPermissions,
                    permissions.length,
                    previouslyAllowedArr.length);
            int[] previouslyAllowedResults = createGrantResults(previouslyAllowedArr.length);
            System.arraycopy(grantResults, 0, allResults, 0, grantResults.length);
            System.arraycopy(previouslyAllowedResults, 0,
                    allResults,
                    grantResults.length,
                    previouslyAllowedResults.length);

            deliverResult(requestCode, allPermissions, allResults);
        } else {
            deliverResult(requestCode, permissions, grantResults);
        }

        // Cleared after every result, so each fragment request must supply a manager again.
        this.fragmentManager = null;
    }

    private void logPermissionResults(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || permissions.length <= 0) {
            return;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                mLog(permission, "allow");
            } else if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                mLog(permission, "deny");
            }
        }
    }

    private void mLog(String permission, String result) {
        ModuleManager.INSTANCE.getFeatureModule().trackEvent("Permissions", permission, result, 0);
    }

    private String[] filterUngranted(int requestCode, String[] permissions) {
        ArrayList<String> ungranted = new ArrayList<String>();
        ArrayList<String> granted = new ArrayList<String>();
        for (String permission : permissions) {
            if (hasPermission(permission)) {
                granted.add(permission);
            } else {
                ungranted.add(permission);
            }
        }

        // Stored only when something is already granted; otherwise any earlier entry for the
        // code is removed.
        if (granted.size() > 0) {
            pendingPermissions.put(requestCode, granted);
        } else {
            pendingPermissions.remove(requestCode);
        }

        return ungranted.toArray(new String[ungranted.size()]);
    }

    /**
     * Only swaps a listener that is already registered. Unknown codes and fragment requests are
     * left alone.
     */
    public void replaceListener(int requestCode, PermissionResultListener listener){
    	if (listeners != null && !listeners.isEmpty() && listeners.containsKey(requestCode)){
    		listeners.put(requestCode, listener);
    	}
    }
}
