/*
 * Shows each guide step as a row with its number, title and image copied straight from the model,
 * with no click handling.
 */
package com.valneno.module.setting.video.adapter

import com.valneno.module.setting.video.model.JDSettingVideoGuideModel
import com.valneno.smileback.databinding.JdSettingVideoGuideItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder

class JDSettingVideoGuideAdapter : BaseSingleTypeAdapter<JDSettingVideoGuideModel, JdSettingVideoGuideItemBinding>() {
    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdSettingVideoGuideItemBinding, data: JDSettingVideoGuideModel, position: Int) {
        binding.textNum.text = data.num
        binding.textTitle.text = data.title
        // img is passed to setImageResource, so it must hold a drawable resource id, not a bitmap
        // or a path.
        binding.img.setImageResource(data.img)
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdSettingVideoGuideItemBinding) {

    }

}
