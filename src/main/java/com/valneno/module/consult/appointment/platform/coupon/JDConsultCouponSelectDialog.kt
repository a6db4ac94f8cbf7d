/*
 * A bottom sheet for choosing a coupon, with two tabs that share one adapter. Tab 0 lists
 * usableList in selectable mode and tab 1 lists unusableList in the disabled look. Because
 * `adapter.select` is never cleared on a tab switch, the choice survives switching tabs. A tip
 * line sums up the choice and its discount, capped at `price`. The tip is refreshed at init and
 * from each adapter callback. Confirm dismisses the sheet and hands `adapter.select` (possibly
 * null) to the caller. The dialog registers itself as a skin listener in init and unregisters in
 * dismiss, and a skin change rebuilds the tabs.
 */
package com.valneno.module.consult.appointment.platform.coupon

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.common.coupon.model.JDCommonCouponData
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.valneno.smileback.databinding.JdConsultCouponDialogSelectBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder

class JDConsultCouponSelectDialog(
    context: Context,
    private val data: JDCommonCouponData,
    private val price: Long,
    private val select: JDCommonCouponItemData?,
    private val optimal: Boolean,
    private val onItemSelectedListener: ((JDCommonCouponItemData?) -> Unit)
) : JDBaseBottomSheetDialog(context), QMUISkinManager.OnSkinChangeListener {

    private val binding = JdConsultCouponDialogSelectBinding.inflate(layoutInflater)
    /**
     * The tip says "best" only if optimal is true, an item is selected and it sits at position 0;
     * for example, selecting position 1 gives the plain tip even with optimal true.
     */
    private var adapter = JDConsultCouponListAdapter { item: JDCommonCouponItemData?, pos: Int ->
        val best = optimal && item != null && pos == 0
        changeSelectTip(best)
    }

    init {
        addContentView(binding.root, 0.9f)
        setAllowDrag(true)
        setOutSideCancelable(true)
        useContextSkinManager()

        // The explain link appears only when useDescription has non-blank text.
        binding.explainView.visibility = if (data.useDescription.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.explainView.onClick {
            showExplainDialog()
        }
        // The listener gets whatever is selected, even while the unusable tab is showing, because
        // that selection carries over from tab 0.
        binding.confirmView.onClick {
            dismiss()
            onItemSelectedListener.invoke(adapter.select)
        }
        // Setting the initial selection triggers the setter's redraw before the list is submitted.
        adapter.select = select

        binding.recyclerView.adapter = adapter

        // changeTab is called directly here because the click listener set below drives it only
        // for user taps.
        initTabView()
        binding.tabView.selectTab(0)
        changeTab(0)

        // This is the same "best" rule as in the adapter callback, using indexOf (which relies on
        // equals); a null usableList makes the comparison false.
        val best = select != null &&
                data.usableList?.indexOf(select) == 0 &&
                optimal
        changeSelectTip(best)

        binding.tabView.setOnTabClickListener { _, position ->
            changeTab(position)
            false
        }

        // If no skin manager is found, nothing is registered, and the removal in dismiss does
        // nothing either.
        QSSkinManager.getSkinManager(context)?.addSkinChangeListener(this)
    }

    override fun dismiss() {
        // Unregistering here keeps the skin manager from calling back into a closed dialog; the
        // confirm button passes through this path too.
        QSSkinManager.getSkinManager(context)?.removeSkinChangeListener(this)
        super.dismiss()
    }

    /**
     * initTabView reads the skin colors only when it builds the tabs, so the tabs are rebuilt and
     * the previous tab index is restored; changeTab is not rerun, so the list and the confirm
     * button colors stay as they were.
     */
    override fun onSkinChange(skinManager: QMUISkinManager?, oldSkin: Int, newSkin: Int) {
        val selected = binding.tabView.selectedIndex
        initTabView()
        binding.tabView.selectTab(selected)
        adapter.notifyDataSetChanged()
    }

    private fun initTabView() {
        binding.tabView.reset()
        binding.tabView.setIndicator(JDUserFollowIndicator(0f, 3.dp2px().toFloat()))

        val color = Color.parseColor(if (QSSkinManager.isDarkSkin(context)) "#FAFAFA" else "#7D7E82")
        val colorSelect = Color.parseColor(if (QSSkinManager.isDarkSkin(context)) "#FAFAFA" else "#191919")

        val builder: QMUITabBuilder = binding.tabView.tabBuilder()
            .setColor(color, colorSelect)
            .setTextSize(SizeUtils.sp2px(14f), SizeUtils.sp2px(14f))
        builder.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
        val titleUsable = getTabTitle("可用优惠券", data.usableList)
        binding.tabView.addTab(builder.setText(titleUsable).build(context))
        val titleUnusable = getTabTitle("不可用优惠券", data.unusableList)
        binding.tabView.addTab(builder.setText(titleUnusable).build(context))

        binding.tabView.notifyDataChanged()
    }

    /**
     * " (n)" is appended only for a non-empty list: three items give "title (3)", while a null or
     * empty list gives the bare title.
     */
    private fun getTabTitle(title: String, list: List<*>?): String {
        val builder = StringBuilder(title)
        if (!list.isNullOrEmpty()) {
            builder.append(" (")
                .append(list.size)
                .append(")")
        }
        return builder.toString()
    }

    private fun showExplainDialog() {
        JDCenterDialogBuilder(context)
            .setType(JDCenterDialogType.SCROLL_TEXT)
            .setTitle("优惠券使用说明")
            .setText(data.useDescription)
            .setShowClose(false)
            .setConfirmBtn("我知道了") { dialog -> dialog.dismiss() }
            .build()
            .show()
    }

    private fun changeTab(position: Int) {
        // Position 0 is the usable tab; any other position is treated as unusable.
        val isUsable = position == 0

        binding.tipView.visibility = if (isUsable) View.VISIBLE else View.GONE

        adapter.use = isUsable

        val list = if (isUsable) data.usableList else data.unusableList
        adapter.submitList(list)
        // The empty state shows for a null or empty list, and the loading state is hidden
        // otherwise.
        if (list.isNullOrEmpty()) {
            binding.statusView.showNoData()
        } else {
            binding.statusView.hideLoading()
        }
        binding.recyclerView.scrollToPosition(0)

        if (isUsable) {
            binding.confirmView.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
            binding.confirmView.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
        } else {
            // On the unusable tab the button uses the same colors as the usable tab with a lower
            // alpha.
            binding.confirmView.setSkinTextColor(0x66FAFAFA, 0x66191919)
            binding.confirmView.setSkinBackgroundColor(0x66171D33, 0x66F5B9BE)
        }
    }

    /**
     * The parameter `optimal` shadows the constructor property of the same name. For example, with
     * price 5000 and a deductibleAmount of 8000 the tip shows formatPrice(5000), and a
     * deductibleAmount of -100 shows formatPrice(0).
     */
    private fun changeSelectTip(optimal: Boolean = false) {
        val select = adapter.select
        val builder = StringBuilder()
        if (select == null) {
            builder.append("请选择优惠券")
        } else {
            if (optimal) {
                builder.append("已选中最省优惠券，")
            } else {
                builder.append("使用优惠券1张，")
            }
            // The discount never exceeds the price and never drops below zero
            val deductibleAmount = if (select.deductibleAmount > price) {
                price
            } else {
                select.deductibleAmount
            }
            builder.append("共优惠 ¥")
                .append(FormatUtil.formatPrice(if (deductibleAmount < 0L) 0L else deductibleAmount))
        }
        // The StringBuilder is assigned directly as the CharSequence text.
        binding.tipView.text = builder
    }
}
