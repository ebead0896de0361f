/*
 * Static lookup table from a subscriber class to its handler-method entry, filled once when the
 * class loads. Only CampaignTrackingSubscriber is registered.
 */
package com.avast.android.campaigns;

import com.obvivik.tablet.billing.CampaignTrackingEvent;
import com.obvivik.tablet.billing.SimpleSubscriberEntry;
import com.obvivik.tablet.billing.SubscriberEntry;
import com.obvivik.tablet.billing.SubscriberLookup;
import com.obvivik.tablet.billing.SubscriberMethodEntry;
import com.avast.android.campaigns.tracking.CampaignTrackingSubscriber;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class CampaignsEventBusIndex implements SubscriberLookup {

    private static final Map<Class<?>, SubscriberEntry> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberEntry>();

        // The method name, event type and thread mode must match the subscriber's handler. With
        // ThreadMode.BACKGROUND, EventBus moves delivery off the main thread when the event is
        // posted from there.
        putIndex(new SimpleSubscriberEntry(CampaignTrackingSubscriber.class,
                true, new SubscriberMethodEntry[]{
                new SubscriberMethodEntry("onCampaignTrackingEvent", CampaignTrackingEvent.class, ThreadMode.BACKGROUND),
        }));
    }

    private static void putIndex(SubscriberEntry info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberEntry getSubscriberInfo(Class<?> subscriberClass) {
        // Classes that are not registered get null.
        SubscriberEntry info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
