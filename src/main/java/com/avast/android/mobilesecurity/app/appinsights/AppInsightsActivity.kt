/*
 * Hosts AppInsightsFragment in a single-pane activity and offers entry points that open it on a
 * chosen tab. Every entry point puts the bundle from AppInsightsFragment.createArguments into the
 * intent extras, and shouldForwardIntentExtras returns true for those extras. createFragment
 * always builds a new fragment through onSignedIn.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import com.avast.android.mobilesecurity.base.SinglePaneActivity
import com.avast.android.mobilesecurity.util.IntentFactory

class AppInsightsActivity : SinglePaneActivity() {

    /**
     * A null screen name means this activity reports no screen name of its own.
     */
    override fun getScreenName(): String? = null

    override fun shouldForwardIntentExtras(): Boolean {
        return true
    }

    override fun createFragment(): Fragment = onSignedIn()

    protected fun onSignedIn(): AppInsightsFragment {
        return AppInsightsFragment()
    }

    companion object {

        fun createUsageIntent(context: Context): Intent = IntentFactory.createIntent(
            context, AppInsightsActivity::class.java, 79,
            AppInsightsFragment.createArguments(AppInsightsFragment.TAB_USAGE)
        )

        @JvmStatic
        fun start(context: Context, tabId: Int) {
            val intent = Intent(context, AppInsightsActivity::class.java)
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, while an
            // activity context starts it in its own task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtras(AppInsightsFragment.createArguments(tabId))
            context.startActivity(intent)
        }

        @JvmStatic
        fun createDataIntent(context: Context): Intent = IntentFactory.createIntent(
            context, AppInsightsActivity::class.java, 80,
            AppInsightsFragment.createArguments(AppInsightsFragment.TAB_DATA)
        )

        @JvmStatic
        fun createPermissionsIntent(context: Context): Intent = IntentFactory.createIntent(
            context, AppInsightsActivity::class.java, 81,
            AppInsightsFragment.createArguments(AppInsightsFragment.TAB_PERMISSIONS)
        )
    }
}
