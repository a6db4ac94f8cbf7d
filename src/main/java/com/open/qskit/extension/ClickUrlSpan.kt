package com.open.qskit.extension

import android.text.style.URLSpan
import android.view.View
import com.open.qskit.router.QSRouters

/**
 * A link in html text that opens through the app router instead of the browser.
 */
class ClickUrlSpan(url: String) : URLSpan(url) {

    override fun onClick(widget: View) {
        QSRouters.build(widget.context).navigation(url)
    }
}
