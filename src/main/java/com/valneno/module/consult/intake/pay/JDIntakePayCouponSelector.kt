/*
 * Shows a bottom sheet listing payment coupons and returns the one the user picked, or null.
 * IntakeCouponAdapter holds the selection in selectCoupon. Tapping a row toggles that field and
 * rebinds the list, and the confirm button reads it and hands it to onSelect. onDataChanged swaps
 * in a new list after construction, replacing the selection with the caller's only when the
 * current one is absent from the new list.
 */
package com.valneno.module.consult.intake.pay

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.intake.pay.bean.JDPayCouponEntity
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDIntakePayCouponSelector(context: Context,
                                var data: MutableList<JDPayCouponEntity>?,
                                selectCoupon: JDPayCouponEntity?,
                                onSelect: (JDPayCouponEntity?) -> Unit) : JDBaseBottomSheetDialog(context) {
    init {
        addContentView(R.layout.consult_dialog_intake_pay_selector, 0.9f)
        setAllowDrag(true)
        setOutSideCancelable(false)

        findViewById<AppCompatImageView>(R.id.ivClose).onClick {
            dismiss()
        }

        findViewById<RecyclerView>(R.id.rvCoupon).run {
            layoutManager = JDLinearLayoutManager.verticalInstance(context)
            adapter = IntakeCouponAdapter(data, selectCoupon).apply {
                // The adapter shows this layout when it holds no coupons.
                emptyView = LayoutInflater.from(context).inflate(R.layout.consult_view_intake_pay_no_coupon, null)
            }
        }

        findViewById<AppCompatTextView>(R.id.btnConfirm).onClick {
            // The value is null when the user tapped the selected coupon again to clear it, so
            // onSelect must handle no coupon.
            onSelect((this@JDIntakePayCouponSelector.findViewById<RecyclerView>(R.id.rvCoupon).adapter as IntakeCouponAdapter).selectCoupon)
            dismiss()
        }

    }

    fun onDataChanged(data: MutableList<JDPayCouponEntity>?, selectCoupon: JDPayCouponEntity?) {
        this.data = data

        findViewById<RecyclerView>(R.id.rvCoupon).adapter.let { adapter ->
            adapter as IntakeCouponAdapter
            // keep the current selection if it is still in the new list
            if ((data?.indexOf(adapter.selectCoupon) ?: -1) < 0) {
                // indexOf relies on the entity's equals. A null data list yields -1, so the
                // caller's selectCoupon then replaces the current one.
                adapter.selectCoupon = selectCoupon
            }
            adapter.setNewData(data)
        }
    }

    class IntakeCouponAdapter(data: MutableList<JDPayCouponEntity>?,
                              defaultSelect: JDPayCouponEntity?) :
            BaseQuickAdapter<JDPayCouponEntity, BaseViewHolder>(R.layout.consult_item_intake_coupon, data) {
        var selectCoupon: JDPayCouponEntity? = defaultSelect

        override fun convert(helper: BaseViewHolder, item: JDPayCouponEntity?) {
            val itemView = helper.itemView

            itemView.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    // Only the last row gets a 15 dp bottom margin. With three coupons, position 2
                    // gets it while positions 0 and 1 are set back to 0, because recycled views
                    // keep earlier margins.
                    it.bottomMargin = if (helper.layoutPosition == data.size - 1) 15.dp2px() else 0
                }
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvCouponName).text = item?.couponName
            itemView.findViewById<AppCompatTextView>(R.id.tvCouponTimeStatus).text = item?.expDate
            itemView.findViewById<AppCompatTextView>(R.id.tvCouponAmount).text = FormatUtil.formatPrice(item?.denomination)

            itemView.findViewById<TextView>(R.id.tvDescription).text = item?.ruleDescribe

            // Selection is matched by couponId rather than by object identity, so a coupon from a
            // refreshed list still shows as checked.
            itemView.findViewById<AppCompatImageView>(R.id.ivCheckStatus).isSelected =
                    selectCoupon != null && selectCoupon?.couponId == item?.couponId

            itemView.onClick {
                if (item?.couponId != selectCoupon?.couponId) {
                    selectCoupon = item
                } else {
                    selectCoupon = null
                }
                // Rebinding every row clears the check on the previously chosen coupon, so at most
                // one row stays checked.
                notifyDataSetChanged()
            }
        }
    }
}
