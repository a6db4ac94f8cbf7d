/*
 * Describes a map app and builds a view Intent aimed at its package.
 */
package com.valneno.smileback.schedule.model

import android.content.Intent
import android.net.Uri

data class MapItem(
        @JvmField val name: String? = null,
        @JvmField val packageName: String? = null,
        @JvmField val url: String? = null
) {

    fun getIntent(address: String?): Intent? {
        // A null or empty address returns null.
        if (address == null || address.isEmpty()) {
            return null
        }
        return Intent().apply {
            setPackage(packageName)
            action = Intent.ACTION_VIEW
            // url is a format pattern. For example, "geo:0,0?q=%s" with address "X" gives
            // "geo:0,0?q=X".
            data = Uri.parse(String.format(url!!, address))
        }
    }

}
