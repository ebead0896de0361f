/*
 * Runs a UA request on the background queue and hands its HTTP status and body back to the caller.
 * startUaRequest packs token, register flag, trigger, optional reporter and optional reply
 * Messenger into a Bundle and queues it; that Bundle reaches handleMessage, which stores it as
 * bundleArgs. shouldRetry does the work here: it reads those arguments, calls AuthResult.uaRequest
 * and sends the result through the Messenger.
 */
package com.ixvozo.libzenclient;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.libzenclient.auth.HttpResult;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class UaCommClient extends BaseCommClient {

    @Override
    public boolean isPeriodic(Context AppContext) {
        return false;
    }

    @Override
    public int getRetryCount() {
        return 23004;
    }

    @Override
    public boolean shouldRetry(Context AppContext) {
        if (bundleArgs == null) {
            Logger.error("Missing data in createUACommClient. aborting action");
            // Missing arguments are only logged; this path returns true like the rest of the
            // method.
            return true;
        }

        HttpResponse response = AuthResult.uaRequest(AppContext, bundleArgs.getString("ua_token"), bundleArgs.getBoolean("register"),
                (ReportBuilder) bundleArgs.getSerializable("reportBuilder"), bundleArgs.getString("trigger"));

        Messenger messenger = bundleArgs.getParcelable("messenger");

        HttpResult httpResult = new HttpResult();

        if (messenger != null) {

            // Errors reading the body or delivering the reply are only logged, not rethrown.
            try {
                // With no response the reply carries HttpResult's initial status and body.
                if (response != null) {
                    httpResult.statusCode = response.getStatusLine().getStatusCode();
                    httpResult.body = EntityUtils.toString(response.getEntity(), "UTF-8");
                }

                // The status goes in what and the body in obj, which ZenMessageHandler reads as
                // code and message.
                Message messageToSend = Message.obtain(null, httpResult.statusCode, 0, 0, httpResult.body);

                messenger.send(messageToSend);

            } catch (Exception e) {
                Logger.error(e);
            }
        }

        return true;
    }

    /**
     * Queued through service 4000 as task 23004, which matches getRetryCount, so shouldRetry receives
     * this bundle.
     */
    public static void startUaRequest(Context AppContext, Handler handlerResponse, String uaToken, boolean shouldRegister,
                                      ReportBuilder reportBuilder, String trigger) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUI", true);
        bundle.putString("ua_token", uaToken);
        bundle.putBoolean("register", shouldRegister);
        bundle.putString("trigger", trigger);

        // Without a handler the request still runs, but shouldRetry sends no reply.
        if (handlerResponse != null)
            bundle.putParcelable("messenger", new Messenger(handlerResponse));

        if (reportBuilder != null)
            bundle.putSerializable("reportBuilder", reportBuilder);


        ServiceMessenger.sendMessage(AppContext, 4000, 23004, bundle);
    }

}
