/*
 * Chat screen for one channel. onCreate reads the channel and asks the view model to load the
 * agent info, the latest conversation and its messages, showing a loading state until
 * historyLiveData reports success or failure; tapping the status view retries. On success it
 * attaches a stream helper for the channel and conversation and wires the message view and input
 * view to it and to the view model. It then applies the launch extras once. onDestroy detaches the
 * helper, and the tracker methods report a fixed page id, name and type, with the launch link as
 * the page URL.
 */
package com.valneno.module.ai.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.valneno.module.ai.databinding.JdAiMainActivityBinding
import com.valneno.module.ai.main.model.JDAiMainMessage
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

/**
 * AI assistant chat of one channel: continues the channel's latest conversation and streams the
 * answers through JDAiMainSseHelper.
 */
class JDAiMainActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        /**
         * Intent extra keys written by start and startLink and read in onCreate, onLoaded and
         * getTrackPageUrl.
         */
        private const val EXTRA_CHANNEL = "channel"
        private const val EXTRA_QUERY = "query"
        private const val EXTRA_LINK = "link"
        private const val EXTRA_INPUT_METHOD = "inputMethod"
        private const val EXTRA_INPUT_TEXT = "inputText"

        /**
         * query, when given, is sent as soon as the chat has loaded.
         */
        fun start(context: Context, channel: String, query: String? = null) {
            val intent = Intent(context, JDAiMainActivity::class.java)
            intent.putExtra(EXTRA_CHANNEL, channel)
            intent.putExtra(EXTRA_QUERY, query)
            context.startActivity(intent)
        }

        /**
         * Opens the chat of a link such as "/artificial/chat?channel=consult"; inputText is put in
         * the input, and inputMethod "textKeyboard" opens the keyboard.
         */
        fun startLink(context: Context, link: String, inputMethod: String? = null, inputText: String? = null) {
            val intent = Intent(context, JDAiMainActivity::class.java)
            // A link without a channel query parameter yields an empty channel.
            intent.putExtra(EXTRA_CHANNEL, Uri.parse(link).getQueryParameter("channel").orEmpty())
            intent.putExtra(EXTRA_LINK, link)
            intent.putExtra(EXTRA_INPUT_METHOD, inputMethod)
            intent.putExtra(EXTRA_INPUT_TEXT, inputText)
            context.startActivity(intent)
        }
    }

    private val binding by lazyCreateBinding(JdAiMainActivityBinding::class.java)
    /**
     * viewModels scopes the model to this activity, so it survives configuration changes and keeps
     * info and conversationId between loads.
     */
    private val viewModel by viewModels<JDAiMainViewModel>()
    private var helper: JDAiMainSseHelper? = null
    private var channel = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives "", which load then passes to the view model as the channel.
        channel = intent.getStringExtra(EXTRA_CHANNEL).orEmpty()
        setTitle("AI助手")
        binding.statusView.onClick { load() }
        // Every success, including one after a retry, runs onLoaded again.
        viewModel.historyLiveData.observe(this) {
            onSuccess { onLoaded(it) }
            onFail { binding.statusView.showFail() }
        }
        load()
    }

    private fun load() {
        binding.statusView.showLoading()
        viewModel.load(channel)
    }

    private fun onLoaded(history: List<JDAiMainMessage>) {
        binding.statusView.hideLoading()
        viewModel.info?.title?.let { setTitle(it) }
        // A send still running from an earlier visit is picked up with its message.
        val helper = JDAiMainSseHelper.create(channel, viewModel.conversationId)
        // The previous helper is detached before the new one is attached, so a reload leaves only
        // one helper attached to this screen.
        this.helper?.detached()
        this.helper = helper
        helper.attached()
        helper.setOnMessageChangedListener(binding.messageView)
        // listOfNotNull drops a null current message; otherwise the running message follows the
        // loaded history at the end of the list.
        binding.messageView.setMessages(history + listOfNotNull(helper.currentMessage))
        binding.inputView.setAiMessageView(binding.messageView)
        binding.inputView.setSseHelper(helper)
        binding.inputView.init(viewModel)
        // From here on, stream status changes go to the input view.
        helper.onSseStatusChanged { binding.inputView.onSseStatusChanged(it) }
        // The extras are used once, so a reload does not send the question again.
        intent.getStringExtra(EXTRA_INPUT_TEXT)?.let { binding.inputView.setInputText(it) }
        if (intent.getStringExtra(EXTRA_INPUT_METHOD) == "textKeyboard") {
            binding.inputView.showKeyboard(true)
        }
        // Read into a local before the extras are removed below.
        val query = intent.getStringExtra(EXTRA_QUERY)
        intent.removeExtra(EXTRA_QUERY)
        intent.removeExtra(EXTRA_INPUT_TEXT)
        intent.removeExtra(EXTRA_INPUT_METHOD)
        // A blank or missing query sends nothing.
        if (!query.isNullOrBlank()) {
            binding.inputView.sendTextByCheck(query)
        }
    }

    override fun onDestroy() {
        // Detaches the helper attached in onLoaded; if loading never succeeded, helper is null and
        // nothing happens.
        helper?.detached()
        helper = null
        super.onDestroy()
    }

    override fun getTrackPageId() = "ai_chat"

    override fun getTrackPageName() = "AI助手"

    override fun getTrackPageItemType() = "ai"

    override fun getTrackPageUrl(): String {
        // Without the startLink extra, the URL is rebuilt from the channel: channel "consult"
        // gives "/artificial/chat?channel=consult".
        return intent.getStringExtra(EXTRA_LINK) ?: "/artificial/chat?channel=$channel"
    }
}
