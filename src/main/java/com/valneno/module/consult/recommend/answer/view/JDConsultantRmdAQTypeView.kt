/*
 * Renders one step of a recommendation questionnaire as a vertical list of single-choice answer
 * cards and decides when the next button shows and works. onNewData sizes the cards, fills the
 * question header and bottom bar, then submits the options to the inner Adapter, whose click
 * handler changes the selection and calls back into setNextBtnEnable and setNextBtnStatus. The
 * card whose first option value equals offline also carries a place. judgeLocation (via onShow),
 * location, the city sheet and the click handler all write that card's placeInfo status and share
 * the cached locationHaveConsultant flag. Card size fields must be computed before binding, which
 * is why onNewData computes them ahead of submitList.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.center.consultants.filter.city.JDLocationUtil
import com.valneno.module.consult.recommend.answer.model.AnswerOption
import com.valneno.module.consult.recommend.answer.model.JDConstantAQPlaceValue
import com.valneno.module.consult.recommend.answer.model.JDConstantAnswerPlaceInfo
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.module.consult.search.model.JDConsultLocationInfo
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ConsultViewRmdAnswerConsultTypeBinding
import com.valneno.smileback.databinding.ConsultViewRmdItemAnswerConsultTypeBinding
import com.open.qskit.extension.BaseQuickViewBindingAdapter
import com.open.qskit.extension.BaseQuickViewBindingHolder
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * mData, mPosition, mTotal and onNext are not declared in this class and are read as inherited
 * IAQView state.
 */
class JDConsultantRmdAQTypeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    IAQView(context, attributeSet) {

    internal val mAdapter: Adapter by lazy { Adapter() }
    /**
     * Marker compared with options[0].value to find the card that needs a place; every
     * place-related branch below uses this same test.
     */
    internal val offline: String = "offline"

