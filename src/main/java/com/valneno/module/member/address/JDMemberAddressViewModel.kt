package com.valneno.module.member.address

import androidx.lifecycle.ViewModel
import com.valneno.module.member.address.model.JDMemberAddressItemData
import com.valneno.module.member.address.repository.JDMemberAddressRepository
import com.open.qskit.mvvm.core.execute

/**
 * Wraps each repository call in execute for callers to observe; the list activity calls only
 * list(). The repository lives as long as this view model.
 */
class JDMemberAddressViewModel : ViewModel() {

    private val repository = JDMemberAddressRepository()

    fun list() = execute { repository.list() }

    fun add(data: JDMemberAddressItemData) = execute { repository.add(data) }

    fun update(data: JDMemberAddressItemData) = execute { repository.update(data) }

    fun delete(id: String?) = execute { repository.delete(id) }

}
