/*
 * A Gson type adapter factory that serves the static typeAdapter of LicenseInfo2 or LicenseStatus
 * for those types and any of their subtypes. For every other type it returns null, so Gson moves
 * on to its other factories.
 */
package com.avast.android.billing;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AutoValueGson_ApiInterfaceTypeAdapterFactory extends ApiInterfaceTypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (LicenseInfo2.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LicenseInfo2.typeAdapter(gson);
        }
        if (LicenseStatus.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LicenseStatus.typeAdapter(gson);
        }
        return null;
    }
}
