package com.avast.android.mobilesecurity.shepherd2

import com.avast.android.shepherd2.Shepherd2Client
import com.avast.android.shepherd2.Shepherd2Config

/**
 * Returns the boolean value stored in a Shepherd^2 config under the receiver and [field], or [defaultValue].
 *
 * [config] defaults to the current config of the Shepherd^2 client.
 */
fun String.getBooleanConfig(field: String, defaultValue: Boolean = false, config: Shepherd2Config = Shepherd2Client.getConfig()): Boolean =
    config.getBoolean(this, field, defaultValue)

/**
 * Returns the int value stored in a Shepherd^2 config under the receiver and [field], or [defaultValue].
 *
 * [config] defaults to the current config of the Shepherd^2 client.
 */
fun String.getIntConfig(field: String, defaultValue: Int = 0, config: Shepherd2Config = Shepherd2Client.getConfig()): Int =
    config.getInt(this, field, defaultValue)

/**
 * Returns the long value stored in a Shepherd^2 config under the receiver and [field], or [defaultValue].
 *
 * [config] defaults to the current config of the Shepherd^2 client.
 */
fun String.getLongConfig(field: String, defaultValue: Long = 0L, config: Shepherd2Config = Shepherd2Client.getConfig()): Long =
    config.getLong(this, field, defaultValue)
