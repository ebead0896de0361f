/*
 * Declares the SkuType values that pick which SKU map getSkuMap returns.
 */
package com.avast.android.mobilesecurity.billing

interface SkuProvider {

    enum class SkuType {
        PRO, ULTIMATE, PRO_ULTIMATE, PRO_ULTIMATE_MULTI
    }
}
