/*
 * Bottom toolbar with a goods toggle, a like button, a comment button and a comment entry area. A
 * styled attribute picks one of two colour palettes: value 1 is the light style and any other
 * value the other style. Taps are forwarded to a single OnnClickChildListener. The like button
 * disables itself on tap until setFavoritesStatus enables it again. Setters for counts and the
 * goods toggle return this, so calls can be chained.
 */
package com.valneno.smileback.home.detail.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeViewMediaBottomToolBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.loadImage
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

/**
 * 功能描述：底部点赞、评论、分享
 */
class JDMediaBottomView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null
) : QMUIConstraintLayout(context, attrs) {

    private val binding: JdHomeViewMediaBottomToolBinding

    /**
     * Null until setOnClickChildListener is called. Taps made before then are dropped.
     */
    private var mListener: OnnClickChildListener? = null

    init {
        binding = JdHomeViewMediaBottomToolBinding::class.java.inflateBinding(
            LayoutInflater.from(context), this, true
        )

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.JDMediaBottomView)
        // Reads the styleable's first attribute by index, defaulting to 0. Only the value 1
        // selects the light palette.
        val style = styledAttrs.getInt(0, 0)

        val isLight = style == 1
        binding.vDivider.visibility = if (isLight) VISIBLE else GONE
        binding.layoutComment.setBackgroundColor(if (isLight) (0x0A000000).toInt() else (0x1AFFFFFF).toInt())
        binding.tvComment.setTextColor(if (isLight) (0xFF7D7E80).toInt() else (0xFF8B8E99).toInt())


        //图标颜色
        val colorPrimary = if (isLight) (0xFF19191A).toInt() else (0xFFFFFFFF).toInt() //未选中
        // Tint for the like icon when it is selected.
        val colorPrimaryUn = if (isLight) (0xFF424875).toInt() else (0xFFF2BFCB).toInt() //已选中

        binding.ivComment.imageTintList = ColorStateList.valueOf(colorPrimary)
        binding.tvCommentCount.setTextColor(colorPrimary)
        // The selected state maps to colorPrimaryUn. The empty state set matches everything, so it
        // must come last as the fallback to colorPrimary.
        binding.ivLike.imageTintList =
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(colorPrimaryUn, colorPrimary)
            )
        binding.tvLikeCount.setTextColor(colorPrimary)

        // Released once all attribute values have been read. styledAttrs is not used after this.
        styledAttrs.recycle()

        binding.ivGoodsToggle.onClick { mListener?.onClickGoods(it) }
        binding.likeLayout.onClick {
            // Disabled at once to block repeat taps while the like request is handled.
            // setFavoritesStatus enables it again.
            it.isEnabled = false
            mListener?.onClickLike(it)
        }
        // The comment button passes false and the comment entry area passes true, so the listener
        // can tell which was tapped.
        binding.commentLayout.onClick { mListener?.onClickComment(it, false) }

        binding.layoutComment.onClick { mListener?.onClickOnlyComment(true) }
    }

    /** 商品工具栏-是否显示 */
    fun setGoodsToggleShow(show: Boolean): JDMediaBottomView {
        binding.ivGoodsToggle.visibility = if (show) VISIBLE else GONE
        return this
    }

    /** 商品工具栏-设置图片 */
    fun setGoodsToggleImage(url: String?): JDMediaBottomView {
        // A null or blank URL falls back to the built-in drawable.
        if (url.isNullOrBlank()) {
            binding.ivGoodsToggle.loadImage(R.drawable.ic_jd_bottombar_can)
        } else {
            binding.ivGoodsToggle.loadImage(url)
        }
        return this
    }

    /** 设置评论 */
    fun setCommentCount(count: Int): JDMediaBottomView {
        // Counts of zero or below show "0", 500 shows "500", and anything above 999 shows "99+".
        val text = when {
            count <= 0 -> "0"
            count > 999 -> "99+"
            else -> "$count"
        }
        binding.tvCommentCount.text = text
        return this
    }

    /** 设置点赞 */
    fun setLikeCount(count: Int): JDMediaBottomView {
        // Same mapping as setCommentCount: 0 or below gives "0" and above 999 gives "99+".
        val text = when {
            count <= 0 -> "0"
            count > 999 -> "99+"
            else -> "$count"
        }
        binding.tvLikeCount.text = text
        return this
    }

    /** 是否收藏 */
    fun setFavoritesStatus(favoritesStatus: Boolean) {
        // Re-enables the like button that was disabled on tap, then shows the given state through
        // the selected tint.
        binding.likeLayout.isEnabled = true
        binding.ivLike.isSelected = favoritesStatus
    }

    fun setOnClickChildListener(listener: OnnClickChildListener) {
        mListener = listener
    }

    /** 点击监听 */
    interface OnnClickChildListener {
        fun onClickComment(view: View, openEidt: Boolean)

        fun onClickLike(view: View)

        fun onClickShare(view: View)

        fun onClickGoods(view: View)

        fun onClickOnlyComment(openEdit: Boolean)
    }
}
