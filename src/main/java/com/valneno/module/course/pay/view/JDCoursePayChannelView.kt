/*
 * Lets a user split a payable amount across cash balance, benefit cards and one third-party
 * channel from a list, and keeps that split in a shared JDSelectPayInfo. setData stores the
 * channel data and the amount, fills the channel adapter and lets initType choose a starting type.
 * changeAmount and the balance, card and channel click handlers then move between types. Each path
 * asks setPayType for a target type, which falls back to other types until the funds fit and
 * writes the shares. The balance and card rows are then redrawn from that object, and
 * onPayChannelChangedListener receives it.
 */
package com.valneno.module.course.pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.valneno.module.course.pay.adapter.JDCoursePayChannelAdapter
import com.valneno.module.course.pay.model.JDPayChannelData
import com.valneno.module.course.pay.model.JDPayChannelData.JDPayCardEntity
import com.valneno.module.course.pay.model.JDPayChannelData.JDPaymentChannel
import com.valneno.module.course.pay.model.JDPayType
import com.valneno.module.course.pay.model.JDSelectPayInfo
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdCoursePayChannelSelectBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinLinearLayout
import kotlin.math.max

/**
 * Vertical skinnable layout hosting the picker. amount, payChannelData, selectPayChannelInfo and
 * the adapter's selected channel are the state every handler reads and changes.
 */
