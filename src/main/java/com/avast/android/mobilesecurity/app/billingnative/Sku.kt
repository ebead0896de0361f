/*
 * A store product id, as the native purchase screens key their offers by it.
 */
package com.avast.android.mobilesecurity.app.billingnative

typealias Sku = String
