/*
 * Fills one row of a consultant's column list as a video, audio or text-and-image item. The row
 * container casts a shadow only outside the dark skin. The host calls the setter that matches the
 * item's type. Each setter writes the title and type icon and sets the visibility of the cover
 * block, the trailing arrow and the duration label, so a reused view keeps none of its previous
 * type's layout.
 */
package com.valneno.module.consult.detail.platform.view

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
import com.qmuiteam.qmui.layout.QMUIFrameLayout

/**
 * 专栏图文/音频/视频搭配显示item
 */
class ConsultantColumnItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    QMUIFrameLayout(context, attributeSet) {

    /**
     * Inflated with this view as parent, so the row layout becomes this frame's content when the
     * view is built.
     */
    private val binding = ConsultItemConsultantDetailColumnBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Runs once at construction; nothing here reacts to a later skin switch, so callers must
        // call this public method again themselves.
        judgeShadowElevation()
    }

    /**
     * 动态判断高阴影是否显示
     */
    fun judgeShadowElevation() {
        // Dark skin removes the shadow; any other skin gets 4dp in pixels, for example 8px at a
        // density of 2.
        if (QSSkinManager.isDarkSkin(context)) {
            binding.layoutColumnItem.elevation = 0f
        } else {
            binding.layoutColumnItem.elevation = 4.dp2px().toFloat()
        }
    }

    /**
     * 视频
     */
    fun setVideoData(item: ConsultantDetailColumnItem) {
        binding.tvColumnItemTitle.text = item.title
        binding.layoutColumnVideoCover.visibility = View.VISIBLE
        binding.ivColumnMediaEnterArrow.visibility = View.GONE
        //视频封面
        binding.ivColumnItemVideoCover.loadImage(JDNetwork.getImageURL(item.cover))
        //item类型
        binding.iconColumnItemType.setImageResource(R.drawable.consult_column_video)
        //媒体时长
        if (item.duration != null && item.duration!! > 0L) {
            // The label shows only for a non-null duration above zero, and the value goes to
            // DateUtils.millToMS unchanged; null, 0 or a negative value hides it.
            binding.tvColumnItemDuration.visibility = View.VISIBLE
            binding.tvColumnItemDuration.text = DateUtils.millToMS(item.duration!!)
        } else {
            binding.tvColumnItemDuration.visibility = View.GONE
        }
    }

    /**
     * 音频
     */
    fun setAudioData(item: ConsultantDetailColumnItem) {
        binding.tvColumnItemTitle.text = item.title
        // Audio hides the cover block and shows the arrow with a play icon, given to setSkinSrc as
        // a light and a dark drawable.
        binding.layoutColumnVideoCover.visibility = View.GONE
        binding.ivColumnMediaEnterArrow.visibility = View.VISIBLE
        binding.ivColumnMediaEnterArrow.setSkinSrc(
            R.drawable.consult_detail_column_play_light,
            R.drawable.consult_detail_column_play_dark
        )
        //item类型
        binding.iconColumnItemType.setImageResource(R.drawable.consult_column_audio)
        //媒体时长
        if (item.duration != null && item.duration!! > 0L) {
            binding.tvColumnItemDuration.visibility = View.VISIBLE
            binding.tvColumnItemDuration.text = DateUtils.millToMS(item.duration!!)
        } else {
            binding.tvColumnItemDuration.visibility = View.GONE
        }
    }

    /**
     * 图文
     */
    fun setArticlesData(item: ConsultantDetailColumnItem) {
        binding.tvColumnItemTitle.text = item.title
        // Text items put an enter icon in the arrow slot and always hide the duration, whatever
        // the item holds.
        binding.layoutColumnVideoCover.visibility = View.GONE
        binding.ivColumnMediaEnterArrow.visibility = View.VISIBLE
        binding.ivColumnMediaEnterArrow.setSkinSrc(
            R.drawable.consult_detail_column_enter_light,
            R.drawable.consult_detail_column_enter_dark
        )
        //item类型
        binding.iconColumnItemType.setImageResource(R.drawable.consult_column_text)
        //媒体时长
        binding.tvColumnItemDuration.visibility = View.GONE
    }
}
