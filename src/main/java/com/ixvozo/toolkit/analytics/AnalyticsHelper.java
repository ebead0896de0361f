/*
 * Sends analytics hits (screen views, events, referrer campaigns and e-commerce transactions)
 * through one shared Analytics Tracker. The tracker is built lazily by getTracker from a tracker
 * id stored in the "tkgaprefs" preferences, or by initTracker, which also stores that id; both run
 * configureTracker on the new tracker. While no tracker can be built, screen, event and referrer
 * hits are queued as PendingHit objects, and flushPendingHits later sends them through
 * dispatchPendingHit to sendScreenView or sendHit. Transactions are not queued; they are dropped
 * with an error log when there is no tracker.
 */
package com.ixvozo.toolkit.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixvozo.toolkit.logging.Logger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.Serializable;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class AnalyticsHelper {

	/**
	 * The tracker is set under the class lock in getTracker and initTracker. It is volatile so
	 * that readers without that lock, such as flushPendingHits and setAdvertisingEnabled, see the
	 * new value.
	 */
	private static volatile Tracker tracker = null;
	/**
	 * Hits recorded while no tracker exists. Every access locks on the queue itself, because
	 * LinkedList is not thread-safe.
	 */
	private static Queue<PendingHit> pendingHits = new LinkedList<PendingHit>();

	/**
	 * Drains only when the tracker field is already set; it does not call getTracker, so the
	 * tracker must be created first or the queue stays as it is. The queue is copied and cleared
	 * under the lock and then sent outside it, so hits queued during sending wait for the next
	 * flush.
	 */
	static void flushPendingHits(Context context) {
		Queue<PendingHit> dispatched = new LinkedList<PendingHit>();
		if (tracker != null) {
			synchronized (pendingHits) {
				dispatched.addAll(pendingHits);
				pendingHits.clear();
			}
			Tracker t = tracker;
			for (PendingHit pendingHit : dispatched) {
				dispatchPendingHit(context, pendingHit);
			}
		}
	}

	/**
	 * Precondition: the tracker is non-null. Advertising-id collection defaults to false and the
	 * sample rate to 100 (every hit). The app version joins versionName and versionCode, so "1.2"
	 * and 12 give "1.2.12". A failure is logged, and the settings after the failing step are not
	 * applied.
	 */
	private static void configureTracker(Context context, SharedPreferences prefs) {
		try {
			tracker.enableAdvertisingIdCollection(prefs.getBoolean("is_use_advertisment_collection", false));
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			tracker.setAppName("android_" + context.getPackageName());
			tracker.setAppVersion(packageInfo.versionName + "." + packageInfo.versionCode);
			double sampleRate = prefs.getFloat("sampleRate", 100f);
			tracker.setSampleRate(sampleRate);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.error(e);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * Page-view and generic entries take their screen name from extras under "__screen_name__";
	 * the other types send their params under a fixed log name. Unknown types are dropped.
	 */
	private static void dispatchPendingHit(Context context, PendingHit pendingHit) {
		switch (pendingHit.type) {
			case ANALYTICS_PAGE_VIEW:
				sendScreenView(pendingHit.extras.get("__screen_name__"), pendingHit.params);
				break;
			case ANALYTICS_REFERRER:
				sendHit("referrer", pendingHit.params);
				break;
			case ANALYTICS_EVENT:
				sendHit("Event", pendingHit.params);
				break;
			case ANALYTICS_USER_TIMINGS:
				sendHit("Timings", pendingHit.params);
				break;
			case ANALYTICS_GENERIC_HITBUILDER:
				sendScreenView(pendingHit.extras.get("__screen_name__"), pendingHit.params);
				break;
			default:
				break;
		}
	}

	/**
	 * The AppViewBuilder hit carries no screen name. sendScreenView sets the name on the tracker
	 * at send time, so a queued hit keeps the name in extras.
	 */
	public static void trackScreen(Context context, String screenName) {
		Map<String, String> payload = new HitBuilders.AppViewBuilder().build();
		if (getTracker(context) != null) {
			sendScreenView(screenName, payload);
		} else {
			PendingHit pendingHit = new PendingHit();
			pendingHit.type = HitType.ANALYTICS_PAGE_VIEW;
			pendingHit.params = payload;
			pendingHit.extras.put("__screen_name__", screenName);
			synchronized (pendingHits) {
				pendingHits.add(pendingHit);
			}
		}
	}

	/**
	 * Sends one transaction hit, then one item hit per ItemInfo, all sharing transactionId and
	 * currencyCode; storeId becomes the affiliation. With zero items only the transaction hit is
	 * sent. Here only ConcurrentModificationException from send is caught.
	 */
	public static void trackTransaction(Context context, String transactionId, double revenue,
										String storeId, double tax, double shippingCost, String currencyCode,
										ItemInfo... items) {
		if (getTracker(context) == null) {
			Logger.error("transaction event lost!");
		} else {
			Map<String, String> params;

			params = new HitBuilders.TransactionBuilder().setTransactionId(transactionId)
					.setAffiliation(storeId)
					.setRevenue(revenue)
					.setTax(tax)
					.setShipping(shippingCost)
					.setCurrencyCode(currencyCode)
					.build();
			logHit("Transaction", params);
			try {
				tracker.send(params);
			} catch (ConcurrentModificationException e) {
				Logger.error(e);
			}

			for (ItemInfo item : items) {
				params = new HitBuilders.ItemBuilder().setTransactionId(transactionId)
						.setName(item.name)
						.setSku(item.sku)
						.setCategory(item.category)
						.setPrice(item.price)
						.setQuantity(item.quantity)
						.setCurrencyCode(currencyCode)
						.build();
				logHit("TransactionItem", params);
				try {
					tracker.send(params);
				} catch (ConcurrentModificationException e) {
					Logger.error(e);
				}
			}
		}
	}

	public static void trackEvent(Context context, String category, String action, String eventDesc, int value) {
		// The int is widened to a boxed long, so an event from this path always carries a value,
		// even 0.
		trackTimedEvent(context, category, action, eventDesc, (long) value);
	}

	/**
	 * A null label or value is left out of the hit. The map is built before the tracker check, so
	 * the same hit is either sent now or queued for flushPendingHits.
	 */
	public static void trackTimedEvent(Context context, String category, String action, String eventDesc, Long value) {
		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory(category).setAction(action);
		if (eventDesc != null) {
			builder.setLabel(eventDesc);
		}
		if (value != null) {
			builder.setValue(value);
		}
		Map<String, String> hit = builder.build();
		if (getTracker(context) == null) {
			PendingHit pendingHit = new PendingHit();
			pendingHit.type = HitType.ANALYTICS_EVENT;
			pendingHit.params = hit;
			synchronized (pendingHits) {
				pendingHits.add(pendingHit);
			}
		} else {
			sendHit("Event", hit);
		}
	}

	/**
	 * Does nothing if a tracker exists, so a later call with another id neither replaces the
	 * tracker nor stores that id. Settings are saved first because configureTracker reads
	 * adsEnabled back from the preferences.
	 */
	static synchronized void initTracker(Context context, String trackerId, boolean adsEnabled) {
		if (tracker == null) {
			tracker = GoogleAnalytics.getInstance(context).newTracker(trackerId);
			saveTrackerSettings(context, trackerId, adsEnabled);
			configureTracker(context, context.getSharedPreferences("tkgaprefs", Context.MODE_PRIVATE));
		}
	}

	/**
	 * The saved choice is applied by configureTracker to trackers created later; a live tracker is
	 * updated at once.
	 */
	static void setAdvertisingEnabled(Context context, boolean newValue) {
		SharedPreferences prefs = context.getSharedPreferences("tkgaprefs", Context.MODE_PRIVATE);
		prefs.edit().putBoolean("is_use_advertisment_collection", newValue).commit();
		if (tracker != null) {
			tracker.enableAdvertisingIdCollection(newValue);
		}
	}

	/**
	 * The screen name is set on the tracker only for this send and reset to null afterwards, so
	 * later sendHit calls do not inherit it. A null name is logged as "Generic HitBuilder". An
	 * exception, including one from a null tracker, is logged.
	 */
	private static void sendScreenView(String screenName, Map<String, String> payload) {
		try {
			if (screenName != null) {
				tracker.setScreenName(screenName);
			}
			sendHit(screenName == null ? "Generic HitBuilder" : screenName, payload);
			tracker.setScreenName(null);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	public static void trackReferrer(Context context, String referrer) {
		// The referrer string is stored as the event label and is also parsed for campaign
		// parameters.
		Map<String, String> payload = new HitBuilders.EventBuilder().setCategory("referrer").setAction("sent").setLabel(referrer).setCampaignParamsFromUrl(referrer).build();
		if (getTracker(context) != null) {
			sendHit("referrer", payload);
		} else {
			PendingHit pendingHit = new PendingHit();
			pendingHit.type = HitType.ANALYTICS_REFERRER;
			pendingHit.params = payload;
			synchronized (pendingHits) {
				pendingHits.add(pendingHit);
			}
		}
	}

	private static void saveTrackerSettings(Context context, String trackerId, boolean adsEnabled) {
		SharedPreferences prefs = context.getSharedPreferences("tkgaprefs", Context.MODE_PRIVATE);
		prefs.edit().putString("tracker_id", trackerId).putBoolean("is_use_advertisment_collection", adsEnabled)
				.commit();
	}

	/**
	 * Exceptions from send are logged and not passed to the caller. logHit runs outside the try
	 * block.
	 */
	private static void sendHit(String hitName, Map<String, String> params) {
		logHit(hitName, params);
		try {
			tracker.send(params);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * Returns true while no tracker id is stored, which is when getTracker returns null and hits
	 * are queued. Unlike getTracker, it rejects a null context.
	 */
	public static boolean needsTrackerId(Context context) {
		if (context == null) {
			throw new IllegalArgumentException("can't have a null context");
		}
		return context.getSharedPreferences("tkgaprefs", Context.MODE_PRIVATE)
				.getString("tracker_id", null) == null;
	}

	/**
	 * Builds the tracker at most once from the stored id. It returns null when no id is stored or
	 * the context is null, and callers use that null to decide to queue. It is synchronized with
	 * initTracker so that only one tracker is created.
	 */
	public static synchronized Tracker getTracker(Context context) {
		if (tracker == null) {
			if (context != null) {
				SharedPreferences prefs = context.getSharedPreferences("tkgaprefs", Context.MODE_PRIVATE);
				if (prefs.contains("tracker_id") && prefs.getString("tracker_id", null) != null) {
					tracker = GoogleAnalytics.getInstance(context)
							.newTracker(prefs.getString("tracker_id", null));
					configureTracker(context, prefs);
				}
			} else {
				Logger.error("context was null when trying to get main tracker");
			}
		}
		return tracker;
	}

	// builds a textual description of the hit; the result is not used
	private static void logHit(String hitName, Map<String, String> params) {
		StringBuilder debugInfo = new StringBuilder();
		debugInfo.append(hitName).append(" - ");
		for (String key : params.keySet()) {
			debugInfo.append(key).append(" : ").append(params.get(key));
			debugInfo.append(";, ");
		}
		// Drops the last two characters, the ", " of the final ";, ". With empty params it cuts
		// into " - " instead, so "Event - " becomes "Event ".
		debugInfo.setLength(debugInfo.length() - 2);
	}

	/**
	 * Kinds of queued hits; each selects a send path in dispatchPendingHit.
	 */
	private enum HitType {
		ANALYTICS_PAGE_VIEW, ANALYTICS_REFERRER, ANALYTICS_EVENT, ANALYTICS_USER_TIMINGS,
		ANALYTICS_GENERIC_HITBUILDER
	}

	/**
	 * A queued hit: its type, the built hit map, and extras for values kept outside the hit, so
	 * far only the screen name.
	 */
	static private class PendingHit {

		public HitType type;
		public Map<String, String> params;
		public Map<String, String> extras = new HashMap<String, String>();
	}

	/*
		Details of a single item of a transaction
	 */
	public static class ItemInfo implements Serializable {
		String sku, name, category;
		double price;
		long quantity;

		/**
		 * The argument order is sku, name, price, quantity, category, which differs from the field
		 * order.
		 */
		public ItemInfo(String sku, String name, double price, long quantity, String category) {
			this.sku = sku;
			this.name = name;
			this.price = price;
			this.quantity = quantity;
			this.category = category;
		}
	}
}
