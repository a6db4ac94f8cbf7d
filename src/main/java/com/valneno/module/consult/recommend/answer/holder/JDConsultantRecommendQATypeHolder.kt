/*
 * Shows one single-choice question of a recommendation questionnaire: its title, an optional top
 * image and an answer list whose adapter keeps at most one option checked. Picking a non-"offline"
 * option starts a 300 ms timer that moves on to the next question unless this is the last one.
 * Picking the "offline" option instead looks up an IP-based location, matches it against the
 * question's province/city tree and asks whether consultants exist there. The answer models
 * (isChecked, placeInfo) are mutable state shared by the adapter, the location callbacks and the
 * city sheet, so each change is followed by an adapter notify. The timer is disposed when the view
 * detaches.
 */
package com.valneno.module.consult.recommend.answer.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.center.consultants.filter.city.JDLocationUtil
import com.valneno.module.consult.recommend.answer.dialog.city.JDConsultantRmdQAPlaceSheet
import com.valneno.module.consult.recommend.answer.model.AnswerOption
import com.valneno.module.consult.recommend.answer.model.JDConstantAnswerPlaceInfo
import com.valneno.smileback.common.StringUtils
import com.valneno.smileback.databinding.ConsultViewRmdQaItemAnswerListTypeBinding
import com.valneno.smileback.databinding.ConsultViewRmdQaListBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.task
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * 推荐问卷项目选择
 */
class JDConsultantRecommendQATypeHolder(context: Context) : JDConsultantRecommendQABaseHolder(context) {
    /**
     * Inflated straight into the base holder's container, so this layout is the question-specific
     * part of the item.
     */
    val binding = ConsultViewRmdQaListBinding.inflate(LayoutInflater.from(context), itemBinding.container, true)

    override fun onChildBind() {
        binding.questionView.setTitle(mData?.question, false, mData?.heartwarmingTips)
        val topPicture = mData?.topPicture
        if (topPicture.isNullOrEmpty()) {
            binding.imgQuestion.visibility = View.GONE
        } else {
            binding.imgQuestion.visibility = View.VISIBLE
            binding.imgQuestion.loadImage(JDNetwork.getImageURL(topPicture))
        }

        (binding.rvAnswerList.adapter as? TypeAdapter)?.submitList(mData?.answerOptions)
            ?: run {
                // Only the first bind creates an adapter; later binds reuse it through submitList.
                binding.rvAnswerList.adapter = TypeAdapter(mData?.answerOptions)
            }

        judgeNextEnable()
        //选中线下选项时获取定位并检查所在城市是否有咨询师
        mData?.answerOptions?.firstOrNull { it.isChecked }?.apply {
            // Rebinding a question whose offline answer is already checked restores its location
            // lookup and consultant check.
            val value = options?.firstOrNull()?.value
            if (value == "offline") {
                judgeLocation()
                checkSelectCityHasConsultant()
            }
        }
    }

    /**
     * With required == 1 the next button waits for a checked option; any other value enables it at
     * once.
     */
    private fun judgeNextEnable() {
        if (mData?.required == 1) {
            val checkedItem = mData?.answerOptions?.firstOrNull { it.isChecked }
            setNextBtnEnable(checkedItem != null)
        } else {
            setNextBtnEnable(true)
        }
    }

    private fun judgeStartAutoNext() {
        // Cancels a pending timer so quick repeated taps advance at most once.
        disposable?.dispose()
        val checkedItem = mData?.answerOptions?.firstOrNull { it.isChecked }
        val value = checkedItem?.options?.firstOrNull()?.value
        if (checkedItem != null && value != "offline") {
            disposable =
                Observable.interval(300, TimeUnit.MILLISECONDS).take(1)
                    .task {
                        // The selection is read again when the timer fires, because it may have
                        // changed during the 300 ms.
                        mData?.answerOptions?.firstOrNull { it.isChecked }?.apply {
                            val value = options?.firstOrNull()?.value
                            // Skips the last question; with 5 questions, position 4 equals 5 - 1
                            // and does not advance. If mQuestions is null the limit is -2, so any
                            // position advances.
                            if (value != "offline" && mPosition != ((mQuestions?.size ?: -1) - 1)) {
                                onNextClick?.invoke(binding.root, mData, mPosition)
                            }
                        }
                    }
        }
    }

