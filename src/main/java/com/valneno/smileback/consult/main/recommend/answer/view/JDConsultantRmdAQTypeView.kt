/*
 * Renders one questionnaire question whose answers are single-select cards in a vertical
 * RecyclerView, and drives the bottom bar's Next button from the selection. onNewData first sizes
 * the cards, then fills the question header and bottom bar and hands the options to the inner
 * adapter, which reads those sizes while binding. The option whose first sub-option value equals
 * offline also carries a place row, and the status of its placeInfo drives both binding and the
 * click flow: 0 untried, 2 locating, 1 located, 3 failed, 4 picked by hand. Picking that option
 * resolves a location, from the device or from JDConsultantRmdAQPlaceSheet, and then asks
 * JDLocationConsultantCheckHelper whether consultants exist there before Next is enabled.
 */
package com.valneno.smileback.consult.main.recommend.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.consult.filterList.model.JDConsultLocationInfo
import com.valneno.smileback.consult.main.find.filterPop.city.JDConsultantLocationUtils
import com.valneno.smileback.consult.main.find.filterPop.city.JDLocationConsultantCheckHelper
import com.valneno.smileback.consult.main.recommend.answer.model.AnswerOption
import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantAQPlaceValue
import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantAnswerPlaceInfo
import com.valneno.smileback.consult.main.recommend.answer.model.QuestionAnswerVo
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.consult_view_rmd_answer_consult_type.view.*
import kotlinx.android.synthetic.main.consult_view_rmd_item_answer_consult_type.view.*

/**
 * 答题，咨询方式选择
 */