    private val binding: ConsultViewRmdAnswerConsultTypeBinding =
        ConsultViewRmdAnswerConsultTypeBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.rvTypeList.adapter = mAdapter
        // With no item animator, notifyItemChanged rebinds in place instead of cross-fading, so
        // the scale animation started during binding is the only visible transition.
        binding.rvTypeList.itemAnimator = null
        binding.rvTypeList.layoutManager = JDLinearLayoutManager.verticalInstance(context)

    }

    override fun onNewData(data: QuestionAnswerVo, position: Int, total: Int) {

        // Runs before submitList so rows bind with this question's card size and spacing.
        countItemWidthAndSpace()

        binding.questionView.setQuestionNum(position + 1, total).setQuestionText(data.question)
            .setQuestionTips(data.questionTips).setQuestionHint(null)
        binding.bottomView.setHeartwarmingTips(data.heartwarmingTips, data.picture)
        mAdapter.submitList(data.answerOptions)

        //判断是否显示submit按钮
        binding.bottomView.judgeNextBtnText(mPosition < mTotal - 1).setPreBtnShow(position != 0)
        //NextBtn显示
        setNextBtnStatus()
    }

    fun onShow() {
        judgeLocation()
    }

    /**
     * With required == 1 the next button shows only once some option is checked; any other value,
     * including a null mData, shows it unconditionally.
     */
    internal fun setNextBtnStatus() {
        if (mData?.required == 1) {
            if (mData?.answerOptions?.any {
                    it.isChecked == true
                } == true) {
                binding.bottomView.setNextBtnShow(true)
            } else {
                binding.bottomView.setNextBtnShow(false)
            }
        } else {
            binding.bottomView.setNextBtnShow(true)
        }
    }

    /**
     * Disabling swaps in an empty click handler, so taps cannot reach onNext until true is passed
     * again.
     */
    internal fun setNextBtnEnable(enable: Boolean) {
        binding.bottomView.setNextBtnEnable(enable)
        if (enable) {
            binding.bottomView.setNextBtnClick {
                onNext?.invoke(mPosition)
            }
        } else {
            binding.bottomView.setNextBtnClick {

            }
        }
    }


    override fun getBottomView(): JDConsultantAQBottomView {
        return binding.bottomView
    }

    /**
     * Sizes cards from the answer texts. An option with tips gives 250x56 dp; otherwise height is
     * 48 dp and width is 180 dp when the longest title seen exceeds 6 characters (a 7-character
     * title, say), else 150 dp.
     */
    private fun countItemWidthAndSpace() {
        var noMoreMaxLength: Int = 0

        var hasTips = false
        mData?.answerOptions?.forEach { item ->
            item.options?.forEach {
                if (!it.tips.isNullOrEmpty()) {
                    hasTips = true
                    return@forEach
                }
                if ((it.title?.length ?: 0) > noMoreMaxLength) {
                    noMoreMaxLength = it.title?.length ?: 0
                }
            }

        }

        if (hasTips) {
            itemWidth = QMUIDisplayHelper.dp2px(context, 250)
            itemHeight = QMUIDisplayHelper.dp2px(context, 56)
        } else {
            itemHeight = QMUIDisplayHelper.dp2px(context, 48)
            if (noMoreMaxLength > 6) {
                itemWidth = QMUIDisplayHelper.dp2px(context, 180)
            } else {
                itemWidth = QMUIDisplayHelper.dp2px(context, 150)
            }
        }

        // Tall screens get more spacing: 2340/1080 ≈ 2.17 gives 13 dp, while 1920/1080 ≈ 1.78
        // gives 8 dp.
        if (QMUIDisplayHelper.getScreenHeight(context) / QMUIDisplayHelper.getScreenWidth(context)
                .toFloat() >= 2.0f
        ) {
            itemSpace = QMUIDisplayHelper.dp2px(context, 13)
        } else {
            itemSpace = QMUIDisplayHelper.dp2px(context, 8)
        }

    }

    /**
     * Rotates through four fills, offset by the question index so consecutive questions start on
     * different colours; mPosition 2 with row 1 gives 3, the gray drawable, and any multiple of 4
     * falls to pink.
     */
    fun getItemBackgroundId(position: Int): Int {
        return when ((position + mPosition) % 4) {
            1 -> {
                R.drawable.background_consult_aq_blue
            }
            2 -> {
                R.drawable.background_consult_aq_green
            }
            3 -> {
                R.drawable.background_consult_aq_gray
            }
            else -> {
                R.drawable.background_consult_aq_pink
            }
        }
    }

    /**
     * Same rotation as getItemBackgroundId, so a checked card's border colour matches its fill.
     */
    fun getItemBackgroundBorderId(position: Int): Int {
        return when ((position + mPosition) % 4) {
            1 -> {
                R.drawable.background_consult_aq_blue_border
            }
            2 -> {
                R.drawable.background_consult_aq_green_border
            }
            3 -> {
                R.drawable.background_consult_aq_gray_border
            }
            else -> {
                R.drawable.background_consult_aq_pink_border
            }
        }
    }

    /**
     * Pixel values written by countItemWidthAndSpace and read during binding; they stay 0 until
     * the first onNewData.
     */
    private var itemWidth = 0
    private var itemHeight = 0
    private var itemSpace = 0
    /**
     * Padding given to a checked card so its border drawable shows around the content.
     */
    private val borderWidth: Int by lazy {
        QMUIDisplayHelper.dp2px(context, 4)
    }

    inner class Adapter : BaseQuickViewBindingAdapter<AnswerOption, ConsultViewRmdItemAnswerConsultTypeBinding>() {
        override fun onBindViewHolder(
            holder: BaseQuickViewBindingHolder<ConsultViewRmdItemAnswerConsultTypeBinding>,
            binding: ConsultViewRmdItemAnswerConsultTypeBinding,
            item: AnswerOption,
            position: Int
        ) {


            // Row height is the card plus a gap above and below; the offline card adds 27 dp for
            // its place row, e.g. 48 + 2×8 + 27 = 91 dp instead of 64 dp.
            val layoutParams = binding.root.layoutParams
            if (!item.options.isNullOrEmpty() && item.options!![0].value == offline) {
                layoutParams.height = itemHeight + (itemSpace * 2) + QMUIDisplayHelper.dp2px(context, 27)
            } else {
                layoutParams.height = itemHeight + (itemSpace * 2)
            }
            val itemBoxParams = binding.itemBox.layoutParams
            itemBoxParams.width = itemWidth
            itemBoxParams.height = itemHeight

            //UI
            if (!item.options.isNullOrEmpty()) {
                // Only the first entry of options is shown; tips are cleared when empty so a
                // recycled row keeps no earlier card's tip.
                binding.tvValue.text = item.options!![0].title
                if (!item.options!![0].tips.isNullOrEmpty()) {
                    binding.tvTips.visibility = View.VISIBLE
                    binding.tvTips.text = item.options!![0].tips
                } else {
                    binding.tvTips.visibility = View.GONE
                    binding.tvTips.text = null
                }
            } else {
                binding.tvValue.text = null
            }

            // Uses layoutPosition so colours follow the row's current place in the list.
            binding.itemContent.setBackgroundResource(getItemBackgroundId(holder.layoutPosition))
            // Checked cards get a border, padding and a 1.2x scale; unchecked ones reset all
            // three, which recycled rows need.
            if (item.isChecked == true) {
                binding.itemBox.setBackgroundResource(getItemBackgroundBorderId(holder.layoutPosition))
                binding.itemBox.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
                binding.itemBox.animate().scaleX(1.2f).scaleY(1.2f).start()
            } else {
                binding.itemBox.setBackgroundResource(0)
                binding.itemBox.setPadding(0, 0, 0, 0)
                binding.itemBox.animate().scaleX(1f).scaleY(1f).start()
            }

            //其他UI
            if (item.isChecked == true) {
                if (!item.options.isNullOrEmpty() && item.options!![0].value == offline) {
                    binding.layoutPlace.visibility = View.VISIBLE
                    // Status 1 shows the city; 4, set by the city sheet, falls back to the
                    // province name when no city value was chosen; 2 shows a locating placeholder;
                    // 0, 3 or a null placeInfo show the prompt to pick a city.
                    when {
                        item.placeInfo?.status == 1 -> {
                            binding.tvCityName.text = item.placeInfo?.cityInfo?.name
                        }
                        item.placeInfo?.status == 2 -> {
                            binding.tvCityName.text = "定位中..."
                        }
                        item.placeInfo?.status == 4 -> {
                            if (!item.placeInfo?.cityInfo?.value.isNullOrEmpty()) {
                                binding.tvCityName.text = item.placeInfo?.cityInfo?.name
                            } else {
                                binding.tvCityName.text = item.placeInfo?.provinceInfo?.name
                            }
                        }
                        else -> {
                            binding.tvCityName.text = "请选择城市"
                        }
                    }
                    // Opens the city sheet, whose result sets status 4.
                    binding.layoutPlace.setOnClickListener {
                        showCitySelector()
                    }
                } else {
                    binding.layoutPlace.visibility = View.GONE
                }
            } else {
                if (!item.options.isNullOrEmpty() && item.options!![0].value == offline) {
                    binding.layoutPlace.visibility = View.INVISIBLE
                } else {
                    binding.layoutPlace.visibility = View.GONE
                }
            }

            binding.itemBox.onClick {
                mData?.let {
                    val position = holder.layoutPosition
                    // Cancels any pending auto-advance from an earlier tap before the selection
                    // changes.
                    getBottomView().cancelDelayDoNext()
                    it.answerOptions?.forEachIndexed { index, option ->
                        if (index != position) {
                            if (option.isChecked == true) {
                                option.isChecked = false
                                notifyItemChanged(index)
                            }
                        } else {
                            // Toggle: null or false becomes true, true becomes false.
                            option.isChecked = option.isChecked.let { true != it }

                            // Applies the cached consultant answer: true sets status 1 and enables
                            // next; false sets status 3, shows a toast and disables next.
                            fun result() {
                                if (locationHaveConsultant == true) {
                                    option.placeInfo?.status = 1
                                    setNextBtnEnable(true)
                                } else {
                                    option.placeInfo?.status = 3
                                    showNoConsultantToast()
                                    setNextBtnEnable(false)
                                }
                                notifyItemChanged(position)
                            }

                            if (option.isChecked == true) {
                                if (!option.options.isNullOrEmpty() && option.options!![0].value == offline) {
                                    if (option.placeInfo == null) {
                                        option.placeInfo = JDConstantAnswerPlaceInfo()
                                    }
                                    // When status is 4 none of the branches below run, so the
                                    // manually chosen place and the next button are left as they
                                    // are.
                                    if (option.placeInfo?.status != 4) {
                                        fun judge() {
                                            // Reuses the cached answer if present; otherwise
                                            // queries JDLocationUtil with the stored province and
                                            // city values, showing a loading dialog when the
                                            // context is a JDBaseActivity, caches the answer and
                                            // then applies result.
                                            if (locationHaveConsultant != null) {
                                                result()
                                            } else {
                                                if (context is JDBaseActivity) {
                                                    (context as JDBaseActivity).showLoadingDialog()
                                                }
                                                locationUtil.checkLocationHaveConsultant(
                                                    option.placeInfo?.provinceInfo?.value,
                                                    option.placeInfo?.cityInfo?.value
                                                ) {
                                                    if (context is JDBaseActivity) {
                                                        (context as JDBaseActivity).hideLoadingDialog()
                                                    }
                                                    locationHaveConsultant = it
                                                    result()
                                                }
                                            }
                                        }

                                        // Status 4 has no branch here.
                                        when (option.placeInfo?.status) {
                                            // Place already located or already found empty: only
                                            // re-check and apply the consultant answer.
                                            1, 3 -> {
                                                judge()
                                            }
                                            // Not yet located or still locating: mark status 2 so
                                            // the row shows the placeholder, disable next, and
                                            // start a new lookup.
                                            2, 0 -> {
                                                option.placeInfo?.status = 2
                                                notifyItemChanged(position)
                                                setNextBtnEnable(false)
                                                location { result, info ->
                                                    if (result) {
                                                        option.placeInfo?.status = 1
                                                        option.placeInfo?.provinceInfo = JDConstantAQPlaceValue(
                                                            name = info?.provinceName,
                                                            value = info?.provinceName,
                                                            key = "provinceName"
                                                        )
                                                        option.placeInfo?.cityInfo = JDConstantAQPlaceValue(
                                                            name = info?.cityName,
                                                            value = info?.cityName,
                                                            key = "cityName"
                                                        )
                                                        notifyItemChanged(position)
                                                        // Checks isChecked again because the card may have
                                                        // been unchecked while the lookup ran.
                                                        if (option.isChecked == true) {
                                                            judge()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A non-offline choice, or unchecking any card, enables next
                                    // and schedules the bottom view's delayed advance.
                                    setNextBtnEnable(true)
                                    getBottomView().delayDoNext()
                                }
                            } else {
                                setNextBtnEnable(true)
                                getBottomView().delayDoNext()
                            }
                            notifyItemChanged(position)
                        }

                    }
                    // Runs last, after every isChecked change above.
                    setNextBtnStatus()
                }
            }
        }
    }

    private val locationUtil = JDLocationUtil()

    /**
     * Cached answer to whether the checked place has consultants; null means unknown and makes
     * judge query again. Written by location and by judge.
     */
    internal var locationHaveConsultant: Boolean? = null

    /**
     * Resolves a place from an IP lookup. When the country equals the literal compared below, the
     * region name becomes the province; otherwise the country itself stands as province. With
     * neither value it toasts and reports false. Otherwise it starts the consultant check, whose
     * callback alone fills locationHaveConsultant, and reports success right after starting it, so
     * judge may still find the flag null.
     */
    internal fun location(callback: ((Boolean, JDConsultLocationInfo?) -> Unit)? = null) {
        locationUtil.ipLocalInfo { result, info, _ ->
            if (result && info != null && !info.country.isNullOrEmpty()) {
                var provinceInfoLocation: String? = info.country
                var cityInfoLocation: String? = info.city
                info.country?.let {
                    if (provinceInfoLocation == "中国") {
                        provinceInfoLocation = info.regionName
                        cityInfoLocation = info.city
                    }
                }

                if (provinceInfoLocation.isNullOrEmpty() && cityInfoLocation.isNullOrEmpty()) {
                    QSToastUtil.show("暂时无法准确定位到您的位置，请手动选择地址")
                    callback?.invoke(false, null)
                } else {
                    locationUtil.checkLocationHaveConsultant(
                        provinceInfoLocation,
                        cityInfoLocation
                    ) {
                        locationHaveConsultant = it
                    }

                    callback?.invoke(
                        true,
                        JDConsultLocationInfo(
                            cityInfoLocation,
                            provinceInfoLocation
                        )
                    )
                }
            } else {
                // A failed lookup, null info or empty country end the same way as an unresolvable
                // place.
                QSToastUtil.show("暂时无法准确定位到您的位置，请手动选择地址")
                callback?.invoke(false, null)
            }
        }
    }


    /**
     * Starts locating for the offline card when the step is shown. It returns unless status is 0
     * and sets 2 first, so a second onShow starts no further lookup from here. It rebinds only
     * when the card is checked, since the place row is hidden otherwise.
     */
    private fun judgeLocation() {
        val option =
            mData?.answerOptions?.find { !it.options.isNullOrEmpty() && it.options!![0].value == offline }
                ?: return
        if (option.placeInfo == null) {
            option.placeInfo = JDConstantAnswerPlaceInfo()
        }
        if (option.placeInfo?.status != 0) return
        option.placeInfo?.status = 2
        if (option.isChecked == true) {
            mAdapter.notifyDataSetChanged()
        }
        // On failure status stays 2, so a later tap on the card retries through the 2, 0 branch.
        location { result, info ->
            if (result) {
                option.placeInfo?.status = 1
                option.placeInfo?.provinceInfo = JDConstantAQPlaceValue(
                    name = info?.provinceName,
                    value = info?.provinceName,
                    key = "provinceName"
                )
                option.placeInfo?.cityInfo = JDConstantAQPlaceValue(
                    name = info?.cityName,
                    value = info?.cityName,
                    key = "cityName"
                )
                if (option.isChecked == true) {
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * The chosen province and city are stored on the offline card with status 4, which skips the
     * consultant check in the click handler, and next is enabled.
     */
    private fun showCitySelector() {
        mData?.let { mJd ->

            JDConsultantRmdAQPlaceSheet(context, mJd) { province, city ->
                mData?.answerOptions?.find { !it.options.isNullOrEmpty() && it.options!![0].value == offline }
                    ?.let { option ->
                        if (option.placeInfo == null) {
                            option.placeInfo = JDConstantAnswerPlaceInfo()
                        }
                        option.placeInfo?.provinceInfo = province
                        option.placeInfo?.cityInfo = city
                        option.placeInfo?.status = 4
                        if (option.isChecked == true) {
                            mAdapter.notifyDataSetChanged()
                        }
                        setNextBtnEnable(true)
                    }
            }.show()
        }
    }

    /**
     * Shown by result when the consultant check comes back false.
     */
    internal fun showNoConsultantToast() {
        QSToastUtil.show("当前定位城市没有简单心理咨询师，也可以尝试视频咨询哦")
    }
}
