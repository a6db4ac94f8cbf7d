/*
 * Binds goods to a draggable list row that works in two modes. In manager mode each row shows a
 * check image, and tapping the row toggles the good's selection flag in place. Otherwise the row
 * shows an eject button that passes the good's id and the opposite of its popup flag to
 * ejectListener. Row numbers are the adapter position plus one, and they are refreshed on both
 * rows during a drag.
 */
package com.valneno.module.live.bag

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.old_library.adapter.base.BaseItemDraggableAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdLiveBagItemSettingBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick

class JDLiveBagSettingAdapter : BaseItemDraggableAdapter<JDLiveBagData.Good, BaseViewHolder>(R.layout.jd_live_bag_item_setting, null) {

    /**
     * Setting this rebinds every row, so check and eject controls switch visibility together.
     */
    var manager: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var ejectListener: ((gid: String?, popup: Boolean) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: JDLiveBagData.Good?) {
        // A null item returns before any view is touched, so the row keeps whatever it showed
        // before.
        val data = item ?: return
        val binding = findBinding(JdLiveBagItemSettingBinding::class.java, helper.itemView)
        //操作按钮
        binding.ejectLayout.isVisible = !manager
        //操作文字
        binding.ejectView.text = if (data.isShowPopup) "取消弹出" else "弹出"
        //选择按钮
        binding.checkView.isVisible = manager
        //是否被选中
        changeSelect(binding.checkView, data.isShowSelect)
        //序号
        binding.indexView.text = (helper.adapterPosition + 1).toString()
        //标题
        binding.titleView.text = data.title
        //描述
        binding.desView.text = data.introduce
        //图片
        binding.imageView.loadImage(data.image)
        //点击事件
        binding.root.onClick {
            if (manager) {
                // Selection is stored on the good itself, so it survives rebinding and is what the
                // view model's set reads when ordering.
                data.isShowSelect = !data.isShowSelect
                changeSelect(binding.checkView, data.isShowSelect)
            }
        }
        //弹出事件
        binding.ejectLayout.onClick {
            // Sends the requested new state, e.g. a good currently popped up sends false; the
            // good's flag itself is not changed here.
            ejectListener?.invoke(data.id, !data.isShowPopup)
        }
    }

    override fun onItemDragMoving(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        super.onItemDragMoving(source, target)
        // Only the two rows involved are renumbered, which avoids rebinding the whole list on
        // every drag step.
        findBinding(JdLiveBagItemSettingBinding::class.java, source.itemView).indexView.text = (source.adapterPosition + 1).toString()
        findBinding(JdLiveBagItemSettingBinding::class.java, target.itemView).indexView.text = (target.adapterPosition + 1).toString()
    }

    private fun changeSelect(view: ImageView, selected: Boolean) {
        when (selected) {
            true -> view.setImageResource(R.drawable.jd_live_bag_check_selected)
            false -> view.setImageResource(R.drawable.jd_live_bag_check_default)
        }
    }

}
