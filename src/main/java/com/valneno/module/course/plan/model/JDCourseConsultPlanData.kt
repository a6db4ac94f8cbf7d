/*
 * Holds one course consult plan: course and product identifiers, price, tags, links and flags,
 * plus two PlanPopBean values held in pop_bean and close_pop_bean.
 */
package com.valneno.module.course.plan.model

/**
 * Only pop_bean, close_pop_bean and adviser_button are non-null; price and product_pay_intro are
 * the only mutable fields, and price defaults to 0L.
 */
data class JDCourseConsultPlanData(
    val buy_method: Int?,
    val course_id: String?,
    val course_index_id: Int?,
    val diploma: Int?,
    val form_url: String?,
    val image: String?,
    val old_user_id: Int?,
    var price: Long? = 0L,
    val specification_id: String?,
    val product_id: String?,
    val start_time: String?,
    val tags: List<String>? = null,
    val title: String?,

    var product_pay_intro: String? = null,
    val is_front_money: Int?,
    val is_pop: Int?,
    val is_block: Int?,
    val plan_url: String?,
    val pop_bean: PlanPopBean,
    val close_pop_bean: PlanPopBean,
    val adviser_button: Int,
    val price_padding: String?,
    val option_code: String?
)