class JDCoursePayChannelView constructor(context: Context, attributeSet: AttributeSet?) :
    QSSkinLinearLayout(context,
        attributeSet) {
    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * LinearLayout and follow the vertical orientation set in init.
     */
    val binding = JdCoursePayChannelSelectBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Amount to pay, never negative because setData and changeAmount clamp it with max(…, 0). At 0
     * the click handlers set a type directly, and getUseCards returns null.
     */
    private var amount = 0L
    private var payChannelData: JDPayChannelData? = null

    /**
     * One instance, mutated in place and handed to the listener. Callers read the type, the
     * balanceAmount, cardAmount and thirdAmount shares, useCards, thirdChannel and huabeiData from
     * it.
     */
    val selectPayChannelInfo = JDSelectPayInfo()

    /**
     * Shows payChannelData.paymentList. selectThirdChannel and removeThirdChannelSelected keep its
     * selectChannel and thirdAmount in step with selectPayChannelInfo.
     */
    private var adapter: JDCoursePayChannelAdapter = JDCoursePayChannelAdapter()

    init {
        orientation = VERTICAL
        binding.rvThirdChannel.adapter = adapter
        binding.layoutBalance.onClick {
            onClickBalanceChannel()
        }
        binding.layoutCard.onClick {
            onClickCardChannel()
        }
        // If getItem returns null for the position, the tap is ignored: no type change and no
        // listener call.
        adapter.setOnItemClickListener { _, _, position ->
            onClickThirdChannel(adapter.getItem(position) ?: return@setOnItemClickListener)
        }
    }

    /**
     * init只做初始化逻辑，确保支付时展示正常，不会支付错误金额
     */
    fun setData(payChannelData: JDPayChannelData?, amount: Long? = 0L) {
        // A null or negative amount becomes 0; for example, -500 gives 0.
        this.amount = max(amount ?: 0L, 0L)
        this.payChannelData = payChannelData
        adapter.submitList(payChannelData?.paymentList)
        // The third-party section is hidden when the list is null or empty.
        binding.layoutThirdChannel.isVisible = !payChannelData?.paymentList.isNullOrEmpty()
        // Clearing the stored channel stops selectThirdChannel from keeping an old channel, so it
        // picks the first channel of the new list when a third-party type is set.
        selectPayChannelInfo.thirdChannel = null
        // Re-derives the type from scratch, so an earlier card or balance choice does not carry
        // over to new data.
        initType()
    }

    /**
     * Picks a starting type from the amount and cash balance only; cards are never chosen here.
     * For amount 100: balance 30 gives BALANCE_THIRD (30 + 70), balance 200 gives BALANCE, and
     * balance 0 gives THIRD. With amount 0, any positive balance gives BALANCE.
     */
    private fun initType() {
        val useBalance = payChannelData?.cashBalance ?: 0L
        if (amount > 0L) {
            if (useBalance > 0L) {
                if (useBalance < amount) {
                    setPayType(JDPayType.BALANCE_THIRD)
                } else {
                    setPayType(JDPayType.BALANCE)
                }
            } else {
                setPayType(JDPayType.THIRD)
            }
        } else {
            if (useBalance > 0L) {
                setPayType(JDPayType.BALANCE)
            } else {
                setPayType(JDPayType.THIRD)
            }
        }
        // The row refresh and the listener call run after setPayType, so both see the final split.
        judgeBalanceChannelShow()
        judgeCardChannelShow()
        onPayChannelChangedListener?.invoke(selectPayChannelInfo)
    }

    /**
     * 变更支付金额，需要保持之前的选中状态下的合理调整，使其能正常支付
     */
    fun changeAmount(newAmount: Long?, init: Boolean = false) {
        // The check runs before clamping. A null or negative newAmount while amount is 0 still
        // passes and rejudges at 0, while an unchanged amount returns without calling the
        // listener.
        if (newAmount == this.amount) {
            return
        }
        this.amount = max(newAmount ?: 0L, 0L)
        // init true discards the current choice, as setData does; false keeps the families already
        // chosen where possible.
        if (init) {
            initType()
        } else {
            rejudgeTypeForPreSelect()
        }
    }

    /**
     * 重新计算各种类型，保证金额足够，尽量保持之前的类型不变
     */
    private fun rejudgeTypeForPreSelect() {
        // Keeps the card, balance and third-party families chosen before where the new amount
        // allows, recomputing their shares because they depend on amount.
        if (selectPayChannelInfo.payTypeContainCard()) {
            //基于权益卡卡时
            val cardPair = getUseCards()
            // At amount 0 the card family is kept even though getUseCards returns null, giving
            // cardAmount 0 and CARD. For example, amount 100 with cards 60 and 80 gives (100, [60,
            // 40]) and pure CARD. A single 30 card with earlier BALANCE_CARD and cash 50 gives 80
            // < 100, so BALANCE_CARD_THIRD.
            if (amount == 0L || cardPair != null) {
                //可使用权益卡
                val cardBalance = cardPair?.first ?: 0L
                // These must be stored before setPayType, because its CARD, BALANCE_CARD and
                // BALANCE_CARD_THIRD branches read cardAmount and useCards instead of recomputing
                // them.
                selectPayChannelInfo.cardAmount = cardBalance
                selectPayChannelInfo.useCards = cardPair?.second
                if (cardBalance >= amount) {
                    //可正常支付，给纯card
                    setPayType(JDPayType.CARD)
                } else {
                    // 不可正常支付
                    if (selectPayChannelInfo.payTypeContainBalance()) {
                        //如果基于之前为card+余额，此时余额应仍为 原值，不能透支
                        val cashBalance = payChannelData?.cashBalance ?: 0L
                        if (cashBalance > 0L) {
                            if (cardBalance + cashBalance >= amount) {
                                setPayType(JDPayType.BALANCE_CARD)
                            } else {
                                setPayType(JDPayType.BALANCE_CARD_THIRD)
                            }
                        } else {
                            setPayType(JDPayType.CARD_THIRD)
                        }
                    } else {
                        // 展示逻辑默认为三方支付优先，基于card则为card+第三方
                        setPayType(JDPayType.CARD_THIRD)
                    }
                }
            } else {
                // No card can be used at this amount, so cards drop out. Only balance (if it was
                // chosen and is positive) or third party remains.
                if (selectPayChannelInfo.payTypeContainBalance()) {
                    // base余额
                    val cashBalance = payChannelData?.cashBalance ?: 0L
                    if (cashBalance > 0L) {
                        if (cashBalance >= amount) {
                            setPayType(JDPayType.BALANCE)
                        } else {
                            setPayType(JDPayType.BALANCE_THIRD)
                        }
                    } else {
                        setPayType(JDPayType.THIRD)
                    }
                } else {
                    setPayType(JDPayType.THIRD)
                }
            }

        } else if (selectPayChannelInfo.payTypeContainBalance()) {
            //基于余额，则余额+第三方 或 第三方(基于展示逻辑为三方优先)
            val cashBalance = payChannelData?.cashBalance ?: 0L
            if (cashBalance > 0L) {
                if (cashBalance >= amount) {
                    setPayType(JDPayType.BALANCE)
                } else {
                    setPayType(JDPayType.BALANCE_THIRD)
                }
            } else {
                setPayType(JDPayType.THIRD)
            }
        } else {
            setPayType(JDPayType.THIRD)
        }
        judgeBalanceChannelShow()
        judgeCardChannelShow()
        onPayChannelChangedListener?.invoke(selectPayChannelInfo)
    }


    /**
     * Toggles balance into or out of the current type.
     */
    private fun onClickBalanceChannel() {
        val useBalance = payChannelData?.cashBalance ?: 0L
        // With no positive balance the tap does nothing and the listener is not called.
        if (useBalance <= 0L) {
            return
        }
        // A zero amount goes straight to BALANCE, invokes the listener and returns.
        if (amount == 0L) {
            setPayType(JDPayType.BALANCE)
            onPayChannelChangedListener?.invoke(selectPayChannelInfo)
            return
        }
        // Removing balance. If the stored cardAmount covers the amount the result is CARD,
        // otherwise CARD_THIRD; balance alone becomes THIRD. cardAmount is not recomputed here.
        if (selectPayChannelInfo.payTypeContainBalance()) {
            if (selectPayChannelInfo.payTypeContainCard()) {
                if (selectPayChannelInfo.cardAmount >= amount) {
                    setPayType(JDPayType.CARD)
                } else {
                    setPayType(JDPayType.CARD_THIRD)
                }
            } else {
                setPayType(JDPayType.THIRD)
            }
        } else {
            // Adding balance. For example, card plus third with cardAmount 60, balance 50 and
            // amount 100 gives 110 >= 100, so BALANCE_CARD with a balance share of 40.
            if (selectPayChannelInfo.payTypeContainCard()) {
                if (selectPayChannelInfo.payTypeContainThird()) {
                    if (selectPayChannelInfo.cardAmount + useBalance >= amount) {
                        setPayType(JDPayType.BALANCE_CARD)
                    } else {
                        setPayType(JDPayType.BALANCE_CARD_THIRD)
                    }
                } else if (useBalance >= amount) {
                    setPayType(JDPayType.BALANCE)
                } else {
                    setPayType(JDPayType.BALANCE_THIRD)
                }

            } else {
                if (useBalance >= amount) {
                    setPayType(JDPayType.BALANCE)
                } else {
                    setPayType(JDPayType.BALANCE_THIRD)
                }
            }
        }

        judgeBalanceChannelShow()
        judgeCardChannelShow()
        onPayChannelChangedListener?.invoke(selectPayChannelInfo)
    }

    /**
     * Toggles the card share into or out of the current type.
     */
    private fun onClickCardChannel() {
        val cardDetail = payChannelData?.cardDetail
        // Ignored unless card detail is non-empty and cardAmt is positive.
        if (cardDetail.isNullOrEmpty() || (payChannelData?.cardAmt ?: 0L) <= 0L) {
            return
        }
        // At amount 0, CARD is committed with whatever cardAmount and useCards already hold.
        if (amount == 0L) {
            setPayType(JDPayType.CARD)
            onPayChannelChangedListener?.invoke(selectPayChannelInfo)
            return
        }

        // Removing cards. A type with balance goes to BALANCE or BALANCE_THIRD, and card plus
        // third goes to THIRD. Pure CARD also tries balance, which setPayType turns into THIRD
        // when there is no cash.
        if (selectPayChannelInfo.payTypeContainCard()) {
            //取消权益卡
            if (selectPayChannelInfo.payTypeContainBalance()) {
                if ((payChannelData?.cashBalance ?: 0L) >= amount) {
                    setPayType(JDPayType.BALANCE)
                } else {
                    setPayType(JDPayType.BALANCE_THIRD)
                }
            } else {
                if (selectPayChannelInfo.payTypeContainThird()) {
                    setPayType(JDPayType.THIRD)
                } else {
                    if ((payChannelData?.cashBalance ?: 0L) >= amount) {
                        setPayType(JDPayType.BALANCE)
                    } else {
                        setPayType(JDPayType.BALANCE_THIRD)
                    }
                }
            }
        } else {
            // 选择权益卡
            val cardPair = getUseCards()
            // If no card has a positive amount, the type stays as it was, but the rows are still
            // redrawn and the listener is still called.
            if (cardPair != null) {
                val cardBalance = cardPair.first
                // Stored before setPayType, which reads them in its card branches.
                selectPayChannelInfo.cardAmount = cardPair.first
                selectPayChannelInfo.useCards = cardPair.second
                if (cardBalance >= amount) {
                    //可正常支付，给纯card
                    setPayType(JDPayType.CARD)
                } else {
                    // 不可正常支付
                    if (selectPayChannelInfo.payTypeContainBalance()) {
                        //如果基于之前为card+余额，此时余额应仍为 原值，不能透支
                        val cashBalance = payChannelData?.cashBalance ?: 0L
                        // For example, cards give 60, cash 50 and amount 100: 110 >= 100, so
                        // BALANCE_CARD with balance 40. With cash 20 it becomes BALANCE_CARD_THIRD
                        // with 60 + 20 + 20.
                        if (cashBalance + cardBalance >= amount) {
                            setPayType(JDPayType.BALANCE_CARD)
                        } else {
                            setPayType(JDPayType.BALANCE_CARD_THIRD)
                        }
                    } else {
                        // 展示逻辑默认为三方支付优先，基于card则为card+第三方
                        setPayType(JDPayType.CARD_THIRD)
                    }
                }
            }
        }

        judgeBalanceChannelShow()
        judgeCardChannelShow()
        onPayChannelChangedListener?.invoke(selectPayChannelInfo)
    }

    /**
     * Takes cards greedily in list order, skipping null or non-positive amounts. The card that
     * reaches the amount is copied with its amount cut to what is still owed, and the loop stops.
     * It returns the total taken and the copies, or null for amount 0 or no usable card. For
     * example, cards 30, 0, 50 with amount 60 give (60, [30, 30]); cards 20 and 10 with amount 100
     * give (30, [20, 10]).
     */
    private fun getUseCards(): Pair<Long, List<JDPayCardEntity>>? {
        if (amount == 0L) {
            return null
        }
        var remain = 0L
        val useCards = mutableListOf<JDPayCardEntity>()
        for (card in payChannelData?.cardDetail ?: listOf()) {
            val item = card.amount ?: 0L
            if (item > 0L) {
                val restTotal = amount - remain
                if (item >= restTotal) {
                    // Copying leaves the cards in payChannelData at their full amounts, so later
                    // calls start from the original values.
                    useCards.add(card.copy(amount = restTotal))
                    remain += restTotal
                    break
                } else {
                    remain += item
                    useCards.add(card.copy())
                }
            }
        }
        if (useCards.isEmpty()) {
            return null
        }
        return remain to useCards
    }

    private fun onClickThirdChannel(channel: JDPaymentChannel) {
        // At amount 0, any tap switches to THIRD with a zero share and selects the tapped channel.
        if (amount == 0L) {
            setPayType(JDPayType.THIRD)
            selectThirdChannel(channel)
        } else {
            // A third share already exists, so only the channel changes.
            if (selectPayChannelInfo.payTypeContainThird()) {
                //切换三方支付渠道
                selectThirdChannel(channel)
            } else {
                // 选择三方支付
                if (selectPayChannelInfo.payTypeContainCard()) {
                    if (selectPayChannelInfo.payTypeContainBalance()) {
                        // If balance plus card exactly covers the amount, as BALANCE_CARD leaves
                        // it, balance is dropped for CARD_THIRD; otherwise balance stays as
                        // BALANCE_CARD_THIRD.
                        if (selectPayChannelInfo.balanceAmount + selectPayChannelInfo.cardAmount == amount) {
                            setPayType(JDPayType.CARD_THIRD)
                        } else {
                            setPayType(JDPayType.BALANCE_CARD_THIRD)
                        }
                    } else {
                        // Pure CARD or pure BALANCE is replaced entirely by the third-party
                        // channel.
                        setPayType(JDPayType.THIRD)
                    }
                } else {
                    setPayType(JDPayType.THIRD)
                }
                // Runs after setPayType, whose own selectThirdChannel() may already have picked a
                // default, so the tapped channel wins.
                selectThirdChannel(channel)
            }
        }

        judgeBalanceChannelShow()
        judgeCardChannelShow()
        onPayChannelChangedListener?.invoke(selectPayChannelInfo)
    }

    /**
     * 设置想要达到的支付方式，内部根据余额、权益卡等情况会适应调整，以确保不会因为余额不足等原因导致支付结算错误
     */
    private fun setPayType(targetType: JDPayType) {
        // Commits targetType only when balance and cards support it; otherwise it calls itself
        // with a fallback type. The CARD, BALANCE_CARD and BALANCE_CARD_THIRD branches rely on the
        // caller having stored cardAmount and useCards, and only CARD_THIRD calls getUseCards
        // itself. The listener is not called here.
        when (targetType) {
            JDPayType.BALANCE -> {
                val cashBalance = payChannelData?.cashBalance ?: 0L
                // A balance of 0 or less cannot pay a non-zero amount, so this falls to THIRD. At
                // amount 0, BALANCE commits with a zero share.
                if (cashBalance <= 0L && amount != 0L) {
                    setPayType(JDPayType.THIRD)
                } else {
                    if (cashBalance >= amount) {
                        selectPayChannelInfo.payType = targetType
                        selectPayChannelInfo.balanceAmount = amount
                        selectPayChannelInfo.cardAmount = 0
                        selectPayChannelInfo.useCards = null
                        selectPayChannelInfo.thirdAmount = 0L
                        removeThirdChannelSelected()
                    } else {
                        setPayType(JDPayType.BALANCE_THIRD)
                    }
                }
            }
            JDPayType.CARD -> {
                val useCards = selectPayChannelInfo.useCards
                // Needs usable cards unless the amount is 0; otherwise THIRD.
                if (amount == 0L || !useCards.isNullOrEmpty()) {
                    if (selectPayChannelInfo.cardAmount >= amount) {
                        selectPayChannelInfo.payType = targetType
                        selectPayChannelInfo.balanceAmount = 0L
                        selectPayChannelInfo.thirdAmount = 0L
                        removeThirdChannelSelected()
                    } else {
                        setPayType(JDPayType.CARD_THIRD)
                    }
                } else {
                    setPayType(JDPayType.THIRD)
                }
            }
            JDPayType.THIRD -> {
                // Third party always commits here, taking the whole amount and clearing the card
                // and balance shares.
                selectPayChannelInfo.payType = targetType
                selectPayChannelInfo.balanceAmount = 0L
                selectPayChannelInfo.thirdAmount = amount
                selectPayChannelInfo.cardAmount = 0
                selectPayChannelInfo.useCards = null
                // No argument, so an existing channel is kept or the first in the list is chosen.
                selectThirdChannel()
            }
            JDPayType.BALANCE_CARD -> {
                val cashBalance = payChannelData?.cashBalance ?: 0L
                val useCards = selectPayChannelInfo.useCards
                if (useCards.isNullOrEmpty()) {
                    if (cashBalance > 0L) {
                        if (cashBalance >= amount) {
                            setPayType(JDPayType.BALANCE)
                        } else {
                            setPayType(JDPayType.BALANCE_THIRD)
                        }
                    } else {
                        setPayType(JDPayType.THIRD)
                    }
                } else {
                    val cardBalance = selectPayChannelInfo.cardAmount
                    if (cardBalance >= amount) {
                        setPayType(JDPayType.CARD)
                    } else {
                        if (cashBalance > 0L) {
                            if (cardBalance + cashBalance >= amount) {
                                selectPayChannelInfo.payType = targetType
                                // For example, card 60, cash 50 and amount 100 give a balance
                                // share of 40, not the full 50.
                                selectPayChannelInfo.balanceAmount = amount - cardBalance
                                selectPayChannelInfo.thirdAmount = 0L
                                removeThirdChannelSelected()
                            } else {
                                setPayType(JDPayType.BALANCE_CARD_THIRD)
                            }
                        } else {
                            setPayType(JDPayType.CARD_THIRD)
                        }
                    }
                }
            }
            JDPayType.BALANCE_THIRD -> {
                val cashBalance = payChannelData?.cashBalance ?: 0L
                if (cashBalance > 0L) {
                    if (cashBalance >= amount) {
                        setPayType(JDPayType.BALANCE)
                    } else {
                        selectPayChannelInfo.payType = targetType
                        selectPayChannelInfo.cardAmount = 0
                        selectPayChannelInfo.useCards = null
                        // For example, cash 30 and amount 100 give balance 30 and third 70.
                        selectPayChannelInfo.balanceAmount = cashBalance
                        selectPayChannelInfo.thirdAmount = amount - cashBalance
                        selectThirdChannel()
                    }
                } else {
                    setPayType(JDPayType.THIRD)
                }
            }
            JDPayType.CARD_THIRD -> {
                // Unlike the other card branches, this one recomputes the cards.
                val cardPair = getUseCards()
                if (cardPair == null) {
                    setPayType(JDPayType.THIRD)
                } else {
                    val cardBalance = cardPair.first
                    if (cardBalance >= amount) {
                        setPayType(JDPayType.CARD)
                    } else {
                        selectPayChannelInfo.payType = targetType
                        selectPayChannelInfo.cardAmount = cardBalance
                        selectPayChannelInfo.useCards = cardPair.second
                        selectPayChannelInfo.balanceAmount = 0L
                        // For example, cards giving 60 of 100 leave a third share of 40.
                        selectPayChannelInfo.thirdAmount = amount - cardBalance
                        selectThirdChannel()
                    }
                }

            }
            JDPayType.BALANCE_CARD_THIRD -> {
                val cashBalance = payChannelData?.cashBalance ?: 0L
                val useCards = selectPayChannelInfo.useCards
                if (useCards.isNullOrEmpty()) {
                    if (cashBalance > 0L) {
                        if (cashBalance >= amount) {
                            setPayType(JDPayType.BALANCE)
                        } else {
                            setPayType(JDPayType.BALANCE_THIRD)
                        }
                    } else {
                        setPayType(JDPayType.THIRD)
                    }
                } else {
                    val cardBalance = selectPayChannelInfo.cardAmount
                    if (cardBalance >= amount) {
                        setPayType(JDPayType.CARD)
                    } else {
                        if (cashBalance > 0L) {
                            if (cardBalance + cashBalance >= amount) {
                                setPayType(JDPayType.BALANCE_CARD)
                            } else {
                                selectPayChannelInfo.payType = targetType
                                selectPayChannelInfo.balanceAmount = cashBalance
                                // For example, card 30, cash 50 and amount 100 give balance 50 and
                                // third 20.
                                selectPayChannelInfo.thirdAmount = amount - cardBalance - cashBalance
                                selectThirdChannel()
                            }
                        } else {
                            setPayType(JDPayType.CARD_THIRD)
                        }
                    }
                }
            }
        }
        // Runs at the end of every call, so nested fallbacks redraw the rows several times before
        // the outermost call returns.
        judgeBalanceChannelShow()
        judgeCardChannelShow()
    }

    private fun selectThirdChannel(channel: JDPaymentChannel? = null) {
        // With no channel given and a channel already held by both the selection and the adapter,
        // that channel is kept and only the new thirdAmount goes to the adapter. Otherwise the
        // given channel, or the list's first, is selected, and the adapter refreshes only when its
        // selection changes.
        if (channel == null && selectPayChannelInfo.thirdChannel != null && adapter.selectChannel != null) {
            adapter.thirdAmount = selectPayChannelInfo.thirdAmount
            // For a channel whose hbFq is 1, the adapter's item callback writes into huabeiData;
            // for any other channel, huabeiData is cleared.
            if (selectPayChannelInfo.thirdChannel?.hbFq == 1) {
                adapter.onSelectHuaBeiItemListener = {
                    selectPayChannelInfo.huabeiData = it
                }
                if (adapter.itemCount > 0) adapter.notifyDataSetChanged()
            } else {
                selectPayChannelInfo.huabeiData = null
            }
            return
        }
        // Null when no channel is given and the list is null or empty; thirdChannel then stays
        // null.
        val curChannel = channel ?: payChannelData?.paymentList?.firstOrNull()

        selectPayChannelInfo.thirdChannel = curChannel
        if (adapter.selectChannel != curChannel) {
            adapter.selectChannel = curChannel
            adapter.thirdAmount = selectPayChannelInfo.thirdAmount
            if (curChannel?.hbFq == 1) {
                adapter.onSelectHuaBeiItemListener = {
                    selectPayChannelInfo.huabeiData = it
                }
            } else {
                selectPayChannelInfo.huabeiData = null
            }
            // notifyDataSetChanged is skipped on an empty adapter.
            if (adapter.itemCount > 0) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun removeThirdChannelSelected() {
        // Clears the channel in both the adapter and the selection. The guard avoids a full
        // adapter refresh when nothing was selected.
        if (selectPayChannelInfo.thirdChannel != null || adapter.selectChannel != null ) {
            adapter.selectChannel = null
            selectPayChannelInfo.thirdChannel = null
            selectPayChannelInfo.huabeiData = null
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Draws the balance row in three states: no positive balance (disabled icon and zero text),
     * balance not in the type (available amount), and balance in the type (this share and what
     * remains). For example, cash 200 with share 40 shows 40 and a remainder of 160, both through
     * FormatUtil.formatPrice.
     */
    private fun judgeBalanceChannelShow() {
        val useBalance = payChannelData?.cashBalance ?: 0L
        if (useBalance > 0L) {
            if (selectPayChannelInfo.payTypeContainBalance()) {
                val last = useBalance - selectPayChannelInfo.balanceAmount
                binding.tvBalance2.isVisible = true
                binding.tvBalance3.isVisible = true
                binding.tvBalance1.text = "本次支付 "
                binding.tvBalance2.text = "¥${FormatUtil.formatPrice(selectPayChannelInfo.balanceAmount)}"
                binding.tvBalance3.text = "，剩余 ¥${FormatUtil.formatPrice(last)}"
                binding.ivBalanceStatus.setSkinSrc(
                    R.drawable.jd_course_circle_selector_true_light,
                    R.drawable.jd_course_circle_selector_true_dark
                )
            } else {
                binding.tvBalance2.isVisible = false
                binding.tvBalance3.isVisible = false
                binding.tvBalance1.text = "可用 ¥${FormatUtil.formatPrice(useBalance)}"
                binding.ivBalanceStatus.setSkinSrc(
                    R.drawable.jd_course_circle_selector_false,
                    R.drawable.jd_course_circle_selector_false
                )
            }
        } else {
            binding.tvBalance1.text = "可用¥0"
            binding.tvBalance2.isVisible = false
            binding.tvBalance3.isVisible = false
            binding.ivBalanceStatus.setSkinSrc(
                R.drawable.jd_course_circle_selector_disable,
                R.drawable.jd_course_circle_selector_disable
            )
        }
    }

    private fun judgeCardChannelShow() {
        // The row is hidden only when card detail is empty and cardAmt is not positive; either one
        // alone keeps it visible. The remainder is cardAmt minus cardAmount, for example 90 − 60 =
        // 30.
        if (payChannelData?.cardDetail.isNullOrEmpty() && (payChannelData?.cardAmt ?: 0L) <= 0L) {
            binding.layoutCard.isVisible = false
        } else {
            binding.layoutCard.isVisible = true
            if (selectPayChannelInfo.payTypeContainCard()) {
                val cardBalance = payChannelData?.cardAmt ?: 0L
                val last = cardBalance - selectPayChannelInfo.cardAmount
                binding.tvCard2.isVisible = true
                binding.tvCard3.isVisible = true
                binding.tvCard1.text = "本次支付 "
                binding.tvCard2.text = "¥${FormatUtil.formatPrice(selectPayChannelInfo.cardAmount)}"
                binding.tvCard3.text = "，剩余 ¥${FormatUtil.formatPrice(last)}"
                binding.ivCardStatus.setSkinSrc(
                    R.drawable.jd_course_circle_selector_true_light,
                    R.drawable.jd_course_circle_selector_true_dark
                )
            } else {
                binding.tvCard2.isVisible = false
                binding.tvCard3.isVisible = false
                binding.tvCard1.text = "可用 ¥${FormatUtil.formatPrice(payChannelData?.cardAmt)}"
                binding.ivCardStatus.setSkinSrc(
                    R.drawable.jd_course_circle_selector_false,
                    R.drawable.jd_course_circle_selector_false
                )
            }
        }
    }

    /**
     * Receives the shared selectPayChannelInfo after initType, after rejudging and after each
     * click. Set it before setData to receive the first selection.
     */
    var onPayChannelChangedListener: ((JDSelectPayInfo) -> Unit)? = null
}
