/*
 * Wraps one shared Google Analytics Tracker behind static methods that build screen-view, event,
 * referrer, timing and purchase hits. The tracker ID and advertising-ID flag are persisted in the
 * "tkgaprefs" shared preferences, so getTracker can rebuild the tracker lazily from storage. Until
 * a tracker exists, track calls queue their finished hit parameters in pendingHits, and
 * sendPendingHits later drains that queue through dispatchPendingHit. Custom dimensions live in a
 * static map that setCustomDimensions replaces as a whole and that is copied into each event,
 * screen-view and timing builder. Purchases are sent only when a tracker is available and are
 * never queued.
 */
package com.ixvozo.toolkit.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class GoogleAnalyticsTracker {
	
	/**
	 * Assigned at most once, and only while the class lock is held, by createTracker or
	 * getTracker. Other methods read it without the lock, hence volatile. While it is null, hits
	 * are queued instead of sent.
	 */
	private static volatile Tracker tracker = null;
	/**
	 * Only ever replaced as a whole, with a private copy or null, and not modified in place in
	 * this class, so the apply methods iterate it without the lock.
	 */
	private static volatile Map<Integer, String> customDimensions = null;
	
	/**
	 * Hits built while no tracker exists. Every access synchronizes on this queue itself. Each
	 * entry's parameters are fixed when it is queued, including the custom dimensions current at
	 * that moment.
	 */
	private static Queue<PendingHit> pendingHits = new LinkedList<GoogleAnalyticsTracker.PendingHit>();
    
	/**
	 * Selects how dispatchPendingHit replays a queued hit. Page views carry their screen name in
	 * the hit's extras.
	 */
	private static enum HitType {
		ANALYTICS_PAGE_VIEW,
        ANALYTICS_REFERRER,
        ANALYTICS_EVENT,
        ANALYTICS_USER_TIMINGS,
        ANALYTICS_GENERIC_HITBUILDER,
    } 
	
	/**
	 * Does nothing if a tracker already exists. The settings must be persisted before
	 * configureTracker runs, because configureTracker reads the advertising flag back from
	 * preferences.
	 */
	static synchronized void createTracker(Context context, String trackerId, boolean isUseDemographicData) {
		if (tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
	        tracker = analytics.newTracker(trackerId);
	        persistTrackerSettings(context, trackerId, isUseDemographicData);      
            configureTracker(context);
		}
	}
	
	/**
	 * Persists the flag so that a tracker rebuilt later by getTracker picks it up, and applies it
	 * at once to any live tracker.
	 */
	static void setAdvertisingIdCollection(Context context, boolean isCollect){
		SharedPreferences prefs = context.getSharedPreferences("tkgaprefs", 0);
		prefs.edit().putBoolean("is_use_advertisment_collection", isCollect).commit();
		if (tracker != null) {
			tracker.enableAdvertisingIdCollection(isCollect);
		}
	}
	
	/**
	 * commit writes synchronously, so configureTracker can read the values right after this
	 * returns.
	 */
	private static void persistTrackerSettings(Context context, String trackerId, boolean isUserDemographicData) {
		SharedPreferences prefs = context.getSharedPreferences("tkgaprefs", 0);
		prefs.edit().putString("tracker_id", trackerId)
					.putBoolean("is_use_advertisment_collection", isUserDemographicData)
					.commit();
	}
	
	/**
	 * Applies the stored advertising flag, an app name of "android_" plus the package name, and IP
	 * anonymization. The version joins versionName and versionCode, so 1.2 and 7 give "1.2.7". It
	 * then applies the configured sample rate. A failure, such as in the package lookup, is logged
	 * and leaves the later settings unapplied.
	 */
	private static void configureTracker(Context context) {
		try {
            SharedPreferences prefs = context.getSharedPreferences("tkgaprefs", 0);
            tracker.enableAdvertisingIdCollection(prefs.getBoolean("is_use_advertisment_collection", false));
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            tracker.setAppName("android_" + context.getPackageName());
            tracker.setAppVersion(packInfo.versionName + '.' + packInfo.versionCode);
            
            tracker.setAnonymizeIp(true);
            // Reads the same "sampleRate" key under 10000 that AnalyticsModule uses, defaulting to
            // "100.0".
            String sampleRateString = ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore().getStringOr(10000, "sampleRate", "100.0");
            setSampleRate(context, sampleRateString);
        } catch (Exception e) {
            Logger.error(e);
        } 
	}
	
	/**
	 * Returns without touching the queue when no tracker exists, so queued hits wait for a later
	 * call. Hits are sent in the order they were queued, and a hit queued after the copy waits for
	 * the next call.
	 */
	static void sendPendingHits(Context context) {
		Queue<GoogleAnalyticsTracker.PendingHit> pending = new LinkedList<GoogleAnalyticsTracker.PendingHit>();
		
		if (tracker != null) {
			// Copy to a temp queue so the lock is released before sending
			synchronized (pendingHits) {
				pending.addAll(pendingHits);
				pendingHits.clear();
			}
		} else {
			return;
		}
		
		Tracker myTracker = tracker;
		for (PendingHit hit : pending) {
			dispatchPendingHit(context, hit);
		}
	}
	
	/**
	 * Replays one queued hit. Page views go through sendScreenView with their stored screen name,
	 * and the others go through sendHit with the same label the live path uses.
	 */
	private static void dispatchPendingHit(Context context, PendingHit hit) {
		switch (hit.type) {
		case ANALYTICS_PAGE_VIEW:
		case ANALYTICS_GENERIC_HITBUILDER:
			String screenName = hit.extras.get("__screen_name__");
			sendScreenView(screenName, hit.params);
			break;
		case ANALYTICS_REFERRER:
			sendHit("referrer", hit.params);
			break;
		case ANALYTICS_EVENT:
			sendHit("Event", hit.params);
			break;
		case ANALYTICS_USER_TIMINGS:
			sendHit("Timings", hit.params);
		default:
			break;
		}
	}
	
	/**
	 * Checks only the persisted preferences, not the in-memory tracker, so it reports true until
	 * createTracker has stored an ID. Throws IllegalArgumentException for a null context.
	 */
	public static boolean isTrackerIdMissing(Context context) {
		if (context == null) {
			throw new IllegalArgumentException("can't have a null context");
		}
		SharedPreferences sp = context.getSharedPreferences("tkgaprefs", 0);
		return  sp.getString("tracker_id", null) == null;
	}
	
	/**
	 * Rebuilds the tracker from the persisted tracker ID, so hits can be sent in a process where
	 * createTracker has not run. Returns null when no ID is stored or the context is null, and
	 * callers then queue their hits.
	 */
	public synchronized static Tracker getTracker(Context context) {
		if(tracker == null) {
			if (context != null) {
				SharedPreferences sp = context.getSharedPreferences("tkgaprefs", 0);
				if (sp.contains("tracker_id") && sp.getString("tracker_id", null) != null) {
					GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
			        tracker = analytics.newTracker(sp.getString("tracker_id", null));
		            configureTracker(context);
				}
			} else {
				Logger.error("context was null when trying to get main tracker");
			}
			
	    }
    	return tracker;      		
    }
	
	/**
	 * Passing null clears the dimensions. Otherwise a copy is installed. If copyDimensions throws,
	 * the previous map stays in place and the exception reaches the caller.
	 */
	public synchronized static void setCustomDimensions(
			HashMap<Integer, String> itemsAsString) throws Exception {
		if(itemsAsString == null){
			customDimensions = itemsAsString;
		} else {
			customDimensions = copyDimensions(itemsAsString);
		}
	}
	
	/**
	 * Every key must be non-null and positive, or the whole map is rejected. For {1: "a", 2: "b"}
	 * a two-entry copy is returned, while {1: "a", 0: "b"} throws and nothing is set.
	 */
	private static Map<Integer, String> copyDimensions(
			HashMap<Integer, String> itemsAsString) throws Exception {
		Map<Integer, String> result = new HashMap<Integer, String>();
		Iterator<Integer> keyIterator = itemsAsString.keySet().iterator();
		while(keyIterator.hasNext()) {
			Integer key = keyIterator.next();
			if(key == null) {
				Logger.error("Got null key in custom dimension's map, Not setting the map.");
				throw new Exception("Got null key in custom dimension's map, Not setting the map.");
			} else {
				if(key.intValue() <= 0) {
					Logger.error("Got a negative integer key in custom dimension's map, Not setting the map.");
					throw new Exception("Got a negative integer key in custom dimension's map, Not setting the map.");
				} else {
					Integer iKey = new Integer(key.intValue());
					String string = itemsAsString.get(key);
					string = new String(string);
					result.put(iKey, string);
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns a fresh copy that the caller may change freely, or null when no dimensions are set
	 * or the copy fails.
	 */
	public synchronized static Map<Integer, String> getCustomDimensions() {
		Map<Integer, String> ret = null;
		if(customDimensions == null) {
			ret = null;
		} else {
			ret = new HashMap<Integer, String>();
			try{
				Iterator<Integer> keyIterator = customDimensions.keySet().iterator();
				while(keyIterator.hasNext()) {
					Integer key = keyIterator.next();
					Integer iKey = new Integer(key.intValue());
					String string = customDimensions.get(key);
					string = new String(string);
					ret.put(iKey, string);
				}
			} catch (Exception e) {
				Logger.error("Could not copy customDimensions map, illegal values");
				Logger.error(e);
				ret = null;
			}
		}
		return ret;
	}
	
	/**
	 * The screen name is set on the tracker only for this send and cleared afterwards, so later
	 * hits do not inherit it. A null name sends without one and is labelled "Generic HitBuilder"
	 * for logHit.
	 */
	private static void sendScreenView(String screenName, Map<String, String> hitParams) {
		try {
			if (screenName != null) {
				tracker.setScreenName(screenName);
			}
			sendHit(screenName == null ? "Generic HitBuilder" : screenName, hitParams);
			tracker.setScreenName(null);
		} catch (Exception e) {
			Logger.error(e);
		}
	}
	
	/**
	 * Exceptions from logging or sending are logged and swallowed, so a failed hit is dropped, not
	 * re-queued.
	 */
	private static void sendHit(String hitType, Map<String, String> hitParams) {
		try {
			logHit(hitType, hitParams);
	        tracker.send(hitParams);
		} catch (Exception e) {
			Logger.error(e);
		}
	}
	
	/**
	 * Dimensions are added when the hit is built, before the tracker check, so a queued page view
	 * keeps the dimensions current at call time. The screen name travels in extras because it is
	 * set on the tracker, not in the parameters.
	 */
	public static void trackScreenView(Context context, String screenName) {
		HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        applyScreenViewDimensions(builder);
		Map<String, String> hitParams = builder.build();
        if (getTracker(context) == null) {
        	PendingHit hit = new PendingHit();
        	hit.type = HitType.ANALYTICS_PAGE_VIEW;
        	hit.params = hitParams;
        	hit.extras.put("__screen_name__", screenName);
        	synchronized (pendingHits) {
        		pendingHits.add(hit);
        	}
        } else {
        	sendScreenView(screenName, hitParams);
        }
	}
	
	// Builds a readable description of the hit; the text is not used
	private static void logHit(String hitType, Map<String, String> hitParams) {
		StringBuilder sb = new StringBuilder();
		sb.append(hitType).append(" - ");
		for (String key : hitParams.keySet()) {
			sb.append(key).append(" : ").append(hitParams.get(key));
			sb.append(";, ");
		}
		// Removes the last two characters of the trailing ";, " separator, so {a: 1} under Event
		// gives "Event - a : 1;".
		sb.setLength(sb.length() - 2);
	}
	
	/**
	 * The referrer string is both the event label and the URL from which campaign parameters are
	 * parsed.
	 */
	public static void trackReferrer(Context context, String referrer) {
		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
		    .setCategory("referrer").setAction("sent").setLabel(referrer);
		builder.setCampaignParamsFromUrl(referrer);
		applyCustomDimensions(builder);
        Map<String, String> hitParams = builder.build();
        if (getTracker(context) == null) {
        	PendingHit hit = new PendingHit();
        	hit.type = HitType.ANALYTICS_REFERRER;
        	hit.params = hitParams;
        	synchronized (pendingHits) {
        		pendingHits.add(hit);
        	}
        } else {
        	sendHit("referrer", hitParams);
        }
	}
	
	/**
	 * Label and value are optional and are left out of the hit when null.
	 */
	public static void trackEvent(Context context, String category, String action, String label, Long longValue) {
		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
        		.setCategory(category)
        		.setAction(action);
		applyCustomDimensions(builder);
        if (label != null) {
            builder.setLabel(label);
        }
        if (longValue != null) {
        	builder.setValue(longValue);
        }
        Map<String, String> hitParams = builder.build();
        if (getTracker(context) == null) {
        	PendingHit hit = new PendingHit();
        	hit.type = HitType.ANALYTICS_EVENT;
        	hit.params = hitParams;
        	synchronized (pendingHits) {
        		pendingHits.add(hit);
        	}
        } else {
        	sendHit("Event", hitParams);
        }

	}
	
	/**
	 * Widening the int to a non-null Long means the value is always included in the event.
	 */
	public static void trackEventInt(Context context, String category, String action, String label, int intValue) {
		trackEvent(context, category, action, label, Long.valueOf(intValue));
	}
	
	/**
	 * Category, name and label must not be null. Each keeps only letters, digits, '.', '_', '/'
	 * and '%', so "load time-ms" becomes "loadtimems".
	 */
	public static void trackTiming(Context context, String category, String name, String label, long timeMillis) {
		String cleanCategory = category.replaceAll("[^0-9a-zA-Z\\.\\_/\\%]", "");
		String cleanName = name.replaceAll("[^0-9a-zA-Z\\.\\_/\\%]", "");
		String cleanLabel = label.replaceAll("[^0-9a-zA-Z\\.\\_/\\%]", "");
        HitBuilders.TimingBuilder builder = new HitBuilders.TimingBuilder();
        builder.setCategory(cleanCategory)
        	   .setValue(timeMillis)
        	   .setVariable(cleanName)
        	   .setLabel(cleanLabel);
        applyTimingDimensions(builder);
        Map<String, String> hitParams = builder.build();
        if (getTracker(context) == null) {
        	PendingHit hit = new PendingHit();
        	hit.type = HitType.ANALYTICS_EVENT;
        	hit.params = hitParams;
        	synchronized (pendingHits) {
        		pendingHits.add(hit);
        	}
        } else {
        	sendHit("Timings", hitParams);
        }
	}
	
	/**
	 * Each ProductItem becomes one Product on a screen-view hit that carries a purchase
	 * ProductAction. Without a tracker the purchase is logged as an error and is not queued.
	 */
	public static void trackPurchase(Context context, 
			  String transactionId, double transactionRevenue, String transactionAffiliation, double transactionTax, double transactionShipping, 
			  String transactionCurrency, 
			  ProductItem...products){
		if (getTracker(context) != null) {
		    HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
		    ProductAction productAction = buildPurchaseAction(transactionId, transactionRevenue, transactionAffiliation, transactionTax, transactionShipping);
			builder.setProductAction(productAction);
		    for (ProductItem item : products) {
				builder.addProduct(new Product()
			        .setId(item.id)
			        .setName(item.name)
			        .setCategory(item.category)
			        .setPrice(item.price)
			        .setQuantity(item.quantity));
			}
		    Map<String , String> hitParams = builder.build();
		    logHit("ProductAction", hitParams);
		    try {
		    	// The currency is set on the tracker, not in this hit's parameters. Only
		    	// ConcurrentModificationException is caught here, so other failures reach the
		    	// caller.
		    	tracker.set("&cu", transactionCurrency);
		    	tracker.send(hitParams);
		    	
		    } catch (ConcurrentModificationException e) {
		    	Logger.error(e);
		    }
		    
		    
		} else {
			Logger.error("transaction event lost!");
		}
	}
	
	private static ProductAction buildPurchaseAction(String transactionId, double transactionRevenue,
			String transactionAffiliation, double transactionTax,
			double transactionShipping) {
		ProductAction productAction = new ProductAction("purchase");
		productAction.setTransactionId(transactionId);
		productAction.setTransactionAffiliation(transactionAffiliation);
		productAction.setTransactionRevenue(transactionRevenue);
		productAction.setTransactionTax(transactionTax);
		productAction.setTransactionShipping(transactionShipping);
		return productAction;
	}

	/**
	 * Copies every current dimension index and value onto the builder. The three apply methods
	 * differ only in builder type.
	 */
	private static void applyCustomDimensions(HitBuilders.EventBuilder builder) {
        if (customDimensions != null) {
        	Iterator<Integer> keyIterator = customDimensions.keySet().iterator();
            while(keyIterator.hasNext()) {
            	Integer key = keyIterator.next();
            	builder.setCustomDimension(key , customDimensions.get(key));
            }
            
        }
    }

    private static void applyScreenViewDimensions(HitBuilders.ScreenViewBuilder builder) {
        if (customDimensions != null) {
        	Iterator<Integer> keyIterator = customDimensions.keySet().iterator();
            while(keyIterator.hasNext()) {
            	Integer key = keyIterator.next();
            	builder.setCustomDimension(key , customDimensions.get(key));
            }
        }
    }

    private static void applyTimingDimensions(HitBuilders.TimingBuilder builder) {
        if (customDimensions != null) {
        	Iterator<Integer> keyIterator = customDimensions.keySet().iterator();
            while(keyIterator.hasNext()) {
            	Integer key = keyIterator.next();
            	builder.setCustomDimension(key , customDimensions.get(key));
            }
        }
    }
	
	
	/**
	 * Returns the parsed value if it lies in 0 to 100 inclusive, else 100: "50" gives 50.0, while
	 * "150" and "abc" both give 100.
	 */
	private static double parseSampleRate(String sSampleRate) {
		double sampleRate = 100;
		try {
			double tempSampleRate = Double.parseDouble(sSampleRate);
			if(tempSampleRate >= 0 && tempSampleRate <= 100) {
				sampleRate = tempSampleRate;
			} else {
				//NA - using default 100
			}
		} catch(NumberFormatException e) {
			//NA - using default 100
		}
		return sampleRate;
	}
		
    /**
     * Synchronized with tracker creation. With no tracker the parsed rate is discarded, and
     * configureTracker reads the configured rate again when a tracker is built.
     */
    public static synchronized void setSampleRate(Context context, String sSampleRate) {
    	double sampleRate = parseSampleRate(sSampleRate);
    	if (tracker != null) {
    		try {
    			tracker.setSampleRate(sampleRate);
    		} catch (Exception e) {
    			Logger.error(e);
    		}
    	}
    }
	
	/**
	 * A hit built while no tracker existed. params is the finished hit map, and extras holds
	 * values that must be applied to the tracker at send time.
	 */
	private static class PendingHit {
		public HitType type;
		public Map<String, String> params;
		public Map<String, String> extras = new HashMap<String, String>();
	}
}
