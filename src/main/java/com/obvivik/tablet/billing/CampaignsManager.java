/*
 * Keeps the campaigns of the current definitions and which of them are active: one campaign per
 * category (the first defined). Listeners hear the active campaigns after each update or refresh.
 */
package com.obvivik.tablet.billing;

import com.avast.android.campaigns.CampaignKey;
import com.avast.android.campaigns.CampaignListener;
import com.avast.android.campaigns.data.pojo.Campaign;
import com.avast.android.campaigns.tracking.Analytics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class CampaignsManager {

    private final Map<String, Campaign> campaignsByCategory = new LinkedHashMap<>();
    private final List<Campaign> campaigns = new ArrayList<>();
    private final List<CampaignListener> listeners = new CopyOnWriteArrayList<>();

    public synchronized Campaign getCampaign(String category) {
        return campaignsByCategory.get(category);
    }

    public synchronized Campaign findCampaign(String campaignId, String category) {
        for (Campaign campaign : campaigns) {
            if (campaign.getCampaignId().equals(campaignId) && campaign.getCategory().equals(category)) {
                return campaign;
            }
        }
        return null;
    }

    public synchronized List<CampaignKey> getCampaignKeys() {
        List<CampaignKey> keys = new ArrayList<>();
        for (Campaign campaign : campaignsByCategory.values()) {
            keys.add(CampaignKey.create(campaign.getCampaignId(), campaign.getCategory()));
        }
        return keys;
    }

    public void addListener(CampaignListener listener) {
        listeners.add(listener);
    }

    /**
     * Replaces the campaigns and returns the keys of those that are new or changed.
     */
    public Set<CampaignKey> updateCampaigns(List<Campaign> updated, Analytics analytics) {
        Set<CampaignKey> changed = new HashSet<>();
        synchronized (this) {
            Set<CampaignKey> previous = new HashSet<>(getCampaignKeys());
            campaigns.clear();
            campaigns.addAll(updated);
            campaignsByCategory.clear();
            for (Campaign campaign : updated) {
                if (!campaignsByCategory.containsKey(campaign.getCategory())) {
                    campaignsByCategory.put(campaign.getCategory(), campaign);
                }
            }
            for (CampaignKey key : getCampaignKeys()) {
                if (!previous.contains(key)) {
                    changed.add(key);
                }
            }
        }
        notifyListeners();
        return changed;
    }

    public void refreshCampaigns(Analytics analytics) {
        notifyListeners();
    }

    private void notifyListeners() {
        List<CampaignKey> active = getCampaignKeys();
        for (CampaignListener listener : listeners) {
            listener.onActiveCampaignsChanged(active);
        }
    }
}
