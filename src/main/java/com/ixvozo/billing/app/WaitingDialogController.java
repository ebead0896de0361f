/*
 * Shows a BillingWaitingDialog and relays configuration-load callbacks to it, so it can serve as
 * the BillingConfigLoadHandler listener. The dialog is held only through a weak reference, so this
 * controller does not keep it alive, and results arriving after it is collected are dropped. show
 * must be called first: until then the reference holds null and onConfigLoaded does nothing.
 */
package com.ixvozo.billing.app;

import android.support.v4.app.FragmentManager;

import com.ixvozo.billing.dialog.BillingWaitingDialog;
import com.ixvozo.billing.integration.BillingConfiguration;

import java.lang.ref.WeakReference;

public class WaitingDialogController implements BillingConfigLoadHandler.BillingConfigListener{

    private boolean cancelable;
    private boolean fullscreen;
    private String message;
    private String purchaseOrigin;

    private WeakReference<BillingWaitingDialog> dialogRef = new WeakReference<BillingWaitingDialog>(null);

    public WaitingDialogController(String purchaseOrigin, boolean mCancelable) {
        this.purchaseOrigin = purchaseOrigin;
        this.cancelable = mCancelable;
    }

    public WaitingDialogController(String purchaseOrigin,boolean mCancelable,boolean fullscreen,String message) {
        this(purchaseOrigin, mCancelable);
        this.fullscreen = fullscreen;
        this.message = message;
    }

    @Override
    public void onConfigLoaded(BillingConfiguration result) {
        if(dialogRef != null) {
            BillingWaitingDialog dialog = dialogRef.get();
            if(dialog != null) {
                dialog.onConfigLoaded(result);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        if(dialogRef != null) {
            dialogRef.get().onLoadFailed();
            // After a failure the reference is cleared and set to null, so later callbacks are
            // ignored until show builds a new dialog.
            dialogRef.clear();
            dialogRef = null;
        }
    }

    public void show(FragmentManager fm) {
        BillingWaitingDialog waitingDialog = BillingWaitingDialog.newInstance(purchaseOrigin, this.cancelable, this.fullscreen,this.message);
        this.dialogRef = new WeakReference<BillingWaitingDialog>(waitingDialog);
        waitingDialog.show(fm, "BillingWaitingDialog");
    }
}
