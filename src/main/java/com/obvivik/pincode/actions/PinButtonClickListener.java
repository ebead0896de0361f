/*
 * Click handler that starts the forgot-password action through an ActionRunner only while the
 * network is connected. Offline, it reports failure straight to the callback with onResult(false),
 * and no runner is started. A null callback is allowed; it is then simply never notified.
 */
package com.obvivik.pincode.actions;

import android.content.Context;
import android.view.View;

import com.ixvozo.toolkit.request.NetworkUtils;

public class PinButtonClickListener extends ForgotPasswordAction {
    private Context	   appContext;
    private ActionRunner actionRunner;
    private String label;
    PinCallback callback;

    public PinButtonClickListener(Context appContext,
            ActionRunner actionRunner, PinCallback callback, String label) {
        // Keeps the application context rather than the given one, so the listener does not hold
        // on to a shorter-lived Context.
        this.appContext = appContext.getApplicationContext();
        this.actionRunner = actionRunner;
        this.callback = callback;
        this.label = label;
    }
    
    @Override
    public String getLabel() {
    	return label;
    }
    
    @Override
    public void onClick(View button) {
    	if(NetworkUtils.isConnected(appContext)) {
    		if(callback != null) {
    			callback.onPrepare();
    		}
            actionRunner.run(appContext, callback);
        } else if (callback != null) {
        	callback.onResult(false);
        }
    }

}
