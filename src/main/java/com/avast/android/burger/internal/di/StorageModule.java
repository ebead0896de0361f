/*
 * Chooses the concrete storage classes: RecordQueue for records, KeyStorage for auth keys and
 * EventQueue for events. Each method constructs a new object per call. Sharing comes from the
 * DoubleCheck wrappers in DaggerBurgerComponent, not from here.
 */
package com.avast.android.burger.internal.di;

import android.content.Context;

import com.avast.android.burger.internal.config.ConfigAccessor;
import com.avast.android.burger.internal.storage.EventQueue;
import com.avast.android.burger.internal.storage.EventStore;
import com.avast.android.burger.internal.storage.KeyStorage;
import com.avast.android.burger.internal.storage.RecordQueue;
import com.avast.android.burger.internal.storage.RecordStore;
import com.avast.android.network.auth.AuthKeyStorage;

public class StorageModule {
    public RecordStore provideRecordStore(ConfigAccessor configAccessor) {
        return new RecordQueue(configAccessor);
    }

    /**
     * appContext is whatever the component's Context provider returns when the key storage is
     * first requested.
     */
    public AuthKeyStorage provideAuthKeyStorage(Context appContext) {
        return new KeyStorage(appContext);
    }

    public EventStore provideEventStore() {
        return new EventQueue();
    }
}
