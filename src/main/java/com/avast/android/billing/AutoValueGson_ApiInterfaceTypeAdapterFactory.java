/*
 * A Gson type adapter factory that serves the static typeAdapter of LicenseInfo2 or LicenseStatus
 * for those types and any of their subtypes. For every other type it returns null, so Gson moves
 * on to its other factories.
 */
package com.avast.android.billing;

import com.obvivik.tablet.billing.cvo;

public final class AutoValueGson_ApiInterfaceTypeAdapterFactory extends ApiInterfaceTypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> com.google.gson.t<T> a(com.google.gson.f gson, cvo<T> type) {
        Class<? super T> rawType = type.a();
        if (LicenseInfo2.class.isAssignableFrom(rawType)) {
            return (com.google.gson.t<T>) LicenseInfo2.typeAdapter(gson);
        }
        if (LicenseStatus.class.isAssignableFrom(rawType)) {
            return (com.google.gson.t<T>) LicenseStatus.typeAdapter(gson);
        }
        return null;
    }
}
