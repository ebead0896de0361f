package com.ixvozo.toolkit.license;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.BitSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stored campaigns by id, with the campaign-wide settings (global inactive days) and the
 * collected analytics. Kept as JSON in the "ocm_campaigns" preferences; each write also stores a
 * time stamp, so holders of a copy see (getSavedTimeStamp) that they must read again.
 */
public class OcmCampaigns extends LinkedHashMap<Integer, OcmCampaign> {

    private static final String PREFS = "ocm_campaigns";

    public Integer globalInactiveDays;
    public long globalInactiveDayLastSavedTimestamp;
    public Map<String, String> analyticsArray = new HashMap<String, String>();
    public Map<String, BitSet> analyticsTechErrorsMap = new HashMap<String, BitSet>();

    /** What is stored: the map itself does not serialize its fields, so they travel in this holder. */
    private static class Stored {
        OcmCampaign[] campaigns;
        Integer globalInactiveDays;
        long globalInactiveDayLastSavedTimestamp;
        Map<String, String> analyticsArray;
        Map<String, BitSet> analyticsTechErrorsMap;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized OcmCampaigns readCampaignsFromStorage(Context context) {
        OcmCampaigns result = new OcmCampaigns();
        String json = prefs(context).getString("campaigns", null);
        if (json != null) {
            Stored stored = new Gson().fromJson(json, Stored.class);
            if (stored != null) {
                if (stored.campaigns != null) {
                    for (OcmCampaign campaign : stored.campaigns) {
                        result.put(campaign.id, campaign);
                    }
                }
                result.globalInactiveDays = stored.globalInactiveDays;
                result.globalInactiveDayLastSavedTimestamp = stored.globalInactiveDayLastSavedTimestamp;
                if (stored.analyticsArray != null) {
                    result.analyticsArray = stored.analyticsArray;
                }
                if (stored.analyticsTechErrorsMap != null) {
                    result.analyticsTechErrorsMap = stored.analyticsTechErrorsMap;
                }
            }
        }
        return result;
    }

    /**
     * Stores the campaigns. fromConfig marks campaigns that came with a new config: the collected
     * analytics start over then.
     */
    public static synchronized void writeCampaignsToStorage(Context context, OcmCampaigns campaigns, boolean fromConfig) {
        Stored stored = new Stored();
        stored.campaigns = campaigns.values().toArray(new OcmCampaign[campaigns.size()]);
        stored.globalInactiveDays = campaigns.globalInactiveDays;
        stored.globalInactiveDayLastSavedTimestamp = campaigns.globalInactiveDayLastSavedTimestamp;
        stored.analyticsArray = fromConfig ? new HashMap<String, String>() : campaigns.analyticsArray;
        stored.analyticsTechErrorsMap = fromConfig ? new HashMap<String, BitSet>() : campaigns.analyticsTechErrorsMap;
        prefs(context).edit().putString("campaigns", new Gson().toJson(stored))
                .putLong("saved_at", System.nanoTime()).apply();
    }

    /** When the stored campaigns were last written. */
    public static long getSavedTimeStamp(Context context) {
        return prefs(context).getLong("saved_at", 0L);
    }

    /** The time stamp a caller keeps with the copy it just read. */
    public static long saveTimeStamp(Context context) {
        return getSavedTimeStamp(context);
    }
}
