/*
 * Drives one streaming chat request per channel-and-conversation pair and turns the server's
 * line-based event stream into message updates for the UI. Instances live in a companion registry
 * keyed by channel and conversation id: create returns the registered helper, attached and
 * detached bind it to a screen, and the helper leaves the registry only once it is detached and no
 * request is running. sendMessage builds the local message, launches a Main-thread job that
 * collects sendMessageWithFlow (network and parsing run on IO), and routes each event to the
 * callbacks; onEnd clears the shared state and reports how the request ended. A 90-second
 * main-looper timer, re-armed by each update, cancels the job while no task id is known, and
 * stopSend either cancels locally or asks the server to stop the task.
 */
package com.valneno.module.ai.main

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.valneno.module.ai.main.model.JDAiMainMessage
import com.valneno.module.ai.main.model.JDAiMainMessageFilesVo
import com.valneno.module.ai.main.model.JDAiMainSendFileInfo
import com.valneno.module.ai.main.model.JDAiMainSseData
import com.valneno.module.ai.main.model.JDAiMainSseEvent
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.mvvm.core.ApiResponseException
import com.open.qskit.net.QSNetwork
import com.open.qskit.utils.QSToastUtil
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Holds at most one running request at a time (currentJob), plus the message it is filling.
 * conversationId is mutable because the server can assign a new one mid-stream, which also moves
 * this helper to a new registry key.
 */
class JDAiMainSseHelper(private val channel: String, private var conversationId: String) : JDUserChangedListener {

    /**
     * Non-null only between a successful sendMessage and onEnd, so a screen that reattaches can
     * pick up the message still being streamed.
     */
    val currentMessage get() = _currentMessage

    fun onConversationCreate(block: (conversationId: String) -> Unit) {
        onConversationCreate = block
    }

    // 用于回调消息更新事件
    fun setOnMessageChangedListener(listener: OnMessageChangedListener) {
        onMessageChangedListener = listener
    }

    // 连接状态变化时回调,设置时立即回调一次当前状态
    fun onSseStatusChanged(onSseStatusChanged: (connecting: Boolean) -> Unit) {
        this.onSseStatusChanged = onSseStatusChanged
        // Fires at once with the current state, so a late subscriber does not wait for the next
        // change to learn that a request is already running.
        onSseStatusChanged.invoke(isConnecting())
    }

