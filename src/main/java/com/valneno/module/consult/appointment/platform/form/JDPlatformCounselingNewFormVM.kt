/*
 * Drives a counseling intake form screen. loadFormData fetches the form definition, the agreement,
 * optional channel info and the user's base profile through Repository, merges locally cached
 * answers and profile values into the form fields, and publishes a flat list of ListEntity rows
 * through formLiveData. Repository.formData prepares every form in the payload by linking child
 * options to their parents, filling shared options, and inserting header and add-button groups;
 * covertFormData then flattens the selected consult type's groups into rows. User edits live on
 * the FormField objects themselves, so changeSelectType, addGroupInfo and deleteGroupInfo rebuild
 * or patch the same loaded data. getUpdateInfo turns the rows back into a
 * JDCounselingFormUpdateInfo for update and saveFormCache, and the saved cache is what the next
 * load restores.
 */
package com.valneno.module.consult.appointment.platform.form

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.valneno.smileback.user.token.JDUserHelper
import com.google.gson.reflect.TypeToken
import com.valneno.module.consult.appointment.platform.model.JDCounselingChannelInfo
import com.valneno.module.consult.appointment.platform.model.JDCounselingFormUpdateInfo
import com.valneno.module.consult.appointment.platform.model.JDCounselingFormUpdateInfo.FieldVo
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData.ConsultTypeItem
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData.FormField
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData.FormGroup
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData.ListEntity
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData.OptionValue
import com.valneno.module.consult.appointment.platform.model.JDPlatformCounselingNewRecordInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * loadFormData reads recordId and expertId, so they must be assigned before it runs; when a record
 * is being edited it also overwrites expertId with the record's expert.
 */
class JDPlatformCounselingNewFormVM : ViewModel() {

    /**
     * One Repository per ViewModel; its preferences file is bound to the user id on the first
     * cache access.
     */
    internal val repository = Repository()

    /**
     * changeSelectType, addGroupInfo and deleteGroupInfo read the current value of this LiveData
     * before executing, and they publish null when nothing has been loaded yet.
     */
    val formLiveData = UiStateLiveData<JDCounselingNewFormData.LiveData?>()
    /**
     * Receives the raw result of the update-form POST.
     */
    val updateLiveData = UiStateLiveData<Any?>()

    /**
     * A null or empty value means a new submission; otherwise the existing record is loaded, and
     * its expert and channel take precedence.
     */
    var recordId: String? = null

    var expertId: String? = null

