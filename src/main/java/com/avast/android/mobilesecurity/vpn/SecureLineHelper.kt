/*
 * Tracks whether the VPN package is installed and whether the connector reports a connection, and
 * treats the VPN as ready only when both hold. The helper observes its lifecycle. On start it
 * subscribes to the event bus and, when the package is installed, listens to the connector. On
 * stop it drops both. Install and uninstall events for that package update the installed flag.
 * While the lifecycle is at least started, they also attach or detach the connector listener at
 * once instead of waiting for the next start.
 */
package com.avast.android.mobilesecurity.vpn

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import com.obvivik.tablet.billing.AppInstalledEvent
import com.obvivik.tablet.billing.AppUninstalledEvent
import com.obvivik.tablet.billing.EventBus
import com.obvivik.tablet.billing.SecureLineConnector
import com.obvivik.tablet.billing.Subscribe
import com.avast.android.mobilesecurity.util.PackageUtils

class SecureLineHelper(private val context: Context,
                       private val lifecycle: Lifecycle,
                       private val bus: EventBus,
                       private val secureLineConnector: SecureLineConnector) : LifecycleObserver, SecureLineConnector.Listener {
    private var vpnInstalled: Boolean = false

    private var connected: Boolean = false

    init {
        lifecycle.addObserver(this)
        // Checked once here; after that only the install and uninstall bus events change this
        // flag.
        vpnInstalled = PackageUtils.isPackageInstalled(context, "com.ixvozo.android.vpn")
    }

    override fun onConnectionStatus(status: Int) {

    }

    override fun setConnected(isConnected: Boolean) {
        connected = isConnected
    }

    /**
     * Both flags must hold, so a connection reported while the package is not seen as installed
     * does not count as ready.
     */
    fun isVpnReady(): Boolean {
        return vpnInstalled && connected
    }

    fun isVpnInstalled(): Boolean {
        return PackageUtils.isPackageAvailable(context, "com.ixvozo.android.vpn")
    }

    fun connect() {
        secureLineConnector.connectAsl()
    }

    fun disconnect() {
        secureLineConnector.disconnect()
    }

    @Synchronized
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun registerBus() {
        bus.register(this)
    }

    @Synchronized
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun registerConnector() {
        if (!vpnInstalled) {
            return
        }

        secureLineConnector.addListener(this)
    }

    @Synchronized
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun unregisterBus() {
        bus.unregister(this)
    }

    @Synchronized
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun unregisterConnector() {
        secureLineConnector.removeListener(this)
    }

    @Subscribe
    fun onAppInstalled(event: AppInstalledEvent) {
        // Installs of other packages don't change the VPN state
        if ("com.ixvozo.android.vpn" != event.packageName) {
            return
        }
        vpnInstalled = true

        // While started, the ON_START callback has already run, so the listener must be added
        // here; otherwise the next start adds it.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            registerConnector()
        }
    }

    @Subscribe
    fun onAppUninstalled(event: AppUninstalledEvent) {
        // Removals of other packages don't change the VPN state
        if ("com.ixvozo.android.vpn" != event.packageName) {
            return
        }
        vpnInstalled = false

        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            unregisterConnector()
        }

    }

}
