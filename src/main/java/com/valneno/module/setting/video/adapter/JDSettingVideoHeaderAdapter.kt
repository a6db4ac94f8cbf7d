/*
 * Supplies the video settings header as a single row whose layout needs no data, so both binding
 * hooks are left empty.
 */
package com.valneno.module.setting.video.adapter

import com.valneno.smileback.databinding.JdSettingVideoMenuHeaderViewBinding
import com.open.qskit.adapter.BaseSingleItemAdapter
import com.open.qskit.adapter.BindingViewHolder

/**
 * Unit is the one item this adapter holds.
 */
class JDSettingVideoHeaderAdapter : BaseSingleItemAdapter<Unit, JdSettingVideoMenuHeaderViewBinding>(Unit) {
    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdSettingVideoMenuHeaderViewBinding, data: Unit, position: Int) {
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdSettingVideoMenuHeaderViewBinding) {

    }

}
