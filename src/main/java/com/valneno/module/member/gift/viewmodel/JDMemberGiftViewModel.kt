/*
 * Loads a member gift's detail screen and submits a claim, publishing each outcome through its own
 * UiStateLiveData via execute. Detail combines the gift record with the member's status and, for
 * members who have not yet claimed, their default address.
 */
package com.valneno.module.member.gift.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.member.address.model.JDMemberAddressItemData
import com.valneno.module.member.address.repository.JDMemberAddressRepository
import com.valneno.module.member.center.repository.JDMemberCenterRepository
import com.valneno.module.member.gift.model.JDMemberGiftData
import com.valneno.module.member.gift.model.JDMemberGiftResultData
import com.valneno.module.member.gift.repository.JDMemberGiftRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import kotlinx.coroutines.async

class JDMemberGiftViewModel : ViewModel() {

    private val repository = JDMemberGiftRepository()

    private val centerRepository = JDMemberCenterRepository()

    private val addressRepository = JDMemberAddressRepository()

    val detailLiveData = UiStateLiveData<JDMemberGiftData>()

    val receiveLiveData = UiStateLiveData<JDMemberGiftResultData?>()

    fun detail(interestId: String?) {
        execute(this, detailLiveData) {
            // Both requests start before either is awaited, so they run concurrently and the total
            // wait is about that of the slower one.
            val detailData = async { repository.detail(interestId) }
            val statusData = async { centerRepository.status() }
            val giftData = detailData.await()
            giftData.member = statusData.await()
            // For a gift already received, the address lookup is skipped.
            if (giftData.ifReceive) return@execute giftData
            // Members who have not received the gift yet get their default address preselected
            giftData.member?.takeIf { it.isMember() }?.apply {
                // Stays null when the list is null, empty or has no default entry.
                giftData.defaultAddress = addressRepository.list()?.firstOrNull { it.isDefault }
            }
            return@execute giftData
        }
    }

    fun receive(interestRecordId: String?, interestType: String?, address: JDMemberAddressItemData) {
        execute(this, receiveLiveData) {
            // The repository's result, which may be null, becomes the value published on
            // receiveLiveData.
            repository.receive(interestRecordId, interestType, address)
        }
    }

    fun save() {

    }


}
