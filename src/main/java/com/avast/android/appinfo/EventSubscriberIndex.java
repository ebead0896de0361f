/*
 * Static index that maps a subscriber class to its efl record and is filled once in the static
 * initializer. The only entry registers three handler method names of ConsumptionSubscriber, each
 * paired with its event class. Lookups for any other class return null.
 */
package com.avast.android.appinfo;

import com.obvivik.tablet.billing.ConsumptionSubscriber;
import com.obvivik.tablet.billing.PowerConnectedEvent;
import com.obvivik.tablet.billing.PowerDisconnectedEvent;
import com.obvivik.tablet.billing.WifiConnectionChangedEvent;
import com.obvivik.tablet.billing.efk;
import com.obvivik.tablet.billing.efl;
import com.obvivik.tablet.billing.efm;
import com.obvivik.tablet.billing.efn;

import java.util.HashMap;
import java.util.Map;

public class EventSubscriberIndex implements efm {
	private static final Map<Class<?>, efl> infoByClass = new HashMap<>();

	static {
		register(new efk(ConsumptionSubscriber.class, true, new efn[]{
				new efn("onPowerConnected", PowerConnectedEvent.class), 
				new efn("onPowerDisconnected", PowerDisconnectedEvent.class), 
				new efn("onWifiConnectionChanged", WifiConnectionChangedEvent.class)
		}));
	}

	/**
	 * Keys the map by info.a(); registering a second record with the same key replaces the first.
	 */
	private static void register(efl info) {
		infoByClass.put(info.a(), info);
	}

	/**
	 * Looks up the subscriber info from the index
	 * For a given class
	 */
	@Override
	public efl a(Class<?> subscriberClass) {
		// An unregistered class gives null from the map, so both return paths give the lookup's
		// own result.
		efl info = infoByClass.get(subscriberClass);
		if (info != null) {
			return info;
		}
		return null;
	}
}
