/*
 * Maps each payment channel's key, a numeric code or the word balance, to its value name. matchKey
 * looks at the constants in declaration order and returns the value of the first one whose key
 * matches.
 */
package com.valneno.module.course.pay.model

enum class JDCoursePayChannel(val key: String, val value: String) {
    BALANCE("balance", "balance"),
    WX("1001", "wx"),
    ALIPAY("1002", "alipay"),
    WXPUB("1003", "wx_pub"),
    WX_PUB_QR("1004", "wx_pub_qr"),
    UPACP("2003", "upacp"),
    ALIPAY_HB("1017", "alipay_hb"),
    ALIPAY_WAP_HB("1018", "alipay_wap_hb"),
    ALIPAY_PC_DIRECT_HB("1019", "alipay_pc_direct_hb");

    @JvmName("key")
    fun key(): String {
        return key
    }

    @JvmName("value")
    fun value(): String {
        return value
    }

    companion object {
        /**
         * For example, matchKey("1002") returns "alipay", and a key that no constant has, such as
         * "9999", returns null.
         */
        fun matchKey(key: String): String? {
            values().forEach {
                if (it.key() == key) {
                    return it.value()
                }
            }
            return null
        }
    }
}
