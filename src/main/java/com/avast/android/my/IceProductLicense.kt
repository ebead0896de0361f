/*
 * AutoValue license type identified by a license number, created through a factory that checks the
 * number and serialized with a generated Gson adapter.
 */
package com.avast.android.my

import com.google.auto.value.AutoValue
import com.google.gson.Gson
import com.google.gson.TypeAdapter

@AutoValue
abstract class IceProductLicense : ProductLicense() {

    abstract fun licenseNumber(): String

    companion object {
        @JvmStatic
        fun create(licenseNumber: String): IceProductLicense {
            // An empty number throws IllegalStateException; the check does not trim, so a string
            // of only whitespace passes.
            if (licenseNumber.isEmpty()) {
                throw IllegalStateException("Empty licenseNumber")
            }
            return AutoValue_IceProductLicense(licenseNumber)
        }

        @JvmStatic
        fun typeAdapter(gson: Gson): TypeAdapter<IceProductLicense> {
            return `$AutoValue_IceProductLicense`.GsonTypeAdapter(gson)
        }
    }
}
