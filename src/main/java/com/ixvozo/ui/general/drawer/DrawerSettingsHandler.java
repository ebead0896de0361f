/*
 * Syncs the drawer-enabled flag with a remote service as task 28002. prepareRequest builds a
 * request header with RequestHeader.fill and a body that carries the stored flag. handleResponse
 * parses the reply and writes the returned flag back through DrawerPreferences. It returns true
 * once the reply needs no retry.
 */
package com.ixvozo.ui.general.drawer;

import android.content.Context;
import android.os.Message;

import com.ixvozo.toolkit.comm.Module;
import com.ixvozo.toolkit.comm.RequestHeader;
import com.ixvozo.toolkit.comm.request.RequestPriority;
import com.ixvozo.toolkit.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrawerSettingsHandler extends Module {

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public boolean handleMessage(Context context, Message message) {
        return true;
    }

    @Override
    public boolean handleResponse(Context context, Object response) {

        boolean isDone = false;
        Logger.reset();

        // Any response that is not a JSONObject returns false.
        if (!(response instanceof JSONObject)) {
            Logger.log("bad response"); //$NON-NLS-1$
            isDone = false;
        } else {
            Logger.log("getting kill setting from result"); //$NON-NLS-1$
            JSONObject res = (JSONObject) response;
            String resStatus = res.optString("status"); //$NON-NLS-1$
            // An ERROR status returns false only when "retry" is true. So {"status":"ERROR"} with
            // no retry key ends the task and leaves the stored flag unchanged.
            if ("ERROR".equals(resStatus)) { //$NON-NLS-1$
                Logger.log("got error response"); //$NON-NLS-1$
                if (res.optBoolean("retry")) { //$NON-NLS-1$
                    isDone = false;
                } else {
                    isDone = true;
                }
            } else {
                // optBoolean yields false for a missing key, so a non-error reply without "drawer"
                // disables the drawer.
                boolean drawerEnabled = res.optBoolean("drawer");
                Logger.log("drawer=" + drawerEnabled);
                DrawerPreferences prefs = new DrawerPreferences(context);
                prefs.setDrawerEnabled(drawerEnabled);
                isDone = true;
            }
        }
        return isDone;
    }

    @Override
    public boolean prepareRequest(Context context, JSONArray taskId) {
        boolean result = true;
        JSONObject jRequest = new JSONObject();

        // The body is built only if the header fills. Otherwise the method returns false and
        // leaves info and request as they were.
        if (RequestHeader.fill(context, jRequest)) {
            try {
                JSONObject body = new JSONObject();

                DrawerPreferences prefs = new DrawerPreferences(context);
                // Only an enabled flag is sent. When the drawer is disabled, the body stays an
                // empty object.
                if (prefs.isDrawerEnabled()) {
                    body.put("drawer", prefs.isDrawerEnabled());
                }

                // The header goes into the inherited info field and the body into request.
                info = jRequest;
                request = body;
            } catch (JSONException e) {
                Logger.logError(e);
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public int getId() {
        return 28002;
    }

    @Override
    public boolean isDelayed(Context context) {
        return false;
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public boolean isLoginRequired(Context context) {
        return false;
    }

    @Override
    public String getEndpoint() {
        return null;
    }

    @Override
    public void onReset(Context context) {

    }

    @Override
    public RequestPriority getRequestPriority() {
        return RequestPriority.REGULAR;
    }
}