    fun onConversationNameChanged(block: (conversationId: String) -> Unit) {
        onConversationNameChanged = block
    }

    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        // 用户切换后终止消息发送
        stopSend()
    }

    fun attached() {
        attached = true
        JDUserHelper.get.addUserChangedListener(this)
    }

    /**
     * Drops every callback so a finished screen is no longer called back; a running job keeps
     * going, and the helper stays registered until onEnd calls checkRemove.
     */
    fun detached() {
        attached = false
        onConversationCreate = null
        onConversationNameChanged = null
        onSseStatusChanged = null
        onMessageChangedListener = null
        JDUserHelper.get.removeUserChangedListener(this)
        checkRemove()
    }

    private fun checkRemove() {
        // Keeping the helper while a job runs lets create or get return the same instance, with
        // its in-progress message, after the screen comes back.
        if (attached || currentJob != null) {
            return
        }
        remove(channel, conversationId)
    }

    private var attached = false
    private var currentTaskId: String? = null
    private var _currentMessage: JDAiMainMessage? = null
    private var currentJob: Job? = null

    // 标记是否需要处理修改 conversation name
    private var needHandleConversationNameChanged = false

    // 切换了回话ID时回调
    private var onConversationCreate: ((conversationId: String) -> Unit)? = null

    // 会话名修改时回调
    private var onConversationNameChanged: ((conversationId: String) -> Unit)? = null

    // 发送过程中回调
    private var onMessageChangedListener: OnMessageChangedListener? = null
    private var onSseStatusChanged: ((connecting: Boolean) -> Unit)? = null

    // 切换了回话后 , conversationId 就更新,同时回调 onConversationCreate
    // 如果不切换回话则不回调
    private fun changeConversationId(conversationId: String) {
        // Repeated workflow_started events carrying the same id leave the registry and callbacks
        // untouched.
        if (this.conversationId == conversationId) {
            return
        }
        // Re-keys the registry entry: with channel "c", moving from "old" to "new" drops "c_old"
        // and stores this helper under "c_new".
        remove(channel, this.conversationId)
        add(channel, conversationId, this)
        this.conversationId = conversationId
        // The name callback is deferred until the stream ends, in checkMessageNameChanged, and
        // fires only when the id changed during this request.
        needHandleConversationNameChanged = true
        onConversationCreate?.invoke(conversationId)
    }

    private fun checkMessageNameChanged() {
        if (needHandleConversationNameChanged) {
            needHandleConversationNameChanged = false
            onConversationNameChanged?.invoke(conversationId)
        }
    }

    /**
     * A request counts as connecting from sendMessage until onEnd clears currentJob, whatever
     * events have arrived.
     */
    fun isConnecting() = currentJob != null

    private fun onEnd(stopType: Int?) {
        // Guards against a second call for the same request, so the listener hears the end only
        // once.
        if (currentJob == null) {
            return
        }
        removeCheckTimeOut()
        // State is cleared before the callbacks run, so a listener that calls sendMessage from
        // onMessageComplete or onMessageStop is not refused as busy.
        val currentMessage = _currentMessage
        currentJob = null
        currentTaskId = null
        _currentMessage = null
        // A null stopType means the stream ended without Stop, Error or exception; every other
        // case is reported as a stop with its STOP_* code.
        if (stopType != null) {
            onMessageChangedListener?.onMessageStop(currentMessage?.id, stopType)
        } else {
            onMessageChangedListener?.onMessageComplete(currentMessage?.id)
        }
        this.onSseStatusChanged?.invoke(false)
        this.checkRemove()
    }

    /**
     * Callbacks run on Main. onSuccess gets true only when the call succeeds and data is exactly
     * true; a null or false data gives false.
     */
    fun checkMessage(word: String, type: String?, onSuccess: ((Boolean) -> Unit)? = null, onFail: ((Throwable) -> Unit)? = null) {
        GlobalScope.launch(Dispatchers.Main) {
            runCatching {
                val result = withContext(Dispatchers.IO) {
                    val body = mapOf("word" to word, "type" to type)
                    val jdResponse = sseService.checkMessage(body)
                    if (!jdResponse.success()) {
                        throw ApiResponseException(jdResponse.code(), jdResponse.message(), jdResponse.dataOrNull())
                    }
                    jdResponse.data == true
                }
                onSuccess?.invoke(result)
            }.onFailure {
                if (it is ApiResponseException) {
                    onFail?.invoke(it)
                } else {
                    // Errors other than API errors are wrapped, keeping the original as the cause.
                    onFail?.invoke(RuntimeException("请求失败", it))
                }
            }
        }
    }

    // 发送消息
    fun sendMessage(inputs: Map<String, String>, query: String, filesInfo: JDAiMainSendFileInfo? = null): JDAiMainMessage? {
        // Refuses a second send while one is running; callers get null and nothing is started.
        if (currentJob != null) {
            return null
        }
        val id = UUID.randomUUID().toString()
        // Timestamp in seconds, not milliseconds.
        val timeMillis = System.currentTimeMillis() / 1000
        val files = filesInfo?.files?.map {
            JDAiMainMessageFilesVo(it.upload_file_id, it.name, it.size, null, it.type, null, null)
        }
        val message = JDAiMainMessage(id, null, null,
            query, null, null, timeMillis, files = files)
        message.connecting = true
        // Removes the <jdxl> block from the text shown and keeps its inner JSON as queryJson; if
        // several blocks match, the last one's JSON stays. The raw query, block included, is still
        // what goes to the server below.
        message.query = REGEX_JSON.replace(query) {
            message.queryJson = it.groupValues[1]
            ""
        }
        _currentMessage = message
        // Armed before the job starts, so a server that never answers is caught by the timer.
        startCheckTimeOut()
        currentJob = GlobalScope.launch(Dispatchers.Main) {
            var stopType: Int? = null
            try {
                // Collection happens on Main, so message fields and listener calls are touched
                // from one thread only.
                sendMessageWithFlow(channel, conversationId, inputs, query, filesInfo).collect {
                    when (it) {
                        is JDAiMainSseEvent.Start -> {

                        }
                        is JDAiMainSseEvent.Stop -> {
                            // Clearing the task id lets the timeout handler cancel the job if the
                            // stream then stalls.
                            currentTaskId = null
                            message.connecting = false
                            stopType = STOP_USER
                        }
                        is JDAiMainSseEvent.Update -> {
                            // Each update re-arms the 90-second timer, so only a gap between
                            // chunks counts, not the total length.
                            startCheckTimeOut()
                            message.connecting = false
                            // Only an Update whose chunk carried a block replaces queryJson.
                            it.queryJson?.let { json -> message.queryJson = json }
                            message.answer = it.answer
                            onMessageChangedListener?.onMessageUpdate(id, it.answer)
                            it.queryJson?.let { json -> onMessageChangedListener?.onFormContentChanged(id, json) }
                        }
                        is JDAiMainSseEvent.WorkStarted -> {
                            currentTaskId = it.taskId
                            changeConversationId(it.conversationId)
                        }
                        is JDAiMainSseEvent.Error -> {
                            onMessageChangedListener?.onMessageError(id, it.throwable)
                            stopType = STOP_FAIL
                            // 显示吐丝
                            QSToastUtil.show(it.throwable.message)
                        }
                    }
                }
                // 上报给业务服务
                if (stopType == null) {
                    // 异步上报即可，此处与业务无关
                    reportMessage(channel, conversationId, message.query, message.answer)
                }
            } catch (e: Throwable) {
                // Cancelled by stopSend or user change gives STOP_USER; the timeout handler
                // cancels with TimeoutCancellationException, which maps to STOP_TIMEOUT instead.
                if (e is CancellationException) {
                    stopType = STOP_USER
                    if (e is TimeoutCancellationException) {
                        stopType = STOP_TIMEOUT
                    }
                } else {
                    if (e is SocketTimeoutException) {
                        stopType = STOP_TIMEOUT
                    } else {
                        stopType = STOP_FAIL
                        // 显示吐丝
                        QSToastUtil.show(e.message)
                    }
                }
            }
            // Runs on every ending path, success or not, so a conversation created during a failed
            // request still gets its name callback.
            checkMessageNameChanged()
            onEnd(stopType)
        }
        onSseStatusChanged?.invoke(true)
        return message
    }

    /**
     * Cold flow: the request is sent only when collected, and each collection sends a new one.
     * Body reading and JSON parsing run on IO through flowOn; buffer lets parsing go ahead of the
     * Main collector.
     */
    private fun sendMessageWithFlow(channel: String, conversationId: String,
                                    inputs: Map<String, String>, query: String,
                                    filesInfo: JDAiMainSendFileInfo? = null): Flow<JDAiMainSseEvent> = flow {
        var response: Response<ResponseBody>? = null
        // 标记只需要显示 think 时还是非 think
        var hasThink: Boolean? = null
        try {
            // 走到这里时就是开始了
            emit(JDAiMainSseEvent.Start())
            val body = mapOf("channel" to channel, "conversation_id" to conversationId, "response_mode" to "streaming",
                "inputs" to inputs,
                "query" to query, "files" to filesInfo?.files,
                "document_ids" to filesInfo?.document_ids,
            )
            response = sseService.sendMessage("/gapi/v1/chat/chat-messages", body)
            val inputStream = response.body()?.byteStream()
            val reader = BufferedReader(InputStreamReader(inputStream))
            // Accumulates the visible answer; each Update carries the whole text so far, not the
            // newest chunk.
            val stringBuilder = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                line?.let {
                    // Lines that are not data lines (blank separators, other fields) are skipped.
                    if (!it.startsWith("data:")) {
                        return@let
                    }
                    // Drops the five-character "data:" prefix and surrounding spaces before
                    // parsing the JSON payload.
                    val dataString = it.substring(5).trim()
                    if (dataString.isEmpty()) {
                        return@let
                    }
                    // 转换为 SseData 对象
                    val sseData: JDAiMainSseData = GsonUtils.fromJson(dataString, JDAiMainSseData::class.java)
                    when (sseData.event) {
                        "workflow_started" -> {
                            emit(JDAiMainSseEvent.WorkStarted(sseData.task_id, sseData.conversation_id, sseData.created_at))
                        }
                        "message", "message_end" -> if (!sseData.answer.isNullOrEmpty()) {
                            // Only the first chunk forces an Update even when its text is hidden,
                            // which is what clears message.connecting during a think section.
                            var shouldAddQueryJson = hasThink == null
                            var shouldAddAnswer: Boolean
                            // Example: chunks "<think>a", "b</think>", "Hi" give an empty Update
                            // for the first, nothing for the second (the closing chunk is itself
                            // hidden), and "Hi" for the third. A first chunk "<think>a</think>"
                            // goes straight to false but is still not appended.
                            if (hasThink == null) {
                                hasThink = if (!sseData.answer.startsWith("<think>")) {
                                    shouldAddAnswer = true
                                    false
                                } else {
                                    shouldAddAnswer = false
                                    !sseData.answer.contains("</think>")
                                }
                            } else {
                                if (hasThink == false) {
                                    shouldAddAnswer = true
                                } else {
                                    shouldAddAnswer = false
                                    if (sseData.answer.contains("</think>")) {
                                        hasThink = false
                                    }
                                }
                            }
                            // queryJson is set only when a whole <jdxl> block sits inside this
                            // single chunk; the block is removed from the text appended to the
                            // answer.
                            var queryJson: String? = null
                            if (shouldAddQueryJson || shouldAddAnswer) {
                                if (shouldAddAnswer) {
                                    stringBuilder.append(REGEX_JSON.replace(sseData.answer) {
                                        queryJson = it.groupValues[1]
                                        ""
                                    })
                                }
                                emit(JDAiMainSseEvent.Update(sseData.id, stringBuilder.toString(), queryJson))
                            }
                        }
                        "workflow_finished" -> if (sseData.isStop) {
                            emit(JDAiMainSseEvent.Stop())
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            var newError: Throwable = e
            if (e is SocketTimeoutException) {
                // A timeout is replaced with a fixed user-facing message, and the toast shown by
                // the collector uses it.
                newError = SocketTimeoutException("思考超时，再试一次吧")
            } else {
                try {
                    // Tries to read the server's error body as a JDResponse so its code and
                    // message reach the listener; if that fails, the original exception is kept.
                    val errorString = response?.errorBody()?.string()
                    val jdResponse: JDResponse<*> = GsonUtils.fromJson(errorString, object : TypeToken<JDResponse<Any>>() {}.type)
                    newError = ApiResponseException(jdResponse.code(), jdResponse.message(), jdResponse)
                } catch (e: Throwable) {
                }
            }
            emit(JDAiMainSseEvent.Error(newError))
        } finally {
            // Closes the stream on success, error and cancellation alike.
            response?.body()?.close()
        }
    }.buffer().flowOn(Dispatchers.IO)

    /**
     * Fires on the main looper. Once a task id is known, the timeout is ignored and stopping is
     * left to the server's events or stopSend. Returning true marks the message handled.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (currentTaskId == null) {
            currentJob?.cancel(TimeoutCancellationException())
        }
        true
    }

    private fun removeCheckTimeOut() {
        handler.removeMessages(WHAT_TIMEOUT)
    }

    private fun startCheckTimeOut() {
        removeCheckTimeOut()
        // 90 * 1000 ms, that is 90 seconds; removing first keeps a single pending timeout.
        handler.sendEmptyMessageDelayed(WHAT_TIMEOUT, 90 * 1000)
    }

    // 有 taskId 时调用接口停止,否则直接取消任务
    fun stopSend() {
        // Without a task id there is nothing to stop on the server, so the job is cancelled at
        // once. With one, the job is not cancelled here and ends only when the stream ends or
        // fails.
        if (currentTaskId.isNullOrBlank()) {
            currentJob?.cancel()
        } else {
            stopSend(channel, currentTaskId!!)
        }
    }

    /**
     * Called from stopSend without callbacks, so a failed stop request is silently dropped and the
     * stream keeps running.
     */
    private fun stopSend(channel: String, taskId: String, onSuccess: (() -> Unit)? = null, onFail: ((Throwable) -> Unit)? = null) {
        GlobalScope.launch(Dispatchers.Main) {
            kotlin.runCatching {
                withContext(Dispatchers.IO) { stopSendApi(channel, taskId) }
                onSuccess?.invoke()
            }.onFailure {
                if (it is ApiResponseException) {
                    onFail?.invoke(it)
                } else {
                    onFail?.invoke(RuntimeException("请求失败", it))
                }
            }
        }
    }

    private suspend fun stopSendApi(channel: String, taskId: String): JDResponse<Unit> {
        val body = mapOf("channel" to channel)
        val jdResponse = sseService.stopSend("/gapi/v1/chat/chat-messages/${taskId}/stop", body)
        if (!jdResponse.success()) {
            // A non-success response becomes an ApiResponseException carrying the server's code
            // and message.
            throw ApiResponseException(jdResponse.code(), jdResponse.message(), jdResponse.dataOrNull())
        }
        return jdResponse
    }

    private fun reportMessage(channel: String, conversationId: String, query: String, answer: String) {
        // 异步上报即可，此处与业务无关
        GlobalScope.launch(Dispatchers.Main) {
            // runCatching swallows any failure, so reporting never affects the message or the
            // callbacks.
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    reportMessageApi(channel, conversationId, query, answer)
                }
            }
        }
    }

    private suspend fun reportMessageApi(channel: String, conversationId: String, query: String, answer: String) {
        // Sends the exchange as a two-entry role/content list: the user's query, then the
        // assistant's answer.
        val message = listOf(mapOf("role" to "user", "content" to query), mapOf("role" to "assistant", "content" to answer))
        val body = mapOf("channel" to channel, "conversation_id" to conversationId, "message" to message)
        sseService.reportMessage(body)
    }

    companion object {
        /**
         * Stop codes passed to onMessageStop: user stop or cancel, failure, and timeout.
         */
        const val STOP_USER = 1
        const val STOP_FAIL = 2
        const val STOP_TIMEOUT = 3
        private const val WHAT_TIMEOUT = 1
        /**
         * The capture group is the inner JSON; it is used both to strip the block from the query
         * and to strip it from answer chunks.
         */
        val REGEX_JSON = """<jdxl>\n?(.*)\n?</jdxl>""".toRegex()
        /**
         * Registry shared by all screens, keyed by getKey; helpers are added by create and
         * changeConversationId and removed by checkRemove and changeConversationId.
         */
        private val map = mutableMapOf<String, JDAiMainSseHelper>()

        // <jdxl>{"model": "formReply","text": "跳过 "}</jdxl>
        fun formatJdxlFormReplyJson(text: String) = "<jdxl>{\"model\": \"formReply\",\"text\": \"$text\"}</jdxl>"

        /**
         * Created on first use and shared by every helper.
         */
        private val sseService by lazy {
            QSNetwork.getInstance().createSseClient("JAVA").create(JDAiMainSseService::class.java)
        }

        /**
         * Example: channel "a" and conversation "b" give the key "a_b".
         */
        private fun getKey(channel: String, conversationId: String) = "${channel}_$conversationId"

        /**
         * Returns the registered helper for the pair if there is one, so a screen reopening a
         * running conversation gets the same request state.
         */
        fun create(channel: String, conversationId: String): JDAiMainSseHelper {
            val key = getKey(channel, conversationId)
            var helper = map[key]
            if (helper == null) {
                helper = JDAiMainSseHelper(channel, conversationId)
                map[key] = helper
            }
            return helper
        }

        fun get(channel: String, conversationId: String): JDAiMainSseHelper? {
            return map[getKey(channel, conversationId)]
        }

        private fun remove(channel: String, conversationId: String) {
            map.remove(getKey(channel, conversationId))
        }

        private fun add(channel: String, conversationId: String, helper: JDAiMainSseHelper) {
            val key = getKey(channel, conversationId)
            map[key] = helper
        }
    }

}
