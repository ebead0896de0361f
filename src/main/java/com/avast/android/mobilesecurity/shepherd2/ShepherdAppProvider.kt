/*
 * Looks up d.a by the app ID integer resource and throws IllegalStateException when get returns
 * null, so callers always receive a non-null value.
 */
package com.avast.android.mobilesecurity.shepherd2

import android.content.Context
import com.obvivik.tablet.R

object ShepherdAppProvider {
    fun getShepherdApp(context: Context): com.avast.android.shepherd2.Shepherd2Client.App {
        return com.avast.android.shepherd2.Shepherd2Client.App.get(context.resources.getInteger(R.integer.shepherd2_app_id))
                ?: throw IllegalStateException("Shepherd2 App is null. App ID must be configured in Shepherd lib")
    }
}
