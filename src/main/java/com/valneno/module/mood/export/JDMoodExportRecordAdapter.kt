/*
 * Shows previous exports in a list: each row gives the export time and its record count. Tapping a
 * row opens that record's exportUrl through the router.
 */
package com.valneno.module.mood.export

import com.valneno.module.mood.export.model.JDMoodExportRecord
import com.valneno.smileback.databinding.JdMoodExportItemRecordBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.router.QSRouters
import java.text.SimpleDateFormat

class JDMoodExportRecordAdapter : BaseSingleTypeAdapter<JDMoodExportRecord, JdMoodExportItemRecordBinding>() {

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdMoodExportItemRecordBinding
    ) {
        // The click listener is set once per view holder and gets the current row's data when
        // tapped.
        bindClick(holder) { view, data, _ ->
            QSRouters.build(view.context).navigation(data.exportUrl)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdMoodExportItemRecordBinding,
        data: JDMoodExportRecord,
        position: Int
    ) {
        binding.titleView.text = SimpleDateFormat("yyyy年M月d日 HH:mm").format(data.exportTime)
        binding.countView.text = "${data.recordCount}条日记"
    }
}
