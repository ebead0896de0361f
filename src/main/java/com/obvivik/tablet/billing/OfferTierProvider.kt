/*
 * Supplies the content of the purchase screen for each tier: a list of offer items, each a titled
 * group of features, and tier labels taken from the SKU facade for the matching SkuType. Pro shows
 * only the security group. Ultimate and ProUltimate append the VPN group after it, so security
 * always comes first. The item builders are private companion helpers shared by all three
 * providers. ProUltimateTierProvider also maps a tier's position to its title and feature-title
 * resources.
 */
package com.obvivik.tablet.billing

import android.content.Context
import com.obvivik.tablet.R
import com.avast.android.mobilesecurity.billing.SkuProvider
import com.avast.android.mobilesecurity.billing.SkuProviderFacade
import com.avast.android.mobilesecurity.util.BuildFlavor

interface OfferTierProvider {

    /**
     * Get offer overview item list.
     *
     * @param context Cannot be null.
     * @return List of offer overview items.
     */
    fun getOfferItems(context: Context): List<OfferItem>

    /**
     * Get tier labels.
     *
     * @param context Cannot be null.
     * @return Map of tier labels.
     */
    fun getTierLabels(context: Context): Map<Pair<Int, Int>, String>

    class ProTierProvider : OfferTierProvider {

        override fun getTierLabels(context: Context): Map<Pair<Int, Int>, String> {
            return SkuProviderFacade.getSkuMap(context, SkuProvider.SkuType.PRO)
        }

        override fun getOfferItems(context: Context): List<OfferItem> {
            // A new list and new OfferItem objects are built on every call.
            return listOf(buildSecurityItem(context))
        }

    }

    /**
     * Declared open so it can be subclassed; its items match ProUltimateTierProvider's, and only
     * the SkuType differs.
     */
    open class UltimateTierProvider : OfferTierProvider {

        override fun getTierLabels(context: Context): Map<Pair<Int, Int>, String> {
            return SkuProviderFacade.getSkuMap(context, SkuProvider.SkuType.ULTIMATE)
        }

        override fun getOfferItems(context: Context): List<OfferItem> {
            return listOf(buildSecurityItem(context), buildVpnItem())
        }

    }

    class ProUltimateTierProvider : OfferTierProvider {

        override fun getTierLabels(context: Context): Map<Pair<Int, Int>, String> {
            return SkuProviderFacade.getSkuMap(context, SkuProvider.SkuType.PRO_ULTIMATE)
        }

        override fun getOfferItems(context: Context): List<OfferItem> {
            return listOf(buildSecurityItem(context), buildVpnItem())
        }

        /**
         * @param sampleIndex Tier index (position in sorted list).
         * @return String resId or 0 if nothing should be shown.
         */
        fun getOfferTitleResId(sampleIndex: Int): Int {
            // Index 0 is the Pro tier and 1 the Ultimate tier; any other index, including a
            // negative one, returns the 0 sentinel, which callers must check.
            return when (sampleIndex) {
                0 -> R.string.avast_native_iab_screen_offer_pro_title
                1 -> R.string.avast_native_iab_screen_offer_ultimate_title
                else -> 0
            }
        }

        /**
         * @param sampleIndex Tier index (position in sorted list).
         * @return String resIds or an empty list if nothing should be shown.
         */
        fun getFeatureTitleResIds(sampleIndex: Int): List<Int> {
            // The Ultimate entry repeats the security title before the VPN title, in the same
            // order getOfferItems uses for its groups.
            return when (sampleIndex) {
                0 -> listOf(R.string.avast_native_iab_screen_offer_item_advanced_security)
                1 -> listOf(R.string.avast_native_iab_screen_offer_item_advanced_security, R.string.avast_native_iab_screen_offer_item_vpn_protection)
                else -> emptyList()
            }
        }

    }

    /**
     * These helpers are private to the companion but can still be called from the nested
     * providers, because those are declared inside the same interface.
     */
    companion object {

        /**
         * Needs no Context because all three VPN features are fixed resources.
         */
        private fun buildVpnItem(): OfferItem {
            return OfferItem(R.string.avast_native_iab_screen_offer_item_vpn_protection, listOf(
                    OfferFeature(R.string.avast_native_iab_screen_vpn_privacy_title,
                            R.string.avast_native_iab_screen_vpn_privacy_description,
                            R.drawable.ui_ic_vpn),
                    OfferFeature(R.string.avast_native_iab_screen_vpn_location_title,
                            R.string.avast_native_iab_screen_vpn_location_description,
                            R.drawable.ui_ic_location),
                    OfferFeature(R.string.avast_native_iab_screen_vpn_secure_title,
                            R.string.avast_native_iab_screen_vpn_secure_description,
                            R.drawable.ui_ic_secure_payment)))
        }

        private fun buildSecurityItem(context: Context): OfferItem {
            // Context is used only to read the vault_feature_is_free boolean. listOfNotNull drops
            // the vault entry when that entry is null, so the group has seven features normally
            // and six when the vault is free. The theft feature switches to its no-audio
            // description when BuildFlavor.isNoAudioFlavor() is true.
            return OfferItem(R.string.avast_native_iab_screen_offer_item_advanced_security,
                    listOfNotNull(
                            OfferFeature(R.string.avast_native_iab_screen_no_ads_feature_title,
                                    R.string.avast_native_iab_screen_no_ads_feature_description,
                                    R.drawable.ui_ic_no_ads),
                            OfferFeature(R.string.avast_native_iab_screen_app_lock_feature_title,
                                    R.string.avast_native_iab_screen_app_lock_feature_description,
                                    R.drawable.ui_ic_applock),
                            OfferFeature(R.string.avast_native_iab_screen_theftie_feature_title,
                                    if (BuildFlavor.isNoAudioFlavor()) R.string.avast_native_iab_screen_theftie_feature_description_no_audio
                                    else R.string.avast_native_iab_screen_theftie_feature_description,
                                    R.drawable.ui_ic_theftie),
                            OfferFeature(R.string.avast_native_iab_screen_anti_theft_feature_title,
                                    R.string.avast_native_iab_screen_anti_theft_feature_description,
                                    R.drawable.ui_ic_phone_lock),
                            if (context.getResources().getBoolean(R.bool.vault_feature_is_free)) null else OfferFeature(R.string.avast_native_iab_screen_vault_feature_title,
                                    R.string.avast_native_iab_screen_vault_feature_description,
                                    R.drawable.ui_ic_vault),
                            OfferFeature(R.string.avast_native_iab_screen_last_known_location_feature_title,
                                    R.string.avast_native_iab_screen_last_known_location_feature_description,
                                    R.drawable.ui_ic_phone_location),
                            OfferFeature(R.string.avast_native_iab_screen_direct_support_feature_title,
                                    R.string.avast_native_iab_screen_direct_support_feature_description,
                                    R.drawable.ui_ic_chat)))
        }


    }
}
