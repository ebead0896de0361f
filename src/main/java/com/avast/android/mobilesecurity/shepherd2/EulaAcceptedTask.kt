/*
 * Records EULA acceptance in the Shepherd2 client, then immediately calls forceUpdate as a
 * background task.
 */
package com.avast.android.mobilesecurity.shepherd2

import com.avast.android.utils.async.BackgroundTask
import com.avast.android.shepherd2.Shepherd2Client

class EulaAcceptedTask : BackgroundTask() {
    override fun performWork() {
        Shepherd2Client.setEulaAccepted(true)
        Shepherd2Client.forceUpdate()
    }
}
