/*
 * Presents a room's shopping bag as a bottom sheet list of goods. The init block adds the inflated
 * layout with a 0.5f factor and takes the skin manager from the hosting activity. It installs a
 * draggable adapter with a no-data status view and starts from an empty list. Callers then push
 * lists through setData, which updates both the count in the title and the adapter. Each row shows
 * its position counted from one, its text and image, and routes to the good's link when tapped.
 */
package com.valneno.module.live.bag

import android.content.Context
import com.chad.old_library.adapter.base.BaseItemDraggableAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.R
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.databinding.JdLiveBagDialogGoodsBinding
import com.valneno.smileback.databinding.JdLiveBagItemGoodBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.ui.QSBaseActivity

class JDLiveBagGoodsDialog constructor(mContext: Context) : JDBaseBottomSheetDialog(mContext) {

    private val binding = JdLiveBagDialogGoodsBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.5f)
        // When the context is not a QSBaseActivity, null is passed instead.
        setSkinManager((context as? QSBaseActivity)?.skinManager)
        val adapter = JDLiveBagGoodAdapter()
        val emptyView = StatusView(context).apply {
            setNoDataText("暂无商品")
            showNoData()
        }
        adapter.emptyView = emptyView
        binding.recyclerView.adapter = adapter
        // Sets the title count to 0 before any data arrives.
        setData(null)
    }

    fun setData(bagList: List<JDLiveBagData.Good>?) {
        // A null list counts as 0; three goods show 3 inside the parentheses.
        binding.titleView.text = "购物袋(${bagList?.size ?: 0})"
        // The cast holds because init installed this adapter type.
        val adapter = binding.recyclerView.adapter as JDLiveBagGoodAdapter
        adapter.setNewData(bagList)
    }

    private class JDLiveBagGoodAdapter : BaseItemDraggableAdapter<JDLiveBagData.Good, BaseViewHolder>(R.layout.jd_live_bag_item_good, null) {

        override fun convert(helper: BaseViewHolder, item: JDLiveBagData.Good?) {
            // Null items bind nothing, so the row keeps whatever its views already showed.
            item ?: return
            val binding = helper.itemView.findBinding<JdLiveBagItemGoodBinding>()
            // adapterPosition starts at zero, so the first row shows 1.
            binding.indexView.text = "${helper.adapterPosition + 1}"
            binding.titleView.text = item.title
            binding.desView.text = item.introduce
            binding.imageView.loadImage(item.image)
            binding.root.onClick { QSRouters.build(it.context).navigation(item.link) }
        }
    }

}
