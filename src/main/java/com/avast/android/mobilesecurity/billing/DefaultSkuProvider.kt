/*
 * Maps subscription tiers and billing periods to SKU strings read from string resources, reached
 * through SkuProviderFacade. Every method reads the context's resources on each call and keeps
 * nothing, so results follow the current resources. The ultimate flag switches between pro and
 * ultimate resources, and getSkuConfigs turns the same SKUs into the config list used by billing
 * screens.
 */
package com.avast.android.mobilesecurity.billing

import android.content.Context
import com.obvivik.tablet.R
import com.avast.android.billing.api.model.screen.ISkuConfig
import com.avast.android.billing.ui.SkuConfig

internal object DefaultSkuProvider : SkuProvider {

    fun getDefaultAnnualSku(context: Context, ultimate: Boolean): String {
        return if (ultimate) {
            context.getString(R.string.native_billing_default_sku_ultimate_annual)
        } else {
            context.getString(R.string.native_billing_default_sku_pro_annual)
        }
    }

    /**
     * Gives the same result as getDefaultAnnualSku with ultimate set to false.
     */
    fun getDefaultProAnnualSku(context: Context): String {
        return context.getString(R.string.native_billing_default_sku_pro_annual)
    }

    /**
     * Each key is a Pair built by the left-associative infix to, so 1 to 0 to s maps (1, 0) to s.
     * The first number is 1 for monthly SKUs and 0 for annual ones. In the combined types the
     * second is 0 for pro, 1 for ultimate and 2 for ultimate multi, but the single-tier PRO and
     * ULTIMATE maps use 1 for both entries. For example, PRO_ULTIMATE with (0, 1) gives the
     * ultimate annual SKU, while PRO with (0, 0) finds no entry.
     */
    fun getSkuMap(context: Context, type: SkuProvider.SkuType): Map<Pair<Int, Int>, String> {
        return when (type) {
            SkuProvider.SkuType.PRO -> mapOf(1 to 1 to context.getString(R.string.native_billing_default_sku_pro_monthly),
                    0 to 1 to context.getString(R.string.native_billing_default_sku_pro_annual))

            SkuProvider.SkuType.ULTIMATE -> mapOf(1 to 1 to context.getString(R.string.native_billing_default_sku_ultimate_monthly),
                    0 to 1 to context.getString(R.string.native_billing_default_sku_ultimate_annual))

            SkuProvider.SkuType.PRO_ULTIMATE -> mapOf(
                    1 to 0 to context.getString(R.string.native_billing_default_sku_pro_monthly),
                    1 to 1 to context.getString(R.string.native_billing_default_sku_ultimate_monthly),
                    0 to 0 to context.getString(R.string.native_billing_default_sku_pro_annual),
                    0 to 1 to context.getString(R.string.native_billing_default_sku_ultimate_annual))

            SkuProvider.SkuType.PRO_ULTIMATE_MULTI -> mapOf(
                    1 to 0 to context.getString(R.string.native_billing_default_sku_pro_monthly),
                    1 to 1 to context.getString(R.string.native_billing_default_sku_ultimate_monthly),
                    1 to 2 to context.getString(R.string.native_billing_default_sku_ultimate_multi_monthly),
                    0 to 0 to context.getString(R.string.native_billing_default_sku_pro_annual),
                    0 to 1 to context.getString(R.string.native_billing_default_sku_ultimate_annual),
                    0 to 2 to context.getString(R.string.native_billing_default_sku_ultimate_multi_annual))
        }
    }

    fun getDiscountedAnnualSku(context: Context, ultimate: Boolean): String {
        return if (ultimate) {
            context.getString(R.string.native_billing_default_sku_ultimate_annual_discounted)
        } else {
            context.getString(R.string.native_billing_default_sku_pro_annual_discounted)
        }
    }

    /**
     * Annual entries come before monthly ones and pro before ultimate, each with the matching
     * annual or monthly title. Annual entries take 12.0 and monthly ones take 1.0. The result has
     * four configs when ultimate is true and two otherwise.
     */
    fun getSkuConfigs(context: Context, ultimate: Boolean): List<ISkuConfig> {
        return if (ultimate) {
            listOf(
                SkuConfig.builder().setTitle(context.getString(R.string.native_billing_annual_subscription_title))
                    .setSku(context.getString(R.string.native_billing_default_sku_pro_annual)).setPrice(12.0).build(),
                SkuConfig.builder().setTitle(context.getString(R.string.native_billing_monthly_subscription_title))
                    .setSku(context.getString(R.string.native_billing_default_sku_pro_monthly)).setPrice(1.0).build(),
                SkuConfig.builder().setTitle(context.getString(R.string.native_billing_annual_subscription_title))
                    .setSku(context.getString(R.string.native_billing_default_sku_ultimate_annual)).setPrice(12.0).build(),
                SkuConfig.builder().setTitle(context.getString(R.string.native_billing_monthly_subscription_title))
                    .setSku(context.getString(R.string.native_billing_default_sku_ultimate_monthly)).setPrice(1.0).build())
        } else {
            listOf(
                SkuConfig.builder().setTitle(context.getString(R.string.native_billing_annual_subscription_title))
                    .setSku(context.getString(R.string.native_billing_default_sku_pro_annual)).setPrice(12.0).build(),
                SkuConfig.builder().setTitle(context.getString(R.string.native_billing_monthly_subscription_title))
                    .setSku(context.getString(R.string.native_billing_default_sku_pro_monthly)).setPrice(1.0).build())
        }
    }
}
