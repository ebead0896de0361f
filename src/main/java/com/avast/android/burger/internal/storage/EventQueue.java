/*
 * Stores single analytics events as files in the "Events" persistent queue and reads them back as
 * parsed events. Saving serializes the event; loading parses every file, drops entries that fail
 * to parse or lack a subtype, and fills a missing first type with the config's product prefix.
 */
package com.avast.android.burger.internal.storage;

import static com.avast.android.burger.logging.Loggers.burgerLogger;

import android.content.Context;

import com.avast.analytics.burger.proto.BurgerProto.Event;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.EventUtils;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

public final class EventQueue extends PersistentQueue implements EventStore {

	public EventQueue() {
		super("Events");
	}

	@Override
	public boolean saveEvent(Context context, Event event) {
		if (event == null) {
			burgerLogger.verbose("Unable to save null.");
			return false;
		}
		// Events that EventUtils.hasSubtype rejects are refused here, just as they are skipped on
		// load.
		if (!EventUtils.hasSubtype(event)) {
			burgerLogger.verbose("Invalid argument");
			return false;
		}

		return persist(context, event.toByteArray());
	}

	@Override
	public List<Event> loadEvents(Context context, BurgerConfig config) {
		ArrayList<Event> events = new ArrayList<>();

		ArrayList<byte[]> eventBytes = readAll(context);
		if (eventBytes.isEmpty()) {
			return events;
		}

		// Each entry is handled on its own: any exception drops only that event and the loop
		// continues.
		for (byte[] bytes : eventBytes) {
			Event event = null;
			try {
				event = Event.parseFrom(bytes);

				if (!EventUtils.hasSubtype(event)) {
					burgerLogger.verbose("Skipping invalid persisted entity. " + EventUtils.describe(event));
					continue;
				}

				if (!EventUtils.hasFirstTypeSet(event)) {
					// Set the product prefix as the first event type entry
					event = event.toBuilder().setType(0, config.getProductEventTypePrefix()).build();
				}

				events.add(event);
			} catch (InvalidProtocolBufferException e) {
				burgerLogger.debug(e, "Error parsing from byte array.");
			} catch (Exception e) {
				// Log events that failed
				burgerLogger.warn(e, "Failed to process: " + EventUtils.describe(event));
			}
		}

		return events;
	}

	@Override
	protected int getCapacity() {
		// With 500 files stored, the next save first deletes 250 of them.
		return 500;
	}
}
