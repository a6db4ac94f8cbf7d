/*
 * Shows a bottom sheet that lists the filled-in parts of a consultation application form. The
 * constructor drops empty fields and empty forms, sorts the forms that are left, and hands them to
 * a multi-type adapter. The adapter picks one of three delegates for each form: a special box, a
 * single-field item or a multi-field group. The item and group delegates set their top margin by
 * looking at the form just before them in the adapter's list, so spacing depends on the sorted
 * order.
 */
package com.valneno.module.consult.record.detail.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.appointment.platform.model.JDCounselingFormUpdateInfo
import com.valneno.smileback.databinding.DialogPlatformConsultFormReviewChild2Binding
import com.valneno.smileback.databinding.DialogPlatformConsultFormReviewChild2ChildBinding
import com.valneno.smileback.databinding.DialogPlatformConsultFormReviewChild3Binding
import com.valneno.smileback.databinding.DialogPlatformConsultFormReviewChildBinding
import com.valneno.smileback.databinding.JdConsultRecordDetailFormViewSheetBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinTextView
import kotlin.math.max

class JDConsultRecordFormViewSheet(context: Context, data: List<JDCounselingFormUpdateInfo.FormVo>?) : JDBaseBottomSheetDialog(context) {

    private val binding = JdConsultRecordDetailFormViewSheetBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.9f)
        useContextSkinManager()
        binding.tvTitle.text = "我的申请单"
        // Collects the forms that still have at least one field with a non-empty value; forms with
        // no fields or only empty values are left out of the sheet.
        val list = arrayListOf<JDCounselingFormUpdateInfo.FormVo>()
        data?.forEach {
            val fields = it.fields
            if (!fields.isNullOrEmpty()) {
                val filledFields = arrayListOf<JDCounselingFormUpdateInfo.FieldVo>()
                fields.forEach {
                    val value = it.value
                    if (!value.isNullOrEmpty()) {
                        filledFields.add(it)
                    }
                }
                if (filledFields.isNotEmpty()) {
                    // Replaces the form's own field list in place, so the FormVo objects passed in
                    // lose their empty fields too.
                    fields.clear()
                    fields.addAll(filledFields)
                    list.add(it)
                }
            }
        }
        // sortedBy is stable, so forms with equal keys keep their input order. A non-null
        // confirmIndex always wins. Otherwise, keys -4, -3, -2 and -1 go to single-field
        // order_type and consult_form_type forms and to the two named multi-field titles, and
        // everything else gets 10000. Example: a single order_type form (-4) comes before a form
        // with confirmIndex 0, which comes before an unmatched form with no confirmIndex (10000).
        binding.rvForm.adapter = Adapter(list.sortedBy {
            val confirmIndex = it.confirmIndex
            if (confirmIndex != null) {
                return@sortedBy confirmIndex
            }
            val fields = it.fields
            if (fields.isNullOrEmpty()) {
                // confirmIndex is already known to be null here, so this branch always yields
                // 10000.
                return@sortedBy it.confirmIndex ?: 10000
            }
            if (fields.size > 1) {
                return@sortedBy when {
                    it.title == "基本信息" -> -2
                    it.title == "紧急联系人" -> -1
                    else -> {
                        it.confirmIndex ?: 10000
                    }
                }
            } else {
                return@sortedBy when {
                    fields.firstOrNull()?.type == "consult_form_type" -> -3
                    fields.firstOrNull()?.type == "order_type" -> -4
                    else -> {
                        it.confirmIndex ?: 10000
                    }
                }
            }
        })
        binding.btnCancel.onClick {
            dismiss()
        }
    }

    class Adapter(data: List<JDCounselingFormUpdateInfo.FormVo>) :
        BaseMultiTypeAdapter<JDCounselingFormUpdateInfo.FormVo>(data) {
        init {
            addDelegate(OrderTypeDelegate(this))
            addDelegate(ItemDelegate(this))
            addDelegate(GroupDelegate(this))
        }

        override fun getItemType(data: JDCounselingFormUpdateInfo.FormVo, position: Int): String {
            // The type is chosen from the form's specialListType, not from its field types as the
            // sort does. A form sorted as order_type therefore only gets the special box if
            // specialListType is set as well.
            if (data.specialListType == "order_type" || data.specialListType == "consult_form_type") {
                return "special_box"
            }
            val fields = data.fields
            // Forms with zero or one field both use the single-item layout.
            return if ((fields?.size ?: 0) > 1) {
                "group"
            } else {
                "item"
            }
        }
    }

    class GroupDelegate(val adapter: Adapter) :
        BaseTypeDelegate<JDCounselingFormUpdateInfo.FormVo, DialogPlatformConsultFormReviewChild2Binding>() {
        override fun getItemType() = "group"

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: DialogPlatformConsultFormReviewChild2Binding,
        ) {
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: DialogPlatformConsultFormReviewChild2Binding,
            data: JDCounselingFormUpdateInfo.FormVo,
            position: Int,
        ) {
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Counts the fields of the previous form. At position 0 there is no previous form,
                // so the count is 0 and the 10dp branch applies.
                val fields = adapter.items.getOrNull(position - 1)?.fields?.size ?: 0
                if (fields == 1) {
                    // After a single-field form, the gap is 30dp if that form has no
                    // specialListType and 10dp if it does.
                    topMargin = if (adapter.items.getOrNull(position - 1)?.specialListType.isNullOrEmpty()) {
                        dp2px(30)
                    } else {
                        dp2px(10)
                    }
                } else {
                    topMargin = dp2px(10)
                }
                // Only the last row gets a 40dp bottom margin, which leaves space at the end of
                // the list.
                bottomMargin = if (position == adapter.itemCount - 1) {
                    dp2px(40)
                } else {
                    0
                }
            }
            binding.title.text = data.title
            val list = arrayListOf<JDCounselingFormUpdateInfo.FieldVo>()
            // Label column width is sized to the longest shown label, with a floor of 4
            // characters.
            var maxLabelLength = 4
            data.fields?.forEach { field ->
                if (field.ignorePreview != true && (!field.value.isNullOrEmpty() || !field.text.isNullOrEmpty())) {
                    list.add(field)
                    field.label?.let {
                        if (it.length > maxLabelLength) {
                            maxLabelLength = it.length
                        }
                    }
                }
            }
            binding.rvItems.adapter = ChildAdapter(maxLabelLength, list)
        }

        class ChildAdapter(
            val maxLabelLength: Int,
            data: List<JDCounselingFormUpdateInfo.FieldVo>
        ) : BaseSingleTypeAdapter<JDCounselingFormUpdateInfo.FieldVo, DialogPlatformConsultFormReviewChild2ChildBinding>(
            data
        ) {
            override fun onCreateViewHolder(
                holder: BindingViewHolder,
                binding: DialogPlatformConsultFormReviewChild2ChildBinding,
            ) {
                binding.desc1.layoutParams?.apply {
                    // Example: maxLabelLength 4 gives 5×15 = 75dp, so the 80dp floor applies; a
                    // 7-character label gives 120dp.
                    width = max(dp2px(80), (maxLabelLength + 1) * dp2px(15))
                }
            }

            override fun onBindViewHolder(
                holder: BindingViewHolder,
                binding: DialogPlatformConsultFormReviewChild2ChildBinding,
                data: JDCounselingFormUpdateInfo.FieldVo,
                position: Int,
            ) {
                binding.desc1.text = "${data.label}:"
                val stringBuilder = StringBuilder()
                if (!data.value.isNullOrEmpty()) {
                    stringBuilder.append(data.value)
                }
                // Text goes on its own line under the value, except when the value is that one
                // literal, in which case the text is left out.
                if (data.value != "其他" && !data.text.isNullOrEmpty()) {
                    if (stringBuilder.isNotEmpty()) {
                        stringBuilder.append("\n")
                    }
                    stringBuilder.append(data.text)
                }
                binding.desc2.text = stringBuilder
            }
        }
    }

    class ItemDelegate(val adapter: Adapter) :
        BaseTypeDelegate<JDCounselingFormUpdateInfo.FormVo, DialogPlatformConsultFormReviewChildBinding>() {
        override fun getItemType() = "item"

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: DialogPlatformConsultFormReviewChildBinding,
        ) {
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: DialogPlatformConsultFormReviewChildBinding,
            data: JDCounselingFormUpdateInfo.FormVo,
            position: Int,
        ) {
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                val fields = adapter.items.getOrNull(position - 1)?.fields?.size ?: 0
                // Previous form with at most one field: 20dp after a plain form (or at position
                // 0), 30dp after a special-type form; a previous group always gives 30dp.
                if (fields <= 1) {
                    topMargin = if (adapter.items.getOrNull(
                            position - 1
                        )?.specialListType.isNullOrEmpty()
                    ) {
                        dp2px(20)
                    } else {
                        dp2px(30)
                    }
                } else {
                    topMargin = dp2px(30)
                }
                bottomMargin = if (position == adapter.itemCount - 1) {
                    dp2px(40)
                } else {
                    0
                }
            }
            val field = data.fields?.firstOrNull()
            if (field?.picture.isNullOrEmpty()) {
                // Clearing the image keeps a recycled holder from still showing the picture of an
                // earlier row.
                binding.layoutPicture.visibility = View.GONE
                binding.ivPicture.setImageResource(0)
            } else {
                binding.layoutPicture.visibility = View.VISIBLE
                binding.ivPicture.loadImage(JDNetwork.getImageURL(field!!.picture))
            }
            binding.title.text = field?.label
            val items = arrayListOf<String>()
            // For multi-select fields, each comma-separated choice gets its own line; "a,b"
            // becomes two lines.
            if (field?.type == "list_multiple_select") {
                field.value?.split(",")?.let { items.addAll(it) }
            } else {
                if (!field?.value.isNullOrEmpty()) {
                    // Other values stay on one line with ASCII commas turned into full-width ones,
                    // and any text follows as a second line.
                    items.add(field!!.value!!.replace(",", "，"))
                }
                if (!field?.text.isNullOrEmpty()) {
                    items.add(field!!.text!!)
                }
            }
            // Holders are recycled, so the text lines from the previous binding must be removed
            // before new ones are added.
            binding.layoutDesc.removeAllViews()
            items.forEachIndexed { index, value ->
                val textView = QSSkinTextView(binding.layoutDesc.context)
                textView.textSize = 14f
                // The two colors are passed to the skin-aware setter as a pair.
                textView.setSkinTextColor(0xFF808080, 0xFF999999)
                textView.text = value
                // Every line after the first gets a 4dp gap.
                binding.layoutDesc.addView(textView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    if (index > 0) {
                        topMargin = dp2px(4)
                    }
                })
            }
        }
    }

    class OrderTypeDelegate(val adapter: Adapter) :
        BaseTypeDelegate<JDCounselingFormUpdateInfo.FormVo, DialogPlatformConsultFormReviewChild3Binding>() {
        override fun getItemType() = "special_box"

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: DialogPlatformConsultFormReviewChild3Binding,
        ) {
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: DialogPlatformConsultFormReviewChild3Binding,
            data: JDCounselingFormUpdateInfo.FormVo,
            position: Int,
        ) {
            val field = data.fields?.firstOrNull()
            // Falls back to the form title when the first field has no label; this delegate sets
            // no margins.
            binding.title.text = field?.label ?: data.title
            binding.desc.text = field?.value
        }
    }
}
