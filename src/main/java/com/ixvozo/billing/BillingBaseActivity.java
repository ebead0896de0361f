/*
 * This is the base screen for a purchase flow. It reads the caller's origin, test group and
 * billing configuration from the launching intent. It saves the origin in BillingPrefs and, if a
 * BuyerProcessNotifier module exists, reports that buying has started. Purchase events it receives
 * as a BillingEventListener are passed on to the listener from createListener, which by default is
 * a BillingPurchaseHandler. When a store activity returns, the sellable saved before payment is
 * reloaded and given, with the result, to the matching store. Finishing reports UNKNOWN_FAILURE
 * unless a success was already delivered.
 */
package com.ixvozo.billing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingResult.PurchaseResult;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.billing.integration.DefaultStoreFactory;
import com.ixvozo.billing.integration.DirectBillingChecker;
import com.ixvozo.billing.integration.BillingHandlerFactory;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;

abstract public class BillingBaseActivity extends AppCompatActivity implements View.OnClickListener, BillingEventListener{

    protected BillingPrefs prefs;
    /**
     * If a subclass has not set this, onActivityResult creates a DefaultStoreFactory on first use.
     */
    protected BillingHandlerFactory billingHelper;
    protected BillingEventListener listener; 
    
    private AlertDialog dialog;
    private String cameFrom;
    private String testGroup;
    private BillingConfiguration configuration;


	/**
	 * This is set by onPurchaseSucceeded. finish checks it so the fallback failure result is not
	 * sent after a success.
	 */
	protected boolean resultDelivered = false;
    
    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           Intent intent = getIntent();
           this.testGroup = intent.getStringExtra("TEST_GROUP_BILLING");
           // createListener has to run after testGroup is read, because the default handler takes
           // testGroup as its origin.
           this.listener = createListener();
           this.prefs = new BillingPrefs(this);

           cameFrom = intent.getStringExtra("CAME_FROM");
           configuration = intent.getParcelableExtra("BILLING_CONFIGURATION");
           // The origin is saved so that BillingPurchaseHandler can read it back from BillingPrefs
           // when it builds its analytics key.
           prefs.setOriginName(cameFrom);
        BuyerProcessNotifier buyerProcessNotifier = ModuleManager.INSTANCE.getModule(BuyerProcessNotifier.class);
           if (buyerProcessNotifier!=null){
        	   buyerProcessNotifier.notifyStarted(System.currentTimeMillis());
           }
    }

	public String getTestGroup() {
		return testGroup;
	}

	public final String getOriginKey()
    {
        boolean isDirect = false;
        DirectBillingChecker checker = new DirectBillingChecker();
        if (checker.isDirectBilling(cameFrom))
        {
            isDirect = true;
        }
        // For example, a cameFrom of "Settings" gives "Settings_Direct" when DirectBillingChecker
        // reports direct billing, and "Settings_IAB" otherwise.
        return cameFrom + (isDirect ? "_Direct" : "_IAB");
    }
    
    protected BillingEventListener createListener(){
    	BillingPurchaseHandler purchaseHandler = new BillingPurchaseHandler(this);
    	purchaseHandler.setOrigin(testGroup);
    	return purchaseHandler;
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	Logger.trace();
		Logger.log("requestCode: " + requestCode + " resultCode: " + resultCode + " data: " + data);
        if (billingHelper == null) {
            billingHelper = new DefaultStoreFactory(this);
        }
		Logger.log("load confg sellable");
        // onPrePurchase saves this sellable before the store flow starts. loadSellable returns
        // null if any required key is missing, and then there is nothing to settle and the screen
        // closes.
        ConfigurationSellable currentSellable = prefs.loadSellable();


		Logger.log("currentSellable: " + currentSellable);
		Logger.report(this, 26000, "j - BA: 1 oar: cursel: " + (currentSellable == null ? "null" : currentSellable.getPriceText()));
        if(currentSellable != null )
        {
            // The store type saved with the sellable decides which store implementation reads the
            // activity result.
            billingHelper.createStore(currentSellable.getStore(), this).handleActivityResult(requestCode, resultCode, data, currentSellable);
        }
        else
        {
            // This finish also sends UNKNOWN_FAILURE to the listener unless a success was already
            // delivered.
            finish();
        }
      super.onActivityResult(requestCode, resultCode, data);
    }
    
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
    }

	@Override
	public void onPrePurchase(Sellable sellable) {
		if (listener!=null){
			listener.onPrePurchase(sellable);
		}
	}
	
	@Override
	public void onPurchaseSucceeded(Subscription subscription) {
		if (listener!=null){
			listener.onPurchaseSucceeded(subscription);
		}
		resultDelivered = true;
	}

	@Override
	public void onPurchaseResult(PurchaseResult result) {
			if (listener!=null){
				listener.onPurchaseResult(result);
			}
	}

    protected void showActivatedDialog(DialogInterface.OnClickListener onClickListener) {
        // Without a caller's listener, the OK button only dismisses the dialog. In both cases,
        // dismissal runs DialogDismissListener, which sets RESULT_OK and finishes the activity.
        dialog = new AlertDialog.Builder(this)
                .setIcon(R.drawable.dlg_ic_license)
                .setTitle(
                        R.string.congratulations)
                .setMessage(
                        R.string.your_license_has_been_activated_)
                .setPositiveButton(R.string.ok,
                        (onClickListener != null) ? onClickListener
                                : new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dlg,
                                                        int id) {
                                        dlg.dismiss();
                                    }
                                }).create();

        // A back press or a tap outside the dialog cannot cancel it, so the activity is left
        // through the dialog's button and the dismiss listener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogDismissListener());
        dialog.show();
    }

    private class DialogDismissListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialog) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
    
	@Override
	public void onPurchasePending(Subscription subscription) {
		if (listener!=null){
			listener.onPurchasePending(subscription);
		}
	}

	@Override
	public void onPurchaseFailed(Subscription subscription) {
		if (listener!=null){
			listener.onPurchaseFailed(subscription);
		}
	}

    public void setupToolbar(Toolbar toolbar, String title, boolean upgrade) {
        setSupportActionBar(toolbar);
        // The navigation arrow calls onClick, which goes through onBackPressed to finish.
        toolbar.setNavigationOnClickListener(this);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        ((TextView) toolbar.findViewById(R.id.actionBarUpButton)).setText(title);
        View upgradeButton = toolbar.findViewById(R.id.upgradeButton);
        upgradeButton.setVisibility(upgrade ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void finish(){
    	super.finish();
    	// The fallback result is sent only when no success was recorded, so leaving without buying
    	// still gives the listener a final result.
    	if(!resultDelivered&& listener!=null){
    		listener.onPurchaseResult(PurchaseResult.UNKNOWN_FAILURE);
    	}
    }

    @Override
    public void onBackPressed() {
        // Back never calls the superclass and always goes through the overridden finish, so it
        // triggers the fallback result there.
        this.finish();
    }
}
