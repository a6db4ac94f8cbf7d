/*
 * Builds the intake detail card: an icon and name, one text row per introduce entry, and a row of
 * tappable picture thumbnails. setData rebuilds both dynamic containers on every call, and for the
 * pictures it picks either a three-across or a two-across size depending on data.type. A parent
 * can read the laid-out height of the text block with getTextInfoHeight and then pass a height
 * difference back through setDifferenceHeight, which resizes the spacer view.
 */
package com.valneno.module.consult.center.first_assess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.common.image.JDNetImageViewActivity
import com.valneno.module.consult.center.first_assess.bean.JDConsultFirstAssessData
import com.valneno.smileback.databinding.ViewConsultFirstAssessIntakeDetailBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import kotlin.math.abs

class JDConsultFirstAssessIntakeInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    ConstraintLayout(context, attributeSet) {
    private val binding = ViewConsultFirstAssessIntakeDetailBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * The value comes from the last layout pass, so it is 0 until textInfo has been laid out.
     */
    fun getTextInfoHeight():Int{
        return binding.textInfo.height
    }

    fun setData(data: JDConsultFirstAssessData.Mode) {
        // Both dynamic containers are cleared first, so calling setData again replaces the old
        // rows and thumbnails instead of adding to them.
        binding.textInfo.removeAllViews()
        data.introduce?.forEach {
            val view = JDConsultFirstAssessIntakeInfoTextView(context)
            view.setData(it)
            binding.textInfo.addView(view, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ))
        }

        binding.icon.let {
            it.loadImage(JDNetwork.getImageURL(data.icon))
        }
        binding.name.text = data.name

        binding.pics.removeAllViews()

        // Any type other than 1 gets three thumbnails per row; type 1 gets two wider ones.
        if (data.type != 1){
            // Width in pixels is (screen width minus 108dp) / 3; for a 1080px screen at density 3
            // this is (1080 - 324) / 3 = 252px, and the height 118 * 252 / 89 comes to 334px.
            val width = ((QMUIDisplayHelper.getScreenWidth(context)
                .toFloat() - 108.dp2px())/ 3)
            val height = 118f * width / 89f
            data.pics?.forEachIndexed{ index,pic ->
                QMUIRadiusImageView2(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    radius = 8.dp2px()
                    val params = LinearLayout.LayoutParams(width.toInt(), height.toInt())
                    // Only thumbnails after the first get a 14dp start gap, so no gap sits before
                    // the first one.
                    params.marginStart = if (index == 0) 0 else 14.dp2px()
                    loadImage(pic.abbreviationUrl)
                    binding.pics.addView(this,params)
                    onClick {
                        // The thumbnail shows abbreviationUrl, but the viewer gets the full url
                        // list, with null urls turned into empty strings, and opens at the tapped
                        // index.
                        JDNetImageViewActivity.startForUrl (this@JDConsultFirstAssessIntakeInfoView.context,data.pics!!.map { it.url?:"" },index)
                    }
                }

            }
        }else{
            // Width is (screen width minus 90dp) / 2; for 1080px at density 3 this is (1080 - 270)
            // / 2 = 405px, and the height 118 * 405 / 142.5 comes to 335px.
            val width = (QMUIDisplayHelper.getScreenWidth(context)
                .toFloat() - 90.dp2px())/ 2
            val height = 118f * width / 142.5f
            data.pics?.forEachIndexed{ index,pic ->
                QMUIRadiusImageView2(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    radius = 8.dp2px()
                    val params = LinearLayout.LayoutParams(width.toInt(), height.toInt())
                    params.marginStart = if (index == 0) 0 else 10.dp2px()
                    loadImage(pic.abbreviationUrl)
                    binding.pics.addView(this,params)
                    onClick {
                        JDNetImageViewActivity.startForUrl (this@JDConsultFirstAssessIntakeInfoView.context,data.pics!!.map { it.url?:"" },index)
                    }
                }

            }
        }

    }

    /**
     * The sign of height is dropped, so -40 and 40 both give a spacer 40px plus 20dp tall; if
     * viewSpace has no layout params, nothing changes.
     */
    fun setDifferenceHeight(height: Int) {
        val absHeight = abs(height);
        binding.viewSpace.layoutParams?.apply {
            this.height = absHeight + 20.dp2px()
            // The params are edited in place, so requestLayout is what makes the new height take
            // effect.
            binding.viewSpace.requestLayout()
        }
    }

}
