/*
 * Exposes the SKU lookups to the rest of the app by forwarding each call unchanged to
 * DefaultSkuProvider, which is internal and so unreachable from other Kotlin modules. Callers such
 * as the billing module depend only on this object, so changing the delegate changes every SKU
 * source at once.
 */
package com.avast.android.mobilesecurity.billing

import android.content.Context
import com.avast.android.billing.api.model.screen.ISkuConfig

object SkuProviderFacade : SkuProvider {

    private val delegate = DefaultSkuProvider

    fun getDefaultProAnnualSku(context: Context): String {
        return delegate.getDefaultProAnnualSku(context)
    }

    fun getDefaultAnnualSku(context: Context, ultimate: Boolean): String {
        return delegate.getDefaultAnnualSku(context, ultimate)
    }

    fun getDiscountedAnnualSku(context: Context, ultimate: Boolean): String {
        return delegate.getDiscountedAnnualSku(context, ultimate)
    }

    fun getSkuMap(context: Context, type: SkuProvider.SkuType): Map<Pair<Int, Int>, String> {
        return delegate.getSkuMap(context, type)
    }

    fun getSkuConfigs(context: Context, ultimate: Boolean): List<ISkuConfig> {
        return delegate.getSkuConfigs(context, ultimate)
    }
}
