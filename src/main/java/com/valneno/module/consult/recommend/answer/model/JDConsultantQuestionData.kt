/*
 * Prepares the question list for display by changing it in place: it indexes the submitted answers
 * by id, then gives each question its numeric type, adjusts its options by type and restores
 * selections from the matching answer. Hidden questions are linked to the question before them.
 * Type-0 questions, and hidden questions with nothing selected, are gathered and removed only
 * after the loop. Calling formatData twice on the same object appends the scope placeholder and
 * the closing option again.
 */
package com.valneno.module.consult.recommend.answer.model

data class JDConsultantQuestionData(
    val description: String? = null,
    val questionModule: String? = null,
    val questionAnswerVos: MutableList<QuestionAnswerVo>? = null,
    val cnt: Int,
    val answers: List<JDConstantCommitAnswerEntity>? = null
) {

    fun formatData() {
        val hideQuestions = arrayListOf<QuestionAnswerVo>()
        // Answers without an id are skipped; if two answers share an id, the later one wins.
        val answerEntityMap = mutableMapOf<String, JDConstantCommitAnswerEntity>()
        this.answers?.forEach {
            it.id?.let { id -> answerEntityMap[id] = it }
        }
        // Holds the last question that got past the type-0 check, because type-0 questions return
        // before it is assigned.
        var prevQuestionVo: QuestionAnswerVo? = null
        this.questionAnswerVos?.forEach { questionAnswerVo ->
            questionAnswerVo.type = questionAnswerVo.typeInt()

            // Type 0 goes onto the removal list and skips answer restoring and hidden-question
            // linking entirely.
            if (questionAnswerVo.type == 0) {
                // 跳过
                hideQuestions.add(questionAnswerVo)
                return@forEach
            } else if (questionAnswerVo.type == 4) {
                // Gives each nested item a back-reference to the option that holds it.
                questionAnswerVo.answerOptions?.forEach { option ->
                    option.options?.forEach { item ->
                        item.parent = option
                    }
                }
            } else if (questionAnswerVo.type == 3 && questionAnswerVo.classification == "scope") {
                // 选项数为偶数时补一个占位，再追加“以上都没有”
                questionAnswerVo.answerOptions?.let {
                    // With 4 options, the "space" placeholder makes 5 and the closing item makes
                    // 6; with 3 options, no placeholder is added and the total is 4. In both cases
                    // the count ends up even. An empty list is left unchanged.
                    if (it.size > 0) {
                        if (it.size % 2 == 0) {
                            val space =
                                AnswerOption(optionId = "space")
                            it.add(space)
                        }
                        val item = JDAnswerOptionItem(
                            value = "", title = "以上都没有"
                        )
                        val finalOption =
                            AnswerOption(options = mutableListOf(item))
                        it.add(finalOption)
                    }
                }
            } else if (questionAnswerVo.questionType == "pictureDiamonds") {
                // 图片
                val questionImage = questionAnswerVo.questionImage
                if (!questionImage.isNullOrEmpty()) {
                    // Math.random is in [0,1), so the index stays within 0..size-1; for example,
                    // with 3 pictures and 0.7 we get 2.1, which gives index 2.
                    val random = Math.random() * questionImage!!.size.toDouble()
                    val index = random.toInt()
                    questionAnswerVo.topPicture = questionImage[index]
                }
            }

            // Questions with no matching answer entity keep whatever isChecked values they already
            // have.
            if (answerEntityMap.isNotEmpty()) {
                val answerEntity = answerEntityMap[questionAnswerVo.id]

                // Only a matching answer with at least one option answer marks the question as
                // answered.
                if (answerEntity?.optionAnswers != null && answerEntity.optionAnswers!!.isNotEmpty()) {
                    // 存在答案
                    questionAnswerVo.hideSlideTips = true

                    val optionAnswers = answerEntity.optionAnswers!!

                    if (questionAnswerVo.type != 4) {
                        // Non-type-4 questions are matched on an optionId-value key.
                        val map = mutableMapOf<String, JDConstantCommitAnswerOption>()
                        optionAnswers.forEach { value ->
                            var _value = ""
                            if (!value.values.isNullOrEmpty()) {
                                value.values?.firstOrNull()?.value?.let {
                                    _value = it
                                }
                            }
                            // An option "a" whose first value is "x" gives "a-x"; with no values
                            // it gives "a-". A null optionId turns into the text "null". Duplicate
                            // keys keep the last answer.
                            val key = "${value.optionId}-${_value}"
                            map[key] = value
                        }
                        questionAnswerVo.answerOptions?.forEach { answerOption ->
                            // 判断是否存在选中
                            val value = answerOption.options?.firstOrNull()?.value ?: ""
                            val findOption = map["${answerOption.optionId}-$value"]
                            if (findOption != null) {
                                // 存在
                                answerOption.isChecked = true

                                if (questionAnswerVo.type == 5 && value == "offline") {
                                    // 线下
                                    // 已知条件：findOption remark=province|city part=0|1
                                    val remark = findOption.values?.firstOrNull()?.remark
                                    // The remark must split into exactly two parts, province then
                                    // city. Any other shape leaves the place info untouched.
                                    val pcSplit = remark?.split("|")
                                    if (pcSplit != null && pcSplit.size == 2) {
                                        val provinceValue = pcSplit[0]
                                        val cityValue = pcSplit[1]

                                        val provinceInfo =
                                            questionAnswerVo.placeInfo?.values?.find { it.value == provinceValue }
                                        val cityInfo =
                                            provinceInfo?.children?.find { it.value == cityValue }
                                        // Both the province and a city among its children must be
                                        // found before anything is written.
                                        if (provinceInfo != null && cityInfo != null) {
                                            if (answerOption.placeInfo == null) {
                                                answerOption.placeInfo = JDConstantAnswerPlaceInfo()
                                            }
                                            answerOption.placeInfo?.provinceInfo = provinceInfo
                                            answerOption.placeInfo?.cityInfo = cityInfo
                                        }
                                    }
                                }

                            } else {
                                // Options without a match are cleared explicitly, so stale checks
                                // from earlier state do not survive.
                                answerOption.isChecked = false
                            }
                        }
                    } else {
                        // Type 4 maps each optionId to an inner map from value to submitted entry,
                        // so several answers with the same optionId merge into one entry.
                        val map = mutableMapOf<String?, Any>()
                        optionAnswers.forEach { optionAnswer ->
                            if (!optionAnswer.optionId.isNullOrEmpty()) {
                                if (!optionAnswer.values.isNullOrEmpty()) {

                                    val optionValues = map[optionAnswer.optionId]
                                            // The inner map is read back with an unchecked safe
                                            // cast and created on first use.
                                            as? MutableMap<String?, JDConstantCommitAnswerValues>
                                        ?: run {
                                            val _map =
                                                mutableMapOf<String?, JDConstantCommitAnswerValues>()
                                            map[optionAnswer.optionId] = _map
                                            _map
                                        }
                                    optionAnswer.values?.forEach { value ->
                                        if (!value.value.isNullOrEmpty()) {
                                            // Entries whose optionId, values list or value is null
                                            // or empty are ignored.
                                            optionValues[value.value] = value
                                        }
                                    }
                                }
                            }
                        }
                        questionAnswerVo.answerOptions?.forEach { answerOption ->
                            if (!answerOption.optionId.isNullOrEmpty()) {
                                val values = map[answerOption.optionId] as?
                                        MutableMap<String?, JDConstantCommitAnswerValues>
                                if (!values.isNullOrEmpty()) {
                                    // Each item whose value appears in the inner map is added to
                                    // checkedOptions once. Existing entries are never removed
                                    // here.
                                    answerOption.options?.forEach { optionItem ->
                                        if (values[optionItem.value] != null) {
                                            // 存在
                                            if (answerOption.checkedOptions == null) {
                                                answerOption.checkedOptions =
                                                    arrayListOf()
                                            }
                                            if (answerOption.checkedOptions?.contains(optionItem) == false) {
                                                answerOption.checkedOptions?.add(optionItem)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // 隐藏的题目
            if (questionAnswerVo.hideQuestion && prevQuestionVo != null) {
                // 尝试与上一题绑定
                prevQuestionVo!!.hideQuestionVo = questionAnswerVo
                // The hidden question is linked to the previous one either way. It is removed from
                // the list only when none of its options is checked and none has checkedOptions,
                // so a hidden question with a selection stays both linked and listed.
                var isNext = true
                questionAnswerVo.answerOptions?.forEach { answerOption ->
                    if (answerOption.isChecked || !answerOption.checkedOptions.isNullOrEmpty()) {
                        isNext = false
                    }
                }
                if (isNext) {
                    hideQuestions.add(questionAnswerVo)
                }
            }
            // Type-0 questions never reach this line, so a hidden question is linked to the
            // nearest question before it that was not skipped.
            prevQuestionVo = questionAnswerVo
        }
        // Removal happens after forEach finishes, so the list is not changed while it is being
        // iterated.
        if (hideQuestions.isNotEmpty()) {
            this.questionAnswerVos?.removeAll(hideQuestions)
        }
    }
}
