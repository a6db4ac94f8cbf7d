/*
 * Wraps a Tencent VOD TXVodPlayer and turns its numeric play events into a small status machine
 * (None, Buffer, Play, Pause), progress fields and callbacks on a list of weakly held
 * QSPlayerListener objects. Subclasses start playback through prepare(), which loads a plain URL
 * directly or first asks QSMedia's sign listener to sign a file ID. When a load finishes,
 * onPlayerPrepared applies the stored bitrate, subtitle track and subtitle style, then resumes or
 * pauses according to playWhenReady. The native player, display view and subtitle view are each
 * created lazily, and whichever is created later attaches itself to the others. Audio focus is
 * requested on play and given up on stop, and focus changes pause, resume or duck the volume.
 */
package com.open.qskit.media.player

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.open.qskit.media.QSMedia
import com.open.qskit.media.utils.QSMediaAudioFocusUtil
import com.tencent.liteav.txcplayer.model.TXSubtitleRenderModel
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.rtmp.ui.TXSubtitleView
import java.lang.ref.WeakReference

/**
 *  腾讯点播 播放器的封装
 */

abstract class QSTXPlayer : ITXVodPlayListener {

    /**
     * Holds either a plain URL or a file ID, as decided by QSMedia.isFileId; null means nothing is
     * loaded, and resultSign compares against it to drop sign results for an item that has since
     * changed.
     */
    private var playUrl: String? = null
    private var chapterId: String? = null
    /**
     * Set true only in onPlayerPrepared; prepare, stop and error events clear it, which makes
     * play() reload the current item.
     */
    private var isPrepared = false
    /**
     * Decides whether onPlayerPrepared resumes or pauses, and toggle() reads it instead of
     * playStatus.
     */
    private var playWhenReady = false
    /**
     * Desired bitrate index; changeBitrateIndex picks the first available quality whose index is
     * not below it.
     */
    private var bitrateIndex = 2
    /**
     * Either 0 (muted) or 1; changeVolume multiplies it with volumeMultiplier, which is 0.2 while
     * ducking and 1 otherwise.
     */
    private var muteValue = 1F
    private var volumeMultiplier = 1F
    /**
     * Tracks play versus pause apart from playStatus, so a Play, Buffer, Play sequence calls
     * onPlayerPlay only once and Buffer never triggers onPlayerPause.
     */
    private var isPlay = false

    /**
     * 当前的播放进度
     */
    var currentProgress = 0L
        private set

    /**
     * 当前的缓冲进度
     */
    var currentBuffered = 0L
        private set

    /**
     * 当前媒体文件的长度
     */
    var currentDuration = 0L
        private set

    /**
     *  播放的倍率
     */
    var rate = 1F
        set(value) {
            // Skipping equal values avoids both a redundant native call and a duplicate listener
            // notification.
            if (field == value) return
            field = value
            player.setRate(value)
            invokeListener { onPlayerRateChanged(value) }
        }

    /**
     * true: the video fills the view (cropped); false: the whole video shows inside it.
     */
    var renderMode = false
        set(value) {
            field = value
            // Uses _player so that changing the mode never creates the player; a player created
            // later picks up the current mode in initPlayer.
            _player?.setRenderMode(renderModeValue())
        }

    private fun renderModeValue(): Int {
        return if (renderMode) TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN else TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION
    }

    private var _player: TXVodPlayer? = null
    private val player: TXVodPlayer
        get() {
            // The native player is built on first use and attaches any display or subtitle view
            // created before it, because displayView() and subtitleView() only attach to a player
            // that already exists.
            var p = _player
            if (p == null) {
                p = TXVodPlayer(Utils.getApp())
                _displayView?.let {
                    p.setPlayerView(it)
                }
                _subtitleView?.let {
                    p.setSubtitleView(it)
                }
                initPlayer(p)
                _player = p
                // Runs after _player is assigned because changeVolume reads _player and would
                // otherwise skip the new player.
                changeVolume()
            }
            return p
        }

