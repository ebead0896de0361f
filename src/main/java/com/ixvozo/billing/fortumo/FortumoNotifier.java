/*
 * Turns purchase outcomes into a system notification that reopens the app. onPurchaseSucceeded and
 * onPurchaseFailed pick localized title and body strings and pass them to showNotification, which
 * resolves the activity to launch from the class name stored in FortumoPrefs.
 */
package com.ixvozo.billing.fortumo;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.ixvozo.billing.BillingPurchaseHandler;
import com.ixvozo.billing.R;
import com.ixvozo.billing.Subscription;
import com.ixvozo.toolkit.log2.Logger;

public class FortumoNotifier extends BillingPurchaseHandler {

	public FortumoNotifier(Context context) {
		super(context);
	}

	protected void showNotification(String title, String body) {
		FortumoPrefs prefs = new FortumoPrefs(context);
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(title)
				.setContentText(body)
				.setAutoCancel(true)
				.setStyle(
						new NotificationCompat.BigTextStyle().bigText(body)
								.setBigContentTitle(title));

		// The activity is found by reflection from the saved class name; if the class cannot be
		// loaded, nothing is posted and only an error is logged.
		Class<?> klass = null;
		try {
			klass = Class.forName(prefs.getLaunchedActivityName());
		} catch (ClassNotFoundException e) {
			Logger.logException(e);
		}
		if (klass != null) {
			Intent resultIntent = new Intent(context, klass);
			// NEW_TASK with CLEAR_TASK clears any existing task of the app and starts the activity
			// as the root of a new one.
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			builder.setContentIntent(PendingIntent.getActivity(context, 0,
					resultIntent, PendingIntent.FLAG_UPDATE_CURRENT));
			NotificationManager mgr = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Every notification uses id 1, so a later success or failure notification replaces
			// the earlier one instead of stacking.
			mgr.notify(1, builder.build());
		} else {
			Logger.error("could not issue notification as we could not find the major class to open");
		}
	}

	@Override
	public void onPurchaseSucceeded(Subscription purchase) {
		Logger.trace();

		super.onPurchaseSucceeded(purchase);

		// Expects a FortumoPurchase, as FortumoIntegration.parsePurchase produces; its price,
		// shown in the body text, was set there from the sellable's description.
		FortumoPurchase fortumoPurchase = (FortumoPurchase) purchase;
		String title = context
				.getString(R.string.billing_fortumo_success_notification_title);
		String body = context.getString(
				R.string.billing_fortumo_success_notification_text,
				fortumoPurchase.getPrice());
		showNotification(title, body);
		
		Logger.logEvent(context, 26000, "e - FRBO: 1 op");
	}

	@Override
	public void onPurchaseFailed(Subscription subscription) {
		String title = context
				.getString(R.string.billing_fortumo_failed_notification_title);
		String body = context
				.getString(R.string.billing_fortumo_failed_notification_text);
		showNotification(title, body);
		
		Logger.logEvent(context, 26000, "e - FRBO: 2 opc");
	}
}
