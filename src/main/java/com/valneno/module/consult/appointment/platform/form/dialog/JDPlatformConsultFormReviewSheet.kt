/*
 * A bottom sheet that lists filled-in form entries for a last check, with a button to go back and
 * edit and a button that closes the sheet and calls onConfirm. The constructor filters the entries
 * and hands them to a two-type adapter: entries with one field or none get a single-field row, and
 * the rest get a grouped row with a nested list. The commit button's look comes from the record.
 * Once the sheet is shown with a record, countdown events on its own QSRxBus update the button and
 * can switch it to a disabled timeout state. The subscription ends when the sheet is dismissed.
 */
package com.valneno.module.consult.appointment.platform.form.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.appointment.platform.form.JDPlatformCounselingFormCountDownEvent
import com.valneno.module.consult.appointment.platform.model.JDCounselingFormUpdateInfo
import com.valneno.module.consult.appointment.platform.model.JDPlatformCounselingNewRecordInfo
import com.valneno.smileback.databinding.DialogPlatformConsultFormReviewBinding
import com.valneno.smileback.databinding.DialogPlatformConsultFormReviewChild2Binding
import com.valneno.smileback.databinding.DialogPlatformConsultFormReviewChild2ChildBinding
import com.valneno.smileback.databinding.DialogPlatformConsultFormReviewChildBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.view.QSSkinTextView

