package com.valneno.module.msg.list

import android.view.View
import com.valneno.module.common.event.JDLoginEvent
import com.valneno.module.msg.R
import com.valneno.module.msg.databinding.JdMsgListFragmentBinding
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.module.msg.im.JDMsgRepository
import com.valneno.module.msg.search.JDMsgSearchActivity
import com.open.qskit.extension.addRightImageButton
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.im.conversation.QSIMConversationInfo
import com.open.qskit.im.conversation.QSIMConversationListener
import com.open.qskit.im.conversation.QSIMConversationManager
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.ui.QSBaseFragment

class JDMsgListFragment : QSBaseFragment(), QSIMConversationListener {

    private val repository = JDMsgRepository()

    private val syncVM = JDMsgListSyncVM()

    internal val binding by lazyCreateBinding(JdMsgListFragmentBinding::class.java)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        QSIMConversationManager.get.addListener(this)

        binding.userTabView.onTabClickListener = {
            onTabChanged()
        }

        binding.jdMsgStatusView.onClick {
            refresh()
        }

        val bus = QSRxBus(this)
        val disposable = QSRxBus.mBus.ofType(JDLoginEvent::class.java).io().main().subscribe {
            binding.jdMsgStatusView.showDefault(true)
            if (isResumed) {
                refresh()
            }
        }
        bus.disposables.add(disposable)
    }

    private var userList: List<QSIMConversationInfo>? = null
    private var consultList: List<QSIMConversationInfo>? = null

    private fun setConversationList(conversations: List<QSIMConversationInfo>?) {
        val isEmpty = conversations == null || conversations.isEmpty()
        binding.jdMsgEmptyMsgView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.jdMsgConversationView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.jdMsgConversationView.setConversationList(conversations)
    }

    override fun onConversationChanged(conversations: MutableList<QSIMConversationInfo>) {
        super.onConversationChanged(conversations)
        if (binding.userTabView.visibility == View.VISIBLE) {
            val userList = mutableListOf<QSIMConversationInfo>()
            val consultList = mutableListOf<QSIMConversationInfo>()

            var userUnReadCount = 0
            var consultUnReadCount = 0

            conversations.forEach {
                if (JDIMHelper.isConsult(it.id)) {
                    consultUnReadCount += it.unRead
                    consultList.add(it)
                } else {
                    userUnReadCount += it.unRead
                    userList.add(it)
                }
            }

            this.userList = userList
            this.consultList = consultList
            binding.userTabView.changeMsgCount(userUnReadCount, consultUnReadCount)
            onTabChanged()
        } else {
            setConversationList(conversations)
        }
    }

    fun refresh() {
        // status 4: content already shown, no loading indicator needed
        if (binding.jdMsgStatusView.status != 4) {
            binding.jdMsgStatusView.showLoading()
        }
        val isLoading = binding.jdMsgStatusView.isLoading()
        syncVM.sysAllUpd()
        repository.conversationFilterInfo { callback ->
            callback.onSuccess {
                JDIMHelper.conversationFilter = it.filter
                binding.userTabView.visibility = if (it.assistant) View.VISIBLE else View.GONE
                changeSearchButton(it.isAdmin())
                if (isLoading) {
                    loadConversation()
                }
            }
            callback.onFail {
                binding.jdMsgStatusView.showFail()
            }
        }
    }

    private var searchView: View? = null

    internal fun changeSearchButton(isAdmin: Boolean) {
        (parentFragment as? QSBaseFragment)?.topBar?.let { topBarLayout ->
            if (isAdmin) {
                if (searchView == null) {
                    searchView = topBarLayout.addRightImageButton(R.drawable.jd_msg_search_search_button) {
                        JDMsgSearchActivity.start(context)
                    }
                } else {
                    searchView?.visibility = View.VISIBLE
                }
            } else {
                searchView?.visibility = View.GONE
            }

        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    internal fun loadConversation() {
        QSIMConversationManager.get.loadConversation({
            binding.jdMsgStatusView.hideLoading()
        }, {
            binding.jdMsgStatusView.showFail()
        })
    }

    override fun onDestroyView() {
        QSIMConversationManager.get.removeListener(this)
        super.onDestroyView()
    }

    private fun onTabChanged() {
        setConversationList(if (binding.userTabView.user) userList else consultList)
    }

}
