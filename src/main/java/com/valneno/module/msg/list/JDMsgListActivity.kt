package com.valneno.module.msg.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.valneno.module.common.JDCommonModule
import com.valneno.module.msg.JDMsgSkinConfig
import com.valneno.module.msg.R
import com.valneno.module.msg.im.JDIMHelper
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.im.chat.QSIMChatInfo
import com.open.qskit.im.conversation.QSIMConversationListener
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.ui.QSBaseActivity

class JDMsgListActivity : QSBaseActivity(), QSIMConversationListener, QSScreenAutoTrackerDefault2 {
    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_msg_list_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.jd_msg_list_title)

        if (JDCommonModule.isUserClientApp) {
            val view = LayoutInflater
                .from(this)
                .inflate(R.layout.jd_msg_list_view_customer, null)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            view.layoutParams = layoutParams
            view.onClick {
                QSRouters.build(this@JDMsgListActivity).navigation("/customer")
            }
            topBar?.addRightView(view, View.generateViewId())
        }

        //添加fragment
        val fragment = supportFragmentManager
            .findFragmentById(R.id.jd_msg_list_content_view)
                ?: JDMsgListFragment()

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.jd_msg_list_content_view, fragment)
            .commitAllowingStateLoss()

        if (savedInstanceState == null) {
            parseIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        parseIntent(intent)
    }

    private fun parseIntent(intent: Intent?) {
        if (intent == null)
            return
        val chatInfo = intent.getParcelableExtra<QSIMChatInfo>(INTENT_EXTRA_CHAT_INFO)
        if (chatInfo != null) {
            JDIMHelper.startChat(this, chatInfo)
        }
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDMsgSkinConfig::class.java
    }

    override fun getTrackPageUrl(): String {
        return "/conversation_users"
    }

    override fun getTrackPageName(): String {
        return "私信会话列表"
    }

    override fun getTrackPageId(): String {
        return "msg_list"
    }

    override fun getTrackPageItemType(): String {
        return "msg"
    }

    companion object {
        private const val INTENT_EXTRA_CHAT_INFO = "chatInfo"
        fun start(context: Context, chatInfo: QSIMChatInfo? = null) {
            val intent = Intent(context, JDMsgListActivity::class.java)
            intent.putExtra(INTENT_EXTRA_CHAT_INFO, chatInfo)
            context.show(intent)
        }
    }

}
