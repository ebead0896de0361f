/*
 * Supplies the active test variants and an optional billing UI override.
 */
package com.avast.android.mobilesecurity.abtest

import com.obvivik.tablet.billing.BillingUiProvider

interface ABTestProvider {

    val variants: Set<ABTestVariant>
    val config: BillingUiProvider?

}
