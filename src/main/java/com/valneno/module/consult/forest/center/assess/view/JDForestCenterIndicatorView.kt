/*
 * Draws one numbered point of a step indicator with divider lines to its neighbours. It moves
 * between a selected look, where every scale and alpha is 1, and a resting look set by the ratio
 * fields. setData must run first so that thisPos is known. onCurrentSelectChange then snaps to one
 * look, and onScroll blends between the two looks while the pager is dragged.
 */
package com.valneno.module.consult.forest.center.assess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatImageView
import com.valneno.smileback.R
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * 指示器View
 */
class JDForestCenterIndicatorView constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * Both onCurrentSelectChange and onScroll compare against this index, which stays 0 until
     * setData runs.
     */
    private var thisPos: Int = 0
    private var totalCount: Int = 0

    fun setData(thisPos: Int, totalCount: Int) {
        this.thisPos = thisPos
        this.totalCount = totalCount
        findViewById<AppCompatTextView>(R.id.tvPointNum).text = "${thisPos + 1}"
        findViewById<AppCompatImageView>(R.id.ivPreDivider).setVisibility(if (thisPos > 0) View.VISIBLE else View.GONE)
        // The right divider hides only on the last point: with totalCount 4, only index 3 loses
        // it. A totalCount of 0 hides it on every point.
        findViewById<AppCompatImageView>(R.id.ivAfterDivider).setVisibility(if (thisPos >= totalCount - 1) View.GONE else View.VISIBLE)
    }

    private fun setMaskScale(scale:Float){
        findViewById<QMUILinearLayout>(R.id.pointMask).run {
            scaleX = scale
            scaleY = scale
        }
    }

    private fun setPointScale(scale:Float){
        findViewById<QMUILinearLayout>(R.id.centerPoint).run {
            scaleX = scale
            scaleY = scale
        }
    }

    private fun setPointEnable(enable:Boolean){
    }

    private fun setPointAlpha(alpha:Float){
        findViewById<QMUILinearLayout>(R.id.centerPoint).run {
            this.alpha = alpha
        }
    }

    private fun setTextScale(scale:Float){
        findViewById<AppCompatTextView>(R.id.tvPointNum).run {
            scaleX = scale
            scaleY = scale
        }
    }

    private fun setTextAlpha(alpha:Float){
        findViewById<AppCompatTextView>(R.id.tvPointNum).run {
            this.alpha = alpha
        }
    }


    //点的缩放比例
    var scaleRatio = 0.79f

    //点的透明度
    var alphaRatio = 0f

    //背景的缩放比例
    var maskScaleRatio = 0.58f

    //文字的缩放比例
    var textScaleRatio = 0.86f

    //文字的透明度
    var textAlphaRatio = 0.5f

    fun onCurrentSelectChange(selectPosition: Int) {
        if(thisPos == selectPosition){
            setPointScale(1.0f)
            setPointAlpha(1.0f)
            setMaskScale(1.0f)
            setTextScale(1.0f)
            setTextAlpha(1.0f)
            setPointEnable(true)
        }else{
            setPointScale(scaleRatio)
            // alphaRatio is 0, so resting points hide the centre point completely while the mask
            // and the text stay visible at reduced size.
            setPointAlpha(alphaRatio)
            setMaskScale(maskScaleRatio)
            setTextScale(textScaleRatio)
            setTextAlpha(textAlphaRatio)
            setPointEnable(false)
        }
    }

    /**
     * position is the left page and positionOffset runs from 0 to 1 toward the next page, so the
     * point to the right grows while the point at position shrinks.
     */
    fun onScroll(position: Int, positionOffset: Float,selectPosition: Int) {
        when(thisPos) {
            position + 1 ->{
                // This is a linear blend from the resting ratio to 1: with 0.58 and an offset of
                // 0.5, the scale is 0.58 + 0.42 × 0.5 = 0.79.
                setMaskScale(maskScaleRatio + (1f - maskScaleRatio) * positionOffset)
                setPointScale(scaleRatio + (1f - scaleRatio) * positionOffset)
                setPointAlpha(alphaRatio + (1f - alphaRatio) * positionOffset)
                setTextScale(textScaleRatio + (1f - textScaleRatio) * positionOffset)
                setTextAlpha(textAlphaRatio + (1f - textAlphaRatio) * positionOffset)
                setPointEnable(true)
            }
            position->{
                // This branch mirrors the one above, so the two points cross over. At offset 0.25,
                // the text alpha here is 0.5 + 0.5 × 0.75 = 0.875.
                val amplitudeOffset = 1f-positionOffset
                setMaskScale(maskScaleRatio + (1f - maskScaleRatio) * amplitudeOffset)
                setPointScale(scaleRatio + (1f - scaleRatio) * amplitudeOffset)
                setPointAlpha(alphaRatio + (1f - alphaRatio) * amplitudeOffset)
                setTextScale(textScaleRatio + (1f - textScaleRatio) * amplitudeOffset)
                setTextAlpha(textAlphaRatio + (1f - textAlphaRatio) * amplitudeOffset)
                setPointEnable(true)
            }
            else ->{
                // Resetting every other point also clears any blend left over from an earlier
                // scroll.
                setMaskScale(maskScaleRatio)
                setPointScale(scaleRatio)
                setPointAlpha(alphaRatio)
                setTextScale(textScaleRatio)
                setTextAlpha(textAlphaRatio)
                setPointEnable(false)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_forest_center_indicator, this)
    }


}
