/*
 * Renders a question card from the message's JSON, showing a title, a content text and a list of
 * item rows. Each row is either a link, which opens its URL through the router, or a question,
 * which posts its text as a QSIMQuestionEvent on the RxBus. The list adapter is created once per
 * RecyclerView and refilled on each bind.
 */
package com.open.qskit.im.chat.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setTextAndVisible
import com.open.qskit.extension.toList
import com.open.qskit.im.chat.QSIMQuestionEvent
import com.open.qskit.im.databinding.QsImItemMessageQuestionBinding
import com.open.qskit.im.databinding.QsImItemMessageQuestionTextBinding
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus

import org.json.JSONObject

class QSIMMessageQuestionHolder(itemView: View) : QSIMMessageContentHolder(itemView) {
    private val binding = QsImItemMessageQuestionBinding.inflate(LayoutInflater.from(context), childBindingParent(), true)

    override fun onBindViewHolder(data: QSIMMessageInfo, position: Int) {
        super.onBindViewHolder(data, position)
        // With no JSON, binding stops after the base bind and leaves this layout's views as they
        // were.
        val json = data.json?:return
        val title = json.optString("title")
        val content = json.optString("content")
        val items = json.optJSONArray("items").toList()
        binding.contentView.text = content
        binding.titleView.setTextAndVisible(title)
        val recyclerView = binding.recyclerView
        // The adapter is created and attached only when the RecyclerView has no TagAdapter yet, so
        // a recycled holder reuses it and submitList only replaces the items.
        val adapter = recyclerView.adapter as? TagAdapter ?: run {
            TagAdapter().also {   recyclerView.adapter = it}
        }
        adapter.submitList(items)
    }

    /**
     * Binds each JSON item of the "items" array to one text row.
     */
    internal class TagAdapter : BaseQuickAdapter<JSONObject, BaseQuickViewBindingHolder2<QsImItemMessageQuestionTextBinding>>() {

        override fun onBindViewHolder(
            holder: BaseQuickViewBindingHolder2<QsImItemMessageQuestionTextBinding>,
            position: Int,
            item: JSONObject?
        ) {
            item ?: return
            val binding: QsImItemMessageQuestionTextBinding = holder.binding
            // optInt gives 0 for a missing key and optString gives an empty string, so an item
            // without activateAction is treated as a question.
            val activateAction = item.optInt("activateAction")
            val urlTitle = item.optString("urlTitle")
            val url = item.optString("url")
            val inputMsg = item.optString("inputMsg")
            val isLink = activateAction == 1
            // Only the first row hides its divider; with three items, rows 1 and 2 show one.
            binding.lineView.visibility = if (position == 0) View.GONE else View.VISIBLE
            binding.textView.text = if (isLink) urlTitle else inputMsg
            // isLink, url and inputMsg are captured at bind time, so the tap uses the values of
            // the item bound to this row.
            binding.root.onClick {
                // 跳转URL地址
                if (isLink) {
                    QSRouters.build(it.context).navigation(url)
                }else{
                    // 发送点击的问题
                    QSRxBus.post(
                        QSIMQuestionEvent(inputMsg)
                    )
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseQuickViewBindingHolder2<QsImItemMessageQuestionTextBinding> {
            // Each row inflates its own text-row binding into the parent.
            return BaseQuickViewBindingHolder2(QsImItemMessageQuestionTextBinding::inflate, parent)
        }
    }


}
