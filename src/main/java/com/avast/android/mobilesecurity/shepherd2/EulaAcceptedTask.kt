/*
 * Records EULA acceptance in the Shepherd2 client, then immediately calls forceUpdate as a
 * background task.
 */
package com.avast.android.mobilesecurity.shepherd2

import com.obvivik.tablet.billing.BackgroundTask
import com.avast.android.shepherd2.Shepherd2Client

class EulaAcceptedTask : BackgroundTask() {
    override fun execute() {
        Shepherd2Client.setEulaAccepted(true)
        Shepherd2Client.forceUpdate()
    }
}
