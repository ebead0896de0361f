/*
 * Shows the connected-account screen for the web control feature, where the user can open the web
 * console or disconnect. onCreate takes the account provider from the AntiTheft singleton,
 * onViewCreated fills in the title and the first account entry, and onStart and onStop attach and
 * detach the button listeners. Disconnecting opens a confirmation dialog that targets this
 * fragment, so its result comes back through onPositiveButtonClicked. That method deactivates the feature,
 * shows a notification, removes the first rule, routes onward and closes the screen.
 */
package com.avast.android.mobilesecurity.app.antitheft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AntiTheft
import com.obvivik.tablet.billing.AuthorizedFragment
import com.obvivik.tablet.billing.BrowserLauncher
import com.obvivik.tablet.billing.FirstElementUtils
import com.obvivik.tablet.billing.DialogResultListener
import com.obvivik.tablet.billing.AccountClient
import com.avast.android.mobilesecurity.AppStyleables
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter
import com.avast.android.mobilesecurity.tracking.TrackingEvents.ScreenName
import com.avast.android.mobilesecurity.util.BuildFlavor
import com.avast.android.notification.NotificationCenter
import com.avast.android.ui.dialogs.DialogFactory
import javax.inject.Inject

class WebActivationConnectedFragment : AuthorizedFragment(), DialogResultListener {

    @Inject
    lateinit var activityRouter: ActivityRouter

    @Inject
    lateinit var notificationManager: NotificationCenter

    @Inject
    lateinit var notificationFactory: AntiTheftNotifications

    /**
     * Assigned in onCreate and read by onViewCreated and onPositiveButtonClicked, so both of those depend
     * on onCreate having run first.
     */
    private lateinit var accountProvider: AccountClient

    override fun injectDependencies() {
        MobileSecurityApplication.get(requireActivity()).component.inject(this)
    }

    override fun getTitle() = getString(R.string.settings_account)

    override fun getScreenName() = ScreenName.WEB_CONTROL.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val antiTheft = AntiTheft.getInstance(requireContext())
        accountProvider = antiTheft.accountClient

        // The tracked screen id differs from the WEB_CONTROL id that getScreenName returns.
        tracker.trackScreen(ScreenName.WEB_ACTIVATION.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_connected, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(AppStyleables.id.account_connected_title).text = fragment
        // Index 0 is read without a size check, so the provider must hold at least one entry when
        // this screen is shown; an empty list throws here.
        view.findViewById<TextView>(AppStyleables.id.account_connected_email).text = accountProvider.accountEmails[0]
    }

    override fun onStart() {
        super.onStart()

        // The listeners exist only between onStart and onStop, so clicks are handled only while
        // the fragment is started. The view!! calls rely on onCreateView having returned an
        // inflated layout.
        view!!.findViewById<Button>(AppStyleables.id.account_web).setOnClickListener { onCancelled() }
        view!!.findViewById<Button>(AppStyleables.id.account_disconnect).setOnClickListener { showDisconnectDialog() }
    }

    override fun onStop() {
        super.onStop()

        view!!.findViewById<Button>(AppStyleables.id.account_web).setOnClickListener(null)
        view!!.findViewById<Button>(AppStyleables.id.account_disconnect).setOnClickListener(null)
    }

    private fun onCancelled() {
        // The build flavour picks one of two console addresses, which is then opened in a browser.
        val url = if (BuildFlavor.isAlternateBrand()) "https://dashboard.example" else "https://console.example"
        BrowserLauncher.openUrl(requireActivity(), url)
    }

    override fun onPositiveButtonClicked(requestCode: Int) {
        // Only the disconnect dialog's request code acts; any other code is ignored.
        if (requestCode == DIALOG_DISCONNECT) {
            AntiTheft.getInstance(requireContext()).deactivate()

            val notification = notificationFactory.buildDeactivatedNotification()
            notificationManager.show(
                2224,
                R.id.notification_antitheft_deactivated,
                notification
            )

            // Only the first account is disconnected, and only when one exists; an empty collection leaves
            // the accounts as they are.
            val accounts = accountProvider.connectedAccounts
            val connectedAccount = FirstElementUtils.firstOrNull(accounts)
            if (connectedAccount != null) {
                accountProvider.disconnectAccount(connectedAccount)
            }

            // Routing runs before closeFragment and passes this fragment's own arguments, so the
            // next screen gets the same extras.
            activityRouter.open(
                context,
                47,
                arguments
            )
            closeFragment()
        }
    }

    /**
     * Builds the title by formatting one string resource with a second string resource as its
     * argument.
     */
    private val fragment: String
        get() {
            val replacement = getString(R.string.account_connected_as_title_replacement)
            return getString(R.string.account_connected_as_title, replacement)
        }

    private fun showDisconnectDialog() {
        // setTargetFragment with DIALOG_DISCONNECT is what sends the positive result back to
        // onPositiveButtonClicked on this fragment.
        DialogFactory.createBuilder(
            requireContext(),
            fragmentManager
        )
            .setTitle(R.string.account_disconnect_dialog_title)
            .setMessage(R.string.account_disconnect_dialog_message)
            .setPositiveButton(R.string.account_disconnect_dialog_positive_button)
            .setNegativeButton(R.string.cancel)
            .setTargetFragment(this, DIALOG_DISCONNECT)
            .show()
    }

    companion object {

        private const val DIALOG_DISCONNECT = 1
    }
}
