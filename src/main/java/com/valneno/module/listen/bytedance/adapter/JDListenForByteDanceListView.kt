/*
 * Binds the listen list row: a status banner built from the item's service info, and a nested list
 * of records shown by its own item adapter. The service counts as running only when isServiceTime
 * is exactly true. A null service or null flag therefore shows the not-started state, and a
 * missing description leaves the tip text empty. The nested adapter is made on the first bind and
 * reused by later binds of the same row view.
 */
package com.valneno.module.listen.bytedance.adapter

import android.content.Context
import android.view.View
import com.valneno.module.listen.bytedance.model.JDListenBaseItem
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdListenForByteDanceTypeListViewBinding
import com.open.qskit.extension.findBinding

class JDListenForByteDanceListView(view: View) : JDListenByteDanceBaseItemView(view) {

    companion object {
        const val LAYOUT_ID = R.layout.jd_listen_for_byte_dance_type_list_view

        const val TYPE = LAYOUT_ID
    }

    override fun convert(context: Context, item: JDListenBaseItem) {
        super.convert(context, item)
        val binding = findBinding(JdListenForByteDanceTypeListViewBinding::class.java, itemView)

        val listenList = item.listenList?.records
        val byteDanceService = item.byteDanceService
        val formSelectBean = item.formSelectBean

        //true: 服务中  false: 服务未开始
        val serviceStatus = byteDanceService?.isServiceTime == true
        val serviceTime = byteDanceService?.description ?: ""
        binding.listenStatusTipView.text = serviceTime
        // The bottom tip shows only in the not-started state and is removed from layout while the
        // service runs.
        binding.textBottomTips.visibility = if (!serviceStatus) View.VISIBLE else View.GONE
        if (serviceStatus) {
            //服务中
            binding.listenStatusImageView.setBackgroundColor(0xff73caad)
            // The banner background uses the same color as the marker, but with a low alpha of
            // 0x1f instead of the opaque 0xff.
            binding.layoutListenStatus.setBackgroundColor(0x1f73caad)
            binding.listenStatusView.text = "今日服务进行中"

            binding.listenStatusView.setSkinTextColor(0xff73caad, 0xff73caad)
        } else {
            //未开始
            binding.listenStatusImageView.setBackgroundColor(0xffe54d4d)
            binding.layoutListenStatus.setBackgroundColor(0x1fe54d4d)
            binding.listenStatusView.text = "今日服务未开始"

            binding.listenStatusView.setSkinTextColor(0xffe54d4d, 0xffe54d4d)
        }

        // The adapter already on the RecyclerView is reused if present; otherwise a new one is
        // made and attached with bindToRecyclerView.
        val adapter = (binding.rvTypeList.adapter as JDListenForByteDanceItemAdapter?)
            ?: JDListenForByteDanceItemAdapter().apply {
                bindToRecyclerView(binding.rvTypeList)
            }

        // A null or empty list clears the earlier rows and still updates the service and form values.
        if (!listenList.isNullOrEmpty()) {
            // These are set before setNewData, so rows bound after that call read the current
            // service and form values.
            adapter.byteDanceService = byteDanceService
            adapter.formSelectBean = formSelectBean
            adapter.setNewData(listenList)
        } else {
            adapter.byteDanceService = byteDanceService
            adapter.formSelectBean = formSelectBean
            adapter.setNewData(null)
        }
    }
}
