/*
 * Contract for persisting records, loading them all, clearing them, and appending one event to a
 * stored record with the given product metadata.
 */
package com.avast.android.burger.internal.storage;

import android.content.Context;

import com.avast.analytics.burger.proto.BurgerProto.Event;
import com.avast.analytics.burger.proto.BurgerProto.Product;
import com.avast.analytics.burger.proto.BurgerProto.Record;

import java.util.List;

public interface RecordStore {

    boolean saveRecord(Context context, Record record);

    List<Record> loadRecords(Context context);

    void clear(Context context);

    boolean appendEvent(Context context, Event event, Product metadata);
}
