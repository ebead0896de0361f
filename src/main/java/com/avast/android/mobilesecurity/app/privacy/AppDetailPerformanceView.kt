/*
 * Compound view that shows an app's battery, storage, mobile data and WiFi figures. Each row is
 * hidden when its value is null or blank. Its button opens the system settings page for
 * packageName and records an analytics event. Dependencies are injected in init right after the
 * layout is inflated, so the views and tracker are ready before any click.
 */
package com.avast.android.mobilesecurity.app.privacy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.Tracker
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.util.PackageUtils
import com.avast.android.mobilesecurity.util.showOrSetVisibility
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_app_detail_performance.view.*

class AppDetailPerformanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var tracker: Tracker

    // The initializer writes the backing field directly without running this setter, so the rows
    // keep their layout state until data is first assigned.
    var data = AppPerformanceData()
        set(value) {
            group_battery.showOrSetVisibility(!value.battery.isNullOrBlank())
            group_storage.showOrSetVisibility(!value.storage.isNullOrBlank())
            group_mobile_data.showOrSetVisibility(!value.mobileData.isNullOrBlank())
            group_wifi.showOrSetVisibility(!value.wifi.isNullOrBlank())

            battery_value.text = value.battery
            storage_value.text = value.storage
            mobile_data_value.text = value.mobileData
            wifi_value.text = value.wifi
            field = value
        }

    // Read only when the stop button is clicked, so it must be set before then. The empty default
    // is passed on unchanged.
    var packageName: String = ""

    init {
        View.inflate(context, R.layout.view_app_detail_performance, this)
        // Must run before any click, because the button listener uses the lateinit tracker.
        MobileSecurityApplication[context].appComponent.inject(this)
        stop_app_button.setOnClickListener {
            PackageUtils.openAppSettings(it.context, packageName)
            tracker.trackEvent(AppDetailEvent("stop_app_tapped"))
        }
    }
}
