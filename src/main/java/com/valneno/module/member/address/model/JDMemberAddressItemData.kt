package com.valneno.module.member.address.model

import java.io.Serializable

/**
 * A delivery address of the user. Serializable so it can travel in an Intent; also the request body
 * of /japi/v1/address/add and update.
 */
class JDMemberAddressItemData : Serializable {
    var id: String? = null
    var name: String? = null
    var mobile: String? = null
    var address_details: String? = null
    var isDefault: Boolean = false
}
