/*
 * Routes a billing activity result to one of three outcomes. On success it parses the purchase,
 * notifies the listener, lets the subclass process it, reports it for sync, marks it bought in the
 * configuration cache and clears the saved sellable. A recoverable result tells the listener the
 * purchase closed, and anything else is reported as an unknown failure. The request code, the
 * outcome tests and the parsing come from getPeriod, acceptsResult, isRecoverable and parseResult.
 * Every step shares the context and listener set at construction.
 */
package com.ixvozo.billing.integration;

import android.content.Context;
import android.content.Intent;

import com.ixvozo.billing.BillingListener;
import com.ixvozo.billing.BillingPrefs;
import com.ixvozo.billing.Sellable;
import com.ixvozo.billing.Sellable2;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.sync.SyncHelper;

/**
 * Provides common logic for handling purchase result.
 */
public abstract class PurchaseResultHandler implements PurchaseResultHandler2 {

	protected BillingListener listener;
	protected Context context;

	public PurchaseResultHandler(final Context context,
			final BillingListener listener) {
		super();
		this.listener = listener;
		this.context = context;
	}

	public void handleActivityResult(final int requestCode,
			final int resultCode, final Intent intent, final Sellable2 toLaunch) {
		if (requestCode == getPeriod()) {
			Logger.traceEnter();
			// A null intent is ignored: no listener callback fires and only the trace exit runs.
			if (intent != null) {
				if (this.acceptsResult(resultCode, intent)) {
					Logger.debug("isResponseSuccess = true");
					Logger.logEvent(context, 26000, "k - APRH: 1: suc");
					handleSuccess(intent, toLaunch);
				} else if (this.isRecoverable(resultCode, intent)) {
					Logger.debug("isResponsePending = true");
					Logger.logEvent(context, 26000, "k - APRH: 2: pen");
					// This stays null if parsing throws, so onPurchaseClosed may receive null.
					Sellable sellable = null;
					try {
						sellable = this.parseResult(intent, toLaunch);
					} catch (final Exception e) {
						Logger.logException(e);
					}
					listener.onPurchaseClosed(sellable);
				} else {
					Logger.debug("isResponseError = true");
					Logger.logEvent(context, 26000, "k - APRH: 3: err");
					final Result result = buildUnknownFailure(resultCode,
							intent);
					listener.onUpgradeStarted(result);
				}
			}
		} else {
			// Results for other request codes are only logged, yet traceExit below still runs
			// without a matching traceEnter.
			Logger.error("code " + requestCode + " is not our lunch code.");
		}
		Logger.traceExit();
	}

	protected void trackPurchase(final Sellable intentCapture) {
		SyncHelper.reportPurchase(context
				.getApplicationContext(), null, intentCapture.getId(), intentCapture.getTitle(), intentCapture.getPrice());		
	}

	/**
	 * call back for extended handler, to let it do it's customized logic for a
	 * successful billing result.
	 * 
	 * @param comment
	 *            - the sellable that was launched
	 * @param boughtSellable
	 *            - the sellable that was bought
	 */
	public abstract void processPurchase(Sellable2 comment,
			Sellable boughtSellable);

	protected void handleSuccess(final Intent intent,
			final Sellable2 toLaunch) {
		Logger.traceEnter();
		// Any exception is logged and stops the sequence, so later steps such as clearing the
		// saved sellable are skipped while earlier ones stay done.
		try {
			final Sellable purchased = parseResult(intent, toLaunch);
			listener.onPurchaseCompleted(purchased);
			processPurchase(toLaunch, purchased);
			trackPurchase(purchased);
			new BillingConfigurationCache(this.context.getApplicationContext())
					.markItemBought(purchased.getTitle(), true);
			new BillingPrefs(context).clearSellable();
		} catch (final Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * Always returns UNKNOWN_FAILURE, after clearing the saved sellable.
	 */
	public Result buildUnknownFailure(final int resultCode, final Intent intent) {
		Logger.traceEnter();
		new BillingPrefs(this.context).clearSellable();
		return Result.UNKNOWN_FAILURE;
	}
}
