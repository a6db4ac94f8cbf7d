/*
 * Bottom sheet that shows a course's full-reduction promotion and its claimable coupons, and lets
 * the user claim a coupon. On construction it sets up the sheet, binds the adapter to the recycler
 * view and fetches data through JDCourseVM.getCouponList. The callback then chooses between the
 * empty state, the full-reduction header and the coupon list. Claim taps in the adapter go to
 * getCoupon. On success it patches the claimed item's status in place and redraws that row; on
 * failure it clears the list and requests it again.
 */
package com.valneno.module.course.detail.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.course.detail.adapter.JDCourseDetailGetCouponAdapter
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.JDCourseVM
import com.valneno.smileback.course.detail.model.JDCourseCouponListData
import com.valneno.smileback.course.detail.model.JDCourseCouponsData
import com.valneno.smileback.databinding.JdCourseDetailGetCouponDialogBinding
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinConstraintLayout
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.utils.DateUtils
import com.open.qskit.extension.gone
import com.open.qskit.extension.visible
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDCourseDetailGetCouponDialog(
    context: Context,
    val courseId: String,
    val productId: String,
    val categoryId: String,
    val isDeposit: Boolean? = false
) : JDBaseBottomSheetDialog(context) {

    private lateinit var adapter: JDCourseDetailGetCouponAdapter
    /**
     * Starts empty and is replaced by usable_coupon_list after a successful fetch that returns
     * coupons. Claim positions from the adapter index into this list.
     */
    var list: List<JDCourseCouponsData> = arrayListOf()

    private val binding = JdCourseDetailGetCouponDialogBinding.inflate(LayoutInflater.from(context))

    init {
        // The content is added with 0.9f, and the sheet can be dragged and cancelled by touching
        // outside it.
        addContentView(binding.root, 0.9f)
        setAllowDrag(true)
        setOutSideCancelable(true)
        setSkinManager(QSSkinManager.getSkinManager(context))

        adapter = JDCourseDetailGetCouponAdapter().apply {
            bindToRecyclerView(binding.rvCoupon)
        }

        // The request is sent before the listeners below are attached. Results arrive through the
        // callback, so the dialog still works while the request is in flight.
        requestList()

        binding.layoutClose.onClick {
            dismiss()
        }

        adapter.setOnClickGetCouponListener(object : JDCourseDetailGetCouponAdapter.OnClickGetCouponListener {
            override fun getCoupon(item: JDCourseCouponsData, position: Int) {
                // Passes the current list field, so the position is resolved against the list
                // shown when the tap happened.
                getCoupon(item, position, list)
            }
        })
    }


    private fun requestList() {
        JDCourseVM().getCouponList(
            courseId,
            productId,
            categoryId,
        ) { isSuccess, data, error ->
            if (isSuccess) {
                // The empty state is used when there is no data at all, or when there is neither a
                // full-reduction promotion nor any usable coupon.
                if (data == null || (data.fullReduction == null && data.usable_coupon_list.isNullOrEmpty())) {
                    //暂无优惠券
                    binding.rvCoupon.gone()
                    binding.fullHeader.gone()
                    binding.layoutEmpty.visible()
                } else {
                    //满减
                    if (data.fullReduction != null) {
                        addHeaderView(data)
                    } else {
                        binding.fullHeader.gone()
                    }
                    //全款订金，优惠券不显示
                    if (isDeposit == true) {
                        binding.rvCoupon.gone()
                        binding.textCouponBottomTitle.gone()
                        if (data.fullReduction == null) binding.layoutEmpty.visible()
                    } else {
                        //优惠券
                        if (!data.usable_coupon_list.isNullOrEmpty()) {
                            list = data.usable_coupon_list!!
                            binding.rvCoupon.visible()
                            adapter.setNewData(list)
                            binding.textCouponBottomTitle.visible()
                        } else {
                            binding.rvCoupon.gone()
                            binding.textCouponBottomTitle.gone()
                        }
                    }
                }

            } else {
                // A failed request resets every section to the empty state and toasts the error
                // message.
                binding.textCouponBottomTitle.gone() //标题
                binding.rvCoupon.gone()  //优惠券
                binding.fullHeader.gone() //满减
                binding.layoutEmpty.visible() //暂无优惠券

                QSToastUtil.show(error?.message)
            }
        }
    }

    /**
     * Only called when fullReduction is non-null, but it checks again because the parameter is
     * nullable.
     */
    private fun addHeaderView(data: JDCourseCouponListData?) {
        val fullReduction = data?.fullReduction
        binding.fullHeader.visible()
        if (fullReduction != null) {
            binding.textTitle.text = fullReduction.show_name
            binding.textContent.text = fullReduction.show_text
            // Formats the range as the start date (yyyy-MM-dd) and mill2HHmmBJ time, then 至, then
            // the end date and time.
            binding.textTime.text =
                "${DateUtils.mill2Date(fullReduction.start_time, "yyyy-MM-dd")} ${DateUtils.mill2HHmmBJ(fullReduction.start_time)} 至 ${DateUtils.mill2Date(fullReduction.end_time, "yyyy-MM-dd")} ${DateUtils.mill2HHmmBJ(fullReduction.end_time)}"

            // The range and its companion label are shown only when start_time is present.
            binding.textTime.visibility =
                if (fullReduction.start_time != null) View.VISIBLE else View.GONE
            binding.textTimeUni.visibility = if (binding.textTime.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    private fun getCoupon(item: JDCourseCouponsData, position: Int, list: List<JDCourseCouponsData>) {
        // A null template_id is sent as an empty string.
        JDCourseVM().getCoupon(item.template_id ?: "") { isSuccess, data, error ->
            if (isSuccess) {
                if (data != null) {
                    // This bounds check skips the row update when the list has changed size since
                    // the tap. The success toast still shows.
                    if (position in list.indices) {
                        list[position].loot_all_status = data.loot_all_status
                        list[position].record_status = data.record_status
                        adapter.notifyItemChanged(position)
                    }
                    QSToastUtil.show("领券成功")
                }
            } else {
                QSToastUtil.show(error?.message)

                //清空列表，重新请求
                (list as MutableList<JDCourseCouponsData>).clear()
                // The list is emptied first, then a fresh request is sent, and the adapter is told
                // its whole data set changed.
                requestList()
                adapter.notifyDataSetChanged()
            }
        }
    }

}
