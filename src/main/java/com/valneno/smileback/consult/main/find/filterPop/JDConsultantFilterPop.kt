/*
 * Drop-down filter popup that shows one filter panel at a time (city, price, time, "more" or sort)
 * inside a shared content container. Each show method is a toggle: if its own panel is already up
 * it closes it; otherwise it sends false to the previous panel's dismiss callback, clears the
 * container, buttons and state, and records the new state and callback. It then hands the view to
 * showPopView, which slides the box in only on the first show. invokeDismiss slides the box back
 * up, reports confirm or cancel to the captured callback, and then clears and dismisses. The
 * shared mState and dismissCallback fields let onDismiss and the close animation tell whether a
 * panel is still pending.
 */
package com.valneno.smileback.consult.main.find.filterPop

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.main.find.filterPop.city.JDConsultantCityFilterPopView
import com.valneno.smileback.consult.main.find.filterPop.more.JDConsultantMoreFilterView
import com.valneno.smileback.consult.main.find.filterPop.price.JDConsultantPriceFilterEntity
import com.valneno.smileback.consult.main.find.filterPop.price.JDConsultantPriceFilterView
import com.valneno.smileback.consult.main.find.filterPop.sort.JDConsultantSortTypeFilterEntity
import com.valneno.smileback.consult.main.find.filterPop.sort.JDConsultantSortTypeFilterView
import com.valneno.smileback.consult.main.find.filterPop.time.JDConsultantTimeFilterView
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout

