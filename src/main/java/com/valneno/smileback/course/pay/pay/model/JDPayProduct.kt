/*
 * Models an item about to be paid for, as a serializable holder built from course detail data or
 * flash sale page data through companion factory methods. create and createGroupon start from the
 * private createPay, which fills identity, price, flash sale, full reduction and consultation
 * discount fields, and then change or add fields on the returned object. createFlashPay,
 * createExtensionPay and createPayDeposit call the constructor directly. Many fields are var so
 * that factories can set them after construction.
 */
package com.valneno.smileback.course.pay.pay.model

import com.valneno.module.course.flash.model.JDCourseFlashSalePageData
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import java.io.Serializable

class JDPayProduct(
    val id: String?,
    val image: String?,
    val title: String?,
    val categoryId: String?,
    val productId: String?,
    val tip: String?,
    var price: Long,
    var flashSale: Boolean = false,
    var maxPrice: Long = 0L,
    var flashId: String? = null,
    var from: String? = null,
    var restart: Boolean = false,
    var specificationId: String? = null,
    var memberSet: String? = null,
    var memberPrice: Long = 0,
    var groupon: Boolean = false,
    var grouponId: String? = null,
    var grouponGroupId: String? = null,
    var grouponPrice: Long = 0L,
    var fullReductionPrice: String? = null,
    var depositType: String? = null,
    var deposit_amount: Long = 0L,
    var deduct_amount: Long = 0L,
    var balance_amount: Long = 0L,
    val join_balance_start_text: String? = null,
    val pay_balance_end_text: String? = null,
    val deposit_text: String? = null,
    val deposit_text_bolds: List<String>? = null,
    val deposit_link: String? = null,
    val balanceEndTime: String? = null,
    var is_consult_discount: Boolean = false,
    var consult_text: String? = null,
    var consult_discount: Long = 0,
    var consult_order_money: Long = 0
) : Serializable {

    /**
     * True only when memberSet is exactly the text "1" or "2"; a null memberSet, "0" or the text
     * "null" give false.
     */
    fun isMemberCourse(): Boolean {
        return memberSet == 1.toString() || memberSet == 2.toString()
    }

    companion object {

        /**
         * The specification, when given, replaces whatever price createPay chose, including a
         * flash sale price, while flashSale and maxPrice keep the values from createPay.
         */
        fun create(course: JDCourseBaseInfo, specification: JDCourseBaseInfo.Specification? = null): JDPayProduct {
            val pay = createPay(course)
            if (specification != null) {
                pay.price = specification.price.toLong()
                pay.specificationId = specification.id
            }
            // Only status code 5 sets restart; a missing course_status_info gives false.
            pay.restart = course.course_status_info?.status_code == 5
            if (course.product_info != null) {
                // toString on a nullable value yields the text "null" when member_set is missing,
                // which isMemberCourse then treats as not a member course.
                pay.memberSet = course.product_info?.member_set.toString()
                pay.memberPrice = course.product_info?.member_price?.toLong() ?: 0
            }
            return pay
        }

        /**
         * groupon is set to true even when product_info or its groupon is absent; in that case
         * grouponPrice stays 0 and grouponId stays null.
         */
        fun createGroupon(course: JDCourseBaseInfo, grouponGroupId: String? = null): JDPayProduct {
            val pay = createPay(course)
            pay.groupon = true
            pay.grouponGroupId = grouponGroupId
            if (course.product_info != null) {
                if (course.product_info?.groupon != null) {
                    pay.grouponPrice = course.product_info?.groupon?.price?.toLong() ?: 0
                    // A null groupon id becomes the text "null" here, because toString is called
                    // on the nullable value.
                    pay.grouponId = course.product_info?.groupon?.id.toString()
                }
            }
            return pay
        }

        /**
         * categoryId and productId are empty strings, and a missing price or max_price becomes 0;
         * from is fixed to "flashButton".
         */
        fun createFlashPay(flash: JDCourseFlashSalePageData): JDPayProduct {
            return JDPayProduct(
                flash.course_id,
                flash.index_image_url,
                flash.course_name,
                "",
                "",
                flash.product_pay_intro,
                flash.price ?: 0,
                flashSale = true,
                maxPrice = flash.max_price ?: 0,
                flashId = flash.id,
                from = "flashButton"
            )
        }

        /**
         * 扩展项
         */
        fun createExtensionPay(
            course: JDCourseBaseInfo? = null,
            specification: JDCourseBaseInfo.Specification? = null
        ): JDPayProduct {
            // Works with a null course or specification, falling back to empty strings and a price
            // of 0. restart is always true and memberSet is "0", so isMemberCourse is false.
            return JDPayProduct(
                course?.course_info?.id ?: "",
                course?.course_info?.course_image_url ?: "",
                course?.course_info?.title ?: "",
                course?.course_info?.category_id.toString(),
                specification?.product_id ?: "",
                course?.product_info?.product_pay_intro,
                specification?.price?.toLong() ?: 0L,
                restart = true,
                specificationId = specification?.id ?: "",
                memberSet = "0"
            )
        }

        /**
         * 首付和尾款
         */
        fun createPayDeposit(course: JDCourseBaseInfo, type: String): JDPayProduct {
            // The type argument is stored as depositType and also decides below whether a full
            // reduction price is carried.
            val courseInfo = course.course_info
            val productInfo = course.product_info
            return JDPayProduct(
                courseInfo?.id ?: "",
                courseInfo?.course_image_url ?: "",
                courseInfo?.title ?: "",
                courseInfo?.category_id.toString(),
                productInfo?.id ?: "",
                productInfo?.product_pay_intro ?: "",
                productInfo?.price?.toLong() ?: 0L,
                depositType = type,
                deposit_amount = course.deposit_balance?.deposit_amount ?: 0L,
                deduct_amount = course.deposit_balance?.deduct_amount?.toLong() ?: 0,
                balance_amount = course.deposit_balance?.balance_amount ?: 0L,
                join_balance_start_text = course.deposit_balance?.join_balance_start_text ?: "",
                pay_balance_end_text = course.deposit_balance?.pay_balance_end_text ?: "",
                deposit_text = productInfo?.deposit_text ?: "",
                deposit_text_bolds = productInfo?.deposit_text_bolds,
                deposit_link = productInfo?.deposit_link ?: "",
                fullReductionPrice = if (type == "BalancePayment") {
                    // Only "BalancePayment" carries the full reduction price. is_preheat must be
                    // exactly false, so a null is_preheat also gives "".
                    val fullReduction = course.price_info?.full_reduction
                    if (fullReduction != null && fullReduction.is_preheat == false) course.price_info?.full_reduction?.full_reduction_price
                        ?: "" else ""
                } else {
                    ""
                },
                is_consult_discount = course.consult_discount?.is_consult_discount ?: false,
                consult_text = course.consult_discount?.text ?: "",
                consult_discount = course.consult_discount?.discount
                    ?: 0L,
                consult_order_money = course.consult_discount?.order_money
                    ?: 0L,
            )
        }

        private fun createPay(course: JDCourseBaseInfo): JDPayProduct {
            // is_preheat == false excludes both true and null, so a missing price_info or
            // full_reduction gives "". The trailing elvis turns a null full_reduction_price into
            // "" as well.
            val fullReductionPrice = if (course.price_info?.full_reduction?.is_preheat == false) {
                course.price_info?.full_reduction?.full_reduction_price
            } else {
                ""
            } ?: ""
            // Becomes true whenever a flash_sale object exists, even when the consultation
            // discount makes the regular price apply.
            var flash = false

            var id: String? = null
            var image: String? = null
            var title: String? = null
            var categoryId: String? = null
            var productId: String? = null
            var tip: String? = null
            var flashId: String? = null
            var price: Long = 0
            var maxPrice: Long = 0

            //咨询抵扣价格
            val isConsultDiscount = course.consult_discount?.is_consult_discount ?: false
            // Missing discount data becomes 0 before conversion to Long.
            val consultDiscount =
                (course.consult_discount?.discount ?: 0).toLong()
            val consultText = course.consult_discount?.text ?: ""
            val consultOrderMoney =
                (course.consult_discount?.order_money ?: 0).toLong()

            // Without course_info, every identity field stays null and both prices stay 0, even if
            // product_info is present.
            if (course.course_info != null) {
                id = course.course_info?.id
                image = course.course_info?.course_image_url
                title = course.course_info?.title
                categoryId = course.course_info?.category_id.toString()
                if (course.product_info != null) {
                    productId = course.product_info?.id
                    tip = course.product_info?.product_pay_intro
                    if (course.product_info?.flash_sale != null) {
                        flash = true
                    }
                    // The flash sale price is used only when no consultation discount applies.
                    // Example: flash price 99 and product price 199 give price 99 and maxPrice
                    // 199; with is_consult_discount true, price becomes 199.
                    price = if (course.product_info?.flash_sale != null && !isConsultDiscount) {
                        course.product_info?.flash_sale?.price ?: 0
                    } else {
                        course.product_info?.price?.toLong() ?: 0
                    }

                    // maxPrice always holds the regular product price, whether or not a flash sale
                    // applies.
                    maxPrice =
                        course.product_info?.price?.toLong() ?: 0
                    flashId = course.product_info?.flash_sale?.flash_sale_course_id
                }
            }
            // The first ten arguments are positional and must follow the constructor order. from,
            // restart, the member fields, the groupon fields and the deposit fields keep their
            // defaults for the callers to set.
            return JDPayProduct(
                id,
                image,
                title,
                categoryId,
                productId,
                tip,
                price,
                flash,
                maxPrice,
                flashId,
                fullReductionPrice = fullReductionPrice,
                is_consult_discount = isConsultDiscount,
                consult_discount = consultDiscount,
                consult_order_money = consultOrderMoney,
                consult_text = consultText
            )
        }

    }
}
