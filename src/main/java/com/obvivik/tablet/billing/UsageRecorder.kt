/*
 * A single-method contract for recording a package's usage with a numeric activity type.
 */
package com.obvivik.tablet.billing

interface UsageRecorder {

    fun recordUsage(packageName: String, activityType: Long)

}