    private var _displayView: TXCloudVideoView? = null
    /**
     * Each read calls displayView() without detaching, so repeated reads (as in attachVideoView)
     * return the same instance.
     */
    @Deprecated("del", ReplaceWith("displayView()",))
    val displayView: TXCloudVideoView
        get() = displayView()
    /**
     * With removeFromParent true the existing view is first detached from its ViewGroup parent,
     * ready to be added elsewhere.
     */
    fun displayView(removeFromParent: Boolean = false): TXCloudVideoView {
        if (removeFromParent) {
            val parent = _displayView?.parent
            if (parent is ViewGroup) {
                parent.removeView(_displayView)
            }
        }
        var dv = _displayView
        if (dv == null) {
            dv = TXCloudVideoView(Utils.getApp())
            _player?.setPlayerView(dv)
            _displayView = dv
        }
        return dv
    }

    private var _subtitleView: TXSubtitleView? = null
    fun subtitleView(removeFromParent: Boolean = false): TXSubtitleView {
        if (removeFromParent) {
            val parent = _subtitleView?.parent
            if (parent is ViewGroup) {
                parent.removeView(_subtitleView)
            }
        }
        var dv = _subtitleView
        if (dv == null) {
            dv = TXSubtitleView(Utils.getApp()).apply {
                // Stretches the subtitle view's first child to fill it; a view with no children is
                // left as it is.
                if (childCount != 0) {
                    getChildAt(0).apply {
                        val lp = layoutParams as ViewGroup.LayoutParams
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams = lp
                    }
                }
            }
            _player?.setSubtitleView(dv)
            _subtitleView = dv
        }
        return dv
    }

    /**
     * progressInterval sets the spacing of the progress events that reach onPlayerSeek through
     * event 2005.
     */
    protected open fun getTXVodPlayConfig(): TXVodPlayConfig {
        return TXVodPlayConfig().apply {
            progressInterval = 1000
            maxBufferSize = 20F
            maxPreloadSize = 20F
            isSmoothSwitchBitrate = true
            preferredResolution = 1920 * 480
        }
    }

    /**
     * Auto play stays off so that onPlayerPrepared decides between resume and pause, and the
     * player's own focus request is off because onPlayerPlay requests audio focus through
     * QSMediaAudioFocusUtil.
     */
    protected open fun initPlayer(player: TXVodPlayer){
        player.apply {
            /** 配置参数  */
            setConfig(getTXVodPlayConfig())
            /** 初始化 */
            setRenderMode(renderModeValue())
            setAutoPlay(false)
            setRequestAudioFocus(false)
            enableHardwareDecode(true)
            setVodListener(this@QSTXPlayer)
        }
    }

    private fun setMuteValue(value: Float) {
        muteValue = value
        changeVolume()
    }

    private fun setVolumeMultiplier(value: Float) {
        volumeMultiplier = value
        changeVolume()
    }

    /**
     *  true 静音， false 不静音
     */
    var mute: Boolean
        get() = muteValue == 0F
        set(value) {
            setMuteValue(if (value) 0F else 1F)
        }

    /**
     * Volume is muteValue × 100 × volumeMultiplier; unmuted and ducked gives 1 × 100 × 0.2 = 20,
     * and muted gives 0 whatever the multiplier.
     */
    private fun changeVolume() {
        val v = muteValue
        val m = volumeMultiplier
        _player?.setAudioPlayoutVolume((v * 100 * m).toInt())
    }

    var playStatus = QSPlayStatus.None
        private set

    val isBuffering: Boolean get() = playStatus == QSPlayStatus.Buffer

    val isPlaying: Boolean get() = playStatus == QSPlayStatus.Play

    val isPlayingOrBuffering: Boolean get() = isBuffering || isPlaying