    /**
     * Pending auto-advance timer, replaced on each selection.
     */
    private var disposable: Disposable? = null
    /**
     * Shared helper for the IP lookup and the consultant check.
     */
    private val locationUtil = JDLocationUtil()
    inner class TypeAdapter(data: MutableList<AnswerOption>?) :
        BaseSingleTypeAdapter<AnswerOption, ConsultViewRmdQaItemAnswerListTypeBinding>(data) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaItemAnswerListTypeBinding
        ) {
            // Unchecks any other checked row and checks the clicked one, notifying only the rows
            // touched. The clicked row is redrawn even if it was already checked.
            bindClick(holder, binding.answerView) { _, data, position ->
                items.forEachIndexed { index, answerOption ->
                    if (index != position && answerOption.isChecked) {
                        answerOption.isChecked = false
                        notifyItemChanged(index)

                    } else if (index == position) {
                        data.isChecked = true
                        notifyItemChanged(position)

                        val value = data.options?.firstOrNull()?.value
                        if (value == "offline") {
                            // Returns early inside judgeLocation when a province is already known,
                            // so reselecting offline does not relocate.
                            judgeLocation()
                        }
                    }
                }

                judgeNextEnable()
                // Offline never auto-advances, because the user still has to confirm a city.
                judgeStartAutoNext()
            }

            bindClick(holder, binding.layoutSelectCity) { _, _, _ ->
                showCitySelector()
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewRmdQaItemAnswerListTypeBinding,
            data: AnswerOption,
            position: Int
        ) {
            binding.answerView.setText(data.options?.firstOrNull()?.title)
            binding.answerView.isSelected = data.isChecked
            // The city row appears only under the checked offline option.
            if (data.isChecked && data.options?.firstOrNull()?.value == "offline") {
                binding.layoutCity.visibility = View.VISIBLE
                if (data.placeInfo?.locationing == true) {
                    binding.textLocal.text = "定位中..."
                } else if (data.placeInfo?.cityInfo != null && data.placeInfo?.provinceInfo != null) {
                    // Falls back to the province name when the matched city has no name.
                    binding.textLocal.text =
                        data.placeInfo?.cityInfo?.name ?: data.placeInfo?.provinceInfo?.name
                } else {
                    binding.textLocal.text = "请选择城市"
                }

                // The tip shows whenever hasConsultant is not true, including while it is still
                // null.
                binding.textTips.visibility = if (data.placeInfo?.hasConsultant == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                binding.layoutCity.visibility = View.GONE
                binding.textTips.visibility = View.GONE
            }
        }
    }

    /**
     * 获取IP定位信息
     */
    private fun judgeLocation() {
        val answerOption = mData?.answerOptions?.firstOrNull { it.options?.firstOrNull()?.value == "offline" }
        answerOption?.apply {
            // Creates placeInfo lazily and stores it on the option, so the later callbacks update
            // the same object.
            val placeInfo = placeInfo ?: JDConstantAnswerPlaceInfo().also { this.placeInfo = it }
            // A known province, whether located or picked by hand, stops any new lookup.
            if (placeInfo.provinceInfo != null) {
                return
            }
            placeInfo.locationing = true
            // Set to true during the lookup so the no-consultant tip stays hidden until a real
            // answer arrives.
            placeInfo.hasConsultant = true
            if (isChecked) {
                binding.rvAnswerList.adapter?.notifyDataSetChanged()
            }

            locationUtil.ipLocalInfo { result, data, msg ->
                placeInfo.locationing = false
                binding.rvAnswerList.adapter?.notifyDataSetChanged()
                // Any failed or empty result still clears the loading state above before
                // returning.
                if (!result || data == null || data!!.country.isNullOrEmpty()) {
                    return@ipLocalInfo
                }
                val cityName: String
                val provinceName: String
                // Inside China, city and region are used. Elsewhere the country acts as the city
                // under the province "海外".
                if (data?.country == "中国") {
                    cityName = data?.city ?: ""
                    provinceName = data?.regionName ?: ""
                } else {
                    cityName = data?.country ?: ""
                    provinceName = "海外"
                }

                if (provinceName.isNullOrEmpty() || cityName.isNullOrEmpty()) {
                    return@ipLocalInfo
                }
                // A tree entry matches when its value contains the located name.
                val province = mData?.placeInfo?.values?.firstOrNull { it.value?.contains(provinceName) ?: false }
                val city = province?.children?.firstOrNull { it.value?.contains(cityName) ?: false }
                // Without a match provinceInfo stays null, so the next judgeLocation call tries
                // again.
                if (province == null || city == null) {
                    return@ipLocalInfo
                }

                placeInfo.provinceInfo = province
                placeInfo.cityInfo = city
                if (isChecked) {
                    binding.rvAnswerList.adapter?.notifyDataSetChanged()
                }
                // Only a matched location triggers the consultant check.
                checkSelectCityHasConsultant()
            }
        }
    }

    //弹出框选择城市和区域
    private fun showCitySelector() {
        val context = binding.root.context ?: return
        val data = mData ?: return
        // The picked province and city are stored on the offline option's existing placeInfo.
        // hasConsultant is reset to true so the tip stays hidden until the check answers.
        val citySelectDialog = JDConsultantRmdQAPlaceSheet(context, data, { province, city ->
            val answerOption =
                mData?.answerOptions?.firstOrNull { it.options?.firstOrNull()?.value == "offline" }
            val infoData = answerOption?.placeInfo
            infoData?.provinceInfo = province
            infoData?.cityInfo = city
            infoData?.hasConsultant = true
            binding.rvAnswerList.adapter?.notifyDataSetChanged()

            checkSelectCityHasConsultant()
        })
        citySelectDialog.show()
    }

    //检查所在城市是否有咨询师
    private fun checkSelectCityHasConsultant() {
        val answerOption = mData?.answerOptions?.firstOrNull { it.options?.firstOrNull()?.value == "offline" }
        val provinceInfo = answerOption?.placeInfo?.provinceInfo
        val cityInfo = answerOption?.placeInfo?.cityInfo
        if (provinceInfo == null || cityInfo == null) {
            return
        }

        // Keeps the parameters in insertion order, province first and then city.
        val params = LinkedHashMap<String, String>()
        val provinceKey = provinceInfo.key
        // A province without a key is sent as provinceName. Otherwise its key, converted by
        // StringUtils.lineToHump, names the parameter.
        if (provinceKey.isNullOrEmpty()) {
            params["provinceName"] = provinceInfo.value ?: ""
        } else {
            params[StringUtils.lineToHump(provinceKey)] = provinceInfo.value ?: ""
        }
        // The city parameter is added only when the city has a value.
        if (!cityInfo.value.isNullOrEmpty()) {
            val cityKey = cityInfo.key
            if (cityKey.isNullOrEmpty()) {
                params["cityName"] = cityInfo.value ?: ""
            } else {
                params[StringUtils.lineToHump(cityKey)] = cityInfo.value ?: ""
            }
        }
        locationUtil.checkParamHaveConsultant(params) {
            // Stores the result on the model and redraws so the tip visibility follows it.
            answerOption?.placeInfo?.hasConsultant = it
            binding.rvAnswerList.adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        // Stops a pending auto-advance once the item leaves the window.
        disposable?.dispose()
    }
}
