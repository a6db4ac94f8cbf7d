/*
 * Immutable data class bundling many nullable price strings, two non-null flags and nested JD
 * detail objects, with equality and copy generated by Kotlin.
 */
package com.valneno.smileback.course.detail.model

/**
 * Prices stay nullable strings, so no number format is checked here; is_in_flash and is_in_group
 * are never null, but flash_info and group_info may be, so readers check both.
 */
data class JDPriceInfo(val coupon_price: String?,
                       val flash_info: JDFlashInfo?,
                       val group_info: JDGroupInfo?,
                       val is_in_flash: Boolean,
                       val is_in_group: Boolean,
                       val max_price: String?,
                       val member_info: JDMemberInfo?,
                       val member_price: String?,
                       val origin_price: String?,
                       val price: String?,
                       val referer_price: String?,
                       val default_price: String?,
                       val default_text: String?,
                       val coupon_show_status: Int?,
                       val default_suffix: String?,
                       val group_price: String?,
                       val full_reduction: JDFullReduction?,
                       val can_add_cart: Boolean?,
                       val deposit_inflation: JDDepositInflation?,
                       val show_add_cart: Boolean?)
