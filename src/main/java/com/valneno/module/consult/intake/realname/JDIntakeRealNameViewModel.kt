/*
 * Holds the intake real-name form's state and runs its repository calls. Each loader hands a
 * repository suspend call to execute, which publishes the outcome into the matching
 * UiStateLiveData field. Views therefore observe realNameInfoLiveData, areaCodeLiveData and
 * relationSelectionsLiveData rather than awaiting results.
 */
package com.valneno.module.consult.intake.realname

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.archives.bean.JDIntakeMineRealNameInfo
import com.valneno.module.consult.archives.bean.SavaOrUpdateDate
import com.valneno.module.consult.intake.realname.bean.JDIntakeRealNameCardType
import com.valneno.module.consult.intake.realname.bean.JDSaveRealInfoParams
import com.valneno.smileback.module.auth.model.AreaCode
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDIntakeRealNameViewModel : ViewModel() {

    private val realNameRepository = JDIntakeRealNameRepository()
    val realNameInfoLiveData = UiStateLiveData<JDIntakeMineRealNameInfo>()

    val areaCodeLiveData = UiStateLiveData<List<AreaCode>>()

    /**
     * 关系筛选项数据
     */
    val relationSelectionsLiveData = UiStateLiveData<List<String>>()

    /**
     * 证件类型选项（表单 picker 的可选项）
     */
    val cardTypeArray = mutableListOf<JDIntakeRealNameCardType>()

    /**
     * 获取登记信息
     */
    fun getMyVisitorAndAgreement() {
        // Returns nothing, so the result is seen only by observing realNameInfoLiveData.
        execute(realNameInfoLiveData) { realNameRepository.getMyVisitorAndAgreement() }
    }

    fun loadAreaCode(): UiStateLiveData<List<AreaCode>> {
        // Returns whatever execute gives back for areaCodeLiveData, letting a caller observe this
        // load without referencing the field.
        val uiState = execute(areaCodeLiveData) {
            realNameRepository.areaCodeList()
        }
        return uiState
    }

    /**
     * 加载关系筛选项，结果写入 [relationSelectionsLiveData]
     */
    fun loadRelationSelections(): UiStateLiveData<List<String>> {
        return execute(relationSelectionsLiveData) {
            realNameRepository.relationSelections()
        }
    }

    /**
     * 创建/更新登记信息
     *
     * @param info 登记信息参数
     * @return UiStateLiveData<SavaOrUpdateDate> 登记信息创建/更新结果
     */
    fun saveOrUpdate(info: JDSaveRealInfoParams): UiStateLiveData<SavaOrUpdateDate> {
        // No target LiveData is passed, and no field stores the returned one, so a save's outcome
        // is reachable only through this return value.
        return execute {
            realNameRepository.createOrUpdateRealInfo(info)
        }
    }

}
