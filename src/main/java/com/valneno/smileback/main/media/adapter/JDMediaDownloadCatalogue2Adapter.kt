/*
 * Renders catalogue groups as rows, each holding a nested list filled by a new
 * JDMediaDownloadCatalogue1Adapter built from the group's children. On every bind, edit, level and
 * listener are copied into that child adapter. Setting edit here therefore rebinds all groups and
 * rebuilds their chapter lists in the new mode.
 */
package com.valneno.smileback.main.media.adapter

import android.content.Context
import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMediaDownloadCatalogueItemLevel2Binding
import com.valneno.smileback.main.media.model.JDMediaDownloadCatalogueModel
import com.valneno.smileback.main.media.model.JDMediaDownloadSelectListener
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding

class JDMediaDownloadCatalogue2Adapter(context: Context, hideMiddle: Boolean) :
    BaseQuickAdapter<JDMediaDownloadCatalogueModel, BaseViewHolder>(
        R.layout.jd_media_download_catalogue_item_level2
    ) {
    /**
     * Keeps only the child adapter created by the latest bind; each convert overwrites it.
     */
    private var adapter: JDMediaDownloadCatalogue1Adapter? = null
    private val context: Context
    /**
     * Hides the group title and, when level is not 2, also removes the child list's top padding.
     */
    var hideMiddle: Boolean = false
    var level: Int? = 0

    var listener: JDMediaDownloadSelectListener? = null
    var edit: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        this.context = context
        this.hideMiddle = hideMiddle
    }

    override fun convert(helper: BaseViewHolder, item: JDMediaDownloadCatalogueModel?) {
        if (item == null) return
        val binding = helper.itemView.findBinding<JdMediaDownloadCatalogueItemLevel2Binding>()
        binding.titleView.visibility = if (hideMiddle) View.GONE else View.VISIBLE
        binding.titleView.text = item.catalogue?.title

        // Level 2 uses a 20dp indent and gives only the first group's title top padding. Other
        // levels use 9dp.
        if (level != 2) { // 等级 != 2 隐藏
            binding.space.visibility = View.GONE
            binding.titleView.setPadding(9.dp2px(), 0.dp2px(), 0, 0)
            binding.courseListView1.setPadding(9.dp2px(), if (!hideMiddle) 12.dp2px() else 0, 0, 0)
        } else {
            binding.space.visibility = View.VISIBLE
            binding.titleView.setPadding(20.dp2px(), if (helper.adapterPosition == 0) 12.dp2px() else 0, 0, 0)
            binding.courseListView1.setPadding(20.dp2px(), 12.dp2px(), 0, 0)
        }
        // The listener is copied at bind time, so it must be set before groups are bound for the
        // chapter rows to report selections.
        adapter = JDMediaDownloadCatalogue1Adapter(context).apply { listener = this@JDMediaDownloadCatalogue2Adapter.listener }

        adapter?.edit = edit
        adapter?.level = level
        // Attaches the child adapter to the nested list, replacing any adapter a recycled row had
        // before.
        adapter?.bindToRecyclerView(binding.courseListView1)
        adapter?.setNewData(item.children)
    }
}
