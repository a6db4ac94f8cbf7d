/*
 * Shows only the base view's cover, back and share controls, adding no content of its own.
 */
package com.valneno.module.live.detail.view.display

import android.content.Context
import android.view.View

class JDLiveDisplayDefaultView(context: Context) : JDLiveDisplayBaseView(context) {
    override fun getContentLayout(): View? {
        return null
    }
}
