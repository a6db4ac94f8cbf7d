/*
 * Holds the good list that the shopping-bag endpoints return, with each good's popup and selection
 * flags stored as "1"/"0" strings.
 */
package com.valneno.module.live.bag

class JDLiveBagData(val links: List<Good>?) {
    class Good(
        val id: String?,
        val title: String?,
        val introduce: String?,
        val image: String?,
        val link: String?,
        var isPopup: String?,
        var isSelect: String?
    ) {
        /**
         * Any value other than "1", null included, reads as false; assigning writes "1" or "0"
         * back into isPopup.
         */
        var isShowPopup: Boolean
            get() = isPopup == "1"
            set(value) {
                isPopup = if (value) "1" else "0"
            }

        var isShowSelect: Boolean
            get() = isSelect == "1"
            set(value) {
                isSelect = if (value) "1" else "0"
            }
    }
}
