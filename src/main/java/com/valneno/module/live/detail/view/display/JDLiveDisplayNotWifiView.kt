/*
 * Two-button content whose cancel tap reports false and confirm tap reports true through onClick.
 * The binding is created once at construction, so every getContentLayout call returns the same
 * root.
 */
package com.valneno.module.live.detail.view.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.databinding.JdLiveDetailViewDisplayNotWifiBinding
import com.open.qskit.extension.onClick

class JDLiveDisplayNotWifiView(context: Context) : JDLiveDisplayBaseView(context) {

    private val binding = JdLiveDetailViewDisplayNotWifiBinding.inflate(LayoutInflater.from(context))

    override fun getContentLayout(): View? {
        binding.tvNotWifiCancel.onClick {
            onClick?.invoke(false)
        }
        binding.tvNotWifiConfirm.onClick {
            onClick?.invoke(true)
        }
        return binding.root
    }

    /**
     * The listeners read this when tapped, so it can still be set after initView.
     */
    var onClick: ((Boolean) -> Unit)? = null
}