    /**
     * Entries are weak references, so a listener that nothing else holds disappears;
     * removeListener also prunes cleared entries.
     */
    protected val listeners: MutableList<WeakReference<QSPlayerListener>> = mutableListOf()

    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        when (event) {
            2013 -> {
                LogUtils.d("Player onPlayEvent->加载完毕 $event")
                onPlayerPrepared()
            }
            2007 -> {
                LogUtils.d("Player onPlayEvent->Loading开始 $event")
                // Only a playing item turns to Buffer here; during the first load the status is
                // already Buffer from playUrl().
                if (isPlaying) {
                    changedPlayerStatus(QSPlayStatus.Buffer)
                }
            }
            2014 -> {
                LogUtils.d("Player onPlayEvent->loading结束 $event")
            }
            2004 -> {
                LogUtils.d("Player onPlayEvent->播放开始 $event")
                changedPlayerStatus(QSPlayStatus.Play)
            }
            2006 -> {
                LogUtils.d("Player onPlayEvent->播放结束 $event")
                onPlayerEnd()
            }
            2005 -> {
                // The progress event carries the position, playable and total durations in
                // milliseconds, which update the current fields and reach listeners.
                onPlayerSeek(
                    param.getInt("EVT_PLAY_PROGRESS_MS").toLong(),
                    param.getInt("EVT_PLAYABLE_DURATION_MS").toLong(),
                    param.getInt("EVT_PLAY_DURATION_MS").toLong()
                )
            }
            2009 -> {
                LogUtils.d("Player onPlayEvent->视频分辨率改变 $event")
                changeSubtitleTrackRenderMode()
                invokeListener { onPlayerChangeResolution(player.width, player.height) }
            }
            2020 -> {
                LogUtils.d("Player onPlayEvent->字幕切换 $event")
            }
            2019 -> {
                LogUtils.d("Player onPlayEvent->seek结束 $event")
            }
            2010 -> {
                LogUtils.d("Player onPlayEvent->获取点播文件信息成功 $event")
            }
            2003 -> {
                LogUtils.d("Player onPlayEvent->网络接收到首个视频数据包 $event")
                invokeListener { onPlayerReceiveFirstIFrame() }
            }
            else -> {
                LogUtils.d("Player onPlayEvent->其他 $event")
                // Negative events are treated as errors: clearing isPrepared and playWhenReady
                // makes the next play() reload the item through playUrl().
                if (event < 0) {
                    isPrepared = false
                    playWhenReady = false
                    changedPlayerStatus(QSPlayStatus.Pause)
                    invokeListener { onPlayerError(event) }
                }
            }
        }
    }

    override fun onNetStatus(player: TXVodPlayer?, param: Bundle?) { }

    protected open fun onPlayerPrepared() {
        isPrepared = true
        // The player reports seconds; for example 12.5 s becomes 12500 ms.
        currentDuration = (player.duration * 1000).toLong()
        changeBitrateIndex()
        changeSubtitleTrackIndex()
        changeSubtitleTrackRenderMode()
        // Because auto play is off, the loaded item waits here; Preload mode keeps it paused and
        // shows status Pause.
        if (playWhenReady) {
            player.resume()
        } else {
            player.pause()
            changedPlayerStatus(QSPlayStatus.Pause)
        }
    }

    private fun changeBitrateIndex() {

        // Paths starting with "/" skip quality selection, so no quality list reaches listeners for
        // them.
        playUrl?.let {
            if (it.startsWith("/")) {
                return
            }
        }

        var list = player.supportedBitrates
        if (list.isNullOrEmpty()) return

        // Sorts in place by the items' natural order, so the fallback below is the last item after
        // sorting.
        list.sort()
        val dataList = list.map {
            QSMediaVideoQuality(it.index, it.bitrate, it.width, it.height)
        }
        // 取第一个不低于所选码率序号的清晰度，没有则取最后一个
        var current = dataList[0]
        // With indices [0, 1, 3] and bitrateIndex 2 the loop stops at 3; with bitrateIndex 5 it
        // never breaks and ends on the last item, 3.
        for (item in dataList) {
            current = item
            if (bitrateIndex <= item.index) {
                break
            }
        }
        val newIndex = current.index
        if (newIndex != player.bitrateIndex) {
            player.bitrateIndex = newIndex
        }
        invokeListener { onPlayerVideoQualityList(dataList, current) }
    }

    private fun changeSubtitleTrackIndex() {
        val list = player.subtitleTrackInfo
        if (list.isNullOrEmpty()) {
            currentSubtitleTrackList = null
            return
        }
        val dataList = mutableListOf<QSMediaSubtitleTrack>()
        for (item in list) {
            dataList.add(QSMediaSubtitleTrack(item.name, item.trackIndex))
        }
        // An extra entry with trackIndex -1 and a fixed name offers turning subtitles off; it is
        // sorted along with the real tracks.
        dataList.add(QSMediaSubtitleTrack("关闭字幕", -1))
        dataList.sort()
        // A track chosen earlier is kept across items by matching its name; otherwise the first
        // entry after sorting is used.
        var current = dataList.find {
            val temp = currentSubtitleTrack
            if (temp == null) {
                false
            } else {
                it.name == temp.name
            }
        }
        if (current == null) {
            current = dataList[0]
        }

        switchSubtitleTrack(dataList, current)
        currentSubtitleTrackList = dataList
        invokeListener { onPlayerSubtitleTrackList(dataList, current) }
    }

    /**
     *  根据当前视频解析度，持续调整字幕样式
     */
    private fun changeSubtitleTrackRenderMode() {
        val list = player.subtitleTrackInfo
        if (list.isNullOrEmpty()) {
            return
        }
        val subtitleRenderModel = TXSubtitleRenderModel().apply {
            fontColor = Color.WHITE // 设置字幕的字体颜色
            outlineColor = Color.BLACK // 设置字幕的描边颜色
            verticalMargin = 0.025f // 设置字幕竖直方向的偏移
        }

        // 获取当前视频的宽高
        val videoWidth = player.width
        val videoHeight = player.height

        // The canvas is fixed at 720 high with the width scaled to the video's aspect: a 1920×1080
        // video gives 1280×720 and a font size of 16 × 2 = 32.
        if (videoWidth > 0 && videoHeight > 0) {
            val desiredHeight = 720
            val desiredWidth = videoWidth * desiredHeight / videoHeight
            subtitleRenderModel.canvasWidth = desiredWidth
            subtitleRenderModel.canvasHeight = desiredHeight
            subtitleRenderModel.fontSize = 16 * (desiredHeight / 360f) // 设置字幕的字体大小
        } else {
            // 宽高未知时使用全透明的颜色
            subtitleRenderModel.outlineColor = 0x00FFFFFF
            subtitleRenderModel.fontColor = 0x00FFFFFF
        }

        player.setSubtitleStyle(subtitleRenderModel)
    }

    protected open fun onPlayerPlay() {
        // Resets any earlier ducking before requesting focus, so playback restarts at full volume.
        setVolumeMultiplier(1F)
        QSMediaAudioFocusUtil.requestAudioFocus(audioFocusChangeCallback)
        invokeListener { onPlayerPlay() }
    }

    protected open fun onPlayerPause() {
        invokeListener { onPlayerPause() }
    }

    protected open fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) {
        currentProgress = progress
        currentBuffered = buffered
        currentDuration = duration
        invokeListener { onPlayerSeek(progress, buffered, duration) }
    }

    /**
     * Subclasses return true to take over at the end of an item, which suppresses the onPlayerEnd
     * listener callback; the status is already Pause by then.
     */
    protected open fun onPlayerEndToStartNext() : Boolean { return false }

    private fun onPlayerEnd() {
        playWhenReady = false
        changedPlayerStatus(QSPlayStatus.Pause)
        if (onPlayerEndToStartNext()) {
            return
        }
        invokeListener { onPlayerEnd() }
    }

    /**
     * Callback from the sign provider: a result for a file ID that is no longer current is
     * ignored, a blank sign while buffering pauses and reports error -999, and a non-blank sign
     * starts play with QSMedia.appId.
     */
    private fun resultSign(fileId: String, sign: String?) {
        if (playUrl != fileId) { return }
        if (sign.isNullOrBlank()) {
            if (isBuffering) {
                pause()
                invokeListener { onPlayerError(-999) }
            }
        } else {
            val playInfoParams = TXPlayInfoParams(QSMedia.appId, fileId, sign)
            player.startVodPlay(playInfoParams)
        }
    }

    protected open fun onPlayerStop() {
        QSMediaAudioFocusUtil.abandonAudioFocusRequest(audioFocusChangeCallback)
        // Status None makes later pause() calls leave the status alone and makes stop() return
        // early.
        changedPlayerStatus(QSPlayStatus.None)
        invokeListener { onPlayerStop() }
    }

    /**
     * Full focus gain restores volume and resumes, any loss pauses, and a duckable loss only
     * lowers volume to 20%.
     */
    private val audioFocusChangeCallback = object : QSMediaAudioFocusUtil.AudioFocusChangeCallback() {
        override fun onAudioFocusGain() {
            super.onAudioFocusGain()
            setVolumeMultiplier(1F)
            resume()
        }
        override fun onAudioFocusLoss() {
            super.onAudioFocusLoss()
            pause()
        }
        override fun onAudioFocusLossTransient() {
            super.onAudioFocusLossTransient()
            pause()
        }
        override fun onAudioFocusLossTransientCanDuck() {
            super.onAudioFocusLossTransientCanDuck()
            setVolumeMultiplier(0.2F)
        }
    }

    // 播放状态更新
    private fun changedPlayerStatus(status: QSPlayStatus) {
        // Every call is logged, but listeners hear onPlayerStatusChanged only when the status
        // really changes.
        LogUtils.i("Player 播放状态: 更新前->$playStatus, 更新后->$status")
        // 状态没变，不做处理
        if (playStatus == status) { return }
        playStatus = status

        if (status == QSPlayStatus.Play) {
            if (!isPlay) {
                isPlay = true
                onPlayerPlay()
            }
        } else if (status == QSPlayStatus.Pause) {
            if (isPlay) {
                isPlay = false
                onPlayerPause()
            }
        }
        invokeListener { onPlayerStatusChanged() }
    }

    private inline fun invokeListener(crossinline block: QSPlayerListener.() -> Unit) {
        // Listeners whose references were cleared are skipped here but stay in the list until
        // removeListener prunes them.
        listeners.forEach { it.get()?.block() }
    }

    /**
     * 添加监听器，注意：弱引用，需要强引用持有
     * */
    fun addListener(listener: QSPlayerListener) {
        // Removing first keeps one entry per listener and also drops cleared references.
        removeListener(listener)
        listeners.add(WeakReference(listener))
    }

    fun removeListener(listener: QSPlayerListener) {
        listeners.removeAll { it.get() == null || it.get() == listener }
    }

    fun observer(owner: LifecycleOwner, listener: QSPlayerListener) {
        addListener(listener)
        // The listener is removed when the owner reaches ON_DESTROY; until then it is held only
        // weakly here.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeListener(listener)
            }
        })
    }

    fun attachVideoView(parent: ViewGroup, index: Int = 0) {
       // Moves the shared display view from any earlier parent into parent at index, giving it
       // MATCH_PARENT layout params when it has none.
       displayView.parent?.let {
           if (it is ViewGroup) {
               it.removeView(displayView)
           }
       }

       if (displayView.layoutParams == null) {
           displayView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
       }
       parent.addView(displayView, index)
   }

    /**
     * 设置播放的链接
     * @param url 播放地址/FileID
     * @param mode 播放模式： Auto-自动播放， Preload-预加载
     * @param chapterId url是fileID时，对应的chapterId可以传null
     * */
    protected fun prepare(url: String?, chapterId: String? = null, seek: Long = 0, duration: Long = 0, mode: QSPlayMode = QSPlayMode.Auto) {
        // Any item already loaded is paused and stopped before the new one replaces it.
        if (playUrl != null) {
            pause()
            player.stopPlay(true)
        }
        isPrepared = false
        playUrl = url
        this.chapterId = chapterId
        // The start offset is converted from ms to seconds, for example 30000 becomes 30.0.
        player.setStartTime(seek / 1000F)
        // A mode other than Auto or Preload stores the item without loading it, leaving play() to
        // load it later.
        if (mode == QSPlayMode.Auto) {
            playWhenReady = true
            playUrl()
        } else if (mode == QSPlayMode.Preload) {
            playWhenReady = false
            playUrl()
        }
        // 切换路径，通知监听器
        invokeListener { onPlayerItemChanged() }
        // Reports the start offset as both progress and buffered so listeners show the new item's
        // position before any progress event arrives.
        onPlayerSeek(seek, seek, duration)
    }

    private fun playUrl() {
        val playUrl = playUrl ?: return
        // Status becomes Buffer before loading; for file IDs play starts only once the sign
        // listener calls back, and when no listener is set nothing is loaded.
        changedPlayerStatus(QSPlayStatus.Buffer)
        if (QSMedia.isFileId(playUrl)) {
            val result = QSFileIdSignResult(playUrl, chapterId) { fileId, sign ->
                resultSign(fileId, sign)
            }
            QSMedia.fileIdSignResultListener?.invoke(result)
        } else {
            player.startVodPlay(playUrl)
        }
    }

    fun switchVideoQuality(quality: QSMediaVideoQuality) {
        // The index is kept so that items loaded later also start at this quality through
        // changeBitrateIndex.
        bitrateIndex = quality.index
        if (player.bitrateIndex != bitrateIndex) {
            player.bitrateIndex = bitrateIndex
        }
    }

    private var currentSubtitleTrack: QSMediaSubtitleTrack? = null
    private var currentSubtitleTrackList: MutableList<QSMediaSubtitleTrack>? = null

    fun switchSubtitleTrack(track: QSMediaSubtitleTrack) {
        // Does nothing until a subtitle list exists; the track is stored so the next item selects
        // the same name.
        val dataList = currentSubtitleTrackList ?: return
        switchSubtitleTrack(dataList, track)
        currentSubtitleTrack = track
        invokeListener { onPlayerSubtitleTrackList(dataList, track) }
    }

    private fun switchSubtitleTrack(dataList: List<QSMediaSubtitleTrack>, track: QSMediaSubtitleTrack) {
        for (item in dataList) {
            // Only non-close tracks are touched, so picking the close entry deselects all real
            // tracks.
            if (item.isClose) { continue }
            if (item.trackIndex == track.trackIndex) {
                player.selectTrack(item.trackIndex)
            } else {
                player.deselectTrack(item.trackIndex)
            }
        }
    }

    fun seek(time: Long) {
        // Takes ms and hands seconds to the player, then updates progress at once, keeping
        // buffered and duration as they are.
        player.seek(time / 1000F)
        onPlayerSeek(time, currentBuffered, currentDuration)
    }

    fun rewind(increment: Long = 15 * 1000) {
        // Clamps at 0: at 10000 ms the default 15000 ms step lands on 0.
        var newPosition = currentProgress - increment
        if (newPosition < 0) {
            newPosition = 0
        }
        seek(newPosition)
    }

    fun forward(increment: Long = 15 * 1000) {
        // Does nothing while the duration is unknown; at 50000 ms of a 60000 ms item the default
        // step is clamped to 60000.
        if (currentDuration == 0L) { return }
        var newPosition = currentProgress + increment
        if (newPosition > currentDuration) {
            newPosition = currentDuration
        }
        seek(newPosition)
    }

    fun toggle() {
        if (playWhenReady) {
            pause()
        } else {
            play()
        }
    }

    fun play() {
        // Without a prepared item it sets playWhenReady and reloads the current URL, so
        // onPlayerPrepared resumes it; after stop() the URL is null and nothing loads.
        if (isPrepared) {
            resume()
        } else {
            resume()
            playUrl()
        }
    }

    fun resume() {
        playWhenReady = true
        player.resume()
    }

    fun pause() {
        playWhenReady = false
        // Uses _player so pausing never creates the player, and a status of None stays None.
        _player?.pause()
        if (playStatus != QSPlayStatus.None) {
            changedPlayerStatus(QSPlayStatus.Pause)
        }
    }

    fun stop() {
        // Does nothing when already stopped; otherwise clears the item so a later play() has
        // nothing to reload.
        if (playStatus == QSPlayStatus.None) { return }
        pause()
        playUrl = null
        chapterId = null
        isPrepared = false
        _player?.stopPlay(true)
        onPlayerStop()
    }
}
