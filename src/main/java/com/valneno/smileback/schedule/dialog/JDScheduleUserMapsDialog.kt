/*
 * Shows a bottom sheet of map apps taken from a bundled JSON asset and opens the chosen one for
 * the dialog's address. Callers first get the list from the companion's maps(), which reads and
 * parses the asset and keeps only apps that have a launch intent, then pass that list to the
 * constructor. Set address after construction and before the user taps, because the click handler
 * reads it at tap time. A tap asks the chosen MapItem for an intent, starts it when one comes
 * back, and dismisses the sheet either way.
 */
package com.valneno.smileback.schedule.dialog

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valneno.module.R
import com.valneno.smileback.schedule.model.MapItem
import java.io.IOException
import java.io.InputStream

class JDScheduleUserMapsDialog(
    context: Context,
    maps: List<MapItem>?
) : BottomSheetDialog(context) {

    init {
        setContentView(R.layout.jd_schedule_dialog_maps)
        // The layout manager is attached before the adapter is bound, so the list can lay out its
        // rows as soon as data arrives.
        findViewById<RecyclerView>(R.id.dialogMapsList)!!.layoutManager = LinearLayoutManager(context)
        val adapter = MapsAdapter(maps)
        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.dialogMapsList))
        // The position indexes the same maps list the adapter shows. With a null list nothing is
        // started, but the sheet still dismisses.
        adapter.setOnItemClickListener { _, _, position ->
            maps?.get(position)?.getIntent(address)?.let {
                context.startActivity(it)
            }
            dismiss()
        }
    }

    /**
     * Read only when a row is clicked and passed unchanged to getIntent, so null reaches it when
     * nothing was set.
     */
    var address: String? = null

    companion object {

        /**
         * Returns null when the asset is missing, unreadable or empty; otherwise returns a list,
         * which is empty when no listed app is installed.
         */
        fun maps(context: Context): List<MapItem>? {
            var text: String? = null
            var inputStream: InputStream? = null
            try {
                inputStream = context.resources.assets.open("maps.json")
                // available() is taken as the whole asset size, and one read call fills the
                // buffer.
                val length = inputStream.available()
                val buffer = ByteArray(length)
                // A read result of 0 or -1, as with an empty asset, leaves text null and makes the
                // method return null.
                if (inputStream.read(buffer) > 0) {
                    text = String(buffer)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream?.close()
                } catch (ignore: IOException) {
                }
            }
            if (!TextUtils.isEmpty(text)) {
                // Malformed JSON makes Gson throw here, and nothing in this method catches it.
                val get = Gson().fromJson<List<MapItem>>(text, object : TypeToken<List<MapItem>>() {}.type)
                val list = ArrayList<MapItem>()
                get.forEach {
                    if (isAppInstalled(context, it.packageName)) {
                        list.add(it)
                    }
                }
                return list
            }
            return null
        }

        private fun isAppInstalled(context: Context, packageName: String?): Boolean {
            // A null or empty package name counts as not installed, so the entry is dropped.
            if (packageName.isNullOrEmpty()) {
                return false
            }
            val packageInfo = context.packageManager.getLaunchIntentForPackage(packageName)
            return packageInfo != null
        }
    }

    /**
     * Each row shows only the item's name.
     */
    class MapsAdapter(data: List<MapItem>?) :
        BaseQuickAdapter<MapItem, BaseViewHolder>(R.layout.jd_schedule_dialog_maps_item, data) {
        override fun convert(helper: BaseViewHolder, item: MapItem) {
            helper.setText(R.id.dialog_maps_title, item.name)
        }
    }

}
