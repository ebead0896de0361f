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
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.Tracker
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.util.PackageUtils
import com.avast.android.mobilesecurity.util.showOrSetVisibility
import javax.inject.Inject

class AppDetailPerformanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var tracker: Tracker

    private val group_battery: View
    private val group_storage: View
    private val group_mobile_data: View
    private val group_wifi: View
    private val battery_value: TextView
    private val storage_value: TextView
    private val mobile_data_value: TextView
    private val wifi_value: TextView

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
        group_battery = findViewById(R.id.group_battery)
        group_storage = findViewById(R.id.group_storage)
        group_mobile_data = findViewById(R.id.group_mobile_data)
        group_wifi = findViewById(R.id.group_wifi)
        battery_value = findViewById(R.id.battery_value)
        storage_value = findViewById(R.id.storage_value)
        mobile_data_value = findViewById(R.id.mobile_data_value)
        wifi_value = findViewById(R.id.wifi_value)
        val stop_app_button = findViewById<Button>(R.id.stop_app_button)
        // Must run before any click, because the button listener uses the lateinit tracker.
        MobileSecurityApplication.getInstance(context).getComponent().inject(this)
        stop_app_button.setOnClickListener {
            PackageUtils.openAppSettings(it.context, packageName)
            tracker.trackEvent(AppDetailEvent("stop_app_tapped"))
        }
    }
}
