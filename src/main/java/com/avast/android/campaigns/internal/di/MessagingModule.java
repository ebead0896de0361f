/*
 * The messaging side of the campaigns graph: metadata storage and messaging manager, made once.
 */
package com.avast.android.campaigns.internal.di;

import com.obvivik.tablet.billing.MessagingManager;
import com.obvivik.tablet.billing.Settings;
import com.avast.android.campaigns.internal.FileCache;
import com.avast.android.campaigns.internal.http.metadata.MetadataStorage;

public class MessagingModule {

    private MetadataStorage metadataStorage;
    private MessagingManager messagingManager;

    public synchronized MetadataStorage provideMetadataStorage() {
        if (metadataStorage == null) {
            metadataStorage = new MetadataStorage();
        }
        return metadataStorage;
    }

    public synchronized MessagingManager provideMessagingManager(Settings settings, FileCache fileCache) {
        if (messagingManager == null) {
            messagingManager = new MessagingManager(provideMetadataStorage(), settings, fileCache);
        }
        return messagingManager;
    }
}
