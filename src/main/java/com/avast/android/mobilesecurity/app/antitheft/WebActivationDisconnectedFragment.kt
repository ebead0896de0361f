/*
 * Shows the not-yet-connected web activation screen, with a fixed subtitle and a single button
 * that routes into the activation flow. Dependencies come from the application component in
 * injectDependencies. As on the connected screen, the button listener exists only between onStart
 * and onStop.
 */
package com.avast.android.mobilesecurity.app.antitheft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.AuthorizedFragment
import com.avast.android.mobilesecurity.AppStyleables
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter
import com.avast.android.mobilesecurity.tracking.TrackingEvents.ScreenName
import javax.inject.Inject

class WebActivationDisconnectedFragment : AuthorizedFragment() {

    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var activityRouter: ActivityRouter

    override fun injectDependencies() {
        MobileSecurityApplication.get(requireActivity()).component.inject(this)
    }

    override fun getTitle() = getString(R.string.web_control_activate)

    override fun getScreenName() = ScreenName.WEB_CONTROL.id

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_at_web_activation_disconnected, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This tracks the same WEB_ACTIVATION id as the connected screen, not the WEB_CONTROL id
        // from getScreenName.
        tracker.trackScreen(ScreenName.WEB_ACTIVATION.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(AppStyleables.id.txt_subtitle).text =
            getString(R.string.account_description_antitheft_flow)
    }

    override fun onStart() {
        super.onStart()

        // view!! holds here because onStart follows an onCreateView that returned an inflated
        // layout.
        view!!.findViewById<Button>(AppStyleables.id.web_activation_btn_positive).setOnClickListener { onCancelled() }
    }

    override fun onStop() {
        super.onStop()

        view!!.findViewById<Button>(AppStyleables.id.web_activation_btn_positive).setOnClickListener(null)
    }

    private fun onCancelled() {
        // Passes this fragment's arguments on unchanged, using the same route the connected screen
        // takes after a disconnect.
        activityRouter.open(
            context,
            47,
            arguments
        )
    }
}