@SuppressLint("ViewConstructor")
class JDConsultantFilterPop(anchor: View, val height: Int) :
    JDConsultantFilterBasePop(anchor, height) {
    /**
     * Tags held in mState and compared by the isShow methods; mState is null while no panel is
     * set.
     */
    private val STATE_CITY = "city";
    private val STATE_PRICE = "price";
    private val STATE_TIME = "time";
    private val STATE_MORE = "more";
    private val STATE_SORT = "sort";

    private val contentView: QMUILinearLayout by lazy {
        getView().findViewById(R.id.popContent)
    }

    private val popContentBox: QMUIConstraintLayout by lazy {
        getView().findViewById(R.id.popContentBox)
    }

    private val bottomBtns: ConstraintLayout by lazy {
        getView().findViewById(R.id.filter_btns)
    }

    private val btnReset: AppCompatTextView by lazy {
        getView().findViewById(R.id.tvReset)
    }

    private val btnConfirm: AppCompatTextView by lazy {
        getView().findViewById(R.id.tvConfirm)
    }

    private var mState: String? = null;

    /**
     * Callback of the current panel, or null once invokeDismiss has taken it or clearPreShowCache
     * has run; a non-null value means a caller still awaits a result.
     */
    private var dismissCallback: ((isConfirm: Boolean) -> Unit)? = null

    override fun getViewID(): Int {
        return R.layout.consult_find_consultant_filter
    }

    init {
        // A tap on the dimmed area outside the panel closes it as a cancel.
        getView().onClick {
            invokeDismiss(false)
        }
        // The empty handler consumes taps on the panel box, so they never reach the root's close
        // handler.
        popContentBox.onClick { }
    }

    fun showCity(cities: JDConsultFilterItem, dismissCallback: (isConfirm: Boolean) -> Unit) {
        // Tapping the same tab again closes the panel: the stored callback gets false from the
        // close, and the newly passed callback also gets false at once.
        if (isShowCity()) {
            invokeDismiss(false)
            dismissCallback.invoke(false)
        } else {

            // clearPreShowCache drops the old callback without calling it, so it is told false
            // here first.
            this.dismissCallback?.invoke(false)
            clearPreShowCache()

            mState = STATE_CITY;
            this.dismissCallback = dismissCallback

            // The city view has no bottom buttons; its own selection callback closes the popup as
            // confirmed.
            showPopView(
                JDConsultantCityFilterPopView(
                    mContext, cities, {
                        invokeDismiss(true)
                    }
                )
            )
        }

    }

    fun showPrice(
        min: Int,
        max: Int,
        defaultSelected: JDConsultantPriceFilterEntity?,
        selectedCallback: ((JDConsultantPriceFilterEntity) -> Unit),
        dismissCallback: (isConfirm: Boolean) -> Unit
    ) {
        if (isShowPrice()) {
            invokeDismiss(false)
            dismissCallback.invoke(false)
        } else {
            this.dismissCallback?.invoke(false)
            clearPreShowCache()

            mState = STATE_PRICE;

            // Picking a price forwards the entity to the caller and then closes as confirmed.
            val priceView =
                JDConsultantPriceFilterView(mContext, min, max, defaultSelected, onSelectedCallback = {
                    selectedCallback.invoke(it)
                    invokeDismiss(true)
                })


            // Listeners are rebound on every show because clearPreShowCache removed them; they
            // capture this priceView instance.
            bottomBtns.visibility = View.VISIBLE
            btnReset.onClick {
                priceView.reset()
            }
            btnConfirm.onClick {
                priceView.confirm()
                invokeDismiss(true)
            }

            this.dismissCallback = dismissCallback


            showPopView(priceView);
        }

    }

    fun showTime(
        times: JDConsultFilterItem?,
        timeSlot: JDConsultFilterItem?,
        dismissCallback: (isConfirm: Boolean) -> Unit
    ) {
        if (isShowTime()) {
            invokeDismiss(false)
            dismissCallback.invoke(false)
        } else {
            this.dismissCallback?.invoke(false)
            clearPreShowCache()

            mState = STATE_TIME;
            // The time panel takes no selection callback, so only the dismiss callback reports
            // back, with true after Confirm.
            val timeView =

                JDConsultantTimeFilterView(mContext, times, timeSlot);

            bottomBtns.visibility = View.VISIBLE
            btnReset.onClick {
                timeView.resetAllSelect()
            }
            btnConfirm.onClick {
                timeView.confirm()
                invokeDismiss(true)
            }
            this.dismissCallback = dismissCallback

            showPopView(timeView);
        }

    }

    fun showMore(
        typeId: JDConsultFilterItem?,
        genderInfo: JDConsultFilterItem?,
        targetInfo: JDConsultFilterItem?,
        fieldId: JDConsultFilterItem?,
        dismissCallback: (isConfirm: Boolean) -> Unit
    ) {

        if (isShowMore()) {
            invokeDismiss(false)
            dismissCallback.invoke(false)
        } else {
            this.dismissCallback?.invoke(false)
            clearPreShowCache()

            mState = STATE_MORE;

            // Same button pattern as the time panel, with four optional filter groups.
            val moreView =
                JDConsultantMoreFilterView(
                    mContext,
                    typeId,
                    genderInfo,
                    targetInfo,
                    fieldId,
                );


            bottomBtns.visibility = View.VISIBLE
            btnReset.onClick {

                moreView.resetAllSelect()
            }
            btnConfirm.onClick {

                moreView.confirm()
                invokeDismiss(true)
            }
            this.dismissCallback = dismissCallback

            showPopView(moreView);
        }

    }

    fun showSort(
        defaultSelected: JDConsultantSortTypeFilterEntity?,
        onSelectedCallback: (JDConsultantSortTypeFilterEntity) -> Unit,
        dismissCallback: (isConfirm: Boolean) -> Unit
    ) {
        if (isShowSort()) {
            invokeDismiss(false)
            dismissCallback.invoke(false)
        } else {
            this.dismissCallback?.invoke(false)
            clearPreShowCache()

            mState = STATE_SORT;
            val sortView =
                JDConsultantSortTypeFilterView(mContext, defaultSelected, {
                    onSelectedCallback.invoke(it)
                    invokeDismiss(true)
                })


            // Sort selection closes immediately, so the Reset/Confirm row stays hidden.
            bottomBtns.visibility = View.GONE
            this.dismissCallback = dismissCallback

            showPopView(sortView);
        }

    }

    /**
     * The row height comes from the view's getPopHeight given the popup height. Only
     * implementations that are Views get added.
     */
    @SuppressLint("WrongViewCast")
    private fun showPopView(view: IFilterPopView) {
        val params: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                view.getPopHeight(height)
            )

        if (view is View) {
            contentView.addView(view, params)
            // When a panel is swapped while the popup is open, the content changes in place with
            // no slide animation.
            if (!isShowing()) {
                show();
                // slide the content in from above
                popContentBox.post {
                    val animator =
                        ObjectAnimator.ofFloat(
                            popContentBox,
                            "translationY",
                            -popContentBox.height.toFloat(),
                            0f
                        )
                    animator.setDuration(300)
                    popContentBox.pivotX = 0f;
                    popContentBox.pivotY = 0f;
                    animator.start()
                }
            }
        }

    }

    /**
     * Resets to the empty state without notifying anyone. Callers that need the caller told must
     * invoke the callback before calling this.
     */
    internal fun clearPreShowCache() {
        mState = null;
        contentView.removeAllViews()
        dismissCallback = null

        bottomBtns.visibility = View.GONE
        btnReset.setOnClickListener(null)
        btnConfirm.setOnClickListener(null)
    }

    /**
     * Covers closes that bypass invokeDismiss, where the callback is still set. After
     * invokeDismiss the callback is already null and clearPreShowCache has run, so nothing fires
     * twice.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (dismissCallback != null) {
            dismissCallback?.invoke(false)
            clearPreShowCache()
        }

    }

    /**
     * True only while the popup is visible and this panel is set. mState alone may be stale only
     * until clearPreShowCache runs.
     */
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


    /**
     * Does nothing if the popup is not showing. Nulling the field before the animation keeps
     * onDismiss and a second call from firing the same callback again.
     */
    fun invokeDismiss(confirm: Boolean) {
        if (isShowing()) {
            val callback = dismissCallback
            dismissCallback = null
            // Reverse of the show slide: from 0 to minus the box height over 300 ms.
            popContentBox.post {
                val animator =
                    ObjectAnimator.ofFloat(
                        popContentBox,
                        "translationY",
                        0f,
                        -popContentBox.height.toFloat(),
                    )
                animator.setDuration(300);
                popContentBox.pivotX = 0f;
                popContentBox.pivotY = 0f;

                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The callback was taken when the close began, so a panel shown since keeps its own.
                        callback?.invoke(confirm)
                        // A show call during the slide set a new callback, so the popup stays open
                        // and the offset snaps back to 0 to reveal the new panel.
                        if (dismissCallback != null) {
                            popContentBox.translationY = 0f
                            return
                        }
                        // Cleared before dismiss() so that onDismiss sees a null callback and
                        // skips its own notification.
                        clearPreShowCache()
                        dismiss()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })


                animator.start()
            }
        }
    }
}
