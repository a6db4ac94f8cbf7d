/*
 * Shows the top level of a download catalogue, each row a collapsible group whose children appear
 * in a nested JDMediaDownloadCatalogue2Adapter. setNewData marks every row expanded. convert reads
 * the row's fold flag and either builds a new child adapter or hides the nested list. The
 * listener, edit and level values are copied into each child adapter when a row binds, so changes
 * need a rebind to reach the children.
 */
package com.valneno.smileback.main.media.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMediaDownloadCatalogueItemLevel3Binding
import com.valneno.smileback.main.media.model.JDMediaDownloadCatalogueModel
import com.valneno.smileback.main.media.model.JDMediaDownloadSelectListener
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick

// 第三级数据目录
class JDMediaDownloadCatalogue3Adapter(private val context: Context) : BaseQuickAdapter<JDMediaDownloadCatalogueModel, BaseViewHolder>(R.layout.jd_media_download_catalogue_item_level3) {
    // 记录折叠状态
    var foldCache = SparseBooleanArray(1)

    /**
     * Holds only the child adapter of the most recently bound expanded row, because each such bind
     * replaces it.
     */
    private var adapter: JDMediaDownloadCatalogue2Adapter? = null
    private var isHideMiddle: Boolean = false

    var edit: Boolean = false
        set(value) {
            // Changing edit rebinds every row, which rebuilds the child adapters with the new
            // value.
            field = value
            notifyDataSetChanged()
        }

    var listener: JDMediaDownloadSelectListener? = null

    var level: Int? = 0

    //初始化加载
    override fun setNewData(data: MutableList<JDMediaDownloadCatalogueModel>?) {
        //清空当前缓存折叠数据
        foldCache.clear()
        //默认全部展开
        data?.size.let {
            // Keys are row indexes, so five groups give entries 0 to 4, all set to true.
            for (i in 0 until  it!!) {
                foldCache.put(i, true)
            }
        }
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: JDMediaDownloadCatalogueModel?) {
        item ?: return
        val position = helper.adapterPosition
        helper.itemView.findBinding<JdMediaDownloadCatalogueItemLevel3Binding>()?.run {
            textTitle.text = item.catalogue?.title
            // The connector line is hidden only on the last row.
            courseLineView.visibility = if (helper.adapterPosition != mData.size - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (foldCache.get(position)) {
                foldView.setImageResource(R.drawable.jd_media_download_arrow_up)
                courseListView2.visibility = View.VISIBLE

                //如果二级数量只有一个时，合并两级数据
                isHideMiddle = item.children!!.size < 2

                // A new child adapter is created on every bind of an expanded row, and
                // isHideMiddle is true when the group has zero or one child.
                adapter = JDMediaDownloadCatalogue2Adapter(context, isHideMiddle)
                adapter?.listener = listener
                adapter?.edit = edit
                adapter?.level = level
                adapter?.bindToRecyclerView(courseListView2)
                adapter?.setNewData(item.children)
            } else {
                foldView.setImageResource(R.drawable.jd_media_download_arrow_down)
                courseListView2.visibility = View.GONE
            }
            foldLayout.onClick {
                // Flips this row's flag, so the following rebind shows or hides its nested list.
                foldCache.put(position, !foldCache.get(position))
                notifyItemChanged(position)
                notifyDataSetChanged()
            }
        }
    }
}
