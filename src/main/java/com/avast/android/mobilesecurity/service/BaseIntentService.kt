/*
 * Base for intent services: subclasses that implement ServiceListener go into foreground mode in
 * onCreate and leave it in onDestroy. Nested startService calls go through ServiceStarter with the
 * application context. Subclasses can query the kill switch, which is injected the first time they
 * ask.
 */
package com.avast.android.mobilesecurity.service

import android.app.IntentService
import android.content.ComponentName
import android.content.Intent
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.killswitch.KillSwitch
import com.avast.android.mobilesecurity.util.NotificationUtils
import com.avast.android.mobilesecurity.util.ServiceStarter
import javax.inject.Inject

abstract class BaseIntentService(name: String) : IntentService(name) {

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

    protected fun isKillSwitchOff(): Boolean {
        // Injection happens on the first call rather than in onCreate, because reading the
        // lateinit field before it is injected would throw UninitializedPropertyAccessException.
        if (!this::killswitchOperator.isInitialized) {
            MobileSecurityApplication.from(this).getComponent().inject(this)
        }
        return !killswitchOperator.isEnabled
    }
}
