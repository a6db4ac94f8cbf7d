/*
 * Describes one favourited course with its pricing fields; the three has-methods turn the integer
 * flags for flash sale, member and group-buy prices into booleans.
 */
package com.valneno.module.mine.collect.model

class JDMineCourseCollectData(
    val favourableType: Int,
    val courseId: String?,
    val courseName: String?,
    val imageUrl: String?,
    val price: Int,
    val maxPrice: Int,
    val inFlashSale: Int,
    val flashSalePrice: Int,
    val memberSet: Int,
    val memberPrice: Int,
    val timeOrChapters: String?,
    val learnNoStr: String?,
    val inGroupon: Int,
    val isFrontMoney: Int,
    val linkUrl: String?,
    val isInvalid: Boolean,
    val priceInfo: List<JDMineCoursePriceInfo>
) {

    fun hasFlashPrice(): Boolean {
        return inFlashSale == 1
    }

    /**
     * Any non-zero memberSet counts here, whereas the flash sale and group-buy flags must be
     * exactly 1.
     */
    fun hasMemberPrice(): Boolean {
        return memberSet != 0
    }

    fun hasGrouponPrice(): Boolean {
        return inGroupon == 1
    }
}
