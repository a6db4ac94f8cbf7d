/*
 * Holds a signed flag and an optional agreement whose nullable attributes carry title and content.
 */
package com.valneno.smileback.user.listen.listener.setting

class AgreementData(
    val signed: Boolean,
    var data: Agreement?
) {
    class Agreement(
        val attributes: Attributes?
    ) {
        class Attributes(
            val title: String?,
            val content: String?
        )
    }
}
