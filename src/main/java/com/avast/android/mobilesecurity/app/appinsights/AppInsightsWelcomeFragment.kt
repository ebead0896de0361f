/*
 * Shows a one-time welcome dialog that AppInsightsFragment opens once usage access is available.
 * When its view is created, it records a "shown" event and marks the welcome state shown, which
 * stops the host from opening it again. The button dismisses it, and every dismissal records a
 * "tapped" event. onStart widens the dialog window to full width.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AppCompatDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.Tracker
import com.obvivik.tablet.billing.WelcomeDialogEvent
import com.avast.android.mobilesecurity.AppStyleables
import com.avast.android.mobilesecurity.MobileSecurityApplication

import javax.inject.Inject

class AppInsightsWelcomeFragment : AppCompatDialogFragment() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var settings: AppSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so that tracker and settings are ready before onViewCreated uses
        // them.
        MobileSecurityApplication.get(requireContext()).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Remove the dialog title
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_app_insights_welcome, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.track(WelcomeDialogEvent("shown"))
        // The state is marked as soon as the dialog appears, so it counts as shown even if the
        // user leaves without pressing the button.
        settings.welcomeState.markShown()

        UsagePolicyLinkHelper.linkUsagePolicy(requireActivity(), view.findViewById<TextView>(AppStyleables.id.welcome_policy))

        // Listen for button to remove the dialog
        view.findViewById<Button>(AppStyleables.id.welcome_button).setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog starts and replaces the default dialog width with full width,
        // keeping the height fitted to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // onDismiss also runs on back press or an outside touch, so "tapped" is recorded for those
        // dismissals too.
        super.onDismiss(dialogInterface)
        tracker.track(WelcomeDialogEvent("tapped"))
    }

}
