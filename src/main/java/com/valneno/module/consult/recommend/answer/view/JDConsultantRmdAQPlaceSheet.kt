/*
 * Shows a bottom sheet for picking a province and then a city for a question answer, using two
 * lists with the same adapter type. Province data comes from the answer object if it already holds
 * it, otherwise from a network request whose result is stored back on that answer. Picking a
 * province fills the city list with that province's children. Picking a city reports both picks
 * through the callback and closes the sheet.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import com.valneno.module.consult.recommend.answer.model.JDConstantAQPlaceVData
import com.valneno.module.consult.recommend.answer.model.JDConstantAQPlaceValue
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ConsultViewRmdPlaceSheetBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.onClick
import com.open.qskit.extension.task
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import io.reactivex.Observable
import retrofit2.http.GET

class JDConsultantRmdAQPlaceSheet(
    context: Context,
    private val answerVo: QuestionAnswerVo,
    selectCallback: (provinceInfo: JDConstantAQPlaceValue?, cityInfo: JDConstantAQPlaceValue?) -> Unit,
) : QMUIBottomSheet(context) {
    private val provinceAdapter by lazy {
        JDConsultantRmdAQPlaceAdapter()
    }

    private val cityAdapter by lazy {
        JDConsultantRmdAQPlaceAdapter()
    }

    /**
     * Declared before the init block because property initializers and init run in source order,
     * and init uses the binding straight away.
     */
    private val binding: ConsultViewRmdPlaceSheetBinding = ConsultViewRmdPlaceSheetBinding.inflate(layoutInflater)

    init {
        setRadius(0)
        addContentView(binding.root)

        binding.rvProvince.adapter = provinceAdapter
        binding.rvProvince.layoutManager = JDLinearLayoutManager.verticalInstance(context)
        binding.rvCity.adapter = cityAdapter
        binding.rvCity.layoutManager = JDLinearLayoutManager.verticalInstance(context)

        // A new province clears any city pick, so the callback can never pair a city with a
        // province it does not belong to.
        provinceAdapter.setOnItemClickListener { _, _, position ->
            provinceAdapter.selectedValue = provinceAdapter.getItem(position) as? JDConstantAQPlaceValue
            provinceAdapter.notifyDataSetChanged()
            cityAdapter.selectedValue = null
            cityAdapter.submitList((provinceAdapter.getItem(position) as? JDConstantAQPlaceValue)?.children)
        }
        // The callback gets both picks before dismiss is called.
        cityAdapter.setOnItemClickListener { _, _, position ->
            cityAdapter.selectedValue = cityAdapter.getItem(position) as? JDConstantAQPlaceValue
            cityAdapter.notifyDataSetChanged()
            selectCallback.invoke(provinceAdapter.selectedValue, cityAdapter.selectedValue)
            dismiss()
        }

        // Place data already on the answer is reused, so only the first sheet for an answer
        // triggers a request.
        if (!answerVo.placeInfo.isNullOrEmpty()) {
            provinceAdapter.submitList(answerVo.placeInfo)
            // Restores an earlier pick from the first answer option whose first option value is
            // "offline"; if there is none, both lists start with nothing selected.
            val onLineOption = answerVo.answerOptions?.firstOrNull { !it.options.isNullOrEmpty() && it.options[0].value == "offline" }
            provinceAdapter.selectedValue = onLineOption?.placeInfo?.provinceInfo
            val cityList = onLineOption?.placeInfo?.provinceInfo?.children
            // The city list stays empty until a province is tapped when the restored province has
            // no children.
            if (!cityList.isNullOrEmpty()) {
                cityAdapter.selectedValue = onLineOption?.placeInfo?.cityInfo
                cityAdapter.submitList(cityList)
            }
            // 当前选中, 进行滚动选中
            val index = provinceAdapter.items.indexOf(provinceAdapter.selectedValue)
            // An index of -1 means nothing is selected, and 0 is already at the top. post waits
            // until the list has been laid out before scrolling.
            if (index > 0) {
                binding.rvProvince.post {
                    binding.rvProvince.scrollToPosition(index)
                }
            }

        } else {
            loadPlaceInfo()
        }

        if (context is QMUIActivity) {
            setSkinManager((context as QMUIActivity).skinManager)
        }
    }

    fun loadPlaceInfo() {
        binding.placeStatus.showLoading()
        // A null list, which also means a failed request, and an empty list both show the failure
        // state; tapping it sends the request again.
        PlaceVM().loadPlaceInfo { cityList ->
            if (cityList.isNullOrEmpty()) {
                binding.placeStatus.showFail()
                binding.placeStatus.onClick {
                    loadPlaceInfo()
                }
            } else {
                binding.placeStatus.hideLoading()
                // Stored on the answer so a later sheet for the same answer takes the cached
                // branch.
                answerVo.placeInfo = cityList
                provinceAdapter.submitList(answerVo.placeInfo)
            }
        }
    }

    class PlaceVM {

        private val api: Api by lazy {
            JDNetwork.web().create(Api::class.java)
        }

        interface Api {
            @GET("/capi/consultation/experts/filter")
            fun filter(): Observable<JDResponse<JDConstantAQPlaceVData>>
        }


        /**
         * On success passes the values of the response's mobileCities, which may be null; on
         * failure passes null.
         */
        fun loadPlaceInfo(callback: (list: List<JDConstantAQPlaceValue>?) -> Unit) {
            task(api.filter(), object : JDObserver<JDConstantAQPlaceVData?>() {
                override fun onSuccess(data: JDConstantAQPlaceVData?) {
                    callback.invoke(data?.mobileCities?.values)
                }

                override fun onFail(error: Throwable) {
                    callback.invoke(null)
                }
            })
        }
    }

}
