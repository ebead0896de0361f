/*
 * AutoValue license type holding one optional string value, with a Gson adapter that
 * ProductLicense's adapter uses for the GOOGLE type.
 */
package com.avast.android.my

import com.google.auto.value.AutoValue
import com.google.gson.Gson
import com.google.gson.TypeAdapter

@AutoValue
abstract class GoogleProductLicense : ProductLicense() {

    abstract fun value(): String?

    companion object {
        @JvmStatic
        fun typeAdapter(gson: Gson): TypeAdapter<GoogleProductLicense> {
            return `$AutoValue_GoogleProductLicense`.GsonTypeAdapter(gson)
        }
    }
}
