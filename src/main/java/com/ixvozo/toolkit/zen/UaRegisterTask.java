/*
 * Registers or unregisters a token on the remote side as a module command. sendUaRequest packs the
 * token, flag, trigger, optional reply Messenger and report builder into a Bundle and dispatches
 * it under command 23004. Once onMessage has stored that Bundle in extras, execute reads the same
 * keys, sends the request and posts the result back through the Messenger.
 */
package com.ixvozo.toolkit.zen;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.session.BaseRemoteAction;
import com.ixvozo.toolkit.zen.session.RemoteResponse;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class UaRegisterTask extends BundleMessageTask {

    public static void sendUaRequest(Context context, Handler messenger, String token, boolean isReg, ReportBuilder reportBuilder, String trigger) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUI", true);
        bundle.putString("ua_token", token);
        bundle.putBoolean("register", isReg);
        bundle.putString("trigger", trigger);
        if (messenger != null) {
            // The Handler is wrapped in a Messenger so the Bundle can carry it as a Parcelable,
            // and the reply arrives on that handler's thread.
            bundle.putParcelable("messenger", new Messenger(messenger));
        }
        if (reportBuilder != null) {
            bundle.putSerializable("reportBuilder", reportBuilder);
        }
        AnalyticsBridge.dispatch(context, 4000, 23004, bundle);
    }


    @Override
    public int getCommandId() {
        // Must match the command id dispatched by sendUaRequest.
        return 23004;
    }

    @Override
    public boolean isEnabled(Context context) {
        return false;
    }

    @Override
    public boolean execute(Context context) {
        if (extras == null) {
            Logger.error("Missing data in createUACommClient. aborting action");
        }
        HttpResponse response = BaseRemoteAction.sendRequest(context, extras.getString("ua_token"), extras.getBoolean("register"), (ReportBuilder)extras.getSerializable("reportBuilder"), extras.getString("trigger"));
        Messenger messenger = (Messenger) extras.getParcelable("messenger");
        // When there is no response, the reply carries RemoteResponse's default status code and
        // body.
        RemoteResponse remoteResponse = new RemoteResponse();
        if (messenger != null) {
            try {
                if (response != null) {
                    remoteResponse.statusCode = response.getStatusLine().getStatusCode();
                    remoteResponse.body = EntityUtils.toString(response.getEntity(), "UTF-8");
                }
                // The status code goes in what and the body in obj, which is where ReportHandler
                // reads them.
                messenger.send(Message.obtain(null, remoteResponse.statusCode, 0, 0, remoteResponse.body));
            } catch (Exception e) {
                // Failures while reading the body or sending are only logged, and execute still
                // returns true.
                Logger.error(e);
            }
        }
        return true;
    }

}
