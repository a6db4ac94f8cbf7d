/*
 * Binds each listener row of a list to the shared listen_list_item layout. convert() styles the
 * row by its position, fills in the text and images, then picks one connect-button state.
 * changeConnectView() applies that state's text, enabled flag and colour pair. Row views are
 * recycled, so every branch writes the margin, radius, visibility and button values again instead
 * of relying on what the view held before.
 */
package com.valneno.smileback.user.listen.main.hotLine

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ListenListItemBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.listen.JDListenConfig
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenListenerEntity
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDListenHotLineListAdapter : BaseQuickAdapter<JDListenListenerEntity, BaseViewHolder>(R.layout.listen_list_item) {
    private val topMargin: Int = dp2px(10)
    private val radius: Int = dp2px(8)

    override fun convert(helper: BaseViewHolder, item: JDListenListenerEntity) {

        //region 卡片圆角
        val binding:ListenListItemBinding = helper.itemView.findBinding<ListenListItemBinding>()
        val marginLayoutParams: ViewGroup.MarginLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first row gets a top margin and rounded top corners. Other rows reset both to
        // zero because a recycled view may still carry the first row's values.
        if (helper.adapterPosition == 0) {
            marginLayoutParams.topMargin = topMargin
            binding.root.setRadius(radius, radius, 0, 0)
        } else {
            marginLayoutParams.topMargin = 0
            binding.root.setRadius(0)
        }
        binding.root.setSkinBackgroundColor(0xffffffff, 0xff22283D)
        //endregion

        //region 数据刷新
        helper.setText(R.id.listen_list_item_name, item.nickname)
        helper.setText(R.id.listen_list_item_intro, item.summary)

        val avatarView = helper.getView<ImageView>(R.id.listen_list_item_avatar)
        avatarView.loadImage(url = item.avatar, placeholder = R.drawable.default_avatar)

        //tag_view tabImage
        var tagView = helper.getView<ImageView>(R.id.tag_view)
        // The tag image is shown only when JDNetwork builds a non-empty URL from tabImage.
        // Otherwise it is hidden, so a recycled row does not keep an old image visible.
        var imageUrl = JDNetwork.getImageURL(item.tabImage)
        if (TextUtils.isEmpty(imageUrl)){
            tagView.visibility = View.GONE
        }else{
            tagView.visibility = View.VISIBLE
            Glide.with(tagView).load(imageUrl).into(tagView)
        }
        //endregion

        //region 通话状态
        if (item.countOfAll >= 9) {
            changeConnectView(binding, "次数已满", false, 0)
        } else if (item.countOfWeek >= 3) {
            changeConnectView(binding, "本周次数已满", false, 0)
        } else {
            if ("free" == item.status) {
                // A free listener's button is enabled either way, but only gets the style-1
                // colours when JDListenConfig.canCall() is true. Otherwise it keeps the style-0
                // colours.
                if (JDListenConfig.getInstance().canCall()) {
                    changeConnectView(binding, "连接TA", true, 1)
                } else {
                    changeConnectView(binding, "连接TA", true, 0)
                }
            } else if ("busy" == item.status) {
                changeConnectView(binding, "通话中", false, 2)
            } else {
                changeConnectView(binding, "暂未上线", false, 0)
            }
        }
        // The container click is registered for every row, whatever the call state. The adapter's
        // child-click handler must check the item itself.
        helper.addOnClickListener(R.id.listen_list_item_container)
        //endregion

        //region 倾听者标签
        val mTagsTextView: AppCompatTextView = helper.getView(R.id.listen_list_item_tags)
        // This first pass shows the tag layout whenever the list is non-empty. The block below can
        // still hide it if the joined text is blank.
        helper.setGone(R.id.layout_listen_list_item_tags, !(item.tags == null || item.tags!!.isEmpty()))
        // maxWidth is set after layout, once the row has a measured width. It is the row width
        // minus 85dp.
        mTagsTextView.post{
            mTagsTextView.maxWidth = helper.itemView.measuredWidth - QMUIDisplayHelper.dp2px(mContext, 85)
        }
        if (item.tags == null || item.tags!!.isEmpty()) {
        } else {
            item.tags?.let {
                val builder = StringBuilder()
                // A separator is added only after text already exists. For example, ["", "a"]
                // gives "a", and [" "] gives " ", which trims to empty and hides the layout.
                for (tag in it) {
                    if (builder.isNotEmpty()) {
                        builder.append(" ｜ ")
                    }
                    builder.append(tag)
                }
                if (builder.trim().isNotEmpty()) {
                    mTagsTextView.text = builder
                    helper.setGone(R.id.layout_listen_list_item_tags, true)
                } else {
                    helper.setGone(R.id.layout_listen_list_item_tags, false)
                }
            }
        }
        //endregion

    }
     /**
      * status picks the colours: 1 is connectable, 2 is busy, and any other value gets the greyed
      * pair. The text and enabled flag come from the caller separately, so they do not follow from
      * status.
      */
     private fun changeConnectView(binding:ListenListItemBinding,text:String,isEnabled:Boolean,status: Int){
        binding.connectView.text = text
        binding.connectView.isEnabled = isEnabled
        when(status){
            1-> {//可以去连接
                binding.connectView.setSkinTextColor(0xffFAFAFA, 0xff191919)
                binding.connectView.setSkinBackgroundColor(0xff171D33, 0xffF5B9BE)
            }
            2-> { //通话中
                binding.connectView.setSkinTextColor(0x66FAFAFA, 0x66191919)
                binding.connectView.setSkinBackgroundColor(0x66171D33, 0x66F5B9BE)
            }
            else-> {
                binding.connectView.setSkinTextColor(0x4d999999, 0x4d999999)
                binding.connectView.setSkinBackgroundColor(0x1a999999, 0x1a999999)
            }
        }
    }
}
