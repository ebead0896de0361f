/*
 * Holds event attribute values and renders them as a JSON object string in toString.
 */
package com.obvivik.tablet.billing;

import java.util.Map;

import org.json.JSONObject;

class JsonAttributes {
    Map<String, Object> values;

    @Override
    public String toString() {
        return new JSONObject(values).toString();
    }
}
