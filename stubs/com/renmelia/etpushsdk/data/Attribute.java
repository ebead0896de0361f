// Stands in for the push SDK's Attribute (a key/value the cloud keeps for this device).
package com.renmelia.etpushsdk.data;

public class Attribute {

    private final String key;
    private final String value;

    public Attribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
