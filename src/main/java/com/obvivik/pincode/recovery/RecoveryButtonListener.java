package com.obvivik.pincode.recovery;

import android.content.Context;
import android.view.View;

import com.ixvozo.toolkit.util.BrowserUtils;

/**
 * Click listener of a button that starts a pin recovery action.
 *
 */
public class RecoveryButtonListener implements RecoveryButton {

	private String label;
    private Context appContext;
    private RecoveryAction action;
    RecoveryCallback callback;

    /**
     * Designated constructor
     *
     * @param context
     * @param label represents the text of the button
     */
	public RecoveryButtonListener(Context context, RecoveryAction action, RecoveryCallback callback, String label){
        appContext = context.getApplicationContext();
        this.action = action;
        this.callback = callback;
		this.label = label;
	}

    @Override
    public void onClick(View view) {
        boolean isBrowserAvailable = BrowserUtils.isAvailable(appContext);

        if (isBrowserAvailable) {
            if (callback != null) {
                callback.onStart();
            }
            action.execute(appContext, callback);
        } else if (callback != null) {
            callback.onResult(false);
        }
    }

    
	@Override
	public String getLabel(){
		return label;
	}

}
