/*
 * Binds a list of payment channels and marks the row whose data equals selectChannel. When that
 * selected channel has hbFq equal to 1, its row requests instalment options for thirdAmount from
 * JDCoursePayRepository and shows them in a nested grid run by JDCourseHuaBeiAdapter.
 * setHuaBeiData holds the nested adapter's selection and passes each chosen option to
 * onSelectHuaBeiItemListener. Callers set thirdAmount and selectChannel before rows are bound,
 * because binding reads both and each bind of the selected row starts a new request.
 */
package com.valneno.module.course.pay.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.valneno.module.course.pay.model.JDPayChannelData
import com.valneno.module.course.pay.model.JDPayHuaBeiListData
import com.valneno.module.course.pay.repository.JDCoursePayRepository
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdCoursePayChannelHuabeiItemSelectBinding
import com.valneno.smileback.databinding.JdCoursePayChannelSelectChildBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.core.execute
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.ui.decoration.QSGridSpacingItemDecoration
import kotlinx.coroutines.GlobalScope

class JDCoursePayChannelAdapter :
    BaseSingleTypeAdapter<JDPayChannelData.JDPaymentChannel, JdCoursePayChannelSelectChildBinding>() {

    /**
     * Sent as a string in the instalment request. If it is null or not above zero, the instalment
     * block stays hidden even when options come back.
     */
    var thirdAmount: Long? = 0 //总的需要支付的金额，用于计算花呗分期
    /**
     * Compared with each bound item by ==, so selection follows the channel data's equality. A
     * change only shows once the rows are bound again.
     */
    var selectChannel: JDPayChannelData.JDPaymentChannel? = null
    var onSelectHuaBeiItemListener: ((huabeiSelectData: JDPayHuaBeiListData.JDPayHuaBeiData) -> Unit)? =
        null

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdCoursePayChannelSelectChildBinding,
        data: JDPayChannelData.JDPaymentChannel,
        position: Int
    ) {
        binding.ivChannelIcon.loadImage(JDNetwork.getImageURL(data.iconUrl))
        binding.tvChannelName.text = data.paymentName
        binding.tvChannelContent.run {
            // Only channels with hbFq of 1 show the extra content text.
            visibility = if (data.hbFq == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        if (selectChannel == data) {
            binding.ivChannelStatus.apply {
                setSkinSrc(
                    R.drawable.jd_course_circle_selector_true_light,
                    R.drawable.jd_course_circle_selector_true_dark
                )
            }
            if (selectChannel?.hbFq == 1) { // 是花呗
                // Runs on every bind of the selected row, so rebinding that row fetches the
                // options again.
                showHuaBeiListView(thirdAmount, binding) {
                    onSelectHuaBeiItemListener?.invoke(it)
                }
            } else {
                binding.layoutHuaBei.visibility = View.GONE
            }
        } else {
            binding.ivChannelStatus.setSkinSrc(
                R.drawable.jd_course_circle_selector_false,
                R.drawable.jd_course_circle_selector_false
            )
            binding.layoutHuaBei.visibility = View.GONE
        }
    }

    private fun showHuaBeiListView(
        thirdAmount: Long?,
        binding: JdCoursePayChannelSelectChildBinding,
        onSelectHuaBeiItemListener: ((huabeiSelectData: JDPayHuaBeiListData.JDPayHuaBeiData) -> Unit)? = null
    ) {
        // The loading dialog appears only when the adapter's context is a QSBaseActivity;
        // otherwise the request still runs without it.
        val qsBaseActivity = context as? QSBaseActivity
        qsBaseActivity?.showLoadingDialog()
        GlobalScope.execute {
            return@execute JDCoursePayRepository().hbFqDetail(thirdAmount.toString())
        }.observeForever {
            onSuccess {
                qsBaseActivity?.hideLoadingDialog()
                if (it.detailList.isNullOrEmpty()) {
                    binding.layoutHuaBei.visibility = View.GONE
                } else {
                    // Example: if options come back but thirdAmount is 0 or null, (thirdAmount ?:
                    // 0) gives 0 and the block is hidden.
                    if ((thirdAmount ?: 0) > 0) {
                        binding.layoutHuaBei.visibility = View.VISIBLE
                        var adapter = binding.rvHuaBei.adapter as? JDCourseHuaBeiAdapter
                        // A reused row that already holds a JDCourseHuaBeiAdapter skips this
                        // branch, so the spacing decoration is added once per RecyclerView. The
                        // cast requires the layout manager to be a GridLayoutManager and throws
                        // otherwise.
                        if (adapter == null) {
                            val gridLayoutManager =
                                binding.rvHuaBei.layoutManager as GridLayoutManager
                            binding.rvHuaBei.addItemDecoration(
                                QSGridSpacingItemDecoration(
                                    gridLayoutManager.spanCount,
                                    10.dp2px()
                                )
                            )
                            adapter = JDCourseHuaBeiAdapter()
                            binding.rvHuaBei.adapter = adapter
                        }
                        adapter.submitList(it.detailList)
                        // Passes the first option as target, so each successful load selects that
                        // option and reports it to the listener, replacing any earlier choice.
                        setHuaBeiData(
                            target = it.detailList?.getOrNull(0),
                            it,
                            adapter = adapter
                        ) {
                            onSelectHuaBeiItemListener?.invoke(it)
                        }
                        // The clicked item is passed as target, so it always replaces the current
                        // selection.
                        adapter.setOnItemClickListener { _, _, position ->
                            this@JDCoursePayChannelAdapter.setHuaBeiData(
                                target = adapter.getItem(position),
                                it,
                                adapter = adapter
                            ) {
                                onSelectHuaBeiItemListener?.invoke(it)
                            }
                        }
                    } else {
                        binding.layoutHuaBei.visibility = View.GONE
                    }

                }
            }
            // On failure the block is hidden and the error message is shown as a toast.
            onFail {
                qsBaseActivity?.hideLoadingDialog()
                binding.layoutHuaBei.visibility = View.GONE
                showToast(context, it.message)
            }
        }
    }

    /**
     * Updates the nested adapter's selection. With a target, that item is selected. With no target
     * and no current selection, the first entry of data.detailList is selected, or null if the
     * list is empty. With no target and an existing selection, nothing happens. The listener fires
     * and the grid redraws only when the adapter already has items, so callers must submit the
     * list first.
     */
    fun setHuaBeiData(
        target: JDPayHuaBeiListData.JDPayHuaBeiData? = null,
        data: JDPayHuaBeiListData,
        adapter: JDCourseHuaBeiAdapter,
        onSelectHuaBeiItemListener: ((huabeiSelectData: JDPayHuaBeiListData.JDPayHuaBeiData) -> Unit)? = null
    ) {
        if (target != null || adapter.selectHuaBeiData == null) {
            val huaBeiData = target ?: data.detailList?.getOrNull(0)
            adapter.selectHuaBeiData = huaBeiData
            if (adapter.itemCount > 0) {
                huaBeiData?.apply {
                    onSelectHuaBeiItemListener?.invoke(this)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdCoursePayChannelSelectChildBinding
    ) {

    }

    /**
     * Grid of instalment options in which the row equal to selectHuaBeiData gets the highlighted
     * border and the tick.
     */
    class JDCourseHuaBeiAdapter() :
        BaseSingleTypeAdapter<JDPayHuaBeiListData.JDPayHuaBeiData, JdCoursePayChannelHuabeiItemSelectBinding>() {

        /**
         * Changed through setHuaBeiData, which also calls notifyDataSetChanged so the rows
         * repaint.
         */
        var selectHuaBeiData: JDPayHuaBeiListData.JDPayHuaBeiData? = null

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdCoursePayChannelHuabeiItemSelectBinding,
            data: JDPayHuaBeiListData.JDPayHuaBeiData,
            position: Int
        ) {
            // Text is written only for positive values; otherwise the view keeps whatever a
            // recycled row last showed.
            if (data.fqNum > 0) {
                // The fee shown is showTotalPoundage divided by 100.
                binding.textHuaBeiItemTerm.text =
                    "分" + data.fqNum + "期 (" + data.showTotalPoundage / 100 + "手续费)"
            }
            if (data.periodPeriodAmount > 0) {
                binding.textHuaBeiItemPrice.text =
                    "¥" + FormatUtil.price(data.periodPeriodAmount) + "/期"
            }
            // Compared by ==, so the highlight depends on the item's equality, not on its
            // position.
            if (selectHuaBeiData == data) {
                binding.root.setSkinBorderColor(0xFF171D33, 0xFFF5B9BE)
                binding.imgHuaBeiItemSelect.visibility = View.VISIBLE
            } else {
                binding.root.setSkinBorderColor(0xB3999999, 0xB3999999)
                binding.imgHuaBeiItemSelect.visibility = View.GONE
            }
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdCoursePayChannelHuabeiItemSelectBinding
        ) {

        }

    }

}
