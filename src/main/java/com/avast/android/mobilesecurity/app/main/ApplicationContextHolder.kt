/*
 * Injectable class that keeps the application-qualified Context privately and implements PostEulaController,
 * adding no members of its own.
 */
package com.avast.android.mobilesecurity.app.main

import android.content.Context
import com.obvivik.tablet.billing.PostEulaController
import com.avast.android.dagger.Application
import javax.inject.Inject

class ApplicationContextHolder @Inject constructor(@param:Application
                                                   private val context: Context) : PostEulaController
