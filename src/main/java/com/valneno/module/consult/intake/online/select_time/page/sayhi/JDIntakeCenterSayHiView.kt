/*
 * Shows a welcome screen with an avatar, a message made of text rows that fade in one after
 * another, a start button and a back button. setWelcomeInfo rebuilds the rows and posts
 * startShowAnim, which after 200 ms calls playIndexAnim at index 0. Each finished row animation
 * starts the next index. animGeneration is shared by these steps: each setWelcomeInfo call raises
 * it, and any pending or chained step whose captured value no longer matches stops, so only the
 * latest content animates. Scrolling the content fades in the nav bar background.
 */
package com.valneno.module.consult.intake.online.select_time.page.sayhi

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
import com.valneno.module.consult.intake.online.select_time.bean.CaseManagerVo
import com.valneno.module.consult.intake.online.select_time.page.IJDIntakePageDelegate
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

class JDIntakeCenterSayHiView(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_intake_center_say_hi, this)
    }

    /**
     * Runs when the start button is tapped; while null, the tap does nothing.
     */
    var onStartClick: (() -> Unit)? = null

    /**
     * Scroll range scaled to screen width as 200/375 of it, with integer division. For example,
     * 1080 px wide gives 1080*200/375 = 576.
     */
    private val maxScrollOffset by lazy {
        (QMUIDisplayHelper.getScreenWidth(context) * 200) / 375
    }

    /**
     * Receives back-button taps; this view never sets it itself.
     */
    var pageDelegate: IJDIntakePageDelegate? = null
    /**
     * Compared with the values captured by posted and chained steps; a mismatch means a newer
     * setWelcomeInfo call replaced the content.
     */
    private var animGeneration = 0

    init {
        findViewById<QMUILinearLayout>(R.id.btnWelcomeStart).onClick {
            onStartClick?.invoke()
        }
        findViewById<NestedScrollView>(R.id.svWelcomeContent).setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            onPageScroll()
        }
        findViewById<AppCompatImageView>(R.id.ivBackPage).onClick {
            pageDelegate?.onClickNavBack()
        }
    }

    /**
     * 设置内容
     * **/
    fun setWelcomeInfo(cmVO: CaseManagerVo?, desc: String?) {
        findViewById<QMUIRadiusImageView2>(R.id.ivWelcomeCMAvatar).let {
            GlideUtils.loadImage(
                it,
                JDNetwork.getImageURL(cmVO?.cmImage),
                R.drawable.default_avatar
            )
        }
        // Removes children from the end until one remains. Rows from earlier calls are dropped,
        // but the first child from the layout is kept.
        while (findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).childCount > 1) {
            findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).removeView(findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).getChildAt(findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).childCount - 1))
        }
        // Hides the kept child so it fades in with the new rows; INVISIBLE still reserves its
        // space.
        findViewById<QMUILinearLayout>(
            R.id.layoutWelcomeMsgInfo
        ).children.forEach { childView ->
            childView?.visibility = View.INVISIBLE
        }
        // Each line between newlines becomes one row. split returns at least one element, so an
        // empty desc still adds one empty row; a null desc adds none.
        desc?.split("\n")?.takeIf {
            it.isNotEmpty()
        }?.forEach {
            AppCompatTextView(context).apply {
                textSize = 13f
                setTextColor(Color.parseColor("#3A3A3A"))
                text = it
                setLineSpacing(3.dp2px().toFloat(), 1f)
                // Starts hidden; playIndexAnim makes it visible when its animation starts.
                visibility = View.INVISIBLE
            }.let { targetView ->
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { layoutParams ->
                    layoutParams.topMargin = 3.dp2px()
                }.let { layoutParams ->
                    findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).addView(
                        targetView,
                        layoutParams
                    )
                }
            }
        }
        // Raising the counter stops any chain left from an earlier call. post runs the start on a
        // later pass of the message loop, after this method returns.
        val generation = ++animGeneration
        post {
            if (generation == animGeneration) startShowAnim()
        }
    }

    private fun startShowAnim() {
        // The first child is always kept, so it fades in even when no lines were added.
        if (findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).childCount > 0) {
            val generation = animGeneration
            postDelayed({
                if (generation == animGeneration) playIndexAnim(0)
            }, 200)
        }
    }


    internal fun playIndexAnim(index: Int) {
        // Stops the chain while the view is hidden or detached. The remaining rows then stay
        // invisible until setWelcomeInfo runs again.
        if (visibility != VISIBLE || !isAttachedToWindow) return
        if (index >= findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).childCount) {
            return
        }
        val generation = animGeneration
        val targetView = findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).getChildAt(index)
        val alpha: ObjectAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f)
        // Over 1000 ms the row rises 8 px into place while its alpha goes from 0 to 1.
        val translate: ObjectAnimator = ObjectAnimator.ofFloat(targetView, "translationY", 8f, 0f)
        targetView.pivotX = 0f
        targetView.pivotY = 0f
        val set = AnimatorSet()
        set.duration = 1000
        set.play(alpha).with(translate)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                // Rows start INVISIBLE, so they are shown here. Alpha begins at 0, which keeps the
                // switch from flashing.
                targetView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Chains to the next child. An index past the last child, or a newer call of
                // setWelcomeInfo, ends the chain.
                if (generation == animGeneration) playIndexAnim(index + 1)
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        set.start()
    }

    /**
     * 处理scroll
     * **/
    private fun onPageScroll() {
        val scrollY = findViewById<NestedScrollView>(R.id.svWelcomeContent).scrollY
        // The scroll distance at which the bar becomes fully opaque. For example, 576 - 96 = 480,
        // so scrollY 240 gives alpha 0.5.
        val targetOffset: Int = maxScrollOffset - findViewById<QSStatusBar>(R.id.ivNavBarBag).height
        // At or beyond that distance, alpha is held at 1 rather than growing past it.
        if (scrollY >= targetOffset) {
            findViewById<QSStatusBar>(R.id.ivNavBarBag).alpha = 1.0f
        } else {
            findViewById<QSStatusBar>(
                R.id.ivNavBarBag
            ).alpha = scrollY.toFloat() / targetOffset
        }
    }
}
