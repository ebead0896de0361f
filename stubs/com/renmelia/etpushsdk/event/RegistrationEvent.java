// Stands in for the push SDK's event: the device's registration with the cloud changed.
package com.renmelia.etpushsdk.event;

import com.renmelia.etpushsdk.data.Attribute;

import java.util.Set;

public class RegistrationEvent {

    private final String deviceId;
    private final String subscriberKey;
    private final Set<Attribute> attributes;
    private final Set<String> tags;
    private final String locale;

    public RegistrationEvent(String deviceId, String subscriberKey, Set<Attribute> attributes, Set<String> tags, String locale) {
        this.deviceId = deviceId;
        this.subscriberKey = subscriberKey;
        this.attributes = attributes;
        this.tags = tags;
        this.locale = locale;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSubscriberKey() {
        return subscriberKey;
    }

    public Set<Attribute> getAttributes() {
        return attributes;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getLocale() {
        return locale;
    }
}
