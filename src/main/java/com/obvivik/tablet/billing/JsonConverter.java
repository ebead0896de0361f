package com.obvivik.tablet.billing;

import com.google.gson.Gson;

import retrofit.converter.GsonConverter;

/**
 * Request and response bodies as JSON.
 */
public class JsonConverter extends GsonConverter {

    public JsonConverter() {
        super(new Gson());
    }
}
