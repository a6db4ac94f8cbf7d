/*
 * Binds group search results. Each row shows the group's avatar, plus its name and ID with the
 * current keyword highlighted. Tapping a row opens a chat built from that group's ID and name.
 */
package com.valneno.module.msg.search

import com.valneno.module.msg.databinding.JdMsgSearchItemContentBinding
import com.valneno.module.msg.im.JDIMHelper
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.loadImage
import com.open.qskit.im.chat.QSIMChatInfo
import com.open.qskit.utils.QSSpannableStringUtil
import com.tencent.imsdk.v2.V2TIMGroupInfo

class JDMsgSearchAdapter :
    BaseSingleTypeAdapter<V2TIMGroupInfo, JdMsgSearchItemContentBinding>() {

    var keyword: String? = null
        set(value) {
            field = value
            // Rebinds every existing row so the highlight follows the new keyword even when the
            // list itself has not changed.
            notifyItemRangeChanged(0, itemCount)
        }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdMsgSearchItemContentBinding) {
        holder.bindClick { view, data, _ ->
            val chatInfo = QSIMChatInfo(true, data.groupID, data.groupName)
            JDIMHelper.startChat(view.context, chatInfo)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdMsgSearchItemContentBinding, data: V2TIMGroupInfo, position: Int) {
        binding.imageView.loadImage(data.faceUrl)
        // The name and the ID use the same highlight colour, so a keyword that matches either
        // field stands out in that field.
        binding.titleView.text = QSSpannableStringUtil.matcherKeyword(0xFFE59097, data.groupName, keyword)
        binding.textView.text = QSSpannableStringUtil.matcherKeyword(0xFFE59097, data.groupID, keyword)
    }

}
