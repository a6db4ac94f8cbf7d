/*
 * Groups media resources, subject entries and tags in one holder, where any absent list stays
 * null.
 */
package com.valneno.smileback.consult.main.said.model

import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity

data class JDConsultantSaidData(
    val resourceBeans: List<JDHomeMediaEntity>? = null, //资源列表
    val subjectSingleBeans: List<SubjectSingleBean>? = null, //专题
    val tagBeans: List<JDConsultantSaidTagBean>? = null //tags
)
