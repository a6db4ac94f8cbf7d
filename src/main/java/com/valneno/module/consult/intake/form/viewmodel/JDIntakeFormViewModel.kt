/*
 * Drives an intake form screen. detail or detailForUser loads the form into detailLiveData, and
 * the check and packing methods then read that stored value instead of fetching again.
 * checkCurrentPageData validates only the group at currentPage and marks bad entries in place.
 * zipParams walks every group to build the payload that commit sends. A load must finish first;
 * otherwise both methods see null and do nothing useful.
 */
package com.valneno.module.consult.intake.form.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.intake.form.bean.IntakeCityData
import com.valneno.module.consult.intake.form.bean.IntakeFormUpdateInfo
import com.valneno.module.consult.intake.form.bean.IntakeWorkData
import com.valneno.module.consult.intake.form.repostority.JDIntakeFormRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDIntakeFormViewModel : ViewModel() {

    private val repository = JDIntakeFormRepository()

    /**
     * Both load methods write here, so whichever finishes last decides what validation and
     * zipParams see.
     */
    val detailLiveData = UiStateLiveData<IntakeWorkData>()
    fun detail(workId: String?) {
        execute<IntakeWorkData>(
            liveData = detailLiveData,
            block = { repository.loadFormInfo(workId.orEmpty()) })
    }

    fun detailForUser() {
        execute<IntakeWorkData>(
            liveData = detailLiveData,
            block = { repository.loadFormInfoForUser() })
    }

    /**
     * Each call returns a new LiveData from execute rather than a shared field, so the caller must
     * observe the returned object.
     */
    fun selections(key: String?): UiStateLiveData<List<String>?> {
        return execute(block = { repository.selections(key.orEmpty()) })
    }

    fun selectionsCity(): UiStateLiveData<List<IntakeCityData>> {
        return execute(block = { repository.selectionsCity() })
    }

    val commitLiveData = UiStateLiveData<Any?>()
    fun commit(info: IntakeFormUpdateInfo) {
        execute(liveData = commitLiveData, block = { repository.commit(info) })
    }

    var currentPage = 0
    var type = 1

    //验证填写是否有问题
    fun checkCurrentPageData(callback: (isError: Boolean, errorIndex: Int, errMsg: String?) -> Unit) {
        var isError = false
        var errorMsg: String? = null
        var phone = ""
        // Stays -1, with isError false, when nothing fails or currentPage is out of range, because
        // getOrNull then skips the loop.
        var errorIndex = -1

        //case 1 判断是否必填填写
        detailLiveData.value?.workData?.formData?.getOrNull(currentPage)
            ?.format?.forEachIndexed { index, intakeFormEntity ->
                var itemError = intakeFormEntity.judgeHasError()
                // Phone rules run only on entries that pass judgeHasError. Each failure sets
                // showError on the entity, and errorMsg keeps only the first message.
                if (!itemError) {
                    //读取电话号码
                    if (intakeFormEntity.field?.key == "base_phone") {
                        phone = intakeFormEntity.field?.inputText ?: ""
                        if (phone.length < 6) {
                            intakeFormEntity.showError = true
                            itemError = true
                            if (errorMsg == null)
                                errorMsg = "请填写正确电话号码"
                        }
                    } else if (intakeFormEntity.field?.key == "argent_phone") {
                        //case 2 判断紧急电话格式是否正确
                        val argentPhone = intakeFormEntity.field?.inputText ?: ""
                        // A duplicate is caught only if base_phone comes earlier on the page;
                        // otherwise phone is still empty and never matches a number of six or more
                        // characters.
                        if (argentPhone.length < 6) {
                            intakeFormEntity.showError = true
                            itemError = true
                            if (errorMsg == null)
                                errorMsg = "请填写正确电话号码"
                        } else if (argentPhone == phone) {
                            //case 3 判断是否紧急联系人和自己号码相同
                            intakeFormEntity.showError = true
                            itemError = true
                            if (errorMsg == null)
                                errorMsg = "紧急联系人电话不可与您的电话相同"
                        }
                    }
                }

                // Only the first failing index is reported; later failures still get showError.
                if (itemError && !isError) {
                    errorIndex = index
                    isError = true
                }
            }

        callback(isError, errorIndex, errorMsg)

    }

    //生成参数
    fun zipParams(): IntakeFormUpdateInfo {
        //构建答案集
        val groups = arrayListOf<IntakeFormUpdateInfo.AnswerGroup>()

        var phone: String? = null

        // Packs every group, not just currentPage, adding each field's param in order.
        detailLiveData.value?.workData?.formData?.forEach { group ->
            val answer = IntakeFormUpdateInfo.AnswerGroup(group.module, group.title)

            group.fields?.forEach {
                answer.values.add(it.param)
                // Keeps the first non-null base_name text across all groups; a null text lets a
                // later base_name fill it.
                if (it.key == "base_name" && phone == null)
                    phone = it.inputText//记录 base_name 的填写内容留给答案集
            }
            groups.add(answer)

        }
        return IntakeFormUpdateInfo(
            baseName = phone,
            workLogId = detailLiveData.value?.workLogId,
            formId = detailLiveData.value?.workData?.formId,
            formResult = groups
        )
    }

}
