/*
 * Renders one column entry of a consultant as a video, audio or article row inside a framed,
 * shadowed card. Construction inflates the layout and sets the shadow from the current skin;
 * callers then call the setter that matches the entry type. Each setter writes the title, type
 * icon and the visibility of the cover, arrow and duration views, so a reused view keeps no layout
 * from an earlier type.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.detail.bean.ConsultantDetailColumnItem
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemConsultantDetailColumnBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIFrameLayout

class ConsultantColumnItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIFrameLayout(context, attributeSet) {

    private val binding: ConsultItemConsultantDetailColumnBinding

    init {
        // The two-argument inflate attaches the layout's views directly into this frame, with no
        // extra wrapper view.
        binding = ConsultItemConsultantDetailColumnBinding.inflate(LayoutInflater.from(context), this)
        // This applies the shadow for the skin active at construction; the method is public, so it
        // can be run again later.
        judgeShadowElevation()
    }

    // The dark skin shows the item without a shadow
    fun judgeShadowElevation() {
        if (QSSkinManager.isDarkSkin(context)) {
            binding.layoutColumnItem.setShadowElevation(0)
        } else {
            binding.layoutColumnItem.setShadowElevation(dp2px(4))
        }
    }

    fun setVideoData(item: ConsultantDetailColumnItem) {
        binding.tvColumnItemTitle.text = item.title
        // A video shows its cover image in place of the trailing arrow icon.
        binding.layoutColumnVideoCover.visibility = View.VISIBLE
        binding.ivColumnMediaEnterArrow.visibility = View.GONE
        binding.ivColumnItemVideoCover.loadImage(JDNetwork.getImageURL(item.cover))
        binding.iconColumnItemType.setImageResource(R.drawable.consult_column_video)
        // A null or non-positive duration hides the label, so an entry with duration 0 shows no
        // time; a positive duration is formatted by DateUtils.millToMS.
        if (item.duration != null && item.duration > 0) {
            binding.tvColumnItemDuration.visibility = View.VISIBLE
            binding.tvColumnItemDuration.text = DateUtils.millToMS(item.duration)
        } else {
            binding.tvColumnItemDuration.visibility = View.GONE
        }
    }

    fun setAudioData(item: ConsultantDetailColumnItem) {
        binding.tvColumnItemTitle.text = item.title
        binding.layoutColumnVideoCover.visibility = View.GONE
        binding.ivColumnMediaEnterArrow.visibility = View.VISIBLE
        binding.ivColumnMediaEnterArrow.setImageResource(R.drawable.consult_detail_column_play_light)
        // The light drawable is the initial image; binding the skin attribute lets QMUI skin
        // switching swap in the skin's play icon.
        binding.ivColumnMediaEnterArrow.skin { src(R.attr.jd_skin_consultant_detail_play) }
        binding.iconColumnItemType.setImageResource(R.drawable.consult_column_audio)
        if (item.duration != null && item.duration > 0) {
            binding.tvColumnItemDuration.visibility = View.VISIBLE
            binding.tvColumnItemDuration.text = DateUtils.millToMS(item.duration)
        } else {
            binding.tvColumnItemDuration.visibility = View.GONE
        }
    }

    fun setArticlesData(item: ConsultantDetailColumnItem) {
        binding.tvColumnItemTitle.text = item.title
        binding.layoutColumnVideoCover.visibility = View.GONE
        binding.ivColumnMediaEnterArrow.visibility = View.VISIBLE
        binding.ivColumnMediaEnterArrow.setImageResource(R.drawable.consult_detail_column_enter_light)
        binding.ivColumnMediaEnterArrow.skin { src(R.attr.jd_skin_consultant_detail_enter) }
        binding.iconColumnItemType.setImageResource(R.drawable.consult_column_text)
        // Articles carry no duration, so the label is hidden whatever the item holds.
        binding.tvColumnItemDuration.visibility = View.GONE
    }
}
