/*
 * Parcelable AutoValue record of four nullable consent flags, serialized with Gson under the short
 * JSON keys given by SerializedName. Instances come from builder(), which presets every flag to
 * defaultConsent before callers override individual ones. A flag the caller never sets therefore
 * keeps the default value. Each flag has three states, true, false or null, and consumers must
 * handle all three.
 */
package com.avast.android.my

import android.os.Parcelable
import com.google.auto.value.AutoValue
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName

/**
 * Defines all possible consents that can be obtained from user (or set to default)
 */
@AutoValue
abstract class MyAvastConsents : Parcelable {

    /**
     * Whether to enable 3rd party analytics
     */
    @SerializedName("3rdPartyAnalyt")
    abstract fun thirdPartyAnalytics(): Boolean?

    /**
     * Whether to enable 3rd party apps
     */
    @SerializedName("3rdPartyApps")
    abstract fun thirdPartyApps(): Boolean?

    /**
     * Whether to enable product development communication (mails, notifications..)
     */
    @SerializedName("prodDev")
    abstract fun prodDev(): Boolean?

    /**
     * Whether to enable product marketing communication (mails, notifications..)
     */
    @SerializedName("prodMkt")
    abstract fun prodMkt(): Boolean?

    /**
     * Builder for [MyAvastConsents]
     */
    @AutoValue.Builder
    abstract class Builder {
        /**
         * Whether to enable 3rd party analytics
         */
        abstract fun set3rdPartyAnalytics(enable: Boolean?): Builder

        /**
         * Whether to enable 3rd party apps
         */
        abstract fun set3rdPartyApps(enable: Boolean?): Builder

        /**
         * Whether to enable product development communication (mails, notifications..)
         */
        abstract fun setProdDev(enable: Boolean?): Builder

        /**
         * Whether to enable product marketing communication (mails, notifications..)
         */
        abstract fun setProdMarketing(enable: Boolean?): Builder

        /**
         * @return [MyAvastConsents]
         * @throws IllegalStateException includes reason about missing information
         */
        abstract fun build(): MyAvastConsents
    }

    companion object {

        /**
         * Value that [builder] presets for every consent
         */
        var defaultConsent: Boolean? = null
            /**
             * Only code inside the companion can change it, and it starts as null, so by default
             * any consent not set explicitly stays null.
             */
            private set

        @JvmStatic
        fun typeAdapter(gson: Gson): TypeAdapter<MyAvastConsents> {
            // The generated adapter reads and writes the keys given by SerializedName, so renaming
            // a Kotlin method leaves the JSON format unchanged.
            return `$AutoValue_MyAvastConsents`.GsonTypeAdapter(gson)
        }

        @JvmStatic
        fun builder(): Builder {
            // Every consent is assigned here, so a fresh builder already has all four properties
            // set before build(); the order of these calls does not matter.
            return `$$AutoValue_MyAvastConsents`.Builder()
                    .setProdMarketing(defaultConsent)
                    .setProdDev(defaultConsent)
                    .set3rdPartyApps(defaultConsent)
                    .set3rdPartyAnalytics(defaultConsent)
        }
    }
}
