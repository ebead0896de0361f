/*
 * Holds one Correlator, created on first access and reused afterwards.
 */
package com.obvivik.tablet.billing

import com.google.android.gms.ads.Correlator

import javax.inject.Singleton

@Singleton
class CorrelatorHolder {

    val correlator: Correlator by lazy { Correlator() }
}
