/*
 * Injectable class that keeps the application-qualified Context privately and implements Marker2,
 * adding no members of its own.
 */
package com.avast.android.mobilesecurity.app.main

import android.content.Context
import com.obvivik.tablet.billing.Marker2
import com.avast.android.dagger.Application
import javax.inject.Inject

class ApplicationContextHolder @Inject constructor(@param:Application
                                                   private val context: Context) : Marker2
