/*
 * Gets a single location fix through the Baidu LocationClient and reports it as a
 * JDConsultLocationInfo of city and province. requestLocation checks the GPS provider and asks for
 * location permissions, showing settings dialogs when either is missing, while simpleGetLocation
 * only checks them and fails at once. Both start the lazily built client and arm a timeout.
 * Whichever comes first, a fix in onReceiveLocation or an error or timeout in onLocationError,
 * stops the client, cancels the timer and calls the stored callback. Only one callback and one
 * timer are kept, so a new request replaces the previous one's.
 */
package com.valneno.smileback.consult.main.find.filterPop.city

import android.Manifest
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
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 定位工具实现
 */
class JDConsultantLocationUtils(val context: Context) {

    /**
     * Timeout of the current request; it is replaced on each start and cleared by cancelCountDown.
     */
    private var requestCountDown: Disposable? = null

    /**
     * Callback of the latest request; both onReceiveLocation and onLocationError report to it.
     */
    private var locationCallback: ((Boolean, JDConsultLocationInfo?) -> Unit)? = null

    /**
     * Built on first use with the application context rather than the passed context. Address
     * output is enabled so the fix carries city and province.
     */
    private val client: LocationClient by lazy {
        val logClient = LocationClient(context.applicationContext)
        val option = LocationClientOption()
        option.setIsNeedAddress(true)
        logClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation) {
                this@JDConsultantLocationUtils.onReceiveLocation(location)
            }

            // Any diagnostic message is handled as a failed location.
            override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String) {
                onLocationError()
            }
        })
        logClient.locOption = option
        logClient
    }

    /**
     * 主动去请求用户定位权限
     */
    fun requestLocation(requestCallback: (Boolean) -> Unit, locationCallback: (Boolean, JDConsultLocationInfo?) -> Unit) {
        // Stored before the checks, so when GPS is off only requestCallback hears false and this
        // callback is not called.
        this.locationCallback = locationCallback

        // With GPS off, reports that no request was made and offers the system location source
        // settings.
        if (!isProviderEnabled()) {
            requestCallback(false)
            AlertDialog.Builder(context).run {
                setTitle(R.string.consult_location_alert_open_title)
                setMessage(R.string.consult_location_alert_open_msg)
                setNegativeButton(R.string.common_cancel, null)
                setPositiveButton(R.string.consult_location_settings) { di, i ->
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                show()
            }
            return
        }

        // The permission result flag is passed on to requestCallback before locating starts.
        JDPermissionsUtils.requestPermissions(context, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestCallback(it)
            if (it) {
                // Any earlier timer is disposed first so it cannot end this new request.
                cancelCountDown()
                client.start()
                // This 30-second timeout applies to user-initiated requests. A timeout reaches the
                // callback on the main thread.
                requestCountDown = Observable.timer(30, TimeUnit.SECONDS).main().subscribe {
                    onLocationError()
                }
            } else {
                // Denial counts as a failed location. The dialog leading to app settings appears
                // only when the device locale's country matches that of Simplified Chinese.
                onLocationError()
                if (isSimplified()) {
                    AlertDialog.Builder(context).run {
                        setTitle(R.string.consult_location_alert_permissions_title)
                        setMessage(R.string.consult_location_alert_permissions_msg)
                        setNegativeButton(R.string.common_cancel, null)
                        setPositiveButton(R.string.consult_location_settings) { di, i ->
                            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                // A package URI opens this app's own details page.
                                data = Uri.fromParts("package", context.packageName, null)
                            })
                        }
                        show()
                    }
                }
            }
        }
    }

    /**
     * 静默定位 （不会主动请求权限）
     * 当未开启权限时，或未开启定位时，直接回调定位失败
     */
    fun simpleGetLocation(locationCallback: (Boolean, JDConsultLocationInfo?) -> Unit) {
        // No dialogs here: a missing permission or disabled GPS fails at once without storing the
        // callback.
        if (!hasPermissions() || !isProviderEnabled()) {
            locationCallback(false, null)
            return
        }

        this.locationCallback = locationCallback
        cancelCountDown()
        client.start()
        // A shorter five-second limit applies to silent requests, and on expiry onLocationError
        // runs on the main thread.
        requestCountDown = Observable.timer(5, TimeUnit.SECONDS).main().subscribe {
            onLocationError()
        }

    }

    /**
     * 是否 GPS 服务开启
     */
    fun isProviderEnabled(): Boolean {
        // Only GPS_PROVIDER is checked, so a device with only network location enabled counts as
        // disabled.
        return getLocationManage().isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun hasPermissions(): Boolean {
        return JDPermissionsUtils.checkHasPermissions(context, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * 获取定位管理器
     */
    private fun getLocationManage() = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /**
     * 定位回调方法
     */
    private fun onReceiveLocation(location: BDLocation) {
        // Stopping after the first fix makes every start a one-shot request.
        client.stop()
        cancelCountDown()
        locationCallback?.invoke(true, JDConsultLocationInfo(location.city, location.province))
    }

    /**
     * 定位失败回调方法
     */
    private fun onLocationError() {
        client.stop()
        cancelCountDown()
        locationCallback?.invoke(false, null)
    }

    /**
     * 取消倒计时
     */
    private fun cancelCountDown() {
        // The timer is disposed if still pending and then dropped, so repeated calls do nothing.
        requestCountDown?.run {
            if (!isDisposed) dispose()
            requestCountDown = null
        }
    }

    /**
     * 简体中文
     */
    private fun isSimplified() = context.resources.configuration.locale.country == Locale.SIMPLIFIED_CHINESE.country

}
