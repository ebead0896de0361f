/*
 * Hosts the app-locking permission setup screen: a single-pane activity that shows
 * AppLockingPermissionSetupFragment, reports no screen name, and offers a static start helper.
 */
package com.avast.android.mobilesecurity.app.locking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import com.avast.android.mobilesecurity.base.SinglePaneActivity

class AppLockingPermissionSetupActivity : SinglePaneActivity() {

    override fun createFragment(): Fragment {
        return AppLockingPermissionSetupFragment()
    }

    override fun getScreenName(): String? = null

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AppLockingPermissionSetupActivity::class.java)
            // A non-Activity context has no task to join, so the new task flag is required to
            // start an activity from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
