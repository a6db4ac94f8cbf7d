/*
 * Models one coupon: its name, denomination, expiry text, rule, template id and link, plus two
 * status codes that can change.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseCouponsData(
    @JvmField val coupon_name: String?,
    @JvmField val denomination: Int?,
    @JvmField val exp_date_str: String?,
    @JvmField var loot_all_status: Int,
    @JvmField var record_status: Int?,
    private val link_url: String?,
    @JvmField val rule_describe: String?,
    @JvmField val template_id: String?
) {
    fun getCoupon_name() = coupon_name
    fun getDenomination() = denomination
    fun getExp_date_str() = exp_date_str
    fun getLoot_all_status() = loot_all_status

    /**
     * Both status fields have setters, so an existing coupon can be updated in place; because they
     * are data class properties, changing them also changes equals and hashCode.
     */
    fun setLoot_all_status(loot_all_status: Int) {
        this.loot_all_status = loot_all_status
    }

    fun getRecord_status() = record_status
    fun setRecord_status(record_status: Int?) {
        this.record_status = record_status
    }

    fun getLink_url() = link_url
    fun getRule_describe() = rule_describe
    fun getTemplate_id() = template_id
}
