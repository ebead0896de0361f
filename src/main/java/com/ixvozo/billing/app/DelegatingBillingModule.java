/*
 * Adapts a CommClient to the BaseTask contract. The constructor obtains the delegate once from
 * createDelegate, and each task callback forwards to a single delegate method. The mapping is not
 * name for name: getRetryCount returns the delegate's request code and getPriority its conf key.
 * handleResult alone adds logic, sending an analytics event on failure.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.os.Message;

import com.ixvozo.billing.app.comm.CommClient;
import com.ixvozo.toolkit.ads.ocm.BaseOverlayManager;
import com.ixvozo.toolkit.analytics.GoogleAnalyticsTracker;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.CommClientType.CommPriority;

import org.json.JSONObject;

public abstract class DelegatingBillingModule extends BaseTask{
    protected abstract CommClient createDelegate();

    private final CommClient delegate;

    private boolean abandonReported = false;
    public DelegatingBillingModule() {
        // createDelegate runs before any subclass constructor body or field initializer, so an
        // implementation must not rely on the subclass's own fields.
        delegate = createDelegate();
    }


    @Override
    public boolean execute(Context context) {
        return delegate.isAllowed(context);
    }

    @Override
    public CommPriority getType() {
        return delegate.getPriority();
    }

    @Override
    public int getRetryCount() {
        return delegate.getRequestCode();
    }

    @Override
    public String getLegacyKey() {
        return delegate.getName();
    }

    @Override
    public boolean handleMessage(Context context, Message msg) {
        return delegate.storeRequest(context, msg);
    }

    @Override
    public boolean shouldRetry(Context context) {
        return delegate.isRetryable(context);
    }

    @Override
    public boolean handleResult(Context context, Object result) {
        final boolean success = delegate.processResponse(context,result);

        // The abandon event only fires when the delegate's conf key is 2; failures with any other
        // key are never reported.
        boolean isUnexpectedConfigErr = delegate.getConfKey() == 2;

        if(success) {
            // Example with conf key 2 each time: fail, fail, success, fail sends the event on the
            // first and fourth calls only.
            abandonReported = false;
        }

        // report the abandon only once until the next success
        if(!success && isUnexpectedConfigErr && !abandonReported) {
            abandonReported = true;
            GoogleAnalyticsTracker.trackEventInt(context, "IAB","abandon_configuration_loading_error",String.valueOf(Integer.valueOf(BaseOverlayManager.getLastRuleId(context))),0);
        }

        return success;
    }

    @Override
    public int getPriority() {
        return delegate.getConfKey();
    }

    @Override
    protected void parseResponse(Context context, JSONObject results) {
        delegate.addDeviceInfo(context,results);
    }

    @Override
    public JSONObject toJson(Context context) {
        return delegate.buildRequest(context);
    }
}
