/*
 * Builds a welcome screen that reveals a description line by line, lets the user pick one store
 * and then a time slot, and confirms that slot through the view model. setWelcomeInfo rebuilds the
 * message lines and store views and starts a chained reveal: each message fades in, then the store
 * list, then the bottom button bar slides up. selectStore and selectInterval are the shared
 * selection state. Store taps, the time selector callback and onSelectStoreChanged all update that
 * state and then call judgeBtnStatus, which picks the visible buttons and labels. onContinue fires
 * only after the confirm request succeeds.
 */
package com.valneno.module.consult.forest.center.welcome

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.valneno.module.consult.forest.JDForestCenterTrackHelper
import com.valneno.module.consult.forest.center.JDForestCenterTimeVM
import com.valneno.module.consult.forest.center.bean.JDForestAssistantVo
import com.valneno.module.consult.forest.center.bean.JDForestStoreInfo
import com.valneno.module.consult.forest.center.bean.JDForestTimeDayInterval
import com.valneno.module.consult.forest.center.welcome.time.JDForestCMStoreTimeSelector
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showTipDialog
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDForestCenterWelcomeView(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * Stored from setWelcomeInfo; this view itself only writes it.
     */
    var storeId: String? = null

    /**
     * Progress identifier passed to the time selector and sent with vm.confirmTime; set by
     * setWelcomeInfo.
     */
    var progressId: String? = null

    /**
     * Last list given to setWelcomeInfo, handed to the time selector so it offers the same stores.
     */
    private var stores: List<JDForestStoreInfo>? = null

    /**
     * Chosen store, compared by equality with each store view's store; null means no choice, and
     * onSelectStoreChanged then also clears selectInterval.
     */
    internal var selectStore: JDForestStoreInfo? = null

    /**
     * Chosen slot; only its id is sent on confirm, while its today fields and startFormat build
     * the summary label.
     */
    internal var selectInterval: JDForestTimeDayInterval? = null

    /**
     * Invoked after confirmTime succeeds, once the loading dialog is hidden.
     */
    var onContinue: (() -> Unit)? = null

    /**
     * Invoked on every scroll of the content view; read the offset with getScrollDistance.
     */
    var onScrollChangedListener: (() -> Unit)? = null

    private var mManageId: String? = null

    /**
     * Created on first confirm; runs the confirm request with a success and a failure callback.
     */
    private val vm by lazy { JDForestCenterTimeVM() }

    private val trackHelper by lazy { JDForestCenterTrackHelper() }

    /**
     * Inflates the layout into this view and wires the buttons and the scroll listener before any
     * data arrives.
     */
    init {

        LayoutInflater.from(context).inflate(R.layout.consult_view_forest_center_welcome, this)

        findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime)
            .onClick {
                // With no store chosen, the main button scrolls the content to a y offset equal to
                // the scroll view's own height instead of opening the selector; NestedScrollView
                // clamps that offset to its scroll range.
                if (selectStore == null) {
                    this@JDForestCenterWelcomeView.findViewById<NestedScrollView>(R.id.svWelcomeContent)
                        .scrollTo(0, this@JDForestCenterWelcomeView.findViewById<NestedScrollView>(R.id.svWelcomeContent).height)
                    trackHelper.trackButtonClickByContext(context, "点选门店")
                    trackHelper.selfTrackClick(it, "点选门店")
                } else {
                    showTimeSelector()
                    trackHelper.trackButtonClickByContext(context, "选时间按钮")
                    trackHelper.selfTrackClick(it, "选时间按钮")
                }
            }

        // Tapping the summary of a chosen slot reopens the selector, so store and time can be
        // changed after picking.
        findViewById<QMUILinearLayout>(R.id.btnSelectedTimeShow)
            .onClick {
                showTimeSelector()
            }

        findViewById<AppCompatTextView>(R.id.btnContinue)
            .onClick {
                confirmTime()
                trackHelper.trackButtonClickByContext(context, "确认预约评估")
                trackHelper.selfTrackClick(it, "确认预约评估")
            }

        findViewById<NestedScrollView>(R.id.svWelcomeContent).setOnScrollChangeListener { _, _, _, _, _ ->
            onScrollChangedListener?.invoke()
        }

        // Sets the right button inside the bar, but the bar itself stays invisible until
        // showSelectStoreBtnWithAnim slides it in.
        judgeBtnStatus()
        findViewById<QMUILinearLayout>(R.id.layoutBtns).visibility = INVISIBLE
    }

    /**
     * Safe to call again with new data: message lines and store views are reset before being
     * rebuilt. selectStore is not cleared, so a new store equal to the old choice comes back
     * marked selected.
     */
    fun setWelcomeInfo(progressId: String?, storeId: String?,
                       assistantVo: JDForestAssistantVo?,
                       desc: String?, stores: List<JDForestStoreInfo>?) {
        this.progressId = progressId
        this.storeId = storeId
        this.mManageId = assistantVo?.oldUserId

        this.stores = stores

        // default_avatar is passed for both drawable arguments, and a null assistant or image
        // still goes through getImageURL.
        GlideUtils.loadImage(findViewById<QMUIRadiusImageView2>(R.id.ivWelcomeCMAvatar),
            JDNetwork.getImageURL(assistantVo?.image), R.drawable.default_avatar, R.drawable.default_avatar)
        // Keep only the first message child, drop the lines added last time
        while (findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).childCount > 1) {
            findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).removeView(
                findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).getChildAt(
                    findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).childCount - 1))
        }

        // Hides every remaining child so the reveal chain can show them one at a time.
        findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).children.forEach {
            it.visibility = INVISIBLE
        }
        // Each line of desc becomes its own text view; for example, "a\nb" adds two views after
        // the kept first child. A null desc adds none.
        desc?.split("\n")?.let {
            it.forEach {
                val defaultFontColor = "#3A3A3A"

                val tv = AppCompatTextView(context)
                tv.textSize = 13f

                tv.setTextColor(Color.parseColor(defaultFontColor))

                tv.text = it
                tv.setLineSpacing(dp2px(3).toFloat(), 1f)

                // Starts invisible; playMsgIndexAnim makes it visible when its own fade starts.
                tv.visibility = INVISIBLE

                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.topMargin = dp2px(3)
                findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).addView(tv, lp)
            }

        }

        // Old store views are removed first, so repeated calls do not stack duplicates.
        findViewById<QMUILinearLayout>(R.id.layoutStores).removeAllViews()
        if (stores.isNullOrEmpty()) {
            findViewById<QMUILinearLayout>(R.id.layoutStores).visibility = GONE
        } else {
            findViewById<QMUILinearLayout>(R.id.layoutStores).visibility = GONE

            stores.forEach {
                val sv = JDForestCenterStoreView(context)
                sv.store = it
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.topMargin = dp2px(20)
                findViewById<QMUILinearLayout>(R.id.layoutStores).addView(sv, lp)
                // A rebuilt view starts selected if its store equals the current choice.
                sv.isSelected = sv.store == selectStore
                sv.onClick {
                    // Tapping the selected store again clears the choice; tapping a different one
                    // switches to it.
                    selectStore = if (selectStore == sv.store) {
                        null
                    } else {
                        sv.store
                    }
                    onSelectStoreChanged()
                    trackHelper.trackButtonClickByContext(context, "点选门店")
                    trackHelper.selfTrackClick(it, "点选门店")
                }
            }
        }

        startShowAnim()
    }

    /**
     * Syncs each store view's selected state with selectStore. Clearing the store also drops the
     * slot, so judgeBtnStatus falls back to the store prompt.
     */
    internal fun onSelectStoreChanged() {
        findViewById<QMUILinearLayout>(R.id.layoutStores).children.forEach {
            if (it is JDForestCenterStoreView) {
                it.isSelected = it.store == selectStore
            }
        }
        if (selectStore == null) {
            selectInterval = null
        }
        judgeBtnStatus()
    }

    /**
     * Waits 200 ms through postDelayed before the first reveal step runs.
     */
    private fun startShowAnim() {
        // A count above 0 means there is at least the first message child to reveal.
        if (findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).childCount > 0) {
            postDelayed({ playMsgIndexAnim(0) }, 200)
        } else if (findViewById<QMUILinearLayout>(R.id.layoutStores).childCount > 1) {
            postDelayed({ playStoreAnim() }, 200)
        }
    }

    /**
     * Works as a recursive chain. Each child fades from alpha 0 to 1 while rising 8 px over 1000
     * ms, and its end callback starts index + 1. Each step returns silently if this view is not
     * visible or is detached, so the rest of the chain, including the buttons, does not run in
     * that case.
     */
    private fun playMsgIndexAnim(index: Int) {
        if (visibility == VISIBLE && isAttachedToWindow) {
            if (index < findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).childCount) {
                val v = findViewById<QMUILinearLayout>(R.id.layoutWelcomeMsgInfo).getChildAt(index)
                val alpha = ObjectAnimator.ofFloat(v, "alpha", 0F, 1F)
                val translationY = ObjectAnimator.ofFloat(v, "translationY", 8F, 0F)
                v.pivotX = 0F
                v.pivotY = 0F
                val set = AnimatorSet()
                set.duration = 1000
                set.play(alpha).with(translationY)
                set.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Android also calls onAnimationEnd after a cancel, so a cancelled step
                        // still moves on to the next index.
                        playMsgIndexAnim(index + 1)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {
                        // Visibility flips only when this child's step starts, so later lines stay
                        // hidden until their turn.
                        v.visibility = VISIBLE
                    }
                })
                set.start()
            } else {
                // Once the messages are done, the store list fades in if there is at least one
                // store view; otherwise the buttons come in directly.
                if (findViewById<QMUILinearLayout>(R.id.layoutStores).childCount > 0) {
                    playStoreAnim()
                } else {
                    showSelectStoreBtnWithAnim()
                }
            }
        }
    }

    /**
     * Fades the whole store list in over 500 ms after a 300 ms delay, then hands over to the
     * button bar. Without store views it goes straight to the buttons. The same visibility and
     * attachment guard as the message chain applies.
     */
    private fun playStoreAnim() {
        if (visibility == VISIBLE && isAttachedToWindow) {
            if (findViewById<QMUILinearLayout>(R.id.layoutStores).childCount > 0) {
                val anim = ObjectAnimator.ofFloat(findViewById<QMUILinearLayout>(R.id.layoutStores), "alpha", 0F, 1F)
                anim.duration = 500
                anim.startDelay = 300
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        showSelectStoreBtnWithAnim()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {
                        // The list was left GONE by setWelcomeInfo and becomes visible only as its
                        // fade begins.
                        findViewById<QMUILinearLayout>(R.id.layoutStores).visibility = VISIBLE
                    }
                })
                anim.start()
            } else {
                showSelectStoreBtnWithAnim()
            }
        }
    }

    /**
     * Refreshes button state first, then posts the slide so it runs after the bar is laid out. The
     * bar moves from 50 dp below to its resting place over 300 ms, after a 300 ms delay, and
     * becomes visible when the slide starts.
     */
    private fun showSelectStoreBtnWithAnim() {
        judgeBtnStatus()
        findViewById<QMUILinearLayout>(R.id.layoutBtns).visibility = INVISIBLE
        findViewById<QMUILinearLayout>(R.id.layoutBtns).post {
            val slideUpAnim = ObjectAnimator.ofFloat(findViewById<QMUILinearLayout>(R.id.layoutBtns), "translationY", dp2px(50).toFloat(), 0F)
            slideUpAnim.duration = 300
            findViewById<QMUILinearLayout>(R.id.layoutBtns).pivotX = 0F
            findViewById<QMUILinearLayout>(R.id.layoutBtns).pivotY = 0F
            slideUpAnim.startDelay = 300
            slideUpAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    findViewById<QMUILinearLayout>(R.id.layoutBtns).visibility = VISIBLE
                }
            })
            slideUpAnim.start()
        }
    }

    /**
     * Current vertical offset of the content scroll view, in pixels.
     */
    fun getScrollDistance(): Int {
        return findViewById<NestedScrollView>(R.id.svWelcomeContent).scrollY
    }

    /**
     * Opens the selector with the current store list and choices. Its callback replaces both
     * selections together and then refreshes the buttons.
     */
    private fun showTimeSelector() {
        JDForestCMStoreTimeSelector(context, progressId, stores, selectStore, selectInterval, trackHelper) { store, interval ->
            selectStore = store
            selectInterval = interval
            judgeBtnStatus()
        }.show()
    }

    /**
     * Chooses one of three states in order. With no store, the main button asks for a store. With
     * a store but no slot, it asks for a time. With both, the main button is replaced by the
     * summary and continue row.
     */
    internal fun judgeBtnStatus() {
        when {
            selectStore == null -> {
                findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime).visibility = VISIBLE
                findViewById<QMUILinearLayout>(R.id.layoutContinueBtns).visibility = GONE
                findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime).text = "请选择门店"
                findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.jd_skin_consult_forest_select_store_btn_bg))
                findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime)
                    .setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_forest_select_store_btn_text))
            }
            selectInterval == null -> {
                findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime).visibility = VISIBLE
                findViewById<QMUILinearLayout>(R.id.layoutContinueBtns).visibility = GONE
                findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime).text = "选择访谈时间"
                findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.jd_skin_consult_forest_select_time_btn_bg))
                findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime)
                    .setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_forest_select_time_btn_text))
            }
            else -> {
                findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime).visibility = GONE
                findViewById<QMUILinearLayout>(R.id.layoutContinueBtns).visibility = VISIBLE

                val storeName = selectStore?.storeName ?: ""

                // Names over 6 characters are cut to their first 6 plus "..."; an 8-character name
                // shows 6 characters followed by the dots.
                if (storeName.length > 6) {
                    findViewById<AppCompatTextView>(R.id.tvSelectStoreName).text = "${storeName.substring(0,6)}..."
                } else {
                    findViewById<AppCompatTextView>(R.id.tvSelectStoreName).text = storeName
                }

                // Joins month-day, week and startFormat with no separators; any null part appears
                // as the text null.
                findViewById<AppCompatTextView>(R.id.tvSelectedTimeShow).text =
                    "${selectInterval?.today?.month}-${selectInterval?.today?.day}${selectInterval?.today?.week}${selectInterval?.startFormat}"
                // Once both choices exist, the store list is hidden, leaving only the summary and
                // continue buttons.
                findViewById<QMUILinearLayout>(R.id.layoutStores).visibility = GONE
            }
        }
    }

    /**
     * Does nothing unless the context is a JDBaseActivity and a slot is chosen. Sends progressId
     * and the slot id behind a loading dialog. On success it hides the dialog and calls
     * onContinue; on failure it hides the dialog and shows a tip with the error message.
     */
    private fun confirmTime() {
        if (context is JDBaseActivity) {
            selectInterval?.let { _interval ->
                (context as JDBaseActivity).showLoadingDialog()
                vm.confirmTime(progressId, _interval.id,
                    {
                        (context as JDBaseActivity).hideLoadingDialog()
                        onContinue?.invoke()
                    },
                    {
                        (context as JDBaseActivity).hideLoadingDialog()
                        (context as JDBaseActivity).showTipDialog(3, it.message, true)
                    })
            }
        }
    }

}
