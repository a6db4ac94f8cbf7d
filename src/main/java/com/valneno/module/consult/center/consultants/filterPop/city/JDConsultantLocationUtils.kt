/*
 * Gets the device's city and province from the Baidu location client in three ways. The first asks
 * for permissions without settings dialogs. The second locates silently, and only when permission
 * and GPS are already available. The third asks with dialogs that send the user to location or app
 * settings. Each path that goes on to locate stores the result callback in one shared field,
 * starts the lazily built client and arms an RxJava timeout. A usable fix, a diagnostic message or
 * the timeout stops the client, disposes the timer and invokes the stored callback, so a new
 * request replaces the callback of one still running.
 */
package com.valneno.module.consult.center.consultants.filterPop.city

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultLocationInfo
import com.open.qskit.extension.main
import com.open.qskit.utils.JDPermissionsUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

@SuppressLint("StaticFieldLeak")
class JDConsultantLocationUtils(val context: Context) {
    /**
     * Holds the callback of the latest request, which onReceiveLocation and onLocationError report
     * through, so a later request overwrites an earlier one's callback.
     */
    private var locationCallback: ((Boolean, JDConsultLocationInfo?) -> Unit)? = null
    /**
     * Built on first use, which in the permission paths happens only after setAgreePrivacy(true);
     * the option asks for address data so city and province can be filled in.
     */
    private val client by lazy {

        LocationClient(context.applicationContext).apply {
            val option = LocationClientOption().apply {
                setIsNeedAddress(true)
            }
            registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation) {
                    this@JDConsultantLocationUtils.onReceiveLocation(location)
                }

                // Any diagnostic message is treated as a failed attempt and ends the request.
                override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String) {
                    onLocationError()
                }
            })

            locOption = option
        }
    }

    private val explainTipHelper by lazy {
        JDConsultLocationExplainTipHelper(context)
    }

    /**
     * Pending timeout of the current request, replaced on each start and cleared by
     * cancelCountDown.
     */
    private var requestCountDown: Disposable? = null

    //申请定位权限后直接定位，不弹出打开GPS或去设置的弹窗
    fun requestLocationNotSettingDialog(requestCallback: ((Boolean) -> Unit)? = null, locationCallback: (Boolean, JDConsultLocationInfo?) -> Unit) {
        this.locationCallback = locationCallback
        // The explain tip is shown only while permission is still missing, and is hidden once the
        // permission result arrives, whether granted or not.
        val needShowExplainTip = !hasPermissions()
        if (needShowExplainTip) {
            explainTipHelper.showPermissionExplainTip()
        }
        JDPermissionsUtils.requestPermissions(context, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // On denial only requestCallback hears of it; locationCallback is not invoked in this
            // path.
            requestCallback?.invoke(it)
            if (it) {
                // Disposes a timeout left from an earlier request so it cannot end this one.
                cancelCountDown()
                LocationClient.setAgreePrivacy(true)
                client.start()
                // If no usable fix arrives within 30 seconds, the request ends as a failure.
                requestCountDown = Observable.timer(30, TimeUnit.SECONDS).main().subscribe {
                    onLocationError()
                }
            }
            if (needShowExplainTip) {
                explainTipHelper.hidePermissionExplainTip()
            }
        }
    }


    //无需提示的直接定位获取：已有权限且GPS已开启时才定位，不调起权限弹窗、GPS弹窗
    fun simpleGetLocation(locationCallback: (Boolean, JDConsultLocationInfo?) -> Unit) {
        // Both conditions are checked up front, so no permission or GPS prompt is raised here.
        if (hasPermissions() && isProviderEnabled()) {
            this.locationCallback = locationCallback
            cancelCountDown()
            client.start()
            // This timeout is 5 seconds, shorter than the 30 seconds in the prompting paths.
            requestCountDown = Observable.timer(5, TimeUnit.SECONDS).main().subscribe {
                onLocationError()
            }
        } else {
            // Reported at once, without storing the callback or touching the client.
            locationCallback(false, null)
        }
    }

    //GPS未开启时弹窗引导去打开，权限被拒时弹窗引导去应用设置
    fun requestLocation(requestCallback: (Boolean) -> Unit, locationCallback: (Boolean, JDConsultLocationInfo?) -> Unit) {
        this.locationCallback = locationCallback
        val needShowExplainTip = !hasPermissions()
        if (needShowExplainTip) {
            explainTipHelper.showPermissionExplainTip()
        }
        // GPS is checked before any permission request. When it is off, the user is offered
        // location settings, and the call ends with requestCallback(false) while locationCallback
        // is left uninvoked.
        if (!isProviderEnabled()) {
            requestCallback(false)
            AlertDialog.Builder(context).apply {
                setTitle(R.string.consult_location_alert_open_title)
                setMessage(R.string.consult_location_alert_open_msg)
                setNegativeButton(R.string.common_cancel, null)
                setPositiveButton(R.string.consult_location_settings) { dialog, which ->
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    context.startActivity(intent)
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }
                if (needShowExplainTip) {
                    // The explain tip stays visible until the dialog is dismissed, whether by a
                    // button or by cancelling.
                    setOnDismissListener {
                        explainTipHelper.hidePermissionExplainTip()
                    }
                }
                show()
            }
            return
        }
        JDPermissionsUtils.requestPermissions(context, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestCallback(it)
            if (it) {
                cancelCountDown()
                LocationClient.setAgreePrivacy(true)
                client.start()
                requestCountDown = Observable.timer(30, TimeUnit.SECONDS).main().subscribe {
                    onLocationError()
                }
                if (needShowExplainTip) {
                    explainTipHelper.hidePermissionExplainTip()
                }
            } else {
                // Failure is reported before any dialog, without touching the client, which must
                // not be built before privacy consent. The settings dialog appears only when the
                // locale country matches.
                locationCallback?.invoke(false, null)
                // For example, a locale whose country is CN gets the settings dialog; any other
                // country only hides the tip.
                if (isSimplified()) {
                    AlertDialog.Builder(context).apply {
                        setTitle(R.string.consult_location_alert_permissions_title)
                        setMessage(R.string.consult_location_alert_permissions_msg)
                        setNegativeButton(R.string.common_cancel, null)
                        setPositiveButton(R.string.consult_location_settings) { dialog, which ->
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.fromParts("package", context.packageName, null)
                            context.startActivity(intent)
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        }
                        setOnDismissListener {
                            if (needShowExplainTip) {
                                explainTipHelper.hidePermissionExplainTip()
                            }
                        }
                    }.show()
                } else {
                    if (needShowExplainTip) {
                        explainTipHelper.hidePermissionExplainTip()
                    }
                }
            }
        }
    }

    fun isProviderEnabled(): Boolean {
        // Only the GPS provider is checked, so a device with network location alone counts as
        // disabled.
        val locationManager = locationManage
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun hasPermissions(): Boolean {
        val permissions: Array<String> = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return JDPermissionsUtils.checkHasPermissions(context, permissions)
    }

    /**
     * Looked up from the context on every access rather than cached.
     */
    private val locationManage: LocationManager
        get() {
            return context
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }

    private fun onReceiveLocation(location: BDLocation) {
        // Only GPS, network and offline fixes are accepted as a position; any other locType ends
        // the request as an error.
        if (location.locType != BDLocation.TypeGpsLocation &&
            location.locType != BDLocation.TypeNetWorkLocation &&
            location.locType != BDLocation.TypeOffLineLocation
        ) {
            onLocationError()
            return
        }
        client.stop()
        cancelCountDown()
        locationCallback?.invoke(true, JDConsultLocationInfo(location.city, location.province))
    }

    /**
     * Shared end point for diagnostics, unusable fixes and timeouts; disposing the timer here
     * keeps the timeout from reporting a second failure afterwards.
     */
    private fun onLocationError() {
        client.stop()
        cancelCountDown()
        locationCallback?.invoke(false, null)
    }

    //取消定位结果超时计时
    private fun cancelCountDown() {
        // Does nothing when no timer is pending, so callers invoke it unconditionally.
        if (requestCountDown != null) {
            if (!requestCountDown!!.isDisposed) requestCountDown!!.dispose()
            requestCountDown = null
        }
    }

    private fun isSimplified(): Boolean {
        // Compares only the country part, so English with country CN matches, while Chinese with
        // another country does not.
        return context.resources.configuration.locale.country == Locale.SIMPLIFIED_CHINESE.country
    }
}
