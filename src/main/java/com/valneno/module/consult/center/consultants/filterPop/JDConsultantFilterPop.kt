/*
 * Shows one filter panel at a time (city, price, time, more, worry or sort) in a popup dropped
 * below an anchor view, sliding the panel box in from above and back out on close. Each show
 * method either toggles its own panel closed, or tells the previous panel's callback it was not
 * confirmed, clears the shared content and buttons through clearPreShowCache, records the new
 * mState and callback, and hands the panel to showPopView. The shared dismissCallback links these
 * steps: invokeDismiss detaches it before its closing animation, and onDismiss reports a close
 * only while it is still attached.
 */
package com.valneno.module.consult.center.consultants.filterPop

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.valneno.module.consult.center.consultants.filterPop.city.JDConsultantCityFilterPopView
import com.valneno.module.consult.center.consultants.filterPop.more.JDConsultantMoreFilterView
import com.valneno.module.consult.center.consultants.filterPop.price.JDConsultantPriceFilterEntity
import com.valneno.module.consult.center.consultants.filterPop.price.JDConsultantPriceFilterView
import com.valneno.module.consult.center.consultants.filterPop.sort.JDConsultantSortTypeFilterEntity
import com.valneno.module.consult.center.consultants.filterPop.sort.JDConsultantSortTypeFilterView
import com.valneno.module.consult.center.consultants.filterPop.time.JDConsultantTimeFilterView
import com.valneno.module.consult.center.consultants.filterPop.worry.JDConsultantWorryFilterView
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.smileback.databinding.ConsultFindConsultantFilterBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qiyukf.unicorn.R
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup

/**
 * A positive height fixes the window's height and is also passed to each panel's getPopHeight;
 * zero or less lets the window wrap its content.
 */
