/*
 * Keeps the analytics events the campaigns are evaluated against, for the life of the process;
 * a config update that parses clears them.
 */
package com.avast.android.campaigns.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DatabaseManager {

    private final List<CampaignEvent> events = new ArrayList<>();

    public synchronized void save(CampaignEvent event) {
        events.add(event);
    }

    public synchronized void saveAll(Collection<CampaignEvent> campaignEvents) {
        events.addAll(campaignEvents);
    }

    public synchronized void clearAll() {
        events.clear();
    }

    public synchronized List<CampaignEvent> getEvents() {
        return new ArrayList<>(events);
    }
}
