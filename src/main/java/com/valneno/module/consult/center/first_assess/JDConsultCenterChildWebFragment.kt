/*
 * Hosts a web view that shows an intake page. The first load waits until the first onResume, and
 * the page is refreshed when login or intake-payment-success events arrive on the shared bus.
 * onRouterBundle rebuilds the target address from baseUrl plus the query parameters of a routed
 * raw URL. It loads that address at once only if the initial load has already happened; otherwise
 * the first onResume loads it. Resume, pause and destroy are passed on to the web view.
 */
package com.valneno.module.consult.center.first_assess

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.valneno.module.common.event.JDLoginEvent
import com.valneno.module.consult.intake.pay.event.IntakePaySuccessEvent
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentConsultCenterChildWebBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.data.QSUtmData

class JDConsultCenterChildWebFragment : JDBaseFragment() {

    private val binding: FragmentConsultCenterChildWebBinding by lazyCreateBinding()

    /**
     * Set after the first load in onResume; until then, bus events cause no refresh and
     * onRouterBundle only stores the new address.
     */
    private var initLoad = false

    private val baseUrl = JDNetwork.getWebURL("/intake/open_room?is_consultation=true&jdxl_utm_source=open_my_room_page&jdxl_utm_medium=consultation-tab-intake")

    private var loadUrl: String = baseUrl

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding.webView.setEnableRefresh(true)
        binding.webView.openUrlInNewActivity(true)

        QSRxBus(this).apply {
            QSRxBus.mBus.ofType(JDLoginEvent::class.java).io().main().subscribe {
                // Events that arrive before the first load, or while detached, are ignored.
                if (isAttachedToActivity && !isDetached && initLoad) {
                    binding.webView.refreshPage()
                }
            }.let {
                disposables.add(it)
            }

            QSRxBus.mBus.ofType(IntakePaySuccessEvent::class.java).io().main().subscribe {
                if (isAttachedToActivity && !isDetached && initLoad) {
                    binding.webView.refreshPage()
                }
            }.let {
                disposables.add(it)
            }

        }

    }

    fun onRouterBundle(bundle: Bundle?) {

        val uriBuilder = Uri.parse(baseUrl).buildUpon()

        if (bundle != null) {
            val rawUrl = bundle.getString(QSRouters.KEY_RAW_URL)
            if (!rawUrl.isNullOrEmpty()) {
                val uri = Uri.parse(rawUrl)
                val mQueryParameters: MutableList<String>? = uri.queryParameterNames?.toMutableList()

                mQueryParameters?.let {
                    if (it.isNotEmpty()) {
                        // tabIndex is dropped so it is not passed on to the web page.
                        it.remove("tabIndex")
                    }
                }

                mQueryParameters?.let {
                    if (it.isNotEmpty()) {
                        // Sorting makes the same parameters in any order produce the same address:
                        // both b=2&a=1 and a=1&b=2 append a and then b. This lets the comparison
                        // below skip the reload.
                        val set = it.sorted()
                        set.forEach { key ->
                            val value = uri.getQueryParameter(key)
                            uriBuilder.appendQueryParameter(key, value)
                        }
                    }
                }

            }
        }

        val lastLoadUrl = uriBuilder.build().toString()
        // With no bundle or an empty raw URL, the address is plain baseUrl; an address equal to
        // the current one causes no reload.
        if (lastLoadUrl != loadUrl) {
            loadUrl = lastLoadUrl
            if (initLoad) {
                binding.webView.loadUrl(loadUrl)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        if (!initLoad) {
            binding.webView.loadUrl(loadUrl)
            initLoad = true
        }
        QSUtmData.setUtmMap(
            hashMapOf(
                "jdxl_utm_source" to "open_my_room_page",
                "jdxl_utm_medium" to "consultation-tab-intake"
            )
        )
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroyView() {
        binding.webView.onDestroy()
        super.onDestroyView()
    }

}
