/*
 * A bottom sheet that lets the user pick a province and then a city, reports both through the
 * callback and closes once a city is tapped. The province data is taken from the answer object
 * when it already holds some. Otherwise it is fetched through the nested loader and written back
 * onto the answer object, so later sheets built on the same answer reuse it. Choosing a province
 * clears the city choice and fills the city list with that province's children.
 */
package com.valneno.smileback.consult.main.recommend.answer.view

import android.content.Context
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantAQPlaceVData
import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantAQPlaceValue
import com.valneno.smileback.consult.main.recommend.answer.model.QuestionAnswerVo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.onClick
import com.open.qskit.extension.task
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import io.reactivex.Observable
import kotlinx.android.synthetic.main.consult_view_rmd_place_sheet.view.*
import retrofit2.http.GET

class JDConsultantRmdAQPlaceSheet(
    context: Context,
    private val answerVo: QuestionAnswerVo,
    selectCallback: (JDConstantAQPlaceValue?, JDConstantAQPlaceValue?) -> Unit
) : QMUIBottomSheet(context) {

    /**
     * Two separate adapters of one type, each holding its own selected value; the city click reads
     * both selections to build the callback arguments.
     */
    private val provinceAdapter by lazy { JDConsultantRmdAQPlaceAdapter() }
    private val cityAdapter by lazy { JDConsultantRmdAQPlaceAdapter() }

    private val view by lazy {
        layoutInflater.inflate(R.layout.consult_view_rmd_place_sheet, null)
    }

    /**
     * Shows loading, then handles the result. A null or empty result switches to the fail state
     * and makes a tap on the status view retry. A non-empty result is stored on answerVo before it
     * fills the province list.
     */
    private fun loadPlaceInfo() {
        view.placeStatus.showLoading()
        PlaceVM().loadPlaceInfo {
            if (it == null || it.isEmpty()) {
                view.placeStatus.showFail()
                view.placeStatus.onClick {
                    loadPlaceInfo()
                }
            } else {
                view.placeStatus.hideLoading()
                answerVo.placeInfo = it
                provinceAdapter.setNewData(answerVo.placeInfo)
            }
        }
    }

    init {
        setRadius(0)
        addContentView(view)
        view.rvProvince.adapter = provinceAdapter
        view.rvProvince.layoutManager = JDLinearLayoutManager.verticalInstance(context)
        view.rvCity.adapter = cityAdapter
        view.rvCity.layoutManager = JDLinearLayoutManager.verticalInstance(context)

        // The city selection is reset so that a city from an earlier province is never reported.
        // The city list is then replaced with the tapped province's children, which may be null.
        provinceAdapter.setOnItemClickListener { _, _, position ->
            provinceAdapter.setSelectedValue(provinceAdapter.getItem(position))
            provinceAdapter.notifyDataSetChanged()
            cityAdapter.setSelectedValue(null)
            cityAdapter.setNewData(
                provinceAdapter.getItem(position)?.children
            )
        }

        // Only a city tap completes the choice: it reports the current province and city
        // selections together, then closes the sheet.
        cityAdapter.setOnItemClickListener { _, _, position ->
            cityAdapter.setSelectedValue(cityAdapter.getItem(position))
            cityAdapter.notifyDataSetChanged()
            selectCallback.invoke(
                provinceAdapter.getSelectedValue(), cityAdapter.getSelectedValue()
            )
            dismiss()
        }

        if (answerVo.placeInfo.isNullOrEmpty()) {
            loadPlaceInfo()
        } else {
            provinceAdapter.setNewData(answerVo.placeInfo)
            // Preselect the place stored on the "offline" answer option
            var selected = answerVo.answerOptions?.firstOrNull {
                it.options?.getOrNull(0)?.value == "offline"
            }
            provinceAdapter.setSelectedValue(selected?.placeInfo?.provinceInfo)
            // The saved city is restored only when the saved province has children; otherwise the
            // city list stays empty until a province is tapped.
            if (!selected?.placeInfo?.provinceInfo?.children.isNullOrEmpty()) {
                cityAdapter.setSelectedValue(selected?.placeInfo?.cityInfo)
                cityAdapter.setNewData(
                    selected?.placeInfo?.provinceInfo?.children
                )
            }
            // indexOf compares the saved province with the list entries by equality and gives -1
            // when none match. Index 0 is already visible, so only a positive index triggers a
            // scroll. The scroll is posted so that it runs after the list has been laid out.
            val index = provinceAdapter.data.indexOf(provinceAdapter.getSelectedValue())
            if (index > 0) {
                view.rvProvince.post {
                    view.rvProvince.scrollToPosition(index)
                }
            }
        }

        if (context is QMUIActivity) {
            setSkinManager(context.skinManager)
        }
    }

    class PlaceVM {

        interface Api {
            @GET("/capi/consultation/experts/filter")
            fun filter(): Observable<JDResponse<JDConstantAQPlaceVData>>
        }

        private val api by lazy { JDNetwork.web().create(Api::class.java) }

        /**
         * A successful response passes the values of mobileCities, or null when the data or map is
         * absent. A failure passes null, so the caller treats it the same as an empty result.
         */
        fun loadPlaceInfo(callback: (List<JDConstantAQPlaceValue>?) -> Unit) {
            api.filter().task(object : JDObserver<JDConstantAQPlaceVData>() {
                override fun onSuccess(data: JDConstantAQPlaceVData?) {
                    callback(data?.mobileCities?.values)
                }

                override fun onFail(error: Throwable) {
                    callback(null)
                }
            })
        }
    }
}
