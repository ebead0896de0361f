/*
 * Base variant; toString formats it as "name:value", for example "null:null" when unset.
 */
package com.avast.android.mobilesecurity.abtest

abstract class ABTestVariant {

    open val name: String? = null
    open val value: String? = null

    override fun toString(): String {
        return "$name:$value"
    }

}
