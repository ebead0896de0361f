/*
 * Stores protobuf records, each in its own file of the "Records" queue, with the file limit and
 * per-record event limit read from the current config. appendEvent adds an event to the newest
 * record file in place, instead of a new record, while that record still has room and its product
 * metadata matches.
 */
package com.avast.android.burger.internal.storage;

import static com.avast.android.burger.logging.Loggers.burgerLogger;

import android.content.Context;

import com.avast.analytics.burger.proto.BurgerProto.Event;
import com.avast.analytics.burger.proto.BurgerProto.Product;
import com.avast.analytics.burger.proto.BurgerProto.Record;
import com.avast.android.burger.internal.config.ConfigAccessor;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RecordQueue extends PersistentQueue implements RecordStore {
	private final ConfigAccessor config;

	public RecordQueue(ConfigAccessor config) {
		super("Records");
		this.config = config;
	}

	@Override
	public boolean saveRecord(Context context, Record record) {
		boolean status = false;
		if (record != null) {
			byte[] bytes = record.toByteArray();
			// Zero-length serializations are not written, in line with readAll skipping empty
			// files.
			if (bytes.length != 0) {
				status = persist(context, bytes);
			}
		}
		return status;
	}

	@Override
	public List<Record> loadRecords(Context context) {
		ArrayList<Record> records = new ArrayList<>();

		ArrayList<byte[]> recordBytes = readAll(context);
		if (recordBytes.isEmpty()) {
			return records;
		}

		// Unparseable files are logged and left out of the result; they stay on disk until clear.
		for (byte[] bytes : recordBytes) {
			try {
				records.add(Record.parseFrom(bytes));
			} catch (InvalidProtocolBufferException e) {
				burgerLogger.debug(e, "Error parsing record from byte array.");
			}
		}
		burgerLogger.verbose("Record count:" + records.size());
		return records;
	}

	@Override
	public void clear(Context context) {
		clearAll(context);
	}

	@Override
	public boolean appendEvent(Context context, Event event, Product metadata) {
		// Try to append the event to the last stored record
		if (lastFileName == null) {
			return false;
		}

		// The unlocked check above is repeated under the lock because clearAll can reset the name
		// in between.
		synchronized (this) {
			if (lastFileName == null) {
				return false;
			}

			try {
				Record lastRecord = Record.parseFrom(readLast(
						context));

				if (lastRecord != null) {
					burgerLogger.verbose("Last record event count:" + lastRecord.getEventCount());
				}

				// E.g. queue capacity 3: a last record holding 2 events takes the new event, while
				// one holding 3 returns false.
				if (lastRecord != null &&
					lastRecord.getEventCount() < config.getConfig().getQueueCapacity()) {
					// Record is not full

					// Check record metadata
					Product lastMetadata = lastRecord.getProduct();

					// Product infos must match. Otherwise false is returned and the event is not
					// added.
					if (lastMetadata != null && metadata.equals(lastMetadata)) {
						// Metadata matches
						byte[] recordBytes = lastRecord.toBuilder().addEvent(event).build().toByteArray();
						// Rewrites the same file under its existing name, so lastFileName still
						// points at the newest record.
						if (writeFile(context, recordBytes, lastFileName))
							return true;
					}
				}
			} catch (IOException e) {
				burgerLogger.verbose(e, "Failed to append event to last record.");
			}
		}

		return false;
	}

	@Override
	protected int getCapacity() {
		// Envelope capacity caps the number of record files; reaching it makes persist delete half
		// of them.
		return config.getConfig().getEnvelopeCapacity();
	}
}
