/*
 * Plain holder for one gift entry's texts, image and link.
 */
package com.valneno.module.member.gift.model

class JDMemberGiftItemData {
    var title: String? = null
    var subtitle: String? = null
    var image: String? = null
    var link: String? = null
}
