/*
 * Gets the device's province and city from the Baidu location client, once GPS is on and location
 * permission is granted. requestLocation is the entry point. It shows an explain tip and reports
 * the permission outcome through its own callback. It then either opens a dialog that leads to
 * system settings, or starts the lazily built client under a 30-second timeout. Results arrive
 * through onReceiveLocation or onLocationError. Both stop the client, dispose the timeout and pass
 * the outcome to locationCallback.
 */
package com.valneno.smileback.consult.filterList

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.valneno.module.consult.center.consultants.filterPop.city.JDConsultLocationExplainTipHelper
import com.valneno.smileback.R
import com.open.qskit.extension.main
import com.open.qskit.utils.JDPermissionsUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * locationCallback receives (true, province, city) on a usable fix and (false, null, null) on
 * denial, failure or timeout.
 */
class JDConsultLocationUtils(
    val activity: FragmentActivity,
    private val locationCallback: (granted: Boolean, province: String?, city: String?) -> Unit
) {

    private val explainTipHelper by lazy { JDConsultLocationExplainTipHelper(activity) }
    /**
     * Holds the pending timeout. It is disposed on success or error, so a finished request does
     * not later report a failure.
     */
    private var requestCountDown: Disposable? = null

    /**
     * Looked up from the activity on every access rather than cached.
     */
    private val locationManage: LocationManager
        get() = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun requestLocation(requestCallback: (Boolean) -> Unit) {
        explainTipHelper.showPermissionExplainTip()
        // With GPS off, no permission request is made. The caller gets false at once, and the
        // dialog only offers the system location settings screen.
        if (!locationManage.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            requestCallback(false)
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.consult_location_alert_open_title)
            builder.setMessage(R.string.consult_location_alert_open_msg)
            builder.setNegativeButton(R.string.common_cancel, null)
            builder.setPositiveButton(R.string.consult_location_settings) { dialog: DialogInterface, which: Int ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                activity.startActivity(intent)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            // Hides the explain tip whichever way the dialog closes.
            builder.setOnDismissListener { explainTipHelper.hidePermissionExplainTip() }
            builder.show()
            return
        }
        JDPermissionsUtils.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) { granted ->
            requestCallback(granted)
            if (granted) {
                // Consent is set before client is read on the next line, so the lazy
                // LocationClient is only constructed after it.
                LocationClient.setAgreePrivacy(true)
                client.start()
                // 超时重置
                requestCountDown?.dispose()
                requestCountDown = Observable
                    .timer(30L, TimeUnit.SECONDS).main()
                    .subscribe { onLocationError() }
                explainTipHelper.hidePermissionExplainTip()
            } else {
                // A denial is reported both to requestCallback and as a failed location result.
                locationCallback.invoke(false, null, null)
                // The settings dialog appears only when isSimplified holds; otherwise the tip is
                // simply hidden.
                if (isSimplified()) {
                    // 中文下有提示
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(R.string.consult_location_alert_permissions_title)
                    builder.setMessage(R.string.consult_location_alert_permissions_msg)
                    builder.setNegativeButton(R.string.common_cancel, null)
                    builder.setPositiveButton(R.string.consult_location_settings) { dialog: DialogInterface, which: Int ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // Points the app-details screen at this package, where the permission can
                        // be granted manually.
                        intent.also { intent.data = Uri.fromParts("package", activity.packageName, null) }
                        activity.startActivity(intent)
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    builder.setOnDismissListener { explainTipHelper.hidePermissionExplainTip() }
                    builder.show()
                } else {
                    explainTipHelper.hidePermissionExplainTip()
                }
            }
        }
    }

    /**
     * Built on first access with address resolution turned on, so a BDLocation can carry province
     * and city.
     */
    private val client by lazy {
        val locationClient = LocationClient(activity.applicationContext)
        val option = LocationClientOption()
        option.setIsNeedAddress(true)
        locationClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation) {
                this@JDConsultLocationUtils.onReceiveLocation(location)
            }

            // Any diagnostic message is treated as a failure: the client stops and (false, null,
            // null) is reported.
            override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String) {
                onLocationError()
            }
        })
        locationClient.locOption = option
        locationClient
    }

    private fun onReceiveLocation(location: BDLocation) {
        // Only GPS, network and offline fix types count as success; any other type goes to
        // onLocationError.
        if (location.locType != BDLocation.TypeGpsLocation &&
            location.locType != BDLocation.TypeNetWorkLocation &&
            location.locType != BDLocation.TypeOffLineLocation
        ) {
            onLocationError()
            return
        }
        // Stopping the client and cancelling the timer before the callback keeps the timeout from
        // reporting a failure after this success.
        client.stop()
        requestCountDown?.dispose()
        // 省市数据都在 地域字段获取
        locationCallback.invoke(true, location.province, location.city)
    }

    /**
     * Reached from the timeout, from diagnostic messages and from rejected fixes.
     */
    private fun onLocationError() {
        client.stop()
        requestCountDown?.dispose()
        locationCallback.invoke(false, null, null)
    }

    private fun isSimplified(): Boolean {
        // Compares only the country of the configuration locale with that of SIMPLIFIED_CHINESE
        // and ignores the language, so zh-CN and en-CN both match.
        val locale = activity.resources.configuration.locale
        return locale.country == Locale.SIMPLIFIED_CHINESE.country
    }
}
