/*
 * Immutable card styling values; defaults are fully opaque, unrounded, zero-width separator.
 */
package com.obvivik.tablet.billing

data class MatrixCardTheme(
        val layoutAlpha: Float = 1F,
        val cornerRadius: Float = 0F,
        val separatorColor: Int = 0,
        val separatorWidth: Int = 0
)
