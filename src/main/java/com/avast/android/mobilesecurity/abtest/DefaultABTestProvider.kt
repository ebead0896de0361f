/*
 * Fallback provider with no variants and a null config, which makes ABTestModule fall back to the
 * default billing UI.
 */
package com.avast.android.mobilesecurity.abtest

import com.obvivik.tablet.billing.BillingUiProvider
import javax.inject.Inject

class DefaultABTestProvider @Inject constructor() : ABTestProvider {

    override val variants: Set<ABTestVariant>
        get() = emptySet()

    override val config: BillingUiProvider?
        get() = null

}