    /**
     * Loads each piece sequentially, then mutates the fetched form definition in place before
     * flattening it. Cached answers are applied first and base profile values for the "individual"
     * form type afterwards, so profile values win for the fields they cover.
     */
    fun loadFormData() {
        execute(formLiveData) {
            val recordInfo: JDPlatformCounselingNewRecordInfo?
            val responseData: JDCounselingNewFormData
            val agreementVo: JDCounselingNewFormData.AgreementVo?
            val channelId: String

            // New submission: the channel depends on whether the expert's pay info marks it as
            // enterprise paid. Example: isEnterprisePay true with a null channelId still falls
            // back to "jdxl".
            if (recordId.isNullOrEmpty()) {
                val payInfo = async { repository.payInfo(expertId) }.await()
                val isEnterprisePay = payInfo?.isEnterprisePay == true
                channelId = if (isEnterprisePay) payInfo?.channelId ?: "jdxl" else "jdxl"

                recordInfo = null
                responseData = async { repository.formData(expertId, channelId) }.await()
                agreementVo = async { repository.agreementsPreview(expertId, channelId) }.await()
            } else {
                // Editing: the record supplies the expert id and the channel number; recordInfo
                // throws when the response carries no data.
                val info = async { repository.recordInfo(recordId) }.await()
                recordInfo = info

                // Overwrites the public expertId, so later calls on this ViewModel see the
                // record's expert.
                expertId = info.record?.expert_id
                channelId = info.record?.channel_no ?: "jdxl"

                responseData = async { repository.formData(expertId, channelId) }.await()
                agreementVo = async { repository.agreementsPreview(info.record?.expert_id, channelId) }.await()
            }

            // Channel details are fetched only for channels other than the default. The comparison
            // ignores case, so "JDXL" also skips the call.
            val channelInfo = if (channelId.equals("jdxl", true)) {
                null
            } else {
                async { repository.channelInfo(channelId) }.await()
            }

            // Profile values keyed by field key, used below to prefill the "individual" form.
            val baseInfo = async { repository.intakeBaseInfo() }.await()
            // Repeats the fallback part of covertFormData: the last submitted type title if that
            // type is still supportable, else the first supportable type. Here it only decides
            // which form's cached answers fill intakeMaterial.
            val lastSelectTitle = repository.getLastUpdateFormTypeTitle()
            val selectType = (if (lastSelectTitle.isNullOrEmpty()) null else responseData.consultType?.items?.firstOrNull { it.title == lastSelectTitle && it.supportable == true })
                ?: responseData.consultType?.items?.firstOrNull { it.supportable == true }

            // formMap is keyed by consult type key; each value is one form whose groups are
            // rebuilt here.
            responseData.formMap?.forEach { (key, vo) ->
                val answerMap = mutableMapOf<String?, FieldVo>()
                // Cached answers of user-added groups, keyed by their add tag
                var addableMap: MutableMap<Long, MutableMap<String?, FieldVo>>? = null
                // Cached FormVo entries from the last saveFormCache for this form type. Entries
                // without an addTag feed answerMap, and each entry with an addTag gets its own
                // map.
                val cachedForms = repository.getFormCache(vo?.formType)
                cachedForms?.forEach { cacheFormVo ->
                    val itemMap = if (cacheFormVo.addTag == null) {
                        answerMap
                    } else {
                        if (addableMap == null) {
                            addableMap = mutableMapOf()
                        }
                        val tagAnswerMap = mutableMapOf<String?, FieldVo>()
                        // A second cached entry with the same addTag replaces the map stored for
                        // the first.
                        addableMap?.put(cacheFormVo.addTag!!, tagAnswerMap)
                        tagAnswerMap
                    }
                    cacheFormVo.fields.forEach {
                        if (it.key != null) {
                            // Later cached entries overwrite earlier ones with the same key; null
                            // keys are skipped.
                            itemMap[it.key] = it
                        }
                    }
                }

                val inputCache = responseData.intakeMaterial
                // intakeMaterial is shared by all forms, so it is filled only from the selected
                // type's cached answers.
                if (inputCache != null && key == selectType?.key) {
                    val cacheItemInfo = answerMap[inputCache.key]
                    inputCache.inputText = cacheItemInfo?.value
                }

                // Null when there are no cached added groups, which turns off the whole regrouping
                // step below.
                val list: MutableList<Triple<FormGroup, Long, Map<String?, FieldVo>>>? =
                    if (addableMap.isNullOrEmpty()) null else mutableListOf()

                vo?.form?.forEach { formGroup ->
                    val answerKeys = if (addableMap?.isNotEmpty() == true && formGroup.addable == true) {
                        mutableListOf<String?>()
                    } else {
                        null
                    }
                    formGroup.fields?.forEach {
                        answerKeys?.add(it.key)

                        // Cached answers apply to every group, including addable templates, before
                        // profile values are considered.
                        if (answerMap.isNotEmpty()) {
                            parseFieldItemCacheAnswers(it, answerMap)
                        }

                        // Profile prefill runs only for the "individual" form type; a missing or
                        // empty profile value skips just this field through return@forEach and
                        // leaves any cached answer in place.
                        if (vo.formType == "individual" && baseInfo.isNotEmpty()) {
                            val inputText = it.key?.run { baseInfo[this] }
                            if (inputText.isNullOrEmpty()) {
                                return@forEach
                            }

                            when (it.type) {
                                "textarea",
                                "input" -> run {
                                    it.inputText = inputText
                                }

                                "picker",
                                "special_radio_text",
                                "radio" -> run {
                                    // Exact option match first, then a loose match where either
                                    // string contains the other. Example: a profile value "ABC"
                                    // loosely matches an option "AB".
                                    var value =
                                        it.options?.firstOrNull { optionValue -> optionValue.value == inputText }
                                    if (value == null) {
                                        value =
                                            it.options?.firstOrNull { optionValue -> optionValue.value?.run { contains(inputText) || inputText.contains(this) } == true }
                                    }
                                    if (value != null) {
                                        it.selectValue = value

                                        // textKey names a companion free-text answer in the
                                        // profile.
                                        if (!it.textKey.isNullOrEmpty()) {
                                            val otherInput = baseInfo[it.textKey]
                                            if (!otherInput.isNullOrEmpty()) {
                                                it.inputText = otherInput
                                            }
                                        }
                                    }
                                }

                                "special_select" -> run {
                                    // The profile stores parent and child separated by a single
                                    // space, e.g. "A B"; a value that does not split into exactly
                                    // two parts is ignored. Both levels are matched by substring.
                                    val whether = inputText.split(" ")
                                    if (whether.size != 2) {
                                        return@run
                                    }

                                    val parent = whether[0]
                                    val inputCache = whether[1]
                                    val parentValue =
                                        it.options?.firstOrNull { option -> option.value?.contains(parent) == true }
                                    if (parentValue != null) {
                                        val value = parentValue.children?.firstOrNull { option ->
                                            option.value?.contains(inputCache) == true
                                        }
                                        // Links the child to its parent so getUpdateInfo can emit
                                        // "parent,child".
                                        value?.parentValue = parentValue
                                        it.selectValue = value
                                    }
                                }

                                "new_special_check",
                                "list_multiple_select" -> run {
                                    // Profile values are space separated; each token selects the
                                    // option whose value equals it exactly, and duplicates are
                                    // skipped.
                                    val whether = inputText.split(" ")
                                    if (whether.isEmpty()) {
                                        return@run
                                    }

                                    val tempList = mutableListOf<OptionValue>()
                                    val optionMap = mutableMapOf<String, OptionValue>()
                                    it.options?.forEach { option ->
                                        if (option.value != null) {
                                            optionMap[option.value!!] = option
                                        }
                                    }

                                    whether.forEach { mineKey ->
                                        optionMap[mineKey]?.run {
                                            if (!tempList.contains(this)) {
                                                tempList.add(this)
                                            }
                                        }
                                    }

                                    // A non-empty companion text also selects the option stored
                                    // under the fixed key used below, if the field has one.
                                    if (!it.textKey.isNullOrEmpty() && baseInfo[it.textKey].isNullOrEmpty().not()) {
                                        val textCache = baseInfo[it.textKey]
                                        it.inputText = textCache

                                        optionMap["其他"]?.run {
                                            if (!tempList.contains(this)) {
                                                tempList.add(this)
                                            }
                                        }
                                    }
                                    // selectValues is replaced only when something matched, so
                                    // cached selections stay otherwise.
                                    if (tempList.isNotEmpty()) {
                                        it.selectValues = tempList
                                    }
                                }

                                "picture_radio" -> run {
                                    // The picture choice is stored in the profile under key +
                                    // "_picture", the same suffix getUpdateInfo writes, and it is
                                    // applied only when it is one of the field's pictures.
                                    val pictureCache = baseInfo[it.key + "_picture"]
                                    if (pictureCache.isNullOrEmpty()) {
                                        return@run
                                    }

                                    if (it.picture?.contains(pictureCache) == true) {
                                        it.randomPicture = pictureCache

                                        var value = it.options?.firstOrNull { option -> option.value == inputText }
                                        if (value == null) {
                                            value = it.options?.firstOrNull { option -> option.value?.run { contains(inputText) || inputText.contains(this) } == true }
                                        }
                                        if (value != null) {
                                            it.selectValue = value

                                            if (!it.textKey.isNullOrEmpty()) {
                                                val otherInput = baseInfo[it.textKey]
                                                if (!otherInput.isNullOrEmpty()) {
                                                    it.inputText = otherInput
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Pairs this addable template with every cached add tag that has answers for
                    // its field keys.
                    if (answerKeys != null && answerKeys.isNotEmpty()) {
                        addableMap?.forEach {
                            val addTagKey = it.key
                            val addTagMap = it.value
                            // Only this group's answers are copied into the triple. addTagMap
                            // itself stays whole, so later groups see every cached answer.
                            val groupAnswerMap = addTagMap.filterKeys { answerKey -> answerKey in answerKeys }
                            if (groupAnswerMap.isNotEmpty()) {
                                list?.add(Triple(formGroup, addTagKey, groupAnswerMap))
                            }
                        }
                    }
                }
                // Each triple becomes a fresh copy of the template with cleared answers and the
                // cached add tag, filled from its own answers and inserted just before the
                // template. Example: a template at index 3 with cached tags 11 and 12 gives copies
                // at 3 and 4, the template moves to 5 and is then removed.
                if (!list.isNullOrEmpty()) {
                    list.forEach { triple ->
                        val copyFieldList = mutableListOf<FormField>()
                        val cacheAnswerMap = triple.third
                        // childGroup holds copyFieldList itself, so the field copies added in the
                        // next loop appear in it.
                        val childGroup = triple.first.copy(fields = copyFieldList, addTag = triple.second)
                        triple.first.fields?.forEach { formField ->
                            copyFieldList.add(formField.copy(selectValue = null, selectValues = null, inputText = null))
                        }
                        childGroup.fields?.forEach { formField ->
                            parseFieldItemCacheAnswers(formField, cacheAnswerMap)
                        }
                        val insertIndex = vo?.form?.indexOf(triple.first) ?: -1
                        if (insertIndex >= 0) {
                            vo?.form?.add(insertIndex, childGroup)
                        }
                    }

                    // Templates are removed only after all inserts, because indexOf needs them in
                    // place; the add-button group keeps its own template copy from formData.
                    list.forEach { triple ->
                        vo?.form?.remove(triple.first)
                    }
                }
            }

            // Record info is passed only when editing; a null typeKey lets covertFormData pick the
            // type.
            if (!recordId.isNullOrEmpty()) {
                repository.covertFormData(
                    responseData,
                    null,
                    recordInfo,
                    agreementVo,
                    channelInfo,
                )
            } else {
                repository.covertFormData(
                    responseData,
                    null,
                    null,
                    agreementVo,
                    channelInfo,
                )
            }
        }
    }

    /**
     * Applies one cached FieldVo to a field by the field's type, reversing the value encoding
     * getUpdateInfo uses: plain text, an option value, "parent,child", or comma-joined option
     * values. A field type with no branch here is left unchanged.
     */
    private fun parseFieldItemCacheAnswers(
        formField: JDCounselingNewFormData.FormField,
        cacheMap: Map<String?, FieldVo>,
    ) {
        val cacheItem = cacheMap[formField.key]
        if (cacheItem != null) {
            when (formField.type) {
                "textarea",
                "input_text",
                "input",
                -> run {
                    formField.inputText = cacheItem.value
                }

                "radio",
                "picker",
                "special_radio_text",
                -> run {
                    // Only exact option-value matches are restored, and the companion text then
                    // comes from the cached text.
                    val mineValue = formField.options?.firstOrNull { option ->
                        option.value != null && option.value == cacheItem.value
                    }
                    if (mineValue != null) {
                        formField.selectValue = mineValue

                        if (!formField.textKey.isNullOrEmpty()) {
                            formField.inputText = cacheItem.text
                        }
                    }
                }

                "special_select" -> run {
                    // Expects exactly "parent,child", as written by getUpdateInfo; any other shape
                    // is ignored.
                    val whether = cacheItem.value?.split(",")
                    if (whether == null || whether.size != 2) {
                        return@run
                    }

                    val parent = whether[0]
                    val inputCache = whether[1]
                    val parentValue = formField.options?.firstOrNull { option ->
                        option.value?.contains(parent) == true
                    }
                    if (parentValue != null) {
                        val childrenValue = parentValue.children?.firstOrNull { option ->
                            option.value?.contains(inputCache) == true
                        }
                        childrenValue?.parentValue = parentValue
                        formField.selectValue = childrenValue
                    }
                }

                "new_special_check",
                "list_multiple_select",
                "format_special_check",
                -> run {
                    val whether = cacheItem.value?.split(",")
                    if (whether.isNullOrEmpty()) {
                        return@run
                    }

                    // Shadows the parameter; maps each option value to its option for exact
                    // lookup.
                    val cacheMap = mutableMapOf<String, OptionValue>()
                    formField.options?.forEach { option ->
                        if (option.value != null) {
                            cacheMap[option.value!!] = option
                        }
                    }

                    // Adds to any existing selection instead of replacing it, skipping duplicates.
                    whether.forEach { mineKey ->
                        cacheMap[mineKey]?.let {
                            if (formField.selectValues == null) {
                                formField.selectValues = mutableListOf()
                            }
                            if (formField.selectValues?.contains(it) != true) {
                                formField.selectValues?.add(it)
                            }
                        }
                    }

                    // format_special_check keeps its input text untouched; the other multi-select
                    // types take the cached companion text.
                    if (formField.type != "format_special_check") {
                        formField.inputText = cacheItem.text
                    }
                }

                "picture_radio" -> run {
                    // The picture is restored only if the field still offers it; the option is
                    // then matched exactly.
                    val key = cacheItem.picture
                    if (key.isNullOrEmpty()) {
                        return@run
                    }

                    if (formField.picture?.contains(key) == true) {
                        formField.randomPicture = key
                        val mineValue = formField.options?.firstOrNull { option ->
                            option.value != null && option.value == cacheItem.value
                        }
                        if (mineValue != null) {
                            formField.selectValue = mineValue
                        }
                    }
                }
            }
        } else {
            // Fallback for the field keyed "plague": its text is taken from the cached
            // "reason_arr" entry.
            if (formField.key == "plague") {
                val cacheInfo = cacheMap["reason_arr"]
                if (cacheInfo != null) {
                    formField.inputText = cacheInfo.text
                }
            }
        }
    }

    /**
     * Rebuilds the rows from the already loaded responseData with a new type key; answers typed
     * into FormField objects survive because the same objects are reused.
     */
    fun changeSelectType(newType: ConsultTypeItem) {
        val oldValue = formLiveData.value
        execute(formLiveData) {
            repository.covertFormData(
                responseData = oldValue?.responseData,
                typeKey = newType.key,
                recordInfo = oldValue?.recordInfo,
                agreementVo = oldValue?.agreementVo,
                channelInfo = oldValue?.channelInfo,
            )
        }
    }

    /**
     * Sets showError on every row and returns the index of the first failing row, or null when
     * none fail; returns 0 when nothing is loaded. A row whose field is not required is never in
     * error, while the agreement row fails unless agreement is true.
     */
    fun checkSelectError(): Int? {
        formLiveData.value?.covertData?.run {
            var result: Int? = null

            forEachIndexed { index, entity ->
                var error = false
                if (entity.type == "agreement") {
                    error = entity.agreement != true
                } else {
                    entity.filed?.run {
                        if (required != true) {
                            return@run
                        }
                        when (entity.type) {
                            "multipleSelectText" -> run {
                                if (selectValues.isNullOrEmpty()) {
                                    error = true
                                } else if (selectValues?.firstOrNull { item -> item.isOther() } != null) {
                                    if (inputText.isNullOrEmpty()) {
                                        error = true
                                    }
                                }
                            }

                            "multipleInput2",
                            "multipleInput",
                            "singleInput",
                            -> run {
                                if (inputText.isNullOrEmpty()) {
                                    error = true
                                }
                            }

                            "multipleSelectText2" -> run {
                                error = selectValues.isNullOrEmpty()
                            }
                            "picker",
                            "radioText",
                            "singleLineRadio",
                            "vertical_radio",
                            -> run {
                                // Single choice needs a selection, and also needs text when the
                                // selected option has requiredText.
                                error = if (selectValue == null) {
                                    true
                                } else if (selectValue!!.requiredText == true) {
                                    inputText.isNullOrEmpty()
                                } else {
                                    false
                                }
                            }

                            "singleInputPhone" -> run {
                                // A phone input counts as missing below 6 characters, and null
                                // counts as 0; for example "12345" is an error.
                                error = inputText?.length ?: 0 < 6
                            }
                        }
                    }
                }

                if (error) {
                    entity.showError = true
                    if (result == null) {
                        result = index
                    }
                } else {
                    entity.showError = false
                }
            }

            return result
        }
        return 0
    }

    /**
     * entity is the add-button row; the data is captured before execute and patched in place by
     * the repository.
     */
    fun addGroupInfo(entity: ListEntity) {
        val data = formLiveData.value
        execute(formLiveData) {
            repository.addGroupInfo(data, entity)
        }
    }

    fun deleteGroupInfo(entity: ListEntity) {
        val data = formLiveData.value
        execute(formLiveData) {
            repository.deleteGroupInfo(data, entity)
        }
    }

    /**
     * Posts the assembled info; the result or the failure goes to updateLiveData.
     */
    fun update(info: JDCounselingFormUpdateInfo) {
        execute(updateLiveData) {
            repository.update(info)
        }
    }

    /**
     * Runs with no LiveData target and stores the currently selected type title together with the
     * answers.
     */
    fun saveFormCache(info: JDCounselingFormUpdateInfo) {
        execute(null) {
            val selectType = formLiveData.value?.responseData?.consultType?.items?.firstOrNull { it.select == true }
            repository.saveFormCache(selectType?.title, info)
        }
    }

    /**
     * Turns the displayed rows into a submission. A new FormVo starts whenever a kept row's group
     * differs by identity from the previous kept row's group, so consecutive rows of one group
     * share one FormVo.
     */
    fun getUpdateInfo(recordId: String?): JDCounselingFormUpdateInfo? {
        val responseData = formLiveData.value ?: return null
        val covertData = responseData.covertData ?: return null
        var curGroup: FormGroup? = null
        val formVoList = mutableListOf<JDCounselingFormUpdateInfo.FormVo>()
        var formVo: JDCounselingFormUpdateInfo.FormVo? = null
        val formAnswerMap = mutableMapOf<String, Any>()
        covertData.forEach { listEntity ->
            val mineField = listEntity.filed
            val isIntakeMaterial = listEntity.filed == null
            val targetField = mineField ?: listEntity.intakeMaterial
            // Header and add-button rows, and rows without a field or a group, carry no answers.
            if (targetField?.type == "native_customer_add_btn" ||
                targetField?.type == "native_group_header" ||
                targetField == null ||
                listEntity.group == null
            ) return@forEach

            if (curGroup == null || listEntity.group !== curGroup) {
                formVo = JDCounselingFormUpdateInfo.FormVo(
                    listEntity.group?.title,
                    ArrayList<JDCounselingFormUpdateInfo.FieldVo>(),
                    listEntity.group?.confirmIndex ?: 0,
                    addTag = listEntity.group?.addTag,
                ).apply {
                    // The intake material row has no filed, and its FormVo is hidden from review.
                    if (isIntakeMaterial) {
                        reviewShow = false
                    }
                }
                formVoList.add(formVo!!)
                curGroup = listEntity.group
            }

            val strBuilder = StringBuilder()
            val selectValueList = ArrayList<OptionValue>()
            var inputCache: String? = null

            // A single selection encodes as "parent,child" for cascaded options, else as the
            // option value. Example: parent "A" with child "B" gives "A,B".
            val singleSelectValue = targetField.selectValue
            if (singleSelectValue != null) {
                singleSelectValue.parentValue?.value?.run {
                    strBuilder.append(this).append(",")
                }
                singleSelectValue.value?.run {
                    strBuilder.append(this)
                }
                // Only options with a tagId are sent as structured selections.
                if (singleSelectValue.tagId != null) {
                    selectValueList.add(singleSelectValue)
                }
                if (singleSelectValue.requiredText == true) {
                    inputCache = targetField.inputText
                }
            } else {
                // A multi selection encodes as comma-joined option values in option order.
                // Example: picking C then A from options A, B, C gives "A,C".
                if (!targetField.selectValues.isNullOrEmpty()) {
                    if (!targetField.selectValues.isNullOrEmpty() && targetField.selectValues!!.size > 1) {
                        // Keep the selected values in the order of the field's options
                        targetField.selectValues?.sortBy { targetField.options?.indexOf(it) }
                    }
                    targetField.selectValues?.forEach { optionValue ->
                        optionValue.value?.run {
                            if (strBuilder.isNotEmpty()) {
                                strBuilder.append(",")
                            }
                            strBuilder.append(this)
                        }
                        if (optionValue.tagId.isNullOrEmpty().not()) {
                            selectValueList.add(optionValue)
                        }
                    }
                    inputCache = targetField.inputText
                } else if (targetField.inputText.isNullOrEmpty().not()) {
                    targetField.inputText?.run { strBuilder.append(this) }
                }
            }

            val newFieldVo = JDCounselingFormUpdateInfo.FieldVo(
                targetField.type,
                targetField.label,
                targetField.key,
                strBuilder.toString(),
                selectValueList.takeIf { it.isNotEmpty() },
                inputCache,
                targetField.randomPicture,
            )

            // valueless is set to true once any field of the group has a value or text, and it is
            // never reset.
            if (formVo?.valueless != true
                && !(newFieldVo.value.isNullOrEmpty() && newFieldVo.text.isNullOrEmpty())
            ) {
                formVo?.valueless = true
            }

            formVo?.fields?.add(newFieldVo)

            // A picker with companion text also gets an extra input field under textKey, flagged
            // to stay out of the preview.
            if (targetField.type == "picker" && !inputCache.isNullOrEmpty() && !targetField.textKey.isNullOrEmpty()) {
                formVo?.fields?.add(JDCounselingFormUpdateInfo.FieldVo("input", targetField.label, targetField.textKey, inputCache, null, null, null, ignorePreview = true))
            }

            // The first row with a given key wins. Pickers send a one-element array, multi-select
            // and cascaded types send the comma-separated parts as a list, and other types send
            // the string, plus key + "_picture" for picture choices.
            if (targetField.key != null && formAnswerMap[targetField.key] == null) {
                if (targetField.type == "picker") {
                    formAnswerMap[targetField.key!!] = arrayOf(strBuilder.toString())
                } else if (targetField.type == "new_special_check"
                    || targetField.type == "list_multiple_select"
                    || targetField.type == "special_select"
                ) {
                    formAnswerMap[targetField.key!!] = strBuilder.split(",")
                } else {
                    formAnswerMap[targetField.key!!] = strBuilder.toString()
                    if (targetField.type == "picture_radio") {
                        formAnswerMap[targetField.key!! + "_picture"] = targetField.randomPicture ?: ""
                    }
                }
            }
            // Companion text is always written, empty when absent, and a later row with the same
            // textKey overwrites an earlier one.
            if (targetField.textKey != null) {
                formAnswerMap[targetField.textKey!!] = inputCache ?: ""
            }
        }

        val base = JDCounselingFormUpdateInfo.BaseForm(formAnswerMap, responseData.formType)
        // FormVo entries are ordered by confirmIndex; sortedWith is stable, so ties keep row
        // order, and the intake material group with 10_000 comes after groups with lower indices.
        val counseling = JDCounselingFormUpdateInfo.Counseling(formVoList.sortedWith(compareBy { it.confirmIndex }), base)
        return JDCounselingFormUpdateInfo(recordId, counseling)
    }

    /**
     * Wraps the network calls and the per-user preferences cache, and holds the list
     * transformations that build and patch the rows.
     */
    class Repository {

        private val javaApi = JDNetwork.java().create(Api::class.java)

        suspend fun recordInfo(recordId: String?): JDPlatformCounselingNewRecordInfo {
            // Throws NullPointerException when the response carries no data.
            return response(javaApi.recordInfo(recordId)).dataOrNull()!!
        }

        /**
         * Fetches one payload holding a form per consult type and prepares every form before any
         * type is chosen; throws when the response carries no data.
         */
        suspend fun formData(
            expertId: String?,
            channelId: String?,
        ): JDCounselingNewFormData {
            val formData = response(javaApi.coordinateTimeForm(expertId, channelId)).dataOrNull()!!
            // Links each child option back to its parent so that a selected child knows its
            // parent.
            formData.optionsMap?.forEach { (_, option) ->
                option.values?.let {
                    for (childOption in it) {
                        val children = childOption.children
                        if (children.isNullOrEmpty()) {
                            continue
                        }
                        children.forEach { child ->
                            child.parentValue = childOption
                        }
                    }
                }
            }
            // Fields without inline options take their label and values from optionsMap by
            // optionsKey.
            formData.formMap?.forEach { (_, list) ->
                list?.form?.forEach { fromGroup ->
                    fromGroup.fields?.forEach { fromField ->
                        if (fromField.options.isNullOrEmpty()) {
                            val optionInfo = formData.optionsMap?.get(fromField.optionsKey ?: "")
                            fromField.optionsTitle = optionInfo?.label
                            fromField.options = optionInfo?.values
                        }
                    }
                }
                val groupTitleList = mutableListOf<Pair<Int, FormGroup>>()
                list?.form?.let {
                    it.forEachIndexed { index, formGroup ->
                        if (formGroup.title.isNullOrEmpty().not()) {
                            groupTitleList.add(Pair(index, formGroup))
                        }
                    }
                }
                // Each header is inserted before its titled group, shifted by the headers already
                // inserted. Example: titled groups at 0 and 2 get headers at 0 and then 3.
                if (groupTitleList.isNotEmpty()) {
                    groupTitleList.forEachIndexed { index, pair ->
                        val field = FormField(
                            type = "native_group_header",
                            label = pair.second.title,
                            placeholder = pair.second.desc,
                        )
                        list?.form?.add(pair.first + index, FormGroup(fields = listOf(field)))
                    }
                }
                // Runs after the headers are inserted, so groupTag and the initial addTag are
                // positions in the list that already includes the headers.
                val addableGroup = mutableListOf<Pair<Int, FormGroup>>()
                list?.form?.let {
                    it.forEachIndexed { index, formGroup ->
                        if (formGroup.addable == true) {
                            formGroup.groupTag = index
                            formGroup.addTag = index.toLong()
                            val fields = mutableListOf<FormField>()
                            formGroup.fields?.forEach {
                                fields.add(it.copy())
                            }
                            // Template for the add button: field copies with addTag null, while
                            // groupTag is kept because this copy call overrides only fields and
                            // addTag.
                            addableGroup.add(Pair(index, formGroup.copy(fields = fields, addTag = null)))
                        }
                    }
                }
                // Each button goes right after its addable group, shifted by earlier buttons.
                // Example: addable groups at 1 and 4 get buttons at 2 and then 6.
                if (addableGroup.isNotEmpty()) {
                    addableGroup.forEachIndexed { index, pair ->
                        val field = FormField(
                            type = "native_customer_add_btn",
                            label = pair.second.addBtn,
                            copyGroup = pair.second,
                        )
                        list?.form?.add(pair.first + 1 + index, FormGroup(fields = listOf(field)))
                    }
                }
            }
            return formData
        }

        /**
         * Chooses the consult type and flattens its groups into rows. The choice is a given
         * typeKey, else an item already marked select, else the last submitted title if
         * supportable, else the first supportable item. Returns null when the type data, the form
         * map, a supportable type or the chosen type's form is missing.
         */
        fun covertFormData(
            responseData: JDCounselingNewFormData?,
            typeKey: String? = null,
            recordInfo: JDPlatformCounselingNewRecordInfo?,
            agreementVo: JDCounselingNewFormData.AgreementVo?,
            channelInfo: JDCounselingChannelInfo?,
        ): JDCounselingNewFormData.LiveData? {
            val data = responseData ?: return null
            val type = data.consultType ?: return null
            val form = data.formMap ?: return null
            val entynList = mutableListOf<ListEntity>()
            var selectType: ConsultTypeItem? = null

            for (item in type.items ?: emptyList()) {
                // A non-empty typeKey rewrites every item's select flag; otherwise existing flags
                // are kept and the last marked item wins.
                if (typeKey.isNullOrEmpty().not()) {
                    item.select = item.key == typeKey
                }
                if (item.select == true) {
                    selectType = item
                }
            }

            if (selectType == null) {
                val lastUpdateFormTypeTitle = getLastUpdateFormTypeTitle()
                if (lastUpdateFormTypeTitle.isNullOrEmpty().not()) {
                    selectType = type.items?.firstOrNull { it.title == lastUpdateFormTypeTitle && it.supportable == true }
                }
            }

            if (selectType == null) {
                selectType = type.items?.firstOrNull { it.supportable == true } ?: return null
            }

            val currentForm = form[selectType.key] ?: return null
            val selectForm = currentForm.form ?: return null

            // Marks a fallback choice as selected, so later calls and saveFormCache see it.
            selectType.select = true

            // result holds entynList itself, so the rows added below become part of it.
            val result = JDCounselingNewFormData.LiveData(
                responseData = responseData,
                covertData = entynList,
                formType = currentForm.formType,
                recordInfo = recordInfo,
                agreementVo = agreementVo,
                channelInfo = channelInfo,
            )

            entynList.add(ListEntity(type = "notice", recordInfo = recordInfo, counselingNotice = data.counselingNotice))
            // The type chooser row appears only when there is more than one type.
            if ((type.items?.size ?: 0) > 1) {
                entynList.add(ListEntity(type = "vertical_radio", consultType = type))
            }
            selectForm.forEach {
                if (!it.fields.isNullOrEmpty()) {
                    val children = covertFields(it, false)
                    entynList.addAll(children)
                }
            }
            // When the intake material has no text, it defaults to one of two fixed answers chosen
            // by whether it is required.
            val consultTypeInputText = data.intakeMaterial?.also {
                if (it.inputText.isNullOrEmpty()) {
                    if (it.required == true) {
                        it.inputText = "是"
                    } else {
                        it.inputText = "否"
                    }
                }
            }
            // The agreement row carries the intake material and a one-field group with
            // confirmIndex 10_000, so getUpdateInfo emits that material as its own FormVo; desc
            // shows the placeholder only when the material is required.
            entynList.add(
                ListEntity(type = "agreement",
                    consultType = type,
                    desc = if (consultTypeInputText?.required == true) consultTypeInputText.placeholder else null,
                    group = consultTypeInputText?.let { FormGroup(fields = listOf(it), confirmIndex = 10_000) },
                    agreementSmallText = data.agreement,
                    intakeMaterial = consultTypeInputText,
                )
            )
            // The crisis info row is added only when the channel has crisisDescToUser text.
            if (channelInfo?.crisisDescToUser.isNullOrEmpty().not()) {
                entynList.add(
                    ListEntity(type = "eapBottom", eapInfo = channelInfo),
                )
            }

            // 底部白色空白控件
            if (entynList.isNotEmpty()) {
                entynList.add(
                    ListEntity(type = "bottomSpace"),
                )
            }

            setAddableGroupDeleteStatus(result)

            return result
        }

        /**
         * entity is an add-button row. Its field's copyGroup is cloned with empty answers; the
         * clone's rows go just before the button row, and the clone itself goes before the
         * button's group in the form list, so setAddableGroupDeleteStatus counts it. If the entity
         * is not among the rows, only the counts are refreshed.
         */
        fun addGroupInfo(
            data: JDCounselingNewFormData.LiveData?,
            entity: ListEntity,
        ): JDCounselingNewFormData.LiveData? {

            data ?: return data
            val mCovertData = data.covertData ?: return data
            val index = mCovertData.indexOf(entity)
            if (index >= 0) {
                val fields = mutableListOf<FormField>()
                entity.filed?.copyGroup?.fields?.forEach {
                    fields.add(it.copy(selectValue = null, selectValues = null, inputText = null))
                }
                // The current time in milliseconds becomes the add tag that later identifies this
                // group's rows for deletion.
                val copyGroup = entity.filed?.copyGroup?.copy(fields = fields, addTag = System.currentTimeMillis())
                    ?: return data
                val convertList = covertFields(copyGroup, true)
                mCovertData.addAll(index, convertList)

                data.formType?.let {
                    data.responseData?.formMap?.get(it)?.form?.let {
                        val insertIndex = it.indexOf(entity.group)
                        if (insertIndex >= 0) it.add(insertIndex, copyGroup)
                    }
                }
            }

            setAddableGroupDeleteStatus(data)

            return data
        }

        /**
         * Removes every row carrying the entity's addTag and the first form group with that tag;
         * an entity without an addTag changes nothing but the counts.
         */
        fun deleteGroupInfo(
            data: JDCounselingNewFormData.LiveData?,
            entity: ListEntity,
        ): JDCounselingNewFormData.LiveData? {

            if (entity.addTag == null) {
                setAddableGroupDeleteStatus(data)
                return data
            }

            val targetEntityList = mutableListOf<ListEntity>()
            data?.covertData?.forEach {
                if (it.addTag == entity.addTag) {
                    targetEntityList.add(it)
                }
            }
            if (targetEntityList.isNotEmpty()) {
                targetEntityList.forEach { data?.covertData?.remove(it) }
            }

            data?.formType?.let { formType ->
                data.responseData?.formMap?.get(formType)?.form?.let { formList ->
                    formList.firstOrNull { it.addTag != null && it.addTag == entity.addTag }?.let { formList.remove(it) }
                }
            }

            setAddableGroupDeleteStatus(data)

            return data
        }

        /**
         * Counts addable groups per groupTag in the current form, then stores that count in each
         * one's likeGroupSize. Example: a template plus two added copies, all with groupTag 4,
         * each get likeGroupSize 3.
         */
        private fun setAddableGroupDeleteStatus(data: JDCounselingNewFormData.LiveData?) {
            val cacheMap = mutableMapOf<Int, Int>()

            data?.formType?.let { data.responseData?.formMap?.get(it) }?.form?.forEach {
                if (it.addable != true) return@forEach
                it.groupTag?.run {
                    if (cacheMap[this] == null) {
                        cacheMap[this] = 1
                    } else {
                        cacheMap[this]?.let { size ->
                            cacheMap[this] = size + 1
                        }
                    }
                }
            }

            data?.formType?.let { data.responseData?.formMap?.get(it) }?.form?.forEach {
                if (it.addable != true) return@forEach
                it.groupTag?.run {
                    it.likeGroupSize = cacheMap[this]
                }
            }
        }

        /**
         * Maps each field type to a row type; a field whose type has no mapping, including a radio
         * without subType "sex", produces no row. Addable groups and added copies get an addHead
         * row first.
         */
        private fun covertFields(group: FormGroup, addFormCard: Boolean): List<ListEntity> {
            val result = mutableListOf<ListEntity>()

            if (addFormCard || group.addable == true) {
                result.add(
                    ListEntity(
                        type = "addHead",
                        group = group,
                        title = group.addTitle,
                        addTag = group.addTag,
                    ),
                )
            }

            group.fields?.forEach {
                // Picks a random picture only once, so a restored or prefilled randomPicture is
                // kept.
                if (it.type == "picture_radio" && it.randomPicture.isNullOrEmpty()) {
                    it.randomPicture = it.picture?.randomOrNull()
                }
                val type = when (it.type) {
                    "input" -> {
                        if (it.subType == "phone") {
                            "singleInputPhone"
                        } else {
                            "singleInput"
                        }
                    }

                    "textarea" -> "multipleInput"

                    "radio" -> {
                        if (it.subType == "sex") {
                            "singleLineRadio"
                        } else {
                            null
                        }
                    }

                    "picker" -> "picker"

                    "special_radio_text" -> "radioText"

                    "special_select" -> "picker"

                    "native_customer_add_btn" -> "addBtn"

                    "native_group_header" -> "group_head"

                    "new_special_check",
                    "list_multiple_select",
                    -> "multipleSelectText"

                    "format_special_check" -> "multipleSelectText2"

                    "input_text" -> "multipleInput2"

                    "picture_radio" -> "radioText"

                    else -> {
                        null
                    }
                }
                if (type != null) {
                    result.add(
                        ListEntity(
                            type = type,
                            filed = it,
                            group = group,
                            addTag = group.addTag,
                        ),
                    )
                }
            }
            return result
        }

        suspend fun update(info: JDCounselingFormUpdateInfo): Any? {
            return javaApi.update(info)
        }

        /**
         * The title is stored even when formType is empty; the answers are stored as JSON of
         * counseling.form under the form type key, replacing the previous entry.
         */
        fun saveFormCache(selectTypeTitle: String?, info: JDCounselingFormUpdateInfo) {
            sp.put("latest_up_type_title", selectTypeTitle)
            val formType = info.counseling.base_form.form_type
            if (formType.isNullOrEmpty()) return
            val mineInfo = GsonUtils.toJson(info.counseling.form)
            sp.put(formType, mineInfo)
        }

        fun getLastUpdateFormTypeTitle(): String? {
            return sp.getString("latest_up_type_title")
        }

        /**
         * Reads back what saveFormCache stored for this form type.
         */
        suspend fun getFormCache(formType: String?): List<JDCounselingFormUpdateInfo.FormVo>? {
            formType ?: return null
            val jsonString = sp.getString(formType)
            return GsonUtils.fromJson(jsonString, object : TypeToken<List<JDCounselingFormUpdateInfo.FormVo>>(){}.type)
        }

        /**
         * Returns null instead of throwing when the response carries no data.
         */
        suspend fun channelInfo(channelId: String): JDCounselingChannelInfo? {
            return response(javaApi.channelInfo(channelId)).dataOrNull()
        }

        suspend fun agreementsPreview(
            expertId: String?,
            channelId: String?,
        ): JDCounselingNewFormData.AgreementVo {
            return response(javaApi.agreementsPreview(expertId, channelId)).dataOrNull()!!
        }

        /**
         * Throws NullPointerException when the response carries no data.
         */
        suspend fun intakeBaseInfo(): Map<String, String> {
            return response(javaApi.intakeBaseInfo()).dataOrNull()!!
        }

        // Form update cache, kept separately for each user
        private val sp: SPUtils by lazy {
            // The user id is read on first access, so this Repository keeps using that user's file
            // afterwards.
            val uuid = JDUserHelper.get.userId()
            SPUtils.getInstance("counseling_form_update_cache_$uuid")
        }

        /**
         * Pay info for the expert; returns null instead of throwing when the response carries no
         * data.
         */
        suspend fun payInfo(expertId: String?): JDCounselingNewData.PayInfo? {
            val qs = mapOf(
                "csltId" to expertId,
                "bizType" to "2",
            )

            val response = response(javaApi.payInfo(qs))
            return response.dataOrNull()
        }
    }

    interface Api {

        @GET("/capi/consultation/consultants/get/coordinateTimeForm/v3")
        suspend fun coordinateTimeForm(
            @Query("expertId") expertId: String?,
            @Query("channelNo") channel_no: String?,
        ): JDResponse<JDCounselingNewFormData>

        @GET("/capi/intake/mapping/baseInfoV3")
        suspend fun intakeBaseInfo(): JDResponse<Map<String, String>>

        @GET("/mapi/counseling/record/show")
        suspend fun recordInfo(@Query("id") recordId: String?): JDResponse<JDPlatformCounselingNewRecordInfo?>

        @GET("/mapi/counseling/record/user/agreement")
        suspend fun agreementsPreview(
            @Query("bizId") bizId: String?,
            @Query("channelId") channelId: String?,
        ): JDResponse<JDCounselingNewFormData.AgreementVo?>

        @POST("/mapi/counseling/record/update-form")
        suspend fun update(@Body data: JDCounselingFormUpdateInfo): Any?

        @GET("/capi/common/channel/info")
        suspend fun channelInfo(@Query("channelId") channelId: String?): JDResponse<JDCounselingChannelInfo?>

        @POST("/capi/common/channel/payInfo")
        suspend fun payInfo(@Body qsBody: Map<String, String?>): JDResponse<JDCounselingNewData.PayInfo?>

    }
}
