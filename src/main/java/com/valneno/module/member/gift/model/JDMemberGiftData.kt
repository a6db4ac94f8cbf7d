/*
 * Holds the gift pack detail that the repository's detail call returns, such as the received flag,
 * the record id used when receiving, the gift items and address data.
 */
package com.valneno.module.member.gift.model

import com.valneno.module.member.address.model.JDMemberAddressItemData
import com.valneno.module.member.center.model.JDMemberCenterStatusData

class JDMemberGiftData {
    var ifReceive: Boolean = false
    var interestRecordId: String? = null
    var interestDetails: List<JDMemberGiftItemData>? = null
    var addressInfo: AddressInfo? = null
    var receiveTime: String? = null
    var member: JDMemberCenterStatusData? = null
    var defaultAddress: JDMemberAddressItemData? = null

    /**
     * Uses the same three fields that receive sends under addressInfo.
     */
    class AddressInfo {
        var name: String? = null
        var mobile: String? = null
        var addressDetails: String? = null
    }
}
