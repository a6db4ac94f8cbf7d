/*
 * Shows a bottom sheet that flattens a map of group name to item names into one list of header
 * rows (type "0") and item rows (type "1"). The list is shown in a 4-column grid where headers
 * span the full width. The `show` factory is the only way in, because the constructor is private.
 * Init wires the close view and then runs parseData, which builds the list, adapter and span
 * lookup together. The adapter picks between the two delegates by matching the row type string.
 */
package com.valneno.module.consult.detail.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.detail.bean.JDConsultantGoodAtGroupShowEntity
import com.valneno.smileback.common.view.JDGridLayoutManager
import com.valneno.smileback.databinding.ConsultDialogConsultantGoodAtBinding
import com.valneno.smileback.databinding.ConsultItemGoodAtListGroupBinding
import com.valneno.smileback.databinding.ConsultItemGoodAtListItemBinding
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.onClick

class JDConsultantGoodAtSheetDialog private constructor(
    context: Context,
    private val data: Map<String, List<String>>
) : JDBaseBottomSheetDialog(context) {

    companion object {
        fun show(context: Context, data: Map<String, List<String>>?) {
            // A null or empty map shows no dialog at all.
            if (data.isNullOrEmpty()) return
            JDConsultantGoodAtSheetDialog(context, data).show()
        }
    }

    private val viewBinding = ConsultDialogConsultantGoodAtBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(viewBinding.root, 0.9F)
        setOutSideCancelable(true)
        setAllowDrag(true)
        useContextSkinManager()
        viewBinding.tvCloseGoodAtSheet.onClick {
            dismiss()
        }
        parseData()
    }

    private fun parseData() {
        val newData = mutableListOf<JDConsultantGoodAtGroupShowEntity>()
        // Rows follow the map's iteration order. For example, {"A": ["x", "y"]} becomes [0:A, 1:x,
        // 1:y], and a group with an empty list yields only its header.
        data.entries.forEach { (name, items) ->
            newData.add(JDConsultantGoodAtGroupShowEntity("0", name))
            items.forEach {
                newData.add(JDConsultantGoodAtGroupShowEntity("1", it))
            }
        }
        val layoutManager = JDGridLayoutManager(context, 4)
        val adapter = GoodAtAdapter(newData)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val entity = adapter.getItem(position)
                // Headers take all 4 spans, so each one starts a new row. Items take 1 span, so up
                // to four share a row; a null item also gets 1.
                return if (entity?.type == "0") 4 else 1
            }
        }
        viewBinding.rvGoodAtList.adapter = adapter
        viewBinding.rvGoodAtList.layoutManager = layoutManager
    }

    class GoodAtAdapter(data: List<JDConsultantGoodAtGroupShowEntity>) :
        BaseMultiTypeAdapter<JDConsultantGoodAtGroupShowEntity>(data) {
        init {
            addDelegate(GroupDelegate())
            addDelegate(ItemDelegate())
        }

        /**
         * The returned type must equal a delegate's getItemType, which is "0" for GroupDelegate
         * and "1" for ItemDelegate, or no delegate will match the row.
         */
        override fun getItemType(data: JDConsultantGoodAtGroupShowEntity, position: Int): String {
            return data.type
        }
    }

    class GroupDelegate :
        BaseTypeDelegate<JDConsultantGoodAtGroupShowEntity, ConsultItemGoodAtListGroupBinding>() {
        override fun getItemType(): String {
            return "0"
        }

        /**
         * No click handling or extra setup; header rows only display text.
         */
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultItemGoodAtListGroupBinding
        ) {
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultItemGoodAtListGroupBinding,
            data: JDConsultantGoodAtGroupShowEntity,
            position: Int
        ) {
            binding.tvGoodAtGroupName.text = data.text
        }
    }

    class ItemDelegate :
        BaseTypeDelegate<JDConsultantGoodAtGroupShowEntity, ConsultItemGoodAtListItemBinding>() {
        override fun getItemType(): String {
            return "1"
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultItemGoodAtListItemBinding
        ) {
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultItemGoodAtListItemBinding,
            data: JDConsultantGoodAtGroupShowEntity,
            position: Int
        ) {
            binding.tvGoodAtItemName.text = data.text
        }
    }
}
