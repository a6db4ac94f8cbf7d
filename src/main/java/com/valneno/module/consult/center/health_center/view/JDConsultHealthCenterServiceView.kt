/*
 * Shows the service-guarantee block: a title plus a list fed from serviceEnsureDesc. The whole
 * view hides itself when given null data. The one adapter is created with the view and attached to
 * the list on first use, and each call then replaces the list's data.
 */
package com.valneno.module.consult.center.health_center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.valneno.module.consult.center.health_center.adapter.JDConsultHealthCenterServiceAdapter
import com.valneno.module.consult.center.health_center.bean.JDHealthServiceData
import com.valneno.smileback.databinding.ViewConsultHealthCenterServiceBinding
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

/**
 * 全程服务保障
 */
class JDConsultHealthCenterServiceView constructor(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    private val binding = ViewConsultHealthCenterServiceBinding.inflate(LayoutInflater.from(context), this)

    private val adapter: JDConsultHealthCenterServiceAdapter = JDConsultHealthCenterServiceAdapter()

    fun setData(data: JDHealthServiceData?) {
        // Unlike the team block, null data hides this entire view rather than leaving the old
        // content.
        if (data == null) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        binding.textTitle.text = data.title ?: "" // 全程服务保障
        // The adapter is assigned only while the list has none, so later calls reuse the same
        // adapter.
        if (binding.rvService.adapter == null) {
            binding.rvService.adapter = adapter
        }
        adapter.setNewData(data.serviceEnsureDesc) // 服务列表
    }
}
