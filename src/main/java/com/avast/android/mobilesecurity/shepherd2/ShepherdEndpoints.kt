/*
 * Chooses the backend URL in strict order: the backend-test build flavor wins first, then preview,
 * and otherwise production (the shepherd2_server_url setting).
 */
package com.avast.android.mobilesecurity.shepherd2

import android.content.Context
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AppSettings
import com.avast.android.mobilesecurity.util.BuildFlavor
import com.avast.android.mobilesecurity.util.DebugProperties

object ShepherdEndpoints {

    fun getBackendUrl(context: Context, settings: AppSettings): String = when {
        BuildFlavor.isBackendTest() -> "https://shepherd-test-mobile.config.example"
        isPreviewEnabled(settings) -> "https://shepherd-preview.config.example"
        else -> context.getString(R.string.shepherd2_server_url)
    }

    /**
     * Preview needs both a pro build flavor and the debug flag; the flag check itself already
     * returns false on backend-test builds.
     */
    fun isPreviewEnabled(settings: AppSettings): Boolean {
        return settings.buildFlavor.isPro && isPreviewFlagSet()
    }

    fun isPreviewFlagSet(): Boolean {
        return !BuildFlavor.isBackendTest() && DebugProperties.isDebugFlagEnabled("shepherd2.dev.backend.preview")
    }
}
