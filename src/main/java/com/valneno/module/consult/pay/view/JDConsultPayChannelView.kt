/*
 * Lets the user split one payment amount across an account balance, discount cards and one
 * third-party channel, and keeps the resulting split in selectPayChannelInfo. Data enters through
 * setData or changeAmount, and users act through the balance row, the card row and the channel
 * list. Each path picks a target JDPayType and hands it to setPayType, which recurses between
 * types until the amounts fit and writes balanceAmount, cardAmount, useCards and thirdAmount.
 * After each change the balance and card rows are redrawn from that shared state, and
 * onPayChannelChangedListener receives the same JDSelectPayInfo instance.
 */
package com.valneno.module.consult.pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.valneno.module.consult.pay.entity.JDPayChannelData
import com.valneno.module.consult.pay.entity.JDPayType
import com.valneno.module.consult.pay.entity.JDSelectPayInfo
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ViewConsultPayChannelSelectBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinLinearLayout
import kotlin.math.max

/**
 * Vertical stack inflated from ViewConsultPayChannelSelectBinding with this view as the parent;
 * all selection state lives in selectPayChannelInfo and the adapter's selectChannel.
 */
class JDConsultPayChannelView(
    context: Context,
    attributeSet: AttributeSet?
) : QSSkinLinearLayout(context, attributeSet) {

    /**
     * Amount to pay; setData and changeAmount clamp it to zero or more. A zero amount makes the
     * click handlers set a single type directly instead of checking coverage.
     */
    private var amount: Long = 0L

    val binding = ViewConsultPayChannelSelectBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Mutable result shared with the listener. Only the setPayType branch that finally settles on
     * a type overwrites its amount fields, so it is read only after a full pass.
     */
    val selectPayChannelInfo = JDSelectPayInfo()

    /**
     * Assigning new data refreshes the list, hides the third-party section when the list is null
     * or empty, and reruns initType.
     */
    private var payChannelData: JDPayChannelData? = null
        set(value) {
            field = value

            adapter.submitList(value?.paymentList)
            binding.layoutThirdChannel.isVisible = !value?.paymentList.isNullOrEmpty()

            // Clearing the old choice makes selectThirdChannel fall back to the first entry of the
            // new list instead of keeping a channel from the previous data.
            selectPayChannelInfo.thirdChannel = null
            initType()
        }

    private var adapter: JDConsultPayChannelAdapter = JDConsultPayChannelAdapter()

    /**
     * Called after every recomputation with the same selectPayChannelInfo object, not a snapshot.
     */
    var onPayChannelChangedListener: ((JDSelectPayInfo) -> Unit)? = null

    init {
        orientation = VERTICAL

        binding.rvThirdChannel.adapter = adapter

        binding.layoutBalance.onClick {
            onClickBalanceChannel()
        }
        binding.layoutCard.onClick {
            onClickCardChannel()
        }

        // A position with no item is ignored.
        adapter.setOnItemClickListener { _, view, position ->
            val data =
                adapter.getItem(position) ?: return@setOnItemClickListener
            onClickThirdChannel(data)
        }
    }

    /**
     * The amount is assigned first because the payChannelData setter calls initType, which reads
     * it; a null or negative amount becomes 0.
     */
    fun setData(payChannelData: JDPayChannelData?, amount: Long? = 0L) {
        this.amount = max(amount ?: 0L, 0L)
        this.payChannelData = payChannelData
    }

    /**
     * Chooses the default split, which uses the balance first, uses third party for the rest and
     * never includes cards. Example: amount 100 and cashBalance 30 give BALANCE_THIRD, which
     * setPayType turns into balanceAmount 30 and thirdAmount 70; a balance of 150 gives BALANCE
     * with balanceAmount 100.
     */
    private fun initType() {
        val balance = payChannelData?.cashBalance ?: 0L

        if (amount > 0L) {
            if (balance > 0L) {
                if (balance < amount) {
                    setPayType(JDPayType.BALANCE_THIRD)
                } else {
                    setPayType(JDPayType.BALANCE)
                }
            } else {
                setPayType(JDPayType.THIRD)
            }
        } else {
            // With a zero amount, any positive balance covers it on its own.
            if (balance > 0L) {
                setPayType(JDPayType.BALANCE)
            } else {
                setPayType(JDPayType.THIRD)
            }
        }

        judgeBalanceChannelShow()
        judgeCardChannelShow()

        onPayChannelChangedListener?.invoke(selectPayChannelInfo)
    }

    /**
     * A null newAmount never matches, so it always resets the amount to 0 and recomputes; an equal
     * non-null amount returns without notifying. With init true the default split is rebuilt;
     * otherwise the channel kinds the user already chose are kept and only their amounts are
     * redone.
     */
    fun changeAmount(newAmount: Long?, init: Boolean = false) {
        if (newAmount != null && newAmount == amount) return
        amount = max(newAmount ?: 0L, 0L)

        if (init) {
            initType()
        } else {
            rejudgeTypeForPreSelect()
        }
    }

    /**
     * Recomputes the split for a new amount while keeping whichever of card and balance the
     * current type includes, with third party making up any shortfall.
     */
    private fun rejudgeTypeForPreSelect() {
        if (selectPayChannelInfo.payTypeContainCard()) {
            val useCards = getUseCards()
            // Cards were chosen, but none can be used for a nonzero amount, so the card part is
            // dropped and the balance part alone decides between BALANCE, BALANCE_THIRD and THIRD.
            if (this.amount != 0L && useCards == null) {
                if (selectPayChannelInfo.payTypeContainBalance()) {
                    val balance = payChannelData?.cashBalance ?: 0L
                    if (balance > 0L) {
                        if (balance >= amount) {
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

            } else {
                // Cards are re-picked for the new amount before setPayType runs, because the CARD
                // and BALANCE_CARD branches read cardAmount and useCards from
                // selectPayChannelInfo. With amount 0, getUseCards returns null, so curCardAmount
                // is 0 and 0 >= 0 selects CARD.
                val curCardAmount = useCards?.first ?: 0L
                selectPayChannelInfo.cardAmount = curCardAmount
                selectPayChannelInfo.useCards = useCards?.second
                if (curCardAmount >= this.amount) {
                    setPayType(JDPayType.CARD)
                } else {
                    if (selectPayChannelInfo.payTypeContainBalance()) {
                        val balance = payChannelData?.cashBalance ?: 0L
                        if (balance > 0) {
                            // Example: amount 100, cards 60 and balance 50 total 110, so the
                            // result is BALANCE_CARD with the balance paying 40.
                            if (curCardAmount + balance >= this.amount) {
                                setPayType(JDPayType.BALANCE_CARD)
                            } else {
                                setPayType(JDPayType.BALANCE_CARD_THIRD)
                            }
                        } else {
                            setPayType(JDPayType.CARD_THIRD)
                        }
                    } else {
                        setPayType(JDPayType.CARD_THIRD)
                    }
                }
            }
        } else {
            // No card is in the current type, so only the balance part is checked against the new
            // amount.
            if (selectPayChannelInfo.payTypeContainBalance()) {
                val balance = payChannelData?.cashBalance ?: 0L
                if (balance > 0L) {
                    if (balance >= amount) {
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

        judgeBalanceChannelShow()
        judgeCardChannelShow()

        onPayChannelChangedListener?.invoke(selectPayChannelInfo)
    }

    /**
     * 点击余额 check
     */
    private fun onClickBalanceChannel() {
        // Toggles the balance part of the split. A zero or missing balance makes the click do
        // nothing, not even notify.
        val balance = payChannelData?.cashBalance ?: 0L
        if (balance <= 0L) {
            return
        }

        // For a zero amount the click just selects BALANCE and notifies; setPayType has already
        // redrawn both rows.
        if (amount == 0L) {
            setPayType(JDPayType.BALANCE)
            onPayChannelChangedListener?.invoke(selectPayChannelInfo)
            return
        }

        // Balance was in use, so it is removed. A remaining card part either covers the amount
        // alone using the stored cardAmount (CARD) or is topped up by third party (CARD_THIRD);
        // without a card part everything goes to THIRD.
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
            // Balance is being added. When card and third party are both in use, the balance joins
            // them and may push out third party; for example amount 100, card 60 and balance 50
            // give BALANCE_CARD. A card-only type is replaced by balance rather than combined with
            // it.
            if (selectPayChannelInfo.payTypeContainCard()) {
                if (selectPayChannelInfo.payTypeContainThird()) {
                    if (balance + selectPayChannelInfo.cardAmount >= amount) {
                        setPayType(JDPayType.BALANCE_CARD)
                    } else {
                        setPayType(JDPayType.BALANCE_CARD_THIRD)
                    }
                } else {
                    if (balance >= amount) {
                        setPayType(JDPayType.BALANCE)
                    } else {
                        setPayType(JDPayType.BALANCE_THIRD)
                    }
                }
            } else {
                if (balance >= amount) {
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
     * 点击优惠券 check
     */
    private fun onClickCardChannel() {
        // Toggles the card part; nothing happens when there are no card details or cardAmt is not
        // positive.
        if (payChannelData?.cardDetail.isNullOrEmpty()) return
        if ((payChannelData?.cardAmt ?: 0L) <= 0L) return

        if (amount == 0L) {
            setPayType(JDPayType.CARD)
            onPayChannelChangedListener?.invoke(selectPayChannelInfo)
            return
        }

        // Card was in use, so it is removed and the amount is re-split between balance and third
        // party, or given to THIRD alone.
        if (selectPayChannelInfo.payTypeContainCard()) {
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
            // Card is being added. The cards are picked first and stored so that the card branches
            // of setPayType can read them. If getUseCards finds no usable card, the type is left
            // unchanged, but the rows are still redrawn and the listener still fires.
            val useCards = getUseCards()
            if (useCards != null) {
                val curCardAmount = useCards.first
                selectPayChannelInfo.cardAmount = curCardAmount
                selectPayChannelInfo.useCards = useCards.second
                if (curCardAmount >= amount) {
                    setPayType(JDPayType.CARD)
                } else {
                    if (selectPayChannelInfo.payTypeContainBalance()) {
                        if ((payChannelData?.cashBalance ?: 0L) + curCardAmount >= amount) {
                            setPayType(JDPayType.BALANCE_CARD)
                        } else {
                            setPayType(JDPayType.BALANCE_CARD_THIRD)
                        }
                    } else {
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
     * 使用优惠券
     * 按顺序抵扣，直到覆盖支付金额为止
     */
    private fun getUseCards(): Pair<Long, List<JDPayChannelData.JDPayCardEntity>>? {
        // A zero amount needs no card, so null is returned.
        if (amount == 0L) return null
        // Walks cardDetail in list order, taking each positive card whole until one can cover the
        // rest, which is cut to exactly the remaining need. Example: amount 100 and cards 40, 0
        // and 80: the 40 card is taken, the 0 card is skipped, and the 80 card covers the
        // remaining 60, giving a total of 100 with two copied cards.
        var calcCardAmount = 0L
        val calcUseCards = ArrayList<JDPayChannelData.JDPayCardEntity>()

        for (card in payChannelData?.cardDetail.orEmpty()) {
            val cardAmount = card.amount ?: 0L
            if (cardAmount > 0L) {
                val leftNeedGetCardAmount = amount - calcCardAmount
                if (cardAmount >= leftNeedGetCardAmount) {
                    calcCardAmount += leftNeedGetCardAmount
                    // The card is copied with the remaining need as its first argument, and the
                    // loop stops because the amount is now covered.
                    calcUseCards.add(card.copy(leftNeedGetCardAmount))
                    break
                } else {
                    calcCardAmount += cardAmount
                    calcUseCards.add(card.copy())
                }
            }
        }

        // Null when no card had a positive amount; callers read this as no usable cards.
        if (calcUseCards.isEmpty()) return null

        return Pair(calcCardAmount, calcUseCards)
    }

    /**
     * 点击三方 check
     */
    private fun onClickThirdChannel(data: JDPayChannelData.JDPaymentChannel) {
        // Tapping a list channel never removes third party. For a zero amount it switches to THIRD
        // alone with the tapped channel.
        if (amount == 0L) {
            setPayType(JDPayType.THIRD)
            selectThirdChannel(data)
        } else {
            // Third party is already part of the split, so only the chosen channel changes.
            if (selectPayChannelInfo.payTypeContainThird()) {
                selectThirdChannel(data)
            } else {
                if (selectPayChannelInfo.payTypeContainCard()) {
                    if (selectPayChannelInfo.payTypeContainBalance()) {
                        // With both card and balance in use, a card-plus-balance total that equals
                        // the amount exactly switches to CARD_THIRD. Any other total goes to
                        // BALANCE_CARD_THIRD, which setPayType may turn into another type if the
                        // amounts already cover the payment.
                        if (selectPayChannelInfo.balanceAmount + selectPayChannelInfo.cardAmount == amount) {
                            setPayType(JDPayType.CARD_THIRD)
                        } else {
                            setPayType(JDPayType.BALANCE_CARD_THIRD)
                        }
                    } else {
                        setPayType(JDPayType.THIRD)
                    }
                } else {
                    setPayType(JDPayType.THIRD)
                }
                // Applied after setPayType, which may already have picked the first list entry by
                // default; a non-null target always replaces that choice.
                selectThirdChannel(data)
            }
        }

        judgeBalanceChannelShow()
        judgeCardChannelShow()

        onPayChannelChangedListener?.invoke(selectPayChannelInfo)
    }

    /**
     * Settles on the requested type, or on a nearby type that the balance, cards and amount allow,
     * by recursing into another branch when the request cannot hold. Only the branch that finally
     * fits writes payType and the amount fields. Every nested call also redraws the rows at its
     * end.
     */
    private fun setPayType(targetType: JDPayType) {
        when (targetType) {
            JDPayType.CARD -> {
                // CARD reads the cards already stored in selectPayChannelInfo rather than
                // recomputing them, so callers store useCards and cardAmount before requesting it.
                val useCards = selectPayChannelInfo.useCards

                if (this.amount != 0L && useCards.isNullOrEmpty()) {
                    setPayType(JDPayType.THIRD)
                } else {
                    val targetCardAmount = selectPayChannelInfo.cardAmount
                    if (targetCardAmount >= this.amount) {
                        selectPayChannelInfo.payType = JDPayType.CARD
                        selectPayChannelInfo.balanceAmount = 0L
                        selectPayChannelInfo.thirdAmount = 0L
                        removeThirdChannelSelected()
                    } else {
                        setPayType(JDPayType.CARD_THIRD)
                    }
                }
            }

            // With a zero amount, even a zero balance is accepted as BALANCE paying 0.
            JDPayType.BALANCE -> {
                val balance = payChannelData?.cashBalance ?: 0L
                if (balance <= 0L && amount != 0L) {
                    setPayType(JDPayType.THIRD)
                } else {
                    if (balance >= this.amount) {
                        selectPayChannelInfo.payType = JDPayType.BALANCE
                        selectPayChannelInfo.balanceAmount = this@JDConsultPayChannelView.amount
                        selectPayChannelInfo.cardAmount = 0L
                        selectPayChannelInfo.useCards = null
                        selectPayChannelInfo.thirdAmount = 0L
                        removeThirdChannelSelected()
                    } else {
                        setPayType(JDPayType.BALANCE_THIRD)
                    }
                }
            }

            // THIRD clears the balance and card parts and keeps the current list choice, or picks
            // the first entry when none is chosen.
            JDPayType.THIRD -> {
                selectPayChannelInfo.payType = JDPayType.THIRD
                selectPayChannelInfo.balanceAmount = 0L
                selectPayChannelInfo.thirdAmount = this@JDConsultPayChannelView.amount
                selectPayChannelInfo.cardAmount = 0L
                selectPayChannelInfo.useCards = null
                selectThirdChannel()
            }

            JDPayType.CARD_THIRD -> {
                // Unlike CARD, this branch recomputes the cards through getUseCards. Example:
                // amount 100 with 70 in usable cards gives cardAmount 70 and thirdAmount 30.
                val useCards = getUseCards()
                if (useCards == null) {
                    setPayType(JDPayType.THIRD)
                } else {
                    val targetCardAmount = useCards.first
                    if (targetCardAmount >= this.amount) {
                        setPayType(JDPayType.CARD)
                    } else {
                        selectPayChannelInfo.payType = JDPayType.CARD_THIRD
                        selectPayChannelInfo.cardAmount = targetCardAmount
                        selectPayChannelInfo.useCards = useCards.second
                        selectPayChannelInfo.balanceAmount = 0L
                        selectPayChannelInfo.thirdAmount = (this.amount - targetCardAmount)
                        selectThirdChannel()
                    }
                }
            }

            JDPayType.BALANCE_THIRD -> {
                // Example: amount 100 and balance 30 give balanceAmount 30 and thirdAmount 70, and
                // any cards are dropped.
                val balance = payChannelData?.cashBalance ?: 0L
                if (balance > 0) {
                    if (balance >= this.amount) {
                        setPayType(JDPayType.BALANCE)
                    } else {
                        selectPayChannelInfo.payType = JDPayType.BALANCE_THIRD
                        selectPayChannelInfo.cardAmount = 0L
                        selectPayChannelInfo.useCards = null
                        selectPayChannelInfo.balanceAmount = balance
                        selectPayChannelInfo.thirdAmount = (this.amount - balance)
                        selectThirdChannel()
                    }
                } else {
                    setPayType(JDPayType.THIRD)
                }
            }

            JDPayType.BALANCE_CARD -> {
                // Balance pays only what the stored cards leave. Example: amount 100, cardAmount
                // 60 and balance 50 give balanceAmount 40 and thirdAmount 0, and any third-party
                // choice is cleared.
                val balance = payChannelData?.cashBalance ?: 0L
                val useCards = selectPayChannelInfo.useCards

                if (useCards.isNullOrEmpty()) {
                    if (balance > 0) {
                        if (balance >= this.amount) {
                            setPayType(JDPayType.BALANCE)
                        } else {
                            setPayType(JDPayType.BALANCE_THIRD)
                        }
                    } else {
                        setPayType(JDPayType.THIRD)
                    }
                } else {
                    val targetCardAmount = selectPayChannelInfo.cardAmount
                    if (targetCardAmount >= this.amount) {
                        setPayType(JDPayType.CARD)
                    } else {
                        if (balance > 0) {
                            if (balance + targetCardAmount >= this.amount) {
                                selectPayChannelInfo.payType = JDPayType.BALANCE_CARD
                                selectPayChannelInfo.balanceAmount = (this.amount - targetCardAmount)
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

            JDPayType.BALANCE_CARD_THIRD -> {
                // Balance is used in full and third party pays the rest. Example: amount 100,
                // cardAmount 30 and balance 20 give thirdAmount 50.
                val balance = payChannelData?.cashBalance ?: 0L
                val useCards = selectPayChannelInfo.useCards
                if (useCards.isNullOrEmpty()) {
                    if (balance > 0) {
                        if (balance >= this.amount) {
                            setPayType(JDPayType.BALANCE)
                        } else {
                            setPayType(JDPayType.BALANCE_THIRD)
                        }
                    } else {
                        setPayType(JDPayType.THIRD)
                    }
                } else {
                    val targetCardAmount = selectPayChannelInfo.cardAmount
                    if (targetCardAmount >= this.amount) {
                        setPayType(JDPayType.CARD)
                    } else {
                        if (balance > 0) {
                            if (balance + targetCardAmount >= this.amount) {
                                setPayType(JDPayType.BALANCE_CARD)
                            } else {
                                selectPayChannelInfo.payType = JDPayType.BALANCE_CARD_THIRD
                                selectPayChannelInfo.balanceAmount = balance
                                selectPayChannelInfo.thirdAmount =
                                    (this.amount - targetCardAmount - balance)
                                selectThirdChannel()
                            }
                        } else {
                            setPayType(JDPayType.CARD_THIRD)
                        }
                    }
                }
            }

            else -> {}
        }

        // Runs after every branch, including the ones that recurse, so the rows match
        // selectPayChannelInfo once the outermost call returns.
        judgeBalanceChannelShow()
        judgeCardChannelShow()
    }

    private fun selectThirdChannel(target: JDPayChannelData.JDPaymentChannel? = null) {

        // An explicit target always wins. Without one, the current choice is kept only when both
        // selectPayChannelInfo and the adapter hold a channel; otherwise the first list entry is
        // chosen, or null for an empty list.
        if (target != null || selectPayChannelInfo.thirdChannel == null || this.adapter.selectChannel == null) {
            var finalData = target
            if (finalData == null) {
                finalData = payChannelData?.paymentList?.firstOrNull()
            }

            selectPayChannelInfo.thirdChannel = finalData

            // The list is redrawn only when the adapter's selection actually changes and the list
            // has rows.
            if (adapter.selectChannel != finalData) {
                adapter.selectChannel = finalData

                if (adapter.itemCount > 0) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun removeThirdChannelSelected() {

        // Clears the third-party choice from both the shared info and the adapter, and redraws the
        // list only when one of them held a channel.
        if (selectPayChannelInfo.thirdChannel != null || adapter.selectChannel != null) {

            adapter.selectChannel = null

            selectPayChannelInfo.thirdChannel = null

            adapter.notifyDataSetChanged()
        }
    }

    private fun judgeBalanceChannelShow() {
        // Draws the balance row in one of three states. When selected, it shows this payment and
        // what is left, so balance 50 with balanceAmount 30 shows 30 paid and 20 remaining. When
        // unselected, it shows the whole balance as available. With no balance, it shows 0
        // available and a disabled icon.
        val balance = payChannelData?.cashBalance ?: 0L
        if (balance > 0L) {
            if (selectPayChannelInfo.payTypeContainBalance()) {
                val dynamicBalance = balance - selectPayChannelInfo.balanceAmount
                binding.tvBalance2.visibility = View.VISIBLE
                binding.tvBalance3.visibility = View.VISIBLE
                binding.tvBalance1.text = "本次支付 "
                binding.tvBalance2.text = "¥${FormatUtil.formatPrice(selectPayChannelInfo.balanceAmount)}"
                binding.tvBalance3.text = "，剩余 ¥${FormatUtil.formatPrice(dynamicBalance)}"
                binding.ivBalanceStatus.setSkinSrc(
                    R.drawable.consult_circle_selector_true_light,
                    R.drawable.consult_circle_selector_true_dark
                )
            } else {
                binding.tvBalance2.visibility = View.GONE
                binding.tvBalance3.visibility = View.GONE
                binding.tvBalance1.text = "可用 ¥${FormatUtil.formatPrice(balance)}"
                binding.ivBalanceStatus.setSkinSrc(
                    R.drawable.consult_circle_selector_false,
                    R.drawable.consult_circle_selector_false
                )
            }
        } else {
            binding.tvBalance1.text = "可用 ¥0"
            binding.tvBalance2.visibility = View.GONE
            binding.tvBalance3.visibility = View.GONE
            binding.ivBalanceStatus.setSkinSrc(
                R.drawable.consult_circle_selector_disable,
                R.drawable.consult_circle_selector_disable
            )
        }
    }

    private fun judgeCardChannelShow() {
        // The card row is hidden only when there are no card details and cardAmt is not positive.
        // Otherwise a selected card part shows the stored cardAmount against cardAmt, so cardAmt
        // 80 with cardAmount 60 leaves 20.
        if (payChannelData?.cardDetail.isNullOrEmpty() && (payChannelData?.cardAmt ?: 0L) <= 0L) {
            binding.layoutCard.isVisible = false
        } else {
            binding.layoutCard.isVisible = true

            if (selectPayChannelInfo.payTypeContainCard()) {
                val dynamicCardAmount = (payChannelData?.cardAmt
                    ?: 0L) - selectPayChannelInfo.cardAmount
                binding.tvCard2.visibility = View.VISIBLE
                binding.tvCard3.visibility = View.VISIBLE
                binding.tvCard1.text = "本次支付 "
                binding.tvCard2.text =
                    "¥${FormatUtil.formatPrice(selectPayChannelInfo.cardAmount)}"
                binding.tvCard3.text = "，剩余 ¥${FormatUtil.formatPrice(dynamicCardAmount)}"
                binding.ivCardStatus.setSkinSrc(
                    R.drawable.consult_circle_selector_true_light,
                    R.drawable.consult_circle_selector_true_dark
                )
            } else {
                binding.tvCard2.visibility = View.GONE
                binding.tvCard3.visibility = View.GONE
                binding.tvCard1.text = "可用 ¥${FormatUtil.formatPrice(payChannelData?.cardAmt)}"
                binding.ivCardStatus.setSkinSrc(
                    R.drawable.consult_circle_selector_false,
                    R.drawable.consult_circle_selector_false
                )
            }
        }
    }
}
