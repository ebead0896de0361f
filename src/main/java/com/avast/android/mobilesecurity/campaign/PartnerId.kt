/*
 * Supplies the partner ID as a campaigns key, starting from the string resource and replacing it
 * whenever the partner ID provider reports a new one. Registration happens during construction, so
 * updates reach this singleton from then on.
 */
package com.avast.android.mobilesecurity.campaign

import android.content.Context
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.FeatureTags
import com.avast.android.campaigns.Keyed
import com.avast.android.dagger.Application
import com.avast.android.partner.PartnerIdCallback
import com.avast.android.partner.PartnerIdProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PartnerId @Inject constructor(@Application context: Context) : Keyed, PartnerIdCallback {

    private var partnerId: String = context.getString(R.string.partner_id)

    init {
        PartnerIdProvider.getInstance().registerCallback(this)
    }

    override fun getKey(): String {
        FeatureTags.campaigns.info("Something asked for Partner ID, got this: $partnerId")
        return partnerId
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun onPartnerIdReceived(id: String) {
        // Each callback overwrites the value, so getKey returns the most recently received id.
        partnerId = id
        FeatureTags.campaigns.info("New Partner ID received: $partnerId")
    }
}
