package com.valneno.module.consult.intake.form.bean

import androidx.annotation.Keep

//下拉分组数据 用于下拉其余
@Keep
data class IntakeAnswerGroup(val name: String?, val selections: List<IntakeAnswerItem>?)
