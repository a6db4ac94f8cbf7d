/*
 * Opens a screen with two tabs, all messages and images, over a pager for one conversation's
 * history. start puts the conversation id in the intent. onCreate reads the id back, passes it to
 * the pager adapter, and then calls initTab to build the tabs and bind them to the pager. The
 * tracking overrides supply the page id, URL, name and item type that the auto-tracker interface
 * reads. Other overrides choose the skin config, turn on font scaling and turn off drag-back.
 */
package com.valneno.module.msg.history

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.msg.JDMsgSkinConfig
import com.valneno.module.msg.R
import com.valneno.module.msg.databinding.JdMsgHistoryActivityChatBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.ui.QSBaseActivity

class JDMsgHistoryChatActivity : QSBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        private const val KEY_ID = "id"
        /**
         * The id may be null, and it is stored in the intent as it is.
         */
        fun start(context: Context, id: String?) {
            val intent = Intent(context, JDMsgHistoryChatActivity::class.java)
            intent.putExtra(KEY_ID, id)
            context.show(intent)
        }
    }

    private val binding by lazyCreateBinding(JdMsgHistoryActivityChatBinding::class.java)
    private lateinit var adapter: JDMsgHistoryPagerAdapter

    override fun getSkinConfigCls(): Class<JDMsgSkinConfig> {
        return JDMsgSkinConfig::class.java
    }

    override fun isEnableFontScale(): Boolean? {
        return true
    }

    override fun canDragBack(): Boolean {
        return false
    }

    override fun getTrackPageId(): String {
        return "msg_history"
    }

    override fun getTrackPageUrl(): String {
        return "/conversations/history"
    }

    override fun getTrackPageName(): String {
        return "历史消息页"
    }

    override fun getTrackPageItemType(): String? {
        return "msg"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.jd_msg_history_title)
        // getStringExtra returns null when no id was passed, and the pager adapter takes that
        // nullable value.
        val id = intent.getStringExtra(KEY_ID)
        this.adapter = JDMsgHistoryPagerAdapter(this, id)
        this.binding.jdMsgPagerView.adapter = this.adapter
        initTab()
    }

    private fun initTab() {

        // One builder is reused. Each setText then build call makes a tab with the same typeface
        // and the same selected and normal colours.
        val builder = binding.jdMsgTabView.tabBuilder()
                .setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
                .setSelectedColorAttr(R.attr.qs_skin_text_title)
                .setNormalColorAttr(R.attr.qs_skin_text_text)

        // Tabs are added in this order: all messages first, then images.
        binding.jdMsgTabView.addTab(builder.setText(StringUtils.getString(R.string.jd_msg_history_all)).build(this))
        binding.jdMsgTabView.addTab(builder.setText(StringUtils.getString(R.string.jd_msg_history_image)).build(this))
        binding.jdMsgTabView.notifyDataChanged()

        // Binding to the pager keeps the tab selection and the current page in step. selectTab(0)
        // then opens on the all-messages tab.
        binding.jdMsgTabView.setupWithViewPager(binding.jdMsgPagerView)
        binding.jdMsgTabView.selectTab(0)
    }
}
