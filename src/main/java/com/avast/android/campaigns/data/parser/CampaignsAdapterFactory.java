package com.avast.android.campaigns.data.parser;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type adapters of the campaigns' stored values. The offers are plain classes that Gson reads
 * and writes by their fields, so no type needs an adapter of its own: every type is left to Gson's
 * other factories.
 */
public abstract class CampaignsAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new CampaignsAdapterFactory() {
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                return null;
            }
        };
    }
}
