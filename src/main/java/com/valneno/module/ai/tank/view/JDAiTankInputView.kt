/*
 * Builds a chat input bar that switches between a text field and a voice-record area, and that
 * shows one attached file taken from the shared upload helper. Text edits, connection-state
 * changes and upload callbacks all lead into changeSendStatus, which chooses the send button's
 * icon from the current mode, connection state, text and upload state. The file list arrives
 * through onUploadListChanged and is kept in fileInfo, which the layout, file-row and send-payload
 * methods read later. An optional expanded editor is attached with bindMoreInputView, and text
 * moves between it and the inline field when it opens and closes.
 */
package com.valneno.module.ai.tank.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valneno.module.ai.R
import com.valneno.module.ai.databinding.JdAiTankViewInputBinding
import com.valneno.module.ai.main.JDAiMainViewModel
import com.valneno.module.ai.main.model.JDAiMainSendFileInfo
import com.valneno.module.ai.main.model.JDAiMainSendFileVo
import com.valneno.module.ai.main.view.JDBaseAiInputView
import com.valneno.module.ai.tank.JDAiTankInputFileHelper
import com.valneno.module.ai.tank.model.AiTankInputFileInfo
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

class JDAiTankInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JDBaseAiInputView(context, attrs),
    JDAiTankInputFileHelper.OnUploadListener {

    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child and needs
     * no separate addView.
     */
    private val binding = JdAiTankViewInputBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until the first onUploadListChanged call; the file row shows only the first entry, but
     * getFilesInfo walks the whole list.
     */
    private var fileInfo: List<AiTankInputFileInfo>? = null

    private var moreInputView: JDAiTankMoreInputView? = null
    /**
     * Called with true when the expanded editor is opened and with false when it is dismissed.
     */
    private var moreInputVisibleCallback: ((Boolean) -> Unit)? = null

    init {
        clipChildren = false
        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The expand toggle depends on lineCount, so it is rechecked after every edit as well
            // as the send icon.
            override fun afterTextChanged(s: Editable?) {
                changeSendStatus()
                judgeInputExpandStatus()
            }
        })
        //发送
        binding.sendView.onClick {
            // 停止回复
            val connecting = helper?.isConnecting() ?: false
            // While a reply is connecting, the send button acts as stop, so a tap only stops and
            // skips tracking and all the checks below.
            if (connecting) {
                helper?.stopSend()
                return@onClick
            }
            QSTrackerClick.track(it, "send_button")
            QSTrackerSensorsClick.trackButtonClick(it, "send_button")
            // Text is trimmed, so input made only of whitespace counts as empty and shows the
            // prompt toast.
            val text = binding.editView.text?.toString()?.trim() ?: ""
            if (text.isEmpty()) {
                QSToastUtil.show("请输入内容后提问")
                return@onClick
            }
            // Sending is refused while any upload is in progress, even when the text is valid.
            if (JDAiTankInputFileHelper.hasUploading()) {
                QSToastUtil.show("文件上传中，请稍后操作")
                return@onClick
            }
            // Clearing the field and stopping the upload happen inside the callback given to
            // sendTextByCheck, not right after this call.
            sendTextByCheck(text) {
                binding.editView.setText("")
                JDAiTankInputFileHelper.stopUpload()
            }
        }
        //切换录音还是键盘
        binding.changeTypeView.onClick {
            // The visibility of audioLayout is the mode flag used throughout: visible means voice
            // mode.
            if (binding.audioLayout.visibility == VISIBLE) {
                changeInputType(false)
            } else {
                QSTrackerClick.track(binding.audioLayout, "speech_input")
                QSTrackerSensorsClick.trackButtonClick(binding.audioLayout, "speech_input")
                changeInputType(true)
            }
        }
        //录音
        binding.voiceView.bindTouchView(binding.audioLayout, binding.inputLayout, this)
        // Returns whether recording may start; both checks run, so two toasts can show at once.
        binding.voiceView.setOnRecordCanTouchListener {
            var canTouch = true
            if (helper?.isConnecting() ?: false) {
                QSToastUtil.show("Mentor正在回复，如需停止请按暂停")
                canTouch = false
            }
            if (JDAiTankInputFileHelper.hasUploading()) {
                QSToastUtil.show("文件上传中，请稍后操作")
                canTouch = false
            }
            if (canTouch) {
                // Without a file, catClawView is hidden while recording; with a file, the audio
                // area's top margin is raised from 12 dp to 38 dp instead.
                if (fileInfo.isNullOrEmpty()) {
                    binding.catClawView.visibility = INVISIBLE
                } else {
                    binding.audioLayout.run {
                        layoutParams =
                            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                topMargin = 38.dp2px()
                            }
                    }
                }
                binding.markViewOnAudioTouch.visibility = VISIBLE
            }
            canTouch
        }
        // Undoes the touch-down changes: the 12 dp top margin matches the value judgeAudioStatus
        // sets when a file is present, and catClawView is always made visible again.
        binding.voiceView.setOnTouchUp {
            if (fileInfo.isNullOrEmpty()) {
                //没有文件，不需要设置margin
            } else {
                binding.audioLayout.run {
                    layoutParams =
                        (layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = 12.dp2px() }
                }
            }
            binding.markViewOnAudioTouch.visibility = GONE
            binding.catClawView.visibility = VISIBLE
        }
        // Recognized speech is sent directly, and there is no typed text to clear here.
        binding.voiceView.setOnRecordSuccessListener { text ->
            sendTextByCheck(text) {
                JDAiTankInputFileHelper.stopUpload()
            }
        }
        //文件
        binding.editFileView.onClick {
            QSTrackerClick.track(it, "upload_files")
            QSTrackerSensorsClick.trackButtonClick(it, "upload_files")
            // Keyboard state is read before the picker opens, so the callback can show the
            // keyboard again only if it was up.
            val isShowKeyboard = QMUIKeyboardHelper.isKeyboardVisible(context as QSBaseActivity)
            JDAiTankInputFileHelper.selectFile(context as QSBaseActivity, viewModel?.info) { _, _ ->
                if (isShowKeyboard) {
                    QMUIKeyboardHelper.showKeyboard(binding.editView, true)
                }
            }
        }
        // This only calls stopUpload; the file row itself is hidden by onFileChanged once fileInfo
        // no longer has an entry.
        binding.fileDelete.onClick {
            //删除文件
            JDAiTankInputFileHelper.stopUpload()
        }
        //展开更多
        binding.ivExpandInput.onClick {
            // Does nothing until bindMoreInputView has set moreInputView.
            moreInputView?.show(binding.editView.text?.toString(), viewModel?.info)
            moreInputVisibleCallback?.invoke(true)
        }
        changeSendStatus()
        hideKeyboard()
    }

    fun bindMoreInputView(
        moreInputView: JDAiTankMoreInputView,
        onVisibleCallback: (Boolean) -> Unit
    ) {
        // The callback is stored before the listeners are set, because the dismiss listener calls
        // it.
        this.moreInputView = moreInputView
        this.moreInputVisibleCallback = onVisibleCallback
        this.moreInputView?.setOnChangeToVoice {
            // Toggles the mode: a visible audio area switches back to text, otherwise it switches
            // to voice.
            changeInputType(binding.audioLayout.visibility != VISIBLE)
        }
        this.moreInputView?.setOnDismiss { text, isSend ->
            moreInputVisibleCallback?.invoke(false)
            // A send with non-empty text goes out; any other dismiss copies the text back into the
            // inline field with the cursor at the end, so the edits are kept.
            if (isSend && text.isNullOrEmpty().not()) {
                sendTextByCheck(text) {
                    binding.editView.setText("")
                    JDAiTankInputFileHelper.stopUpload()
                }
            } else {
                binding.editView.setText(text)
                if (text.isNullOrEmpty().not()) binding.editView.setSelection(text!!.length)
            }
        }
    }


    /**
     * The listener is added on attach and removed on detach, so upload callbacks only reach this
     * view while it is in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        JDAiTankInputFileHelper.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        JDAiTankInputFileHelper.removeListener(this)
    }

    override fun onInitViewModer(viewModel: JDAiMainViewModel) {
        binding.voiceView.initViewModel(viewModel)
    }

    fun changeInputType(isRecord: Boolean) {
        // Visibilities are set first, because judgeAudioStatus, judgeInputExpandStatus and
        // changeSendStatus all read them.
        binding.changeTypeView.setImageResource(if (isRecord) R.drawable.jd_ai_tank_keyboard else R.drawable.jd_ai_tank_microphone)
        binding.editView.visibility = if (isRecord) GONE else VISIBLE
        binding.audioLayout.visibility = if (isRecord) VISIBLE else GONE
        if (isRecord) {
            hideKeyboard()
        }
        judgeAudioStatus()
        judgeInputExpandStatus()
        changeSendStatus()
    }

    fun setInputText(text: String?) {
        binding.editView.setText(text)
        // The cursor is moved to the end only for non-empty text; setSelection with length 0 would
        // not be needed.
        if (text.isNullOrEmpty().not()) binding.editView.setSelection(text!!.length)
    }

    fun setHint(isCase: Boolean) {
        // The hint also goes to the expanded editor when one is bound, so both fields show the
        // same prompt.
        val hint = if (isCase) "说说你要讨论的个案情况" else "开启专业讨论或提问"
        binding.editView.hint = hint
        moreInputView?.setInputViewHint(hint)
    }

    /**
     * 根据文件 以及 语音状态 调整父布局
     */
    private fun judgeAudioStatus() {
        // Example: voice mode with a file gives toolLayout a 10 dp bottom and 22 dp end margin,
        // and gives audioLayout a fixed background color with 12 dp start, end and top and 10 dp
        // bottom margins; any other state resets these margins to zero, except toolLayout's end
        // margin, which becomes 12 dp.
        if (binding.audioLayout.visibility == VISIBLE && fileInfo.isNullOrEmpty().not()) {
            binding.toolLayout.run {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = 10.dp2px()
                    marginEnd = 22.dp2px()
                }
            }
            binding.audioLayout.setBackgroundColor(0x1F9F9CDC)
            binding.audioLayout.run {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = 10.dp2px()
                    marginStart = 12.dp2px()
                    marginEnd = 12.dp2px()
                    topMargin = 12.dp2px()
                }
            }
        } else {
            binding.toolLayout.run {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = 0
                    marginEnd = 12.dp2px()
                }
            }
            binding.audioLayout.setBackgroundColor(0)
            binding.audioLayout.run {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = 0
                    marginStart = 0
                    marginEnd = 0
                    topMargin = 0
                }
            }
        }
    }

    private fun onFileChanged() {
        // Only the first file is displayed, and a null or empty list takes the no-file branch.
        val fileData = fileInfo?.firstOrNull()
        if (fileData != null) {
            //有文件
            binding.voiceView.setHaveFile(true)
            binding.fileInfoLayout.visibility = VISIBLE
            // INVISIBLE rather than GONE keeps the upload button's space while the file row is
            // shown.
            binding.editFileView.visibility = INVISIBLE
            //image
            binding.fileTypeIcon.setImageResource(
                JDAiTankInputFileHelper.getTypeRes(fileData.fileName)
            )
            //name
            binding.fileName.text =
                JDAiTankInputFileHelper.getName4NotExt(fileData.fileName)
            //size
            if (fileData.status == 1) {
                // Status 1 shows the uploading layout, status 2 shows the size in grey, and any
                // other status shows the failure text in red.
                binding.fileSize.visibility = GONE
                binding.fileUpLoadingLayout.visibility = VISIBLE
            } else {
                binding.fileSize.visibility = VISIBLE
                binding.fileUpLoadingLayout.visibility = GONE
                if (fileData.status == 2) {
                    binding.fileSize.setTextColor(0xFF808080.toInt())
                    binding.fileSize.text =
                        JDAiTankInputFileHelper.getSize(fileData.fileSize)
                } else {
                    binding.fileSize.setTextColor(0xFFE64C4C.toInt())
                    binding.fileSize.text = "上传失败"
                }
            }
            // Asks the inner row to lay out again after the icon, name and size have changed.
            binding.fileInfoLayoutInner.requestLayout()
        } else {
            //没有文件
            binding.voiceView.setHaveFile(false)
            binding.fileInfoLayout.visibility = GONE
            binding.editFileView.visibility = VISIBLE
        }
    }

    override fun showKeyboard(delay: Boolean) {
        // In voice mode the text field is GONE, so the view first switches to text mode so that it
        // has a field to focus.
        if (binding.audioLayout.visibility == VISIBLE) {
            changeInputType(false)
        }
        QMUIKeyboardHelper.showKeyboard(binding.editView, delay)
    }

    override fun hideKeyboard() {
        binding.editView.clearFocus()
        QMUIKeyboardHelper.hideKeyboard(binding.editView)
    }

    /**
     * 发送button状态
     */
    private fun changeSendStatus() {
        // Stop is offered only when a helper exists and reports that it is connecting.
        val canStop = helper != null && helper?.isConnecting() ?: false
        val text = binding.editView.text?.trim()
        // In voice mode the button appears only as stop, because recordings are sent by the voice
        // view itself.
        if (binding.audioLayout.visibility == VISIBLE) {
            if (canStop) {
                binding.sendView.visibility = VISIBLE
                binding.sendView.setImageResource(R.drawable.jd_ai_tank_stop)
            } else {
                binding.sendView.visibility = GONE
            }
        } else {
            binding.sendView.visibility = VISIBLE
            val isUpLoading = JDAiTankInputFileHelper.hasUploading()
            // Priority is stop, then grey, then active; for example, the text "hi" while a file is
            // uploading shows the grey icon.
            binding.sendView.setImageResource(
                if (canStop) R.drawable.jd_ai_tank_stop// 停止按钮
                else if (text.isNullOrEmpty() || isUpLoading) R.drawable.jd_ai_tank_send_gray // 不可点击按钮
                else R.drawable.jd_ai_tank_send // 可点击按钮
            )
        }
    }

    override fun onSseStatusChanged(isConnecting: Boolean) {
        changeSendStatus()
    }

    override fun onUploadFinished() {
        super.onUploadFinished()
        changeSendStatus()
    }

    override fun onUploadCanceled() {
        super.onUploadCanceled()
        changeSendStatus()
    }

    private fun judgeInputExpandStatus() {
        // Example: a field wrapped to two lines hides the expand icon, three or more lines show
        // it, and voice mode always hides it.
        if (binding.editView.visibility != VISIBLE || binding.editView.lineCount < 3) {
            binding.ivExpandInput.visibility = GONE
        } else {
            binding.ivExpandInput.visibility = VISIBLE
        }
    }

    override fun getFilesInfo(): JDAiMainSendFileInfo {
        val docIds = ArrayList<String>()
        // Files is null when there is no list; it can be an empty list if no file qualifies. The
        // docIds entries are in the same order as the files list.
        val files = fileInfo.run {
            if (isNullOrEmpty()) return@run null
            val list = ArrayList<JDAiMainSendFileVo>()
            forEach {
                // Only entries with status 2 and a non-empty document_id are included, so the
                // fallback to an empty string on the docIds line is never reached.
                if (it.status == 2
                    && it.upLoadResponse?.document_id.isNullOrEmpty().not()
                ) {
                    list.add(
                        JDAiMainSendFileVo(
                            "document",
                            "local_file",
                            null,
                            it.upLoadResponse?.file_id,
                            it.fileName,
                            it.fileSize,
                            it.upLoadResponse?.extension
                        )
                    )
                    docIds.add(it.upLoadResponse?.document_id ?: "")
                }
            }
            return@run list
        }
        return JDAiMainSendFileInfo(files, docIds)
    }

    override fun onUploadListChanged(info: MutableList<AiTankInputFileInfo>) {
        super.onUploadListChanged(info)
        // The list is stored before the refresh calls, because all three read fileInfo.
        fileInfo = info
        judgeAudioStatus()
        onFileChanged()
        changeSendStatus()
    }

    override fun onUploadItemChanged(item: AiTankInputFileInfo) {
        super.onUploadItemChanged(item)
        // A single item change only redraws the file row; it does not replace fileInfo or refresh
        // the send button.
        onFileChanged()
    }
}
