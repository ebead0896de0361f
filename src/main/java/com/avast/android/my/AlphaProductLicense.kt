/*
 * Immutable AutoValue type for an alpha license, with factories that reject empty identifiers and
 * a Gson adapter used for the ALPHA type.
 */
package com.avast.android.my

import com.google.auto.value.AutoValue
import com.google.gson.Gson
import com.google.gson.TypeAdapter

/**
 * Alpha license
 */
@AutoValue
abstract class AlphaProductLicense : ProductLicense() {

    /**
     * Alpha license label
     */
    abstract fun label(): String?

    /**
     * Wallet key of applied alpha license
     */
    abstract fun walletKey(): String

    /**
     * Container ID of applied alpha license
     */
    abstract fun containerId(): String

    companion object {
        @JvmStatic
        fun create(walletKey: String, containerId: String): AlphaProductLicense {
            // Java callers get this two-argument form as a static method, and the label defaults
            // to null.
            return create(null, walletKey, containerId)
        }

        fun create(label: String?, walletKey: String, containerId: String): AlphaProductLicense {
            // An empty wallet key or container ID throws IllegalStateException before the value
            // object is created; the label may be null or empty.
            if (walletKey.isEmpty()) {
                throw IllegalStateException("Empty walletKey")
            }
            if (containerId.isEmpty()) {
                throw IllegalStateException("Empty containerId")
            }
            return AutoValue_AlphaProductLicense(label, walletKey, containerId)
        }

        @JvmStatic
        fun typeAdapter(gson: Gson): TypeAdapter<AlphaProductLicense> {
            return `$AutoValue_AlphaProductLicense`.GsonTypeAdapter(gson)
        }
    }
}