//咨询表单复查弹窗
class JDPlatformConsultFormReviewSheet(
    context: Context,
    data: List<JDCounselingFormUpdateInfo.FormVo>?,
    val record: JDPlatformCounselingNewRecordInfo.Record?,
    val trackHelper: JDConsultTrackHelper,
    val onConfirm: () -> Unit
) : JDBaseBottomSheetDialog(context) {

    private val binding: DialogPlatformConsultFormReviewBinding =
        DialogPlatformConsultFormReviewBinding.inflate(layoutInflater)

    /**
     * Owned by this sheet. It is subscribed in show() and disposed in the dismiss listener.
     */
    private val rxBus = QSRxBus()

    init {
        addContentView(binding.root, 0.9f)
        useContextSkinManager()

        // Keeps entries whose valueless flag is true, unless reviewShow is explicitly false. A
        // null reviewShow still counts as shown, and a null data list gives an empty list.
        val tkValues = mutableListOf<JDCounselingFormUpdateInfo.FormVo>()
        data?.forEach {
            if (it.valueless && (it.reviewShow != false)) {
                tkValues.add(it)
            }
        }

        binding.rvItem.adapter = Adapter(tkValues)

        // Going back to edit only tracks the click and closes the sheet; onConfirm is not called.
        binding.btnEdit.onClick {
            trackHelper.trackButtonClick("return_modify")
            trackHelper.trackSelfActionClick(it, null, null, "return_modify")
            dismiss()
        }
        // Confirm closes the sheet first and then runs the caller's onConfirm.
        binding.btnCommit.onClick {
            trackHelper.trackButtonClick("final_confirm_submit")
            trackHelper.trackSelfActionClick(it, null, null, "final_confirm_submit")
            dismiss()
            onConfirm.invoke()
        }
        // With a null record both flags are false, so the button is enabled and no countdown
        // shows. A record waiting for the form shows the countdown. A record not waiting starts in
        // the disabled timeout state.
        setBtnStatus(
            timeOut = (record != null && !record.isWaitForForm),
            showCountDown = (record != null && record.isWaitForForm)
        )

        setOnDismissListener {
            rxBus.dispose()
        }
    }

    override fun show() {
        super.show()
        // Without a record nothing subscribes, so the button keeps the state set in the
        // constructor.
        if (record != null) {
            //倒计时更新提交按钮
            rxBus.toObservable<JDPlatformCounselingFormCountDownEvent> {
                // The remaining-time text is written on every event. A timeout event then hides
                // that line through setBtnStatus.
                binding.tvBtnText2.text = "剩余 ${it.formatStr}"
                if (it.timeOut) {
                    setBtnStatus(timeOut = true, showCountDown = false)
                }
            }
        }
    }

    /**
     * The two flags work independently. showCountDown sets whether the second text line shows and
     * sizes the main text to fit. timeOut sets the timeout banner, the label, the skin colours and
     * whether the commit button can be tapped.
     */
    private fun setBtnStatus(timeOut: Boolean, showCountDown: Boolean) {
        if (showCountDown) {
            binding.tvBtnText2.visibility = View.VISIBLE
            binding.tvBtnText1.textSize = 14f
        } else {
            binding.tvBtnText1.textSize = 16f
            binding.tvBtnText2.visibility = View.GONE
        }
        if (timeOut) {
            binding.layoutTimeOut.visibility = View.VISIBLE
            binding.tvBtnText1.text = "超时无法提交"
            binding.btnCommit.setSkinBackgroundColor(0x66171D33, 0x66F5B9BE)
            binding.tvBtnText1.setSkinTextColor(0x66FAFAFA, 0x66191919)
            // With the button not clickable, taps no longer run the commit handler. The else
            // branch turns this back on.
            binding.btnCommit.isClickable = false
        } else {
            binding.layoutTimeOut.visibility = View.GONE
            binding.tvBtnText1.text = "已核对，确认提交"
            binding.btnCommit.setSkinBackgroundColor(0xff171D33, 0xffF5B9BE)
            binding.tvBtnText1.setSkinTextColor(0xfffafafa, 0xff191919)
            binding.btnCommit.isClickable = true
        }
    }

    /**
     * The type keys "0" and "1" returned by getItemType must match the keys of ItemDelegate and
     * GroupDelegate.
     */
    class Adapter(data: List<JDCounselingFormUpdateInfo.FormVo>) : BaseMultiTypeAdapter<JDCounselingFormUpdateInfo.FormVo>(data) {

        init {
            addDelegate(ItemDelegate(this))
            addDelegate(GroupDelegate(this))
        }

        override fun getItemType(data: JDCounselingFormUpdateInfo.FormVo, position: Int): String {
            // Items with more than one field use GroupDelegate ("1"); one field or none uses
            // ItemDelegate ("0"), which then binds a null child.
            return if (data.fields.size > 1) "1" else "0"
        }
    }

    class ItemDelegate(val adapter: Adapter) : BaseTypeDelegate<JDCounselingFormUpdateInfo.FormVo, DialogPlatformConsultFormReviewChildBinding>() {

        override fun getItemType(): String = "0"

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: DialogPlatformConsultFormReviewChildBinding) {
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: DialogPlatformConsultFormReviewChildBinding, data: JDCounselingFormUpdateInfo.FormVo, position: Int) {
            // The margins depend on the previous row's field count, and it is 0 for the first row.
            // For example, if the previous entry has 3 fields, this row gets a 30dp top margin;
            // otherwise it gets 20dp.
            val layoutParams = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
            val np = adapter.items.getOrNull(position - 1)?.fields?.size ?: 0
            if (layoutParams != null) {
                if (np > 1) {
                    layoutParams.topMargin = dp2px(30)
                } else {
                    layoutParams.topMargin = dp2px(20)
                }
                // Only the last row gets a 40dp bottom margin. Other rows are reset to 0 because
                // recycled views keep the margins from their last bind.
                if (position == adapter.itemCount - 1) {
                    layoutParams.bottomMargin = dp2px(40)
                } else {
                    layoutParams.bottomMargin = 0
                }
            }
            // Only the first field is shown. It is null when fields is empty, which leaves the
            // title null and shows no picture and no description lines.
            val child = data.fields.firstOrNull()
            if (child?.picture.isNullOrEmpty()) {
                binding.layoutPicture.visibility = View.GONE
                // Clears any image left on a recycled view.
                binding.ivPicture.setImageResource(0)
            } else {
                binding.layoutPicture.visibility = View.VISIBLE
                binding.ivPicture.loadImage(JDNetwork.getImageURL(child?.picture))
            }
            binding.title.text = child?.label
            val items = mutableListOf<String>()
            // A multiple-select value is split at commas into one line per option, so "a,b"
            // becomes two lines. For other types, the value has its ASCII commas turned into
            // full-width "，", and text is added as a separate line.
            if (child?.type == "list_multiple_select") {
                child.value?.let {
                    items.addAll(it.split(","))
                }
            } else {
                if (!child?.value.isNullOrEmpty()) {
                    items.add(child?.value?.replace(",", "，") ?: "")
                }
                if (!child?.text.isNullOrEmpty()) {
                    items.add(child?.text ?: "")
                }
            }

            // Cleared first so that rebinding a recycled row doesn't stack lines from its earlier
            // data.
            binding.layoutDesc.removeAllViews()
            items.forEachIndexed { index, s ->
                val text = QSSkinTextView(binding.layoutDesc.context).apply {
                    textSize = 14F
                    setSkinTextColor(0xff808080, 0xff999999)
                    setText(s)
                }
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Lines after the first get a 4dp gap.
                if (index > 0) {
                    layoutParams.topMargin = dp2px(4)
                }
                binding.layoutDesc.addView(text, layoutParams)
            }
        }
    }

    class GroupDelegate(val adapter: Adapter) : BaseTypeDelegate<JDCounselingFormUpdateInfo.FormVo, DialogPlatformConsultFormReviewChild2Binding>() {

        override fun getItemType(): String = "1"

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: DialogPlatformConsultFormReviewChild2Binding
        ) {
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: DialogPlatformConsultFormReviewChild2Binding,
            data: JDCounselingFormUpdateInfo.FormVo,
            position: Int
        ) {
            val layoutParams = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
            // A group gets a 30dp top margin only when the previous entry has exactly one field.
            // After another group, after an entry with no fields, or as the first row, it gets
            // 10dp.
            val np = adapter.items.getOrNull(position - 1)?.fields?.size ?: 0
            if (layoutParams != null) {
                if (np == 1) {
                    layoutParams.topMargin = dp2px(30)
                } else {
                    layoutParams.topMargin = dp2px(10)
                }
                if (position == adapter.itemCount - 1) {
                    layoutParams.bottomMargin = dp2px(40)
                } else {
                    layoutParams.bottomMargin = 0
                }
            }
            binding.title.text = data.title
            // Starts at 4 and grows to the length of the longest label among the kept fields. It
            // sets the label column width in ChildAdapter.
            var maxTilLength = 4
            val items = mutableListOf<JDCounselingFormUpdateInfo.FieldVo>()
            data.fields.forEach {
                // Fields marked ignorePreview, and fields with neither value nor text, are left
                // out and don't affect the label width.
                if (it.ignorePreview == true) {
                    return@forEach
                }
                if (it.value.isNullOrEmpty() && it.text.isNullOrEmpty()) {
                    return@forEach
                }
                items.add(it)
                if ((it.label?.length ?: 0) > maxTilLength) {
                    maxTilLength = it.label?.length ?: 4
                }
            }
            // A new ChildAdapter is built on each bind, because the label width is fixed per
            // adapter.
            binding.rvItems.adapter = ChildAdapter(maxTilLength, items)
        }

        class ChildAdapter(val maxLabelLength: Int, data: List<JDCounselingFormUpdateInfo.FieldVo>) :
            BaseSingleTypeAdapter<JDCounselingFormUpdateInfo.FieldVo, DialogPlatformConsultFormReviewChild2ChildBinding>(data) {

            override fun onCreateViewHolder(
                holder: BindingViewHolder,
                binding: DialogPlatformConsultFormReviewChild2ChildBinding
            ) {
                val minLabelWidth = dp2px(80)
                // Width is the larger of 80dp and (label length + 1) × 15dp. A length of 4 gives
                // 75dp, so 80dp is used; a length of 6 gives 105dp.
                val width = maxOf(minLabelWidth, (maxLabelLength + 1) * dp2px(15))
                // This is set once per created holder. If the view has no layout params yet, the
                // width is left unchanged.
                binding.desc1.layoutParams?.width = width
            }

            override fun onBindViewHolder(
                holder: BindingViewHolder,
                binding: DialogPlatformConsultFormReviewChild2ChildBinding,
                data: JDCounselingFormUpdateInfo.FieldVo,
                position: Int
            ) {
                binding.desc1.text = data.label + ":"
                // Joins value and text with a newline when both are present; otherwise it shows
                // whichever one exists, or nothing.
                val value = buildString {
                    if (!data.value.isNullOrEmpty()) {
                        append(data.value)
                    }
                    if (!data.text.isNullOrEmpty()) {
                        if (isNotEmpty()) {
                            append("\n")
                        }
                        append(data.text)
                    }
                }
                binding.desc2.text = value
            }
        }
    }
}
