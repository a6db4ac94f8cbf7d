/*
 * Shows a welcome page: it loads an avatar, fills a message column with one text row per
 * description line, then reveals the rows one by one with a fade-and-rise animation. Scrolling the
 * content fades in the navigation bar background. The animGeneration counter is shared by every
 * deferred step. Each setWelcomeInfo call bumps it, and each pending post or animation chain
 * compares its captured value, so a newer call stops older chains at their next step. Set
 * pageDelegate and onStartClick before the user can tap.
 */
package com.valneno.module.consult.intake.center.page.sayhi

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.valneno.module.consult.intake.center.bean.CaseManagerVo
import com.valneno.module.consult.intake.center.page.IJDIntakePageDelegate
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.GlideUtils
import com.open.qskit.view.QSStatusBar
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

/**
 * 问诊中心 - Say Hi 视图
 */
class JDIntakeCenterSayHiView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {
    /**
     * Receives back-arrow clicks; while null, the click does nothing.
     */
    var pageDelegate: IJDIntakePageDelegate? = null
    var onStartClick: (() -> Unit)? = null
    /**
     * Bumped once per setWelcomeInfo call; delayed callbacks proceed only while it still equals
     * the value they captured.
     */
    private var animGeneration = 0

    /**
     * 滑动的最大 Y 值
     */
    private val maxScrollOffset by lazy {
        (QMUIDisplayHelper.getScreenWidth(context) * 200) / 375
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_intake_center_say_hi, this)

        findViewById<QMUILinearLayout>(R.id.btnWelcomeStart).onClick {
            onStartClick?.invoke()
        }
        // The listener ignores the callback arguments; onPageScroll reads scrollY itself.
        findViewById<NestedScrollView>(R.id.svWelcomeContent).setOnScrollChangeListener { _, _, _, _, _ ->
            onPageScroll()
        }
        findViewById<AppCompatImageView>(R.id.ivBackPage).onClick {
            pageDelegate?.onClickNavBack()
        }
    }

    fun setWelcomeInfo(cmVO: CaseManagerVo?, desc: String?) {
        val avatarView = findViewById<QMUIRadiusImageView2>(R.id.ivWelcomeCMAvatar)
        val avatarUrl = JDNetwork.getImageURL(cmVO?.cmImage)
        GlideUtils.loadImage(avatarView, avatarUrl, R.drawable.default_avatar)

        // 只保留第一个子 View，其余的移除
        while (findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).childCount > 1) {
            val childView =
                findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).getChildAt(
                    findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).childCount - 1
                )
            findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).removeView(childView)
        }
        // Hides the kept child too, so it fades in as the first row of the sequence.
        findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).children.forEach { childView ->
            childView.visibility = View.INVISIBLE
        }
        // "a\nb" yields two rows; an empty string splits into one empty row; null adds none.
        desc?.split("\n")?.let { lines ->
            if (lines.isNotEmpty()) {
                lines.forEach { line ->
                    val msgView = AppCompatTextView(context)
                    msgView.textSize = 13f
                    msgView.setTextColor(Color.parseColor("#3A3A3A"))
                    msgView.text = line
                    msgView.setLineSpacing(dp2px(3).toFloat(), 1.0f)
                    // Starts invisible; the animator's start callback makes it visible.
                    msgView.visibility = View.INVISIBLE
                    val msgLayoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    msgLayoutParams.topMargin = dp2px(3)
                    findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).addView(
                        msgView, msgLayoutParams
                    )
                }
            }
        }

        // Captures this call's generation so an earlier call's pending post cannot start a second
        // sequence.
        val generation = ++animGeneration
        post {
            //启动View动画
            if (generation == animGeneration) startShowAnim()
        }
    }

    private fun startShowAnim() {
        // The first child is always kept, so it is animated even when no description lines were
        // added.
        if (findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).childCount > 0) {
            val generation = animGeneration
            // Waits 200 ms, then starts the chain at row 0 unless another setWelcomeInfo call came
            // first.
            postDelayed({
                if (generation == animGeneration) playIndexAnim(0)
            }, 200)
        }
    }

    private fun playIndexAnim(index: Int) {
        // Stops the chain when the view is hidden or detached; nothing restarts it later.
        if (this.visibility != View.VISIBLE || isAttachedToWindow != true) {
            return
        }
        // The chain ends past the last row.
        if (index >= findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).childCount) {
            return
        }
        // 依次播放每一行的渐显动画
        val generation = animGeneration
        val view =
            findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).getChildAt(index)
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        // Rises 8 pixels (not dp) into place while fading in.
        val translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 8f, 0f)
            view.pivotX = 0f
            view.pivotY = 0f
            val animatorSet = AnimatorSet()
            // Rows play one after another, so n rows take about n seconds after the 200 ms delay.
            animatorSet.duration = 1000
            animatorSet.play(alphaAnimator).with(translationYAnimator)
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Only here does the next row start, so an animation that is already running
                    // still finishes but no longer chains once the generation changes.
                    if (generation == animGeneration) playIndexAnim(index + 1)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animatorSet.start()
    }

    // SCROLL Start ============================================================
    private fun onPageScroll() {
        findViewById<NestedScrollView>(R.id.svWelcomeContent).let {
            val currentScrollY = it.scrollY
            // 导航栏背景随滚动渐显
            val maxScrollY = maxScrollOffset - findViewById<QSStatusBar>(R.id.ivNavBarBag).height
            // If maxScrollY is zero or negative, this branch handles every non-negative scroll,
            // which keeps the division below from using zero.
            if (currentScrollY >= maxScrollY) {
                findViewById<QSStatusBar>(R.id.ivNavBarBag).alpha = 1f
            } else {
                val alpha = currentScrollY.toFloat() / maxScrollY.toFloat()
                findViewById<QSStatusBar>(R.id.ivNavBarBag).alpha = alpha
            }
        }
    }
    // SCROLL End ==============================================================
}
