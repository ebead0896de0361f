/*
 * The app's side of the PrevCar reporting: start sets the job scheduler up, scheduleCheck plans
 * the reporting job with the app's settings. PrevCarController implements it.
 */
package com.avast.android.mobilesecurity.prevcar

interface PrevCarApi {

    fun start()

    fun scheduleCheck()
}
