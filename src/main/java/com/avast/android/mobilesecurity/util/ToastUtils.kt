package com.avast.android.mobilesecurity.util

import android.annotation.SuppressLint
import android.content.Context
import android.support.annotation.StringRes
import android.widget.Toast

/**
 * Creates and shows a long toast from a string resource and returns it so the caller can cancel
 * it. With a null context nothing is shown and null is returned.
 */
@SuppressLint("ShowToast")
fun showToast(context: Context?, @StringRes messageResId: Int, duration: Int = Toast.LENGTH_LONG): Toast? {
    return context?.run {
        Toast.makeText(this, messageResId, duration)?.apply {
            show()
        }
    }
}
