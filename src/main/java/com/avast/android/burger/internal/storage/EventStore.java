/*
 * Persists single events and loads them back, with the config passed in so loading can fill in
 * fields that depend on it.
 */
package com.avast.android.burger.internal.storage;

import android.content.Context;

import com.avast.analytics.burger.proto.BurgerProto.Event;
import com.avast.android.burger.BurgerConfig;

import java.util.List;

public interface EventStore {

	boolean saveEvent(Context context, Event event);

	List<Event> loadEvents(Context context, BurgerConfig config);
}
