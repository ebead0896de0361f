/*
 * Gives plain started services the same lifecycle as BaseIntentService: foreground mode follows
 * onCreate and onDestroy for ServiceListener subclasses, nested starts go through ServiceStarter,
 * and the kill switch is injected on the first query. Subclasses can end onStartCommand with
 * stopSelfNotSticky.
 */
package com.avast.android.mobilesecurity.service

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.killswitch.KillSwitch
import com.avast.android.mobilesecurity.util.NotificationUtils
import com.avast.android.mobilesecurity.util.ServiceStarter
import javax.inject.Inject

abstract class BaseService : Service() {

    @Inject
    lateinit var killswitchOperator: KillSwitch

    override fun onCreate() {
        super.onCreate()

        if (this is ServiceListener) {
            NotificationUtils.startServiceInForeground(this)
        }
    }

    override fun onDestroy() {
        if (this is ServiceListener) {
            NotificationUtils.stopServiceInForeground(this)
        }

        super.onDestroy()
    }

    override fun startService(service: Intent): ComponentName? {
        return ServiceStarter.startServiceCompat(applicationContext, service)
    }

    /**
     * @return `true` if the kill switch isn't activated or `false` otherwise.
     */
    protected fun isKillSwitchOff(): Boolean {
        // Injects only while the field is still unset, so repeated calls reuse the same KillSwitch
        // instance.
        if (!this::killswitchOperator.isInitialized) {
            MobileSecurityApplication.from(this).getComponent().inject(this)
        }
        return !killswitchOperator.isEnabled
    }

    /**
     * Stops the service and returns START_NOT_STICKY, so a subclass can write `return
     * stopSelfNotSticky()`; the system then won't recreate the service after killing it.
     */
    protected fun stopSelfNotSticky(): Int {
        stopSelf()
        return Service.START_NOT_STICKY
    }
}
