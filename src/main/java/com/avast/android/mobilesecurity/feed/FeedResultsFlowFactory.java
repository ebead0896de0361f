package com.avast.android.mobilesecurity.feed;

import com.avast.android.feed.FeedParameters;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Names the results flow a feed load follows ("key_ams_results_flow", the key the feed's
 * conditions read), by flow name or by the feature the results feed was opened from.
 */
public class FeedResultsFlowFactory {

    public static final String KEY_RESULTS_FLOW = "key_ams_results_flow";

    /** The app's feed parameters (its features' states), or null: the flow alone. */
    private final Provider<FeedParamsBuilder> feedParamsBuilder;

    public FeedResultsFlowFactory() {
        this(null);
    }

    public FeedResultsFlowFactory(Provider<FeedParamsBuilder> feedParamsBuilder) {
        this.feedParamsBuilder = feedParamsBuilder;
    }

    /**
     * The parameters of a results feed's load: the flow, with the app's feed parameters (FeedParamsBuilder) when known.
     */
    public FeedParameters create(String flowName) {
        if (feedParamsBuilder == null) {
            return new FeedParameters(Collections.singletonMap(KEY_RESULTS_FLOW, flowName));
        }
        Map<String, Object> values = new HashMap<>(feedParamsBuilder.get().buildParams(flowName).asMap());
        values.put(KEY_RESULTS_FLOW, flowName);
        return new FeedParameters(values);
    }

    public FeedParameters create(int originFeature) {
        return create(getFlowName(originFeature));
    }

    public FeedParameters createLoadParameters(int originFeature) {
        return create(originFeature);
    }

    /**
     * The flow of a feature: 0 and 10 the smart scan (apps, storage) and 18 the scheduled scan,
     * 1 the Wi-Fi scan, 5 and 6 the clipboard cleaner, 7 the browser history cleaner, 8 the Wi-Fi
     * speed check, 9 the task killer, 17 the safe clean, 19 power save.
     */
    public String getFlowName(int originFeature) {
        switch (originFeature) {
            case 0:
            case 10:
            case 18:
                return "avscan";
            case 1:
                return "wifiscan";
            case 5:
            case 6:
                return "clip_clean";
            case 7:
                return "browser_history_clean";
            case 8:
                return "wifispeed";
            case 9:
                return "taskkiller";
            case 17:
                return "safe_clean";
            case 19:
                return "power_save";
            default:
                return "unknown";
        }
    }
}
