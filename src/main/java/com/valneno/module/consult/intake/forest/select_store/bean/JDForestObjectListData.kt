/*
 * Holds a list of assessment targets; hasSelect and getSelectItem both read assessmentType and
 * compare it with each target's type.
 */
package com.valneno.module.consult.intake.forest.select_store.bean

data class JDForestObjectListData(
	val alreadySelect: Boolean? = null,
	val assessmentType: String? = null,
	val progressId: String? = null,
	val targetList: List<Target>? = null
){

	data class Target(
		val describe: List<String>? = null,
		val describeStr: String? = null,
		val title: String? = null,
		val type: String? = null,
		var enable: Boolean = true
	)

	fun hasSelect () : Boolean {

		/**
		 * A null, empty or "0" assessmentType counts as no selection.
		 */
		return (!assessmentType.isNullOrEmpty()) && assessmentType != "0"

	}

	fun getSelectItem () : Target? {

		// Returns null when targetList is null or no type matches.
		return targetList?.firstOrNull {
			it.type == assessmentType
		}

	}

}
