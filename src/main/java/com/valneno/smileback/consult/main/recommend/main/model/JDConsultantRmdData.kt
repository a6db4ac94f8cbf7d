/*
 * Recommendation payload: nullable lists of recommended entries and tips, plus ids, a repeat flag
 * and location.
 */
package com.valneno.smileback.consult.main.recommend.main.model

data class JDConsultantRmdData(
	val recommendListVos: List<RecommendVos>? = null,
	val recommendTips: List<String>? = null,
	val ids: String? = null,
	val recommendAgain: Boolean? = false,
	val locationInfo: String? = null,
)
