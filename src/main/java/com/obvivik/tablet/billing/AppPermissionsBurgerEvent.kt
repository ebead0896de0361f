/*
 * Builds an analytics event carrying an encoded AppsPermissions blob. create sets
 * third_party_analytics_enabled to granted or declined from isEnabled, builds the message and
 * wraps it. The constructor feeds fieldIds 12 and 7, the encoded bytes and 1 into the event
 * builder.
 */
package com.obvivik.tablet.billing

import com.avast.analytics.proto.blob.appinfo.AppsPermissions
import com.avast.analytics.proto.blob.appinfo.ConsentState
import com.avast.android.burger.event.TemplateBurgerEvent
import java.io.IOException

class AppPermissionsBurgerEvent(permissions: AppsPermissions) : TemplateBurgerEvent(
    newEventBuilder()
        .eventType(fieldIds)
        .blob(permissions.encode())
        .blobType(1)
) {
    companion object {
        private val fieldIds = intArrayOf(12, 7)

        @JvmStatic
        fun newEventBuilder(): TemplateBurgerEvent.Builder {
            return TemplateBurgerEvent.builder()
        }

        @JvmStatic
        fun create(permissions: AppsPermissions.Builder, isEnabled: Boolean): AppPermissionsBurgerEvent {
            val builtPermissions = if (isEnabled) {
                permissions.third_party_analytics_enabled = ConsentState.STATE_GRANTED
                permissions.build()
            } else {
                permissions.third_party_analytics_enabled = ConsentState.STATE_DECLINED
                permissions.build()
            }
            return AppPermissionsBurgerEvent(builtPermissions)
        }
    }

    override fun toString(): String {
        var blob = ""
        // If decoding throws IOException, the blob part stays empty and toString still returns
        // normally.
        try {
            blob = AppsPermissions.ADAPTER.decode(event.blob.toByteArray()).toString()
        } catch (e: IOException) {
        }

        return "AppInfoPermissionsBurgerEvent{ \"event\": " + super.toString() + ", " + " \"blob\": " + blob + "}"
    }
}
