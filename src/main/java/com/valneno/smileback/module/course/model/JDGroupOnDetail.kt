/*
 * Group-buy details for one course: cover, prices, product, plus nullable group and share
 * sections.
 */
package com.valneno.smileback.module.course.model

data class JDGroupOnDetail(
        val course_id: Int,
        val cover_image_url: String?,
        val groupon_group_vo: JDGroupOnGroupVo?,
        val groupon_share: JDGroupOnShare?,
        val origin_price: Int,
        val price: Int,
        val product_id: Int
)
