/*
 * Holds module-wide flags and sets the default behaviour of SmartRefreshLayout. init stores the
 * WebView callback and registers a default initializer, header and footer on SmartRefreshLayout's
 * static defaults. It must run before any layout is created, or those layouts miss the defaults.
 */
package com.valneno.module.common

import android.app.Application
import com.valneno.module.common.view.JDCommonRefreshHeaderView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

object JDCommonModule {

    const val NAME = "common"

    var onWebViewInitListener: (() -> Unit)? = null

    /**
     * Read by JDCommonConstants to choose its URLs. It defaults to true.
     */
    var isUserClientApp = true

    fun init(app: Application, onWebViewInitListener: (() -> Unit)? = null) {

        this.onWebViewInitListener = onWebViewInitListener

        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableOverScrollDrag(true)
            // Load-more is off by default, so a paging screen must turn it on itself.
            layout.setEnableLoadMore(false)
        }

        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            JDCommonRefreshHeaderView(context)
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).apply {
                // A zero finish duration adds no delay after loading ends.
                setFinishDuration(0)
            }
        }
    }

}
