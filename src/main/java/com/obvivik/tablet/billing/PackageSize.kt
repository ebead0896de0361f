package com.obvivik.tablet.billing

/**
 * Common parent of both size results, one subtype per query path.
 */
sealed class PackageSize
