/*
 * Supplies an InputStream on demand (null when there is nothing to read); opening may throw
 * IOException.
 */
package com.obvivik.tablet.billing

import java.io.IOException
import java.io.InputStream

/**
 * Provides an inputstream
 */
interface StreamSource {

    @Throws(IOException::class)
    fun openStream(): InputStream?
}