class JDConsultantRmdAQTypeView(
    context: Context,
    attributeSet: AttributeSet? = null
) : IAQView(context, attributeSet) {

    // Lazy, so the location helper is built only when onShow or a click on the offline card first
    // needs it.
    private val locationUtils by lazy { JDConsultantLocationUtils(context) }

    private val mAdapter by lazy { Adapter() }

    // Compared with the value of an option's first sub-option to find the offline answer, which
    // gets a taller row and a place row.
    private val offline = "offline"
    // Padding applied to a checked card's box, so its fill sits inset inside the border drawable.
    private val borderWidth by lazy { QMUIDisplayHelper.dp2px(context, 4) }
    // The next three fields are pixel sizes written by countItemWidthAndSpace and read by the
    // adapter's convert on every bind.
    private var itemWidth = 0
    private var itemHeight = 0
    private var itemSpace = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_rmd_answer_consult_type, this)
        rvTypeList.adapter = mAdapter
        // Without the default change animation, notifyItemChanged rebinds the row in place and
        // only convert's own scale animation shows selection.
        rvTypeList.itemAnimator = null
        rvTypeList.layoutManager = JDLinearLayoutManager.verticalInstance(context)
    }

    override fun onNewData(data: QuestionAnswerVo, position: Int, total: Int) {
        // This must run before setNewData, because binding reads itemWidth, itemHeight and
        // itemSpace.
        countItemWidthAndSpace()
        // position is zero-based, so the first question is shown as 1 of total.
        questionView.setQuestionNum(position + 1, total)
            .setQuestionText(data.question)
            .setQuestionTips(data.questionTips)
            .setQuestionHint(null)
        bottomView.setHeartwarmingTips(data.heartwarmingTips, data.picture)
        mAdapter.setNewData(data.answerOptions)
        // This uses the inherited mPosition and mTotal, not the position and total arguments, to
        // decide whether more questions follow.
        bottomView.judgeNextBtnText(mPosition < mTotal - 1)
            .setPreBtnShow(position != 0)
        // Checked states already stored in the data count here, so a revisited required question
        // can show Next at once.
        setNextBtnStatus()
    }

    // Starts automatic location for the offline option; judgeLocation decides whether anything
    // happens.
    fun onShow() {
        judgeLocation()
    }

    // Requests location only while the offline option's status is still 0 and permission and a
    // provider are already available, so this path never asks the user. Either way the adapter is
    // refreshed only when the offline card is checked, since only a checked card shows the place
    // row.
    private fun judgeLocation() {
        val offlineAnswer = mData?.answerOptions?.firstOrNull {
            val id = it.options?.getOrNull(0)?.value
            id == offline
        } ?: return

        if (offlineAnswer.placeInfo == null) {
            offlineAnswer.placeInfo = JDConstantAnswerPlaceInfo()
        }
        // Read back into a local so the status check works on a non-null value.
        val placeInfo = offlineAnswer.placeInfo ?: return
        // As in the click path, a granted permission sets status 2 while locating, success sets
        // status 1, and failure sets status 3 with a toast.
        if (placeInfo.status == 0 && locationUtils.hasPermissions() && locationUtils.isProviderEnabled()) {
            location(permissionCallback = {
                if (it) {
                    offlineAnswer.placeInfo?.status = 2
                    if (offlineAnswer.isChecked == true) {
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }, callback = { success, location ->
                if (success) {
                    offlineAnswer.placeInfo?.status = 1
                    offlineAnswer.placeInfo?.provinceInfo = JDConstantAQPlaceValue(
                        type = "provinceName",
                        value = location?.provinceName,
                        name = location?.provinceName,
                    )
                    offlineAnswer.placeInfo?.cityInfo = JDConstantAQPlaceValue(
                        type = "cityName",
                        value = location?.cityName,
                        name = location?.cityName,
                    )
                    // Starts the consultant check for the new location with no callback, so a
                    // later click can reuse the helper's cached result.
                    JDLocationConsultantCheckHelper.checkLocationHasConsultant(location)

                    if (offlineAnswer.isChecked == true) {
                        mAdapter.notifyDataSetChanged()
                    }
                } else {
                    offlineAnswer.placeInfo?.status = 3
                    UIUtils.makeToast(context, "定位失败")
                    if (offlineAnswer.isChecked == true) {
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
        }
    }

    // Wraps requestLocation: on success the location is marked status 1 before being passed on,
    // and on failure callers get null, never a partial location.
    private fun location(permissionCallback: (Boolean) -> Unit, callback: ((Boolean, JDConsultLocationInfo?) -> Unit)? = null) {
        locationUtils.requestLocation(permissionCallback) { success, location ->
            if (success) {
                location?.status = 1
                callback?.invoke(true, location)
            } else {
                callback?.invoke(false, null)
            }
        }
    }

    // Opens the place sheet for the current question; a pick stores province and city and sets
    // status 4, which the click handler treats as settled, and Next is enabled without a
    // consultant check.
    private fun showCitySelector() {
        val data = mData ?: return
        JDConsultantRmdAQPlaceSheet(context, data) { province, city ->
            val offlineAnswer = mData?.answerOptions?.firstOrNull {
                val id = it.options?.getOrNull(0)?.value
                id == offline
            } ?: return@JDConsultantRmdAQPlaceSheet

            if (offlineAnswer.placeInfo == null) {
                offlineAnswer.placeInfo = JDConstantAnswerPlaceInfo()
            }
            offlineAnswer.placeInfo?.provinceInfo = province
            offlineAnswer.placeInfo?.cityInfo = city
            offlineAnswer.placeInfo?.status = 4

            if (offlineAnswer.isChecked == true) {
                mAdapter.notifyDataSetChanged()
            }
            setNextBtnEnable(true)
        }.show()
    }

    override fun getBottomView(): JDConsultantAQBottomView? = bottomView

    // The colour cycles with (position + mPosition) % 4, so each question starts at a different
    // colour; for example mPosition 2 and item 1 give 3, gray.
    fun getItemBackgroundId(position: Int): Int =
        when ((position + mPosition) % 4) {
            1 -> R.drawable.background_consult_aq_blue
            2 -> R.drawable.background_consult_aq_green
            3 -> R.drawable.background_consult_aq_gray
            else -> R.drawable.background_consult_aq_pink
        }

    // Uses the same index as getItemBackgroundId, so a card's border always matches its fill
    // colour.
    fun getItemBackgroundBorderId(position: Int): Int =
        when ((position + mPosition) % 4) {
            1 -> R.drawable.background_consult_aq_blue_border
            2 -> R.drawable.background_consult_aq_green_border
            3 -> R.drawable.background_consult_aq_gray_border
            else -> R.drawable.background_consult_aq_pink_border
        }

    // Picks the card size from the option text: any non-empty tips gives a 250x56 dp card,
    // otherwise the height is 48 dp and the longest title picks the width. The gap between cards
    // depends on the screen's aspect ratio.
    private fun countItemWidthAndSpace() {
        val data = mData

        var isVertical = false
        val count = data?.answerOptions?.let { list ->
            var max = 0
            list.onEach {
                it.options?.onEach { inner ->
                    // 有提示文字的选项使用纵向大卡片
                    if (!inner.tips.isNullOrEmpty()) {
                        isVertical = true
                        // Leaving the let block ends both loops at once; in the vertical case the
                        // partial max is not used.
                        return@let max
                    }

                    if ((inner.title?.length ?: 0) > max) {
                        max = inner.title?.length ?: 0
                    }
                }
            }

            max
        } ?: 0

        if (isVertical) {
            itemWidth = QMUIDisplayHelper.dp2px(context, 250)
            itemHeight = QMUIDisplayHelper.dp2px(context, 56)
        } else {
            itemHeight = QMUIDisplayHelper.dp2px(context, 48)
            // For example, titles of 4 and 8 characters give a longest title of 8, which is more
            // than 6, so the card is 180 dp wide.
            itemWidth = if (count > 6) {
                QMUIDisplayHelper.dp2px(context, 180)
            } else {
                QMUIDisplayHelper.dp2px(context, 150)
            }
        }

        // The 1f factor makes this float division; a 2340x1080 screen gives about 2.17, so the gap
        // is 13 dp.
        val ctl = 1f * QMUIDisplayHelper.getScreenHeight(context) / QMUIDisplayHelper.getScreenWidth(context)
        itemSpace = if (ctl >= 2) {
            QMUIDisplayHelper.dp2px(context, 13)
        } else {
            QMUIDisplayHelper.dp2px(context, 8)
        }
    }

    // Inner, so binding can read the view's sizes, mData and bottomView, and call the view's
    // helpers.
    inner class Adapter : BaseQuickAdapter<AnswerOption, BaseViewHolder>(
        R.layout.consult_view_rmd_item_answer_consult_type
    ) {

        override fun convert(helper: BaseViewHolder, item: AnswerOption?) {
            val itemView = helper.itemView
            // The row height is the card height plus a gap above and below; for example 48 dp and
            // 8 dp give 64 dp, and the offline row adds 27 dp for its place row.
            if (item?.options.isNullOrEmpty()) {
                itemView.layoutParams.height = itemHeight + itemSpace * 2
            } else {
                val type = item?.options?.get(0)?.value
                if (type == offline) {
                    itemView.layoutParams.height = itemHeight + itemSpace * 2 + QMUIDisplayHelper.dp2px(mContext, 27)
                } else {
                    itemView.layoutParams.height = itemHeight + itemSpace * 2
                }
            }
            // The card itself keeps the computed size inside the taller row.
            val box = itemView.itemBox
            val lp = box.layoutParams
            lp.width = itemWidth
            lp.height = itemHeight

            if (item?.options.isNullOrEmpty()) {
                itemView.tvValue.text = null
            } else {
                // Only the first sub-option's title and tips are shown on a card.
                itemView.tvValue.text = item?.options?.get(0)?.title
                if (!item?.options?.get(0)?.tips.isNullOrEmpty()) {
                    itemView.tvTips.visibility = View.VISIBLE
                    itemView.tvTips.text = item?.options?.get(0)?.tips
                } else {
                    itemView.tvTips.visibility = View.GONE
                    itemView.tvTips.text = null
                }
            }

            itemView.itemContent.setBackgroundResource(getItemBackgroundId(helper.layoutPosition))

            // Both branches reset the border, padding and scale, because recycled holders keep
            // what an earlier bind set.
            if (item?.isChecked == true) {
                itemView.itemBox.setBackgroundResource(getItemBackgroundBorderId(helper.layoutPosition))
                itemView.itemBox.setPadding(
                    /* left = */ borderWidth,
                    /* top = */ borderWidth,
                    /* right = */ borderWidth,
                    /* bottom = */ borderWidth
                )
                itemView.itemBox.animate()
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .start()
            } else {
                itemView.itemBox.setBackgroundResource(0)
                itemView.itemBox.setPadding(0, 0, 0, 0)
                itemView.itemBox.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .start()
            }

            // 地点
            if (item?.isChecked == true) {
                // Maps status to the place text: 1 shows the city, 2 a placeholder while locating,
                // and 4 the city, or the province when the picked city's value is empty. Status 0,
                // 3 or an absent placeInfo shows the prompt to choose a city.
                val type = item.options?.getOrNull(0)?.value

                if (item.options.isNullOrEmpty().not() && type == offline) {
                    itemView.layoutPlace.visibility = View.VISIBLE
                    if (item.placeInfo?.status == 1) {
                        itemView.tvCityName.text = item.placeInfo?.cityInfo?.name
                    } else if (item.placeInfo?.status == 2) {
                        itemView.tvCityName.text = "定位中..."
                    } else if (item.placeInfo?.status == 4) {
                        item.placeInfo?.cityInfo?.value.let {
                            if (!it.isNullOrEmpty()) {
                                itemView.tvCityName.text = item.placeInfo?.cityInfo?.name
                            } else {
                                itemView.tvCityName.text = item.placeInfo?.provinceInfo?.name
                            }
                        }
                    } else {
                        itemView.tvCityName.text = "请选择城市"
                    }

                    // Tapping the place row lets the user replace a located or failed city by
                    // hand.
                    itemView.layoutPlace.setOnClickListener {
                        showCitySelector()
                    }
                } else {
                    itemView.layoutPlace.visibility = View.GONE
                }
            } else {
                // An unchecked offline card hides the place row with INVISIBLE, which keeps its
                // space, while other cards use GONE.
                if (item?.options.isNullOrEmpty()) {
                    itemView.layoutPlace.visibility = View.GONE
                } else {
                    val type = item?.options?.get(0)?.value
                    if (type == offline) {
                        itemView.layoutPlace.visibility = View.INVISIBLE
                    } else {
                        itemView.layoutPlace.visibility = View.GONE
                    }
                }
            }

            // Makes the selection single-choice: any pending automatic advance is cancelled, every
            // other checked option is unchecked and refreshed, and the tapped one is toggled.
            itemView.itemBox.onClick {
                val data = mData ?: return@onClick
                val pos = helper.layoutPosition
                bottomView?.cancelDelayDoNext()
                data.answerOptions?.forEachIndexed { position, option ->
                    if (position != pos) {
                        if (option.isChecked == true) {
                            option.isChecked = false
                            notifyItemChanged(position)
                        }
                    } else {
                        // A null isChecked counts as false, so the first tap checks the option.
                        option.isChecked = !(option.isChecked ?: false)
                        val type = option.options?.getOrNull(0)?.value
                        if (option.isChecked == true && option.options.isNullOrEmpty().not() && type == offline) {
                            if (option.placeInfo == null) {
                                option.placeInfo = JDConstantAnswerPlaceInfo()
                            }
                            // Status 4 means the place was picked by hand, so no location or
                            // consultant check runs here.
                            if (option.placeInfo != null && option.placeInfo?.status != 4) {
                                // Turns the helper's cached locationHasConsultant flag into a
                                // result: status 1 with Next enabled, or status 3 with a toast and
                                // Next disabled.
                                val checkLocation: () -> Unit = {
                                    if (JDLocationConsultantCheckHelper.locationHasConsultant) {
                                        option.placeInfo?.status = 1
                                        setNextBtnEnable(true)
                                    } else {
                                        option.placeInfo?.status = 3
                                        showNoConsultantToast()
                                        setNextBtnEnable(false)
                                    }
                                    notifyItemChanged(pos)
                                }
                                // Reuses an earlier check when the helper has one; otherwise it
                                // checks the stored city and province values. A loading dialog is
                                // shown meanwhile only when the view sits in a JDBaseActivity.
                                val checkLocationHasConsultant: () -> Unit = {
                                    if (JDLocationConsultantCheckHelper.hasCheck) {
                                        checkLocation.invoke()
                                    } else {
                                        val viewContext = context
                                        if (viewContext is JDBaseActivity) {
                                            viewContext.showLoadingDialog()
                                        }
                                        JDLocationConsultantCheckHelper.checkLocationHasConsultant(
                                            JDConsultLocationInfo(
                                                option.placeInfo?.cityInfo?.value,
                                                option.placeInfo?.provinceInfo?.value
                                            )
                                        ) {
                                            if (viewContext is JDBaseActivity) {
                                                viewContext.hideLoadingDialog()
                                            }
                                            checkLocation.invoke()
                                        }
                                    }
                                }
                                // Status 1 needs only the consultant check, while 0 and 2 start a
                                // location request. Status 3 matches neither branch, so no new
                                // request starts here.
                                if (option.placeInfo?.status == 1) {
                                    checkLocationHasConsultant.invoke()
                                } else if (option.placeInfo?.status == 2 || option.placeInfo?.status == 0) {
                                    // Next stays disabled while location is pending or permission
                                    // is refused.
                                    location(permissionCallback = {
                                        if (it) {
                                            option.placeInfo?.status = 2
                                            notifyItemChanged(pos)
                                            setNextBtnEnable(false)
                                        } else {
                                            option.placeInfo?.status = 3
                                            setNextBtnEnable(false)
                                        }
                                    }, callback = { success, location ->
                                        if (success) {
                                            // The names from the location serve as both value and
                                            // name, and the consultant check then runs on them.
                                            option.placeInfo?.status = 1
                                            option.placeInfo?.provinceInfo = JDConstantAQPlaceValue(
                                                type = "provinceName",
                                                value = location?.provinceName,
                                                name = location?.provinceName,
                                            )
                                            option.placeInfo?.cityInfo = JDConstantAQPlaceValue(
                                                type = "cityName",
                                                value = location?.cityName,
                                                name = location?.cityName,
                                            )
                                            notifyItemChanged(pos)
                                            checkLocationHasConsultant.invoke()
                                        } else {
                                            option.placeInfo?.status = 3
                                            UIUtils.makeToast(context, "定位失败")
                                            notifyItemChanged(pos)
                                            setNextBtnEnable(false)
                                        }
                                    })
                                }
                            }
                        } else {
                            // This covers unchecking any option and checking a non-offline one:
                            // Next is enabled and an automatic advance is scheduled, unless the
                            // question is required and nothing is left checked.
                            if (option.isChecked == true || data.required != 1) {
                                setNextBtnEnable(true)
                                bottomView?.delayDoNext()
                            }
                        }
                        // The tapped card is rebound in every branch so its border, scale and
                        // place row follow the new state.
                        notifyItemChanged(pos)
                    }
                }
                // Recomputes whether Next is shown once the selection has changed.
                setNextBtnStatus()
            }
        }
    }

    // Next shows for an optional question, or for a question with required == 1 once any option is
    // checked.
    private fun setNextBtnStatus() {
        var hasAnswer = false
        if (mData?.required == 1) {
            run {
                mData?.answerOptions?.forEach {
                    if (it.isChecked == true) {
                        hasAnswer = true
                        // return@forEach only moves on to the next option, so every option is
                        // visited, but hasAnswer stays true once set.
                        return@forEach
                    }
                }
            }
        } else {
            hasAnswer = true
        }

        bottomView.setNextBtnShow(hasAnswer)
    }

    // Sets the enabled look and the click handler together; a disabled button gets an empty
    // handler, so taps do nothing, while an enabled one reports mPosition through onNext.
    private fun setNextBtnEnable(enable: Boolean) {
        bottomView.setNextBtnEnable(enable)
        if (enable) {
            bottomView.setNextBtnClick {
                onNext?.invoke(mPosition)
            }
        } else {
            bottomView.setNextBtnClick { }
        }
    }

    // Shown when the consultant check finds no consultant for the chosen location.
    private fun showNoConsultantToast() {
        UIUtils.makeToast(context, "当前定位城市没有简单心理咨询师，也可以尝试视频咨询哦")
    }
}