class JDConsultantFilterPop(
    val anchor: View,
    val height: Int
) : QMUINormalPopup<JDConsultantFilterPop>(anchor.context, WindowManager.LayoutParams.MATCH_PARENT, if (height > 0) height else WindowManager.LayoutParams.WRAP_CONTENT) {

    /**
     * Inflated once per popup; every panel is added into its popContent, so all panels share one
     * pair of reset and confirm buttons.
     */
    private val binding = ConsultFindConsultantFilterBinding.inflate(LayoutInflater.from(anchor.context))

    /**
     * Key of the panel on screen, or null after clearPreShowCache; the isShowX checks compare it
     * with these keys, so a panel counts as shown only while the window is also showing.
     */
    private var mState: String? = null
    private val STATE_CITY = "city"
    private val STATE_PRICE = "price"
    private val STATE_TIME = "time"
    private val STATE_MORE = "more"
    private val STATE_SORT = "sort"
    private val STATE_WORRY = "worry"

    private val contentView = binding.popContent
    private val popContentBox = binding.popContentBox
    private val bottomBtns = binding.filterBtns
    private val btnReset = binding.tvReset
    private val btnConfirm = binding.tvConfirm

    init {
        // A plain rectangular popup with no arrow or rounded corners; when the anchor's context is
        // a QMUIActivity, its skin manager is used.
        view(binding.root)
            .arrow(false)
            .radius(0)
            .bgColor(ContextCompat.getColor(anchor.context, R.color.ysf_blue_9ac0fe))
            .apply {
                (anchor.context as? QMUIActivity)?.let { skinManager(it.skinManager) }
            }

        // The window takes no focus and is not told of outside touches, so closing is left to the
        // click handlers below.
        mWindow.isFocusable = false
        mWindow.isOutsideTouchable = false

        // A tap on the area around the panel box closes the popup as not confirmed.
        binding.root.onClick {
            invokeDismiss(false)
        }

        // 去掉点击事件穿透，不取消 dismiss
        popContentBox.onClick { }
    }

    fun showCity(
        cities: JDConsultFilterItem,
        dismissCallback: ((isSure: Boolean) -> Unit),
        onClickHint: ((city: View) -> Unit)
    ) {
        // Calling showCity again while the city panel is open acts as a toggle: the open panel
        // slides out and the caller hears false at once.
        if (isShowCity()) {
            invokeDismiss(false)
            dismissCallback.invoke(false)
            return
        }

        // When switching from another panel, the earlier caller is told false before its state is
        // wiped.
        this.dismissCallback?.invoke(false)
        this.clearPreShowCache()

        mState = STATE_CITY
        // Stored before showPopView, so a close animation still running from the previous panel
        // finds a callback and keeps the window open.
        this.dismissCallback = dismissCallback
        // The city panel has no bottom buttons, since clearPreShowCache left them hidden; picking
        // a city closes the popup as confirmed.
        val view = JDConsultantCityFilterPopView(
            context = mContext,
            cities = cities,
            selectedCallback = {
                invokeDismiss(true)
            },
            onClickHint = onClickHint
        )

        showPopView(view)
    }

    fun showMore(
        typeId: JDConsultFilterItem?,
        genderInfo: JDConsultFilterItem?,
        targetInfo: JDConsultFilterItem?,
        times: JDConsultFilterItem?,
        timeSlot: JDConsultFilterItem?,
        dismissCallback: ((isSure: Boolean) -> Unit)
    ) {
        if (isShowMore()) {
            invokeDismiss(false)
            dismissCallback.invoke(false)
            return
        }

        this.dismissCallback?.invoke(false)
        this.clearPreShowCache()

        mState = STATE_MORE
        val view = JDConsultantMoreFilterView(
            context = mContext,
            typeId = typeId,
            genderInfo = genderInfo,
            targetInfo = targetInfo,
            times = times,
            timeSlot = timeSlot
        )

        bottomBtns.visibility = View.VISIBLE
        // Reset only clears the selection inside the panel; confirm commits it through the panel
        // and then closes as confirmed.
        btnReset.onClick {
            view.resetAllSelect()
        }
        btnConfirm.onClick {
            view.confirm()
            invokeDismiss(true)
        }
        this.dismissCallback = dismissCallback
        showPopView(view)
    }

    fun showPrice(
        min: Int,
        max: Int,
        defaultSelected: JDConsultantPriceFilterEntity?,
        selectedCallback: (price: JDConsultantPriceFilterEntity?) -> Unit,
        dismissCallback: ((isSure: Boolean) -> Unit)
    ) {
        if (isShowPrice()) {
            invokeDismiss(false)
            dismissCallback.invoke(false)
            return
        }

        this.dismissCallback?.invoke(false)
        this.clearPreShowCache()

        mState = STATE_PRICE
        // Picking a price inside the panel reports it through selectedCallback and closes straight
        // away, without using the confirm button.
        val view = JDConsultantPriceFilterView(
            context = mContext,
            min = min,
            max = max,
            defaultSelected = defaultSelected
        ) { price ->
            selectedCallback.invoke(price)
            invokeDismiss(true)
        }

        bottomBtns.visibility = View.VISIBLE
        btnReset.onClick {
            view.reset()
        }
        btnConfirm.onClick {
            view.confirm()
            invokeDismiss(true)
        }
        this.dismissCallback = dismissCallback
        showPopView(view)
    }

    fun showTime(
        times: JDConsultFilterItem?,
        timeSlot: JDConsultFilterItem?,
        dismissCallback: ((isSure: Boolean) -> Unit)
    ) {
        if (isShowTime()) {
            invokeDismiss(false)
            dismissCallback.invoke(false)
            return
        }

        this.dismissCallback?.invoke(false)
        this.clearPreShowCache()

        mState = STATE_TIME
        val view = JDConsultantTimeFilterView(
            context = mContext,
            times = times,
            timeSlot = timeSlot
        )

        bottomBtns.visibility = View.VISIBLE
        btnReset.onClick {
            view.resetAllSelect()
        }
        btnConfirm.onClick {
            view.confirm()
            invokeDismiss(true)
        }
        this.dismissCallback = dismissCallback
        showPopView(view)
    }

    fun showWorry(
        fieldId: JDConsultFilterItem?,
        dismissCallback: ((isSure: Boolean) -> Unit)
    ) {
        if (isShowWorry()) {
            invokeDismiss(false)
            dismissCallback.invoke(false)
            return
        }

        this.dismissCallback?.invoke(false)
        this.clearPreShowCache()

        mState = STATE_WORRY
        val view = JDConsultantWorryFilterView(
            context = mContext,
            fieldId = fieldId
        )

        bottomBtns.visibility = View.VISIBLE
        btnReset.onClick {
            view.resetAllSelect()
        }
        btnConfirm.onClick {
            view.confirm()
            invokeDismiss(true)
        }
        this.dismissCallback = dismissCallback
        showPopView(view)
    }

    fun showSort(
        defaultSelected: JDConsultantSortTypeFilterEntity?,
        onSelectedCallback: ((sortType: JDConsultantSortTypeFilterEntity?) -> Unit),
        dismissCallback: ((isSure: Boolean) -> Unit)
    ) {
        if (isShowSort()) {
            invokeDismiss(false)
            dismissCallback.invoke(false)
            return
        }

        this.dismissCallback?.invoke(false)
        this.clearPreShowCache()

        mState = STATE_SORT
        val view = JDConsultantSortTypeFilterView(
            context = mContext,
            defaultSelected = defaultSelected,
        ) { sort ->
            onSelectedCallback.invoke(sort)
            invokeDismiss(true)
        }

        // Sort has no buttons, so showPopView gives the panel the full height from getPopHeight.
        bottomBtns.visibility = View.GONE
        this.dismissCallback = dismissCallback
        showPopView(view)
    }

    //region 内部方法

    private var dismissCallback: ((isSure: Boolean) -> Unit)? = null

    private fun showPopView(view: IFilterPopView) {
        // The bottom buttons take 51dp from the panel's height. For example, at density 2 with a
        // getPopHeight of 500 px, the panel gets 500 - 102 = 398 px.
        val popHeight = if (bottomBtns.visibility == View.VISIBLE) {
            view.getPopHeight(height) - 51.dp2px()
        } else {
            view.getPopHeight(height)
        }

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            popHeight
        )

        // Only panels that are also Views can be added; anything else leaves the content empty
        // while mState and the callback stay set.
        if (view !is View) {
            return
        }

        contentView.addView(view, params)
        // Opening the first panel shows the window; switching panels while it is open only
        // replaces the content, with no new slide-in.
        if (!isShowing()) {
            show()
            // 显示缓慢动画
            popContentBox.post {
                val translationHeight = popContentBox.height.toFloat()
                val popContentBoxAnim = ObjectAnimator.ofFloat(popContentBox, "translationY", -translationHeight, 0f)
                popContentBoxAnim.duration = 300L
                popContentBox.pivotX = 0f
                popContentBox.pivotY = 0f
                popContentBoxAnim.start()
            }
        }
    }

    /**
     * Returns the popup to its empty state: no panel, no callback, and buttons hidden with no
     * listeners. Each show method calls it before building its panel.
     */
    internal fun clearPreShowCache() {
        mState = null
        contentView.removeAllViews()
        dismissCallback = null
        bottomBtns.visibility = View.GONE
        btnReset.setOnClickListener(null)
        btnConfirm.setOnClickListener(null)
    }

    /**
     * Acts only when a callback is still attached. After invokeDismiss the callback is already
     * gone, so this branch reports other kinds of close as not confirmed.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (dismissCallback != null) {
            dismissCallback?.invoke(false)
            clearPreShowCache()
        }
    }
    //endregion

    //region 状态获取

    fun isShowCity(): Boolean {
        return isShowing() && mState == STATE_CITY
    }

    fun isShowPrice(): Boolean {
        return isShowing() && mState == STATE_PRICE
    }

    fun isShowTime(): Boolean {
        return isShowing() && mState == STATE_TIME
    }

    fun isShowMore(): Boolean {
        return isShowing() && mState == STATE_MORE
    }

    fun isShowSort(): Boolean {
        return isShowing() && mState == STATE_SORT
    }

    fun isShowWorry(): Boolean {
        return isShowing() && mState == STATE_WORRY
    }

    /**
     * Closes with a slide-out and passes confirm to the callback of the panel being closed. Does
     * nothing when the window is not showing.
     */
    fun invokeDismiss(confirm: Boolean) {
        if (isShowing()) {
            val callback = dismissCallback
            // Detached now, so onDismiss finds no callback if it runs when the window closes, and
            // the close is not reported twice.
            dismissCallback = null
            popContentBox.post {
                val translationHeight = popContentBox.height.toFloat()
                val popContentBoxAnim = ObjectAnimator.ofFloat(popContentBox, "translationY", 0f, -translationHeight)
                popContentBoxAnim.duration = 300L
                popContentBox.pivotX = 0f
                popContentBox.pivotY = 0f
                popContentBoxAnim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The callback was taken when the close began, so a panel shown since keeps its own.
                        callback?.invoke(confirm)
                        // A new panel was shown during the animation and set its own callback, so
                        // the window stays and the box moves back into view for it.
                        if (dismissCallback != null) {
                            popContentBox.translationY = 0f
                            return
                        }
                        // Nothing replaced the panel, so its content is cleared and the window is
                        // closed.
                        clearPreShowCache()
                        dismiss()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                popContentBoxAnim.start()
            }
        }
    }
    //endregion

    //region override

    fun show(): JDConsultantFilterPop {
        // Sets the popup's animation style, then shows it under the anchor.
        animStyle(4)
        return super.show(anchor) as JDConsultantFilterPop
    }

    /**
     * Reads the underlying window, so this stays true from show() until the window is dismissed,
     * including during the slide-out.
     */
    fun isShowing(): Boolean {
        return mWindow.isShowing
    }

    //endregion

}
