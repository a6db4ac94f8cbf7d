/*
 * Holds one nullable string with the payment introduction for the cart.
 */
package com.valneno.module.course.shopcart.model

data class   JDShopCartPayInfo(val product_pay_intro: String?)
