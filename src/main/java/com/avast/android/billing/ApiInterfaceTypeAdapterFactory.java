package com.avast.android.billing;

import com.google.gson.TypeAdapterFactory;

/**
 * Gson type adapters of the billing library's value classes (licence info, licence status).
 */
public abstract class ApiInterfaceTypeAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_ApiInterfaceTypeAdapterFactory();
    }
}
