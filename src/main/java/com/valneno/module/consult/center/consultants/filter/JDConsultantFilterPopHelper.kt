/*
 * Shows one popup window anchored under a view and reuses it for every filter panel. Each show
 * method calls the previous panel's dismiss callback, clears the content container and records the
 * current filter type. It then builds the matching filter view and passes it to showPopView, which
 * adds the view and, if the window is not yet up, shows it and slides the content in from above. A
 * confirmed selection is forwarded to the caller before the panel is dismissed through
 * invokeDismiss. invokeDismiss runs the stored callback before closing, and the onDismiss override
 * then resets the shared state.
 */
package com.valneno.module.consult.center.consultants.filter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valneno.module.consult.center.consultants.bean.JDConsultFilterType
import com.valneno.module.consult.center.consultants.bean.JDConsultantSelectFilterCity
import com.valneno.module.consult.center.consultants.bean.JDConsultantSelectFilterInfo
import com.valneno.module.consult.center.consultants.filter.city.JDConsultantCityFilterPopView
import com.valneno.module.consult.center.consultants.filter.more.JDConsultantMoreFilterView
import com.valneno.module.consult.center.consultants.filter.plague.JDConsultantPlagueFilterView
import com.valneno.module.consult.center.consultants.filter.price.JDConsultantPriceFilterEntity
import com.valneno.module.consult.center.consultants.filter.price.JDConsultantPriceFilterView
import com.valneno.module.consult.center.consultants.filter.sort.JDConsultantSortTypeFilterEntity
import com.valneno.module.consult.center.consultants.filter.sort.JDConsultantSortTypeFilterView
import com.valneno.module.consult.search.model.JDConsultFilterData
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantFilterContainerBinding
import com.open.qskit.extension.onClick
import com.pingplusplus.android.R
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup

/**
 * A single popup is shared by every filter kind. A positive height fixes
 * the popup height, and any other value wraps the content.
 */
