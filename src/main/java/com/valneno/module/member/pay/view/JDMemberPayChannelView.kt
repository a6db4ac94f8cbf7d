/*
 * Shows a balance checkbox above a list of payment channels and works out how a price is split
 * between the user's balance and a channel. setBalance should run before setPayPrice: only
 * setBalance pre-ticks the box, and only setPayPrice recomputes and reports. A tick, a price
 * change or a channel tap leads to changePayChannel, which reads the adapter's select index and
 * the checkbox. It then reports the split through onPayChannelChangeListener.
 */
package com.valneno.module.member.pay.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.pay.bean.JDPaymentChannelEntity
import com.valneno.module.member.pay.model.JDMemberPayChannelData.Companion.PAY_CHANNEL_BALANCE
import com.valneno.module.member.pay.model.JDMemberPayChannelData.Companion.PAY_TYPE_BALANCE
import com.valneno.module.member.pay.model.JDMemberPayChannelData.Companion.PAY_TYPE_PART_BALANCE
import com.valneno.module.member.pay.model.JDMemberPayChannelData.Companion.PAY_TYPE_THIRD_PARTY
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setImageURL
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDMemberPayChannelView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val adapter: JDPayChannelAdapter
    private var balance = 0L
    private var totalPrice = 0L
    /**
     * Holds one of the three PAY_TYPE constants; only changePayChannelUI sets it, and
     * changePayChannel reports it unchanged.
     */
    private var payType = PAY_TYPE_BALANCE
    /**
     * Receives the mode, the channel code and title, the full price, the part taken from balance,
     * and the rest charged to the channel.
     */
    var onPayChannelChangeListener: ((
        payType: String,
        payForChannel: String,
        payChannelTitle: String,
        totalPrice: Long,
        balance: Long,
        payPrice: Long
    ) -> Unit)? = null

    init {
        // A channel tap only reports the split again; the mode stays as changePayChannelUI last
        // set it.
        adapter = JDPayChannelAdapter(
            listener = {
                changePayChannel()
            }
        )
        LayoutInflater.from(context).inflate(R.layout.jd_member_pay_view_channel, this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Flips the tick first, so the recompute that follows sees the new state.
        findViewById<QMUILinearLayout>(R.id.balance_layout).onClick {
            this@JDMemberPayChannelView.findViewById<CheckBox>(R.id.balance_check_view).apply {
                isChecked = !isChecked
            }
            changePayChannelUI()
        }
        // The list shows at most two channels until this link is tapped; the link then hides
        // itself and the adapter shows every channel.
        findViewById<TextView>(R.id.other_channel_view).onClick {
            it.visibility = View.GONE
            adapter.expand = true
        }
    }

    fun setChannels(channels: List<JDPaymentChannelEntity>?) {
        adapter.setNewData(channels)
    }

    /**
     * A positive balance ticks the box, while zero or less unticks and disables it. No listener
     * fires here; the next setPayPrice applies the change.
     */
    fun setBalance(balance: Long) {
        this.balance = balance
        balanceTypeEnabled(balance > 0L, true)
        val balanceText =  FormatUtil.formatPrice(balance)
        findViewById<TextView>(R.id.residue_amount_view).text = StringUtils.getString(R.string.jd_pay_residue_amount, balanceText)
    }

    /**
     * first matters only when enabling: it forces the tick on, while a plain enable keeps the
     * user's current choice.
     */
    private fun balanceTypeEnabled(enabled: Boolean, first: Boolean = false) {
        findViewById<QMUILinearLayout>(R.id.balance_layout).isEnabled = enabled
        if (enabled) {
            if (first) {
                findViewById<CheckBox>(R.id.balance_check_view).isChecked = true
            }
        } else {
            findViewById<CheckBox>(R.id.balance_check_view).isChecked = false
        }
    }

    fun setPayPrice(price: Long) {
        totalPrice = price
        changePayChannelUI()
    }

    /**
     * Picks the mode from price, balance and tick. For example, balance 3000 with price 10000 and
     * the box ticked gives part_balance with channels on. Balance 8000 with price 5000, ticked,
     * gives balance with channels off. An unticked box gives third_party.
     */
    private fun changePayChannelUI() {
        if (totalPrice == 0L) { //如果支付价格为 0，则默认余额支付，不能选择需要第三方或者组合支付方式
            payType = PAY_TYPE_BALANCE
            // A zero price unticks and disables the balance and clears the channel selection, so
            // the report shows zero from balance and zero to pay.
            balanceTypeEnabled(false)
            adapter.enable = false
        } else {
            if (balance > 0L) {
                balanceTypeEnabled(true)
            }
            if (findViewById<CheckBox>(R.id.balance_check_view).isChecked) { //使用用户余额作为支付费用
                if (balance >= totalPrice) {
                    payType = PAY_TYPE_BALANCE //用户余额大于支付价格，余额 100% 支付
                    adapter.enable = false
                } else {
                    payType = PAY_TYPE_PART_BALANCE //用户余额小于支付价格，余额 + 第三方支付
                    adapter.enable = true
                }
            } else {
                payType = PAY_TYPE_THIRD_PARTY //第三方支付
                adapter.enable = true
            }
        }
        // Runs after adapter.enable is set, so the select value read there already matches the new
        // mode.
        changePayChannel()
    }

    private fun changePayChannel() {
        var payForChannel = ""
        var payChannelTitle = ""
        var totalPrice = totalPrice
        var balance = 0L
        var payPrice = 0L
        // When the adapter is disabled, select is -1 and no item comes back. The whole price is
        // then reported as paid from balance.
        val channelEntity = adapter.getItem(adapter.select)
        if (channelEntity == null) {
            payForChannel = PAY_CHANNEL_BALANCE
            payChannelTitle = "余额支付"
            balance = totalPrice
        } else {
            payForChannel = channelEntity.payForChannel ?: ""
            payChannelTitle = channelEntity.paymentName ?: ""
            if (findViewById<CheckBox>(R.id.balance_check_view).isChecked) { //使用用户余额作为支付费用
                balance = this.balance
                // For example, price 10000 minus balance 3000 leaves 7000 for the channel.
                payPrice = totalPrice - balance
            } else {
                payPrice = totalPrice
            }
        }
        onPayChannelChangeListener?.invoke(
            payType,
            payForChannel,
            payChannelTitle,
            totalPrice,
            balance,
            payPrice
        )
    }

    /**
     * Holds the channels, the chosen row (select, where -1 means none) and whether choosing is
     * allowed; listener runs after each accepted tap.
     */
    class JDPayChannelAdapter(
        private val listener: () -> Unit
    ) : BaseQuickAdapter<JDPaymentChannelEntity, BaseViewHolder>(R.layout.jd_member_pay_item_channel) {
        var expand: Boolean = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var select: Int = -1
            private set
        /**
         * Turning this on keeps the current choice or falls back to the first row, and turning it
         * off clears the choice; each change redraws every row.
         */
        var enable: Boolean = true
            set(value) {
                field = value
                if (field) {
                    if (select == -1) {
                        select = 0
                    }
                } else {
                    select = -1
                }
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int {
            // While collapsed, the count is capped at two, so rows past the second are neither
            // bound nor selectable.
            if (!expand) return minOf(2, super.getItemCount())
            return super.getItemCount()
        }

        override fun convert(helper: BaseViewHolder, item: JDPaymentChannelEntity?) {
            item ?: return
            helper
                .setText(R.id.pay_text_view, item.paymentName)
            val checkView = helper.getView<View>(R.id.pay_check_view)
            // The check mark shows only on the row whose adapter position equals select.
            checkView.visibility = if (helper.adapterPosition == select) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val containerView = helper.itemView as QMUIConstraintLayout
            // Enabled rows use the colour icon, with a dark border on the chosen row; disabled
            // rows use the grey icon, the main text colour and a light border.
            if (enable) {
                helper.getView<ImageView>(R.id.pay_image_view).setImageURL(JDNetwork.getImageURL(item.iconUrl))
                helper.setTextColor(
                    R.id.pay_text_view,
                    Color.parseColor("#171D33")
                )
                if (helper.adapterPosition == select) {
                    containerView.setBorderColor(Color.parseColor("#171D33"))
                } else {
                    containerView.setBorderColor(Color.parseColor("#969CB2"))
                }
            } else {
                helper.getView<ImageView>(R.id.pay_image_view).setImageURL(JDNetwork.getImageURL(item.iconUrlGrey))
                helper.setTextColor(
                    R.id.pay_text_view,
                    ColorUtils.getColor(com.valneno.module.R.color.qs_main)
                )
                containerView.setBorderColor(Color.parseColor("#DCDEE3"))
            }
            helper.itemView.setOnClickListener {
                // Taps are ignored while the list is disabled, so select stays at -1.
                if (enable) {
                    select = helper.adapterPosition
                    notifyDataSetChanged()
                    listener.invoke()
                }
            }
        }
    }
}
