/*
 * A KillSwitch that reports nothing as enabled, neither globally nor for any component passed in.
 */
package com.avast.android.mobilesecurity.killswitch

import android.support.v4.app.FragmentActivity
import javax.inject.Inject

class DisabledKillSwitch @Inject constructor() : KillSwitch {
    override fun isEnabled(): Boolean {
        return false
    }

    override fun isEnabledFor(component: FragmentActivity): Boolean {
        return false
    }
}
