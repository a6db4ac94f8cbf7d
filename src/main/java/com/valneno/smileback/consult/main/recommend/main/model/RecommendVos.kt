/*
 * Recommendation entry that labels its consultation type in Chinese and builds an address from
 * cities paired by index with rooms.
 */
package com.valneno.smileback.consult.main.recommend.main.model

data class RecommendVos(
		val cities: List<String>? = null,
		val rooms: List<String>? = null,
		var consultationPrice: Int? = null,
		val consultationType: String? = null,
		val id: String? = null,
		val identity: String? = null,
		val name: String? = null,
		val newVisitor: Int? = null,
		val recommendReason: List<String>? = null,
		val thumbUrl: String? = null,
		val consultationTime: String? = null,
		var status: String? = null,
		var isFollowed: Boolean = false, // 是否收藏

) {

	fun formatConsultationType(): String {
		// Unrecognised or null codes give an empty string.
		return when(consultationType){
			"video" -> "视频咨询"
			"offlineOrVideo" -> "面/视咨询"
			"offline" -> "面对面咨询"
			else ->  ""
		}
	}

	/**
	 * 处理机构名称和地址信息
	 */
	fun formatAddressInfo(): StringBuilder {
		val address = StringBuilder()
		cities?.let {
			for ((index, value) in it.withIndex()) {
				if (!value.isNullOrEmpty()) {
					// Non-empty cities are joined with slashes.
					if (address.isNotEmpty()) {
						address.append("/")
					}
					val location = value.split(",")
					// Cities are comma-separated; over three parts takes the second-to-last, else
					// the last, so "a,b,c,d" gives "c".
					if (location.size > 3) {
						address.append(location[location.size - 2])
					} else {
						address.append(location[location.size - 1])
					}
					rooms?.let { names ->
						if (names.isNotEmpty() && names.size > index) {
							names[index]?.let {
								name -> address.append(" ").append(name)
							}
						}
					}
				}
			}
		}
		return address
	}
}
