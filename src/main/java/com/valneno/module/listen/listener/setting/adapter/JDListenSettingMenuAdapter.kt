/*
 * Shows each settings menu item's name in a row and, when the row is tapped, opens that item's url
 * through QSRouters. The click handler is set once when a holder is created, while the text is set
 * again on every bind.
 */
package com.valneno.module.listen.listener.setting.adapter

import com.valneno.module.listen.listener.setting.model.JDListenSettingMenuItemModel
import com.valneno.smileback.databinding.JdListenSettingMenuItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.router.QSRouters

class JDListenSettingMenuAdapter : BaseSingleTypeAdapter<JDListenSettingMenuItemModel, JdListenSettingMenuItemBinding>() {
    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdListenSettingMenuItemBinding) {
        // A null url is passed on as an empty string, so navigation is still called rather than
        // skipped.
        bindClick(holder) { _, data, _ ->
            QSRouters.build(context).navigation(data.url ?: "")
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdListenSettingMenuItemBinding, data: JDListenSettingMenuItemModel, position: Int) {
        binding.textItemName.text = data.name ?: ""
    }
}
