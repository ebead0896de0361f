/*
 * Keeps the metadata of the messagings downloaded for the campaigns: which file holds which
 * messaging, and which messagings an A/B test variant brought.
 */
package com.avast.android.campaigns.internal.http.metadata;

import java.util.ArrayList;
import java.util.List;

public class MetadataStorage {

    private final List<MessagingMetadataDao> messagings = new ArrayList<>();

    public synchronized void put(MessagingMetadataDao metadata) {
        messagings.remove(findMetadata(metadata.getCampaignId(), metadata.getCategory(), metadata.getMessagingId()));
        messagings.add(metadata);
    }

    public synchronized MessagingMetadataDao findMetadata(String campaignId, String category, String messagingId) {
        for (MessagingMetadataDao dao : messagings) {
            if (dao.getCampaignId().equals(campaignId) && dao.getCategory().equals(category)
                    && dao.getMessagingId().equals(messagingId)) {
                return dao;
            }
        }
        return null;
    }

    public synchronized String getFileName(String campaignId, String category, String messagingId) {
        MessagingMetadataDao dao = findMetadata(campaignId, category, messagingId);
        return dao != null ? dao.getCacheFileName() : null;
    }

    public synchronized List<MessagingMetadataDao> findMessagingMetadata(String abTest) {
        List<MessagingMetadataDao> found = new ArrayList<>();
        for (MessagingMetadataDao dao : messagings) {
            if (abTest.equals(dao.getAbTest())) {
                found.add(dao);
            }
        }
        return found;
    }
}