class JDConsultantFilterPopHelper(private val anchor: View, val height: Int) : QMUINormalPopup<JDConsultantFilterPopHelper>(anchor.context, ViewGroup.LayoutParams.MATCH_PARENT, if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * Holds the onDismiss of the panel now shown. It runs when another panel replaces this one or
     * when invokeDismiss finishes, and is cleared in onDismiss.
     */
    private var prePopOnDismiss: (() -> Unit)? = null

    private val viewBinding = JdConsultantFilterContainerBinding.inflate(LayoutInflater.from(anchor.context))
    /**
     * Null while nothing is shown. showMore reads it so that a second call for the same panel
     * closes it.
     */
    var currentType: JDConsultFilterType? = null
        private set

    /**
     * Resets state after the window closes, so the next show call starts with no pending callback
     * and no current type.
     */
    override fun onDismiss() {
        super.onDismiss()
        currentType = null
        prePopOnDismiss = null
    }


    init {
        view(viewBinding.root)
            .arrow(false)
            .radius(0)
            .bgColor(ContextCompat.getColor(anchor.context, R.color.transparent))

        val context = anchor.context
        if (context is QMUIActivity) {
            skinManager(context.skinManager)
        }

        // Touches outside the window neither take focus nor close it, so closing happens only
        // through invokeDismiss or dismiss.
        mWindow.isFocusable = false
        mWindow.isOutsideTouchable = false // not dismiss touch popWindow outside.
        // The root fills the area around the content, so a tap there slides the panel closed.
        viewBinding.root.onClick {
            invokeDismiss()
        }
        // The empty handler keeps content taps from reaching the root listener above.
        viewBinding.popContent.onClick { // consume clicks so they don't reach the root.
        }
    }

    fun showCity(cities: JDConsultFilterItem, preSelect: JDConsultantSelectFilterCity?, selectedCallback: (JDConsultantSelectFilterCity?) -> Unit, onDismiss: () -> Unit) {
        // Notifies the previous panel's caller that its panel is being replaced before its
        // callback is overwritten.
        prePopOnDismiss?.invoke()
        prePopOnDismiss = onDismiss

        viewBinding.popContent.removeAllViews()
        currentType = JDConsultFilterType.CITY
        // The selection lambda reports the chosen city and then closes the panel; the second
        // lambda passed to the view is empty.
        val view = JDConsultantCityFilterPopView(mContext, cities, preSelect, {
            selectedCallback.invoke(it)
            invokeDismiss()
        }, {})
        showPopView(view)
    }

    fun showPrice(min: Int, max: Int, defaultSelected: JDConsultantPriceFilterEntity?, selectedCallback: (JDConsultantPriceFilterEntity?) -> Unit, onDismiss: () -> Unit) {

        prePopOnDismiss?.invoke()
        prePopOnDismiss = onDismiss

        viewBinding.popContent.removeAllViews()
        currentType = JDConsultFilterType.PRICE
        // The price view receives the min and max bounds and the earlier selection, and reports
        // the new entity on confirm.
        val view = JDConsultantPriceFilterView(mContext, min, max, defaultSelected, {
            selectedCallback.invoke(it)
            invokeDismiss()
        })
        showPopView(view)
    }

    fun showPlague(plague: JDConsultFilterItem?, preSelect: Map<String, List<JDConsultFilterValue>>?, selectCallBack: (MutableMap<String, MutableList<JDConsultFilterValue>>?) -> Unit, onDismiss: () -> Unit) {

        prePopOnDismiss?.invoke()
        prePopOnDismiss = onDismiss

        viewBinding.popContent.removeAllViews()
        currentType = JDConsultFilterType.PLAGUE
        // Any preselected values are passed in as a map of lists, and the result comes back as a
        // mutable map, or null.
        val view = JDConsultantPlagueFilterView(mContext, plague, preSelect) {
            selectCallBack.invoke(it)
            invokeDismiss()
        }

        showPopView(view)
    }


    fun showMore(filterData: JDConsultFilterData?, preSelectInfo: JDConsultantSelectFilterInfo?, confirm: (gender: JDConsultFilterValue?, identity: JDConsultFilterValue?, intent: MutableList<JDConsultFilterValue>?,
                                                                                                         theme: MutableList<JDConsultFilterValue?>?, work: JDConsultFilterValue?, service: MutableList<JDConsultFilterValue>?, majorMap: MutableMap<String, MutableList<JDConsultFilterValue>>?, language: MutableList<JDConsultFilterValue>?) -> Unit, onDismiss: () -> Unit) {
        // Calling showMore while the more panel is open closes it instead of rebuilding it. The
        // onDismiss of that second call is never stored.
        if (currentType == JDConsultFilterType.MORE) {
            invokeDismiss()
        } else {
            prePopOnDismiss?.invoke()
            prePopOnDismiss = onDismiss

            viewBinding.popContent.removeAllViews()
            currentType = JDConsultFilterType.MORE
            // All eight chosen values are passed through to confirm unchanged, and the panel is
            // closed afterwards.
            val view = JDConsultantMoreFilterView(mContext, filterData, preSelectInfo) { gender, identity, intent, theme, work, service, majorMap, language ->
                confirm.invoke(gender, identity, intent, theme, work, service, majorMap, language)
                invokeDismiss()
            }
            showPopView(view)
        }

    }

    fun showSort(defaultSelected: JDConsultantSortTypeFilterEntity?, onSelectedCallback: (JDConsultantSortTypeFilterEntity?) -> Unit, onDismiss: () -> Unit) {

        prePopOnDismiss?.invoke()
        prePopOnDismiss = onDismiss

        viewBinding.popContent.removeAllViews()
        // Marks the panel as the sort filter so that currentType reflects it while it is shown.
        currentType = JDConsultFilterType.SOFT
        val view = JDConsultantSortTypeFilterView(mContext, defaultSelected, {
            onSelectedCallback.invoke(it)
            invokeDismiss()
        })
        showPopView(view)
    }


    private fun showPopView(view: IFilterPopView) {
        // The filter view works out its own height from the helper's constructor height; the
        // container row uses that height at full width.
        val dHeight = view.getPopHeight(height)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dHeight)
        // Only View subclasses can be added, and other implementations are not shown.
        if (view is View) {
            viewBinding.popContent.addView(view, params)
            // If the window is already up, only the content is swapped and the slide-in does not
            // replay.
            if (!isShowing) {
                show()
                // Posting waits for layout so that the height is measured. Content 400 px tall
                // starts at translationY -400 and reaches 0 over 300 ms.
                viewBinding.popContent.post {
                    val h = viewBinding.popContent.height.toFloat()
                    val objectAnimator = ObjectAnimator.ofFloat(viewBinding.popContent, "translationY", -h, 0f).apply {
                        duration = 300L
                        viewBinding.popContent.pivotX = 0f
                        viewBinding.popContent.pivotY = 0f

                    }
                    objectAnimator.start()
                }
            }
        }
    }

    /**
     * Does nothing when the window is hidden. With animation, the content slides up by its own
     * height before closing; without it, the callback and dismiss run at once.
     */
    fun invokeDismiss(useAnim: Boolean = true) {
        if (isShowing) {
            if (useAnim) {
                // Posted so that the measured height is current; content 400 px tall moves from 0
                // to -400 over 300 ms.
                viewBinding.popContent.post {
                    val h = viewBinding.popContent.height.toFloat()
                    val objectAnimator = ObjectAnimator.ofFloat(viewBinding.popContent, "translationY", 0f, -h).apply {
                        duration = 300L
                        viewBinding.popContent.pivotX = 0f
                        viewBinding.popContent.pivotY = 0f

                    }
                    objectAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // The callback must run before dismiss(), because the onDismiss
                            // override clears prePopOnDismiss.
                            prePopOnDismiss?.invoke()
                            dismiss()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                    objectAnimator.start()
                }
            } else {
                prePopOnDismiss?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Reads the state of the underlying window, so it stays true while the close animation is
     * still running.
     */
    val isShowing: Boolean
        get() {
            return mWindow.isShowing
        }

    private fun show(): JDConsultantFilterPopHelper {
        // Sets the popup animation style before showing under the anchor. The cast holds because
        // the popup's type parameter is this class.
        animStyle(4)
        return super.show(anchor) as JDConsultantFilterPopHelper
    }

}
