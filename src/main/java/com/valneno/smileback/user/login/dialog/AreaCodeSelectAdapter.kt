/*
 * A list adapter for phone area codes. Each row shows the name followed by "+code", and the entry
 * passed to setData is drawn in a stronger colour pair than the rest.
 */
package com.valneno.smileback.user.login.dialog

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.user.R
import com.valneno.module.user.databinding.JdUserAuthItemAreaCodeBinding
import com.valneno.smileback.module.auth.model.AreaCode
import com.open.qskit.extension.findOrCreateBinding

class AreaCodeSelectAdapter : BaseQuickAdapter<AreaCode, BaseViewHolder>(R.layout.jd_user_auth_item_area_code) {

    /**
     * Matched by code rather than by object identity, so any entry with the same code shows as
     * selected.
     */
    private var mSelected: AreaCode? = null

    override fun convert(helper: BaseViewHolder, item: AreaCode) {
        val isSelected = isSelected(item)
        val binding = helper.itemView.findOrCreateBinding<JdUserAuthItemAreaCodeBinding>()
        if (isSelected) {
            binding.name.setSkinTextColor(
                    0xFF171D33,
                    0xFFF5B9BE
            )
        } else {
            binding.name.setSkinTextColor(
                    0xFF808080,
                    0xFF7D7E80
            )
        }
        // For example, text "Chile" with code 56 reads "Chile+56", with no space added.
        binding.name.text = item.text + "+" + item.code
    }

    /**
     * The selection is stored before setNewData, so the rebind that setNewData triggers already
     * sees it.
     */
    fun setData(data: List<AreaCode>?, select: AreaCode?) {
        mSelected = select
        setNewData(data)
    }

    private fun isSelected(item: AreaCode): Boolean {
        return mSelected?.code == item.code
    }

}
