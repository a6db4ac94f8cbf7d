/*
 * Lets the user pick a coupon in a bottom sheet, shows how much the pick saves against price, and
 * passes the chosen item, or null, to onItemSelectedListener when confirm is tapped. The adapter
 * holds the current selection. Its callback and init both rebuild the tip text from that
 * selection. Init builds the two tabs (usable and unusable lists from data), applies colors, shows
 * tab 0 and only then registers for skin changes. dismiss removes that listener. onSkinChange
 * rebuilds the tabs and colors while keeping the open tab.
 */
package com.valneno.module.common.coupon.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.common.coupon.adapter.JDCommonCouponListAdapter
import com.valneno.module.common.coupon.model.JDCommonCouponData
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.valneno.smileback.common.view.StatusView
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2

/**
 * 优惠券选择弹窗
 */
class JDCommonCouponSelectDialog(
    context: Context,
    private val data: JDCommonCouponData,
    private val price: Long,
    select: JDCommonCouponItemData?,
    optimal: Boolean,
    private val onItemSelectedListener: (JDCommonCouponItemData?) -> Unit,
) :
    JDBaseBottomSheetDialog(context), QMUISkinManager.OnSkinChangeListener {

    /**
     * The adapter owns the selection. The lambda given to it calls changeSelectTip with its
     * default optimal = false, so whenever it runs, the "best coupon" wording from init is
     * dropped.
     */
    private var adapter: JDCommonCouponListAdapter = JDCommonCouponListAdapter {
        changeSelectTip()
    }

    init {
        addContentView(R.layout.jd_common_coupon_dialog_select, 0.9f)
        setAllowDrag(true)
        setOutSideCancelable(true)

        setSkinManager(QSSkinManager.getSkinManager(context))

        findViewById<TextView>(R.id.explain_view).run {
            // The explain link is hidden when useDescription is null or blank. Otherwise a tap
            // opens the description in a scrolling center dialog.
            visibility = if (data.useDescription.isNullOrBlank()) View.GONE else View.VISIBLE
            onClick {
                showExplainDialog()
            }
        }

        findViewById<TextView>(R.id.confirm_view).onClick() {
            // Dismissing first also unregisters the skin listener. adapter.select may be null, and
            // null is passed through as is.
            dismiss()
            onItemSelectedListener(adapter.select)
        }

        adapter.select = select
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        initTabView()
        findViewById<QMUITabSegment2>(R.id.tab_view).selectTab(0)
        changeUISkin()
        changeTab(0)
        // The optimal wording appears only when the caller passed a selection and flagged it as
        // optimal.
        changeSelectTip(select != null && optimal)

        findViewById<QMUITabSegment2>(R.id.tab_view).setOnTabClickListener { _, index ->
            changeTab(index)
            return@setOnTabClickListener false
        }
        // Paired with removeSkinChangeListener in dismiss().
        QSSkinManager.getSkinManager(context)?.addSkinChangeListener(this)
    }

    override fun dismiss() {
        QSSkinManager.getSkinManager(context)?.removeSkinChangeListener(this)
        super.dismiss()
    }

    override fun onSkinChange(skinManager: QMUISkinManager?, oldSkin: Int, newSkin: Int) {
        // The index is read before initTabView resets the segment, so the user stays on the same
        // tab after a skin change. notifyDataSetChanged redraws the rows in the new skin.
        val selected = findViewById<QMUITabSegment2>(R.id.tab_view).selectedIndex
        initTabView()
        findViewById<QMUITabSegment2>(R.id.tab_view).selectTab(selected)
        changeUISkin()
        adapter.notifyDataSetChanged()
    }

    private fun initTabView() {
        // reset clears the old tabs so a rebuild on skin change does not append duplicates. One
        // builder is reused for both tabs, with only the text changed.
        findViewById<QMUITabSegment2>(R.id.tab_view).reset()
        findViewById<QMUITabSegment2>(R.id.tab_view).setIndicator(
            JDUserFollowIndicator()
        )
        val isDarkSkin = QSSkinManager.isDarkSkin(context)
        val textColor: Int = Color.parseColor(if (isDarkSkin) "#FAFAFA" else "#7D7E82")
        val textSelectColor: Int = Color.parseColor(if (isDarkSkin) "#F2BFCB" else "#40434C")
        val builder = findViewById<QMUITabSegment2>(R.id.tab_view).tabBuilder()
            .setColor(textColor, textSelectColor)
            .setTextSize(SizeUtils.sp2px(14f), SizeUtils.sp2px(14f))
        builder.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
        findViewById<QMUITabSegment2>(R.id.tab_view).addTab(
            builder
                .setText(getTabTitle("可用优惠券", data.usableList))
                .build(context)
        )
        findViewById<QMUITabSegment2>(R.id.tab_view).addTab(
            builder
                .setText(getTabTitle("不可用优惠券", data.unusableList))
                .build(context)
        )
        findViewById<QMUITabSegment2>(R.id.tab_view).notifyDataChanged()
    }

    private fun changeUISkin() {
        val isDarkSkin = QSSkinManager.isDarkSkin(context)
        val tipColor = if (isDarkSkin) "#22283D" else "#10CC3E3E"
        findViewById<TextView>(R.id.tip_view).setBackgroundColor(Color.parseColor(tipColor))
        val confirmBgColor: String = if (isDarkSkin) "#F6D5DD" else "#171D33"
        findViewById<TextView>(R.id.confirm_view).setBackgroundColor(
            Color.parseColor(confirmBgColor)
        )
        val confirmTextColor: String = if (isDarkSkin) "#171D33" else "#FAFAFA"
        findViewById<TextView>(R.id.confirm_view).setTextColor(Color.parseColor(confirmTextColor))
    }

    /**
     * A count is added only for a non-empty list. For example, three usable coupons give "可用优惠券
     * (3)", while a null or empty list gives the bare title.
     */
    private fun getTabTitle(title: String, list: List<*>?): String {
        val builder = StringBuilder(title)
        if (!list.isNullOrEmpty()) {
            builder.append(" (")
            builder.append(list.size)
            builder.append(")")
        }
        return builder.toString()
    }

    private fun showExplainDialog() {
        JDCenterDialogBuilder(context)
            .setType(JDCenterDialogType.SCROLL_TEXT)
            .setTitle("优惠券使用说明")
            .setText(data.useDescription)
            .setConfirmBtn("我知道了") {
                it.dismiss()
            }
            .build()
            .show()
    }

    private fun changeTab(position: Int) {
        // Tab 0 is the usable list and shows the tip and confirm button. Any other tab hides both,
        // so unusable coupons can only be viewed.
        val isUse = position == 0
        findViewById<TextView>(R.id.tip_view).visibility = if (isUse) View.VISIBLE else View.GONE
        findViewById<View>(R.id.bottom_line_view).visibility = View.GONE
        findViewById<TextView>(R.id.confirm_view).visibility =
            if (isUse) View.VISIBLE else View.GONE
        // The use flag is set before the list is submitted, so the adapter renders the new rows in
        // the right mode.
        adapter.use = isUse
        val list = (if (isUse) data.usableList else data.unusableList)
        adapter.submitList(list)
        // A null or empty list shows the no-data state. Otherwise the status view is cleared.
        if (list.isNullOrEmpty()) {
            findViewById<StatusView>(R.id.status_view).showNoData()
        } else {
            findViewById<StatusView>(R.id.status_view).hideLoading()
        }
        // Returns to the top so the new list does not keep the old tab's scroll offset.
        findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
    }

    private fun changeSelectTip(optimal: Boolean = false) {
        val select = adapter.select
        val builder = StringBuilder()
        if (select == null) {
            builder.append("请选择优惠券")
        } else {
            if (optimal) {
                builder.append("已选中最省优惠券，使用优惠券，")
            } else {
                builder.append("使用优惠券1张，")
            }
            // The saving shown is clamped to the range 0..price. With price 5000, a
            // deductibleAmount of 8000 shows 5000 and -100 shows 0. The upper clamp runs first, so
            // a negative price also ends at 0.
            var deductibleAmount = select.deductibleAmount
            if (deductibleAmount > price) {
                deductibleAmount = price
            }
            if (deductibleAmount < 0) {
                deductibleAmount = 0
            }
            builder.append("共优惠 ¥")
            builder.append(FormatUtil.formatPrice(deductibleAmount))
        }
        // The builder is assigned directly as the CharSequence text.
        findViewById<TextView>(R.id.tip_view).text = builder
    }
}
