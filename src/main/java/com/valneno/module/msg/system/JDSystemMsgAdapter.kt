/*
 * Shows a list of system message letters, one row per letter, using a view-binding holder. Each
 * bind sets the row's top margin, shows the large image and the icon only when their paths are
 * present (loaded through JDNetwork.getImageURL with a placeholder), fills the title, time and
 * body, and shows the detail view only when the letter has a url.
 */
package com.valneno.module.msg.system

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.msg.R
import com.valneno.module.msg.databinding.JdMsgItemViewSystemMsgBinding
import com.valneno.module.msg.system.model.JDSystemMsgLetter
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.loadImage
import com.open.qskit.im.utils.QSIMDataTimeUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDSystemMsgAdapter(data: MutableList<JDSystemMsgLetter>) : BaseQuickAdapter<JDSystemMsgLetter , BaseQuickViewBindingHolder2<JdMsgItemViewSystemMsgBinding>>(data){

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseQuickViewBindingHolder2<JdMsgItemViewSystemMsgBinding> {
        return BaseQuickViewBindingHolder2(JdMsgItemViewSystemMsgBinding::inflate, parent)
    }

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder2<JdMsgItemViewSystemMsgBinding>,
        position: Int,
        item: JDSystemMsgLetter?
    ) {
        // A null item returns early, so a recycled row keeps whatever it showed last.
        item ?: return
        val binding = holder.binding
        val layoutParams = binding.root.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Rows are recycled, so every other position must be reset to 0, or a reused first row
            // would keep its 20dp gap.
            layoutParams.topMargin = if (position == 0) {
                QMUIDisplayHelper.dp2px(context, 20)
            } else {
                0
            }
        }
        if (item.img.isNullOrBlank()) {
            binding.jdMsgLargeImageView.visibility = View.GONE
        } else {
            binding.jdMsgLargeImageView.visibility = View.VISIBLE
            binding.jdMsgLargeImageView.loadImage(JDNetwork.getImageURL(item.img), placeholder = R.drawable.jd_common_placeholder)
        }
        // This check uses isNullOrEmpty rather than isNullOrBlank, so a whitespace-only icon path
        // still shows the icon and tries to load it.
        if (item.icon.isNullOrEmpty()) {
            binding.ivSystemMsgIcon.visibility = View.GONE
        } else {
            binding.ivSystemMsgIcon.visibility = View.VISIBLE
            binding.ivSystemMsgIcon.loadImage(JDNetwork.getImageURL(item.icon), placeholder = R.drawable.jd_common_placeholder)
        }
        binding.tvSystemMsgTitle.text = item.title
        // A missing startTime is formatted as 0L.
        binding.tvSystemMsgTime.text = QSIMDataTimeUtil.formatTime(item.startTime ?: 0L)
        binding.tvSystemMsgContent.text = item.body
        binding.jdMsgSeeDetailView.visibility = if (item.url.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
