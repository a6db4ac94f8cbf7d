/*
 * Plays a persisted playlist on top of QSTXPlayer. A QSMediaList is loaded or built in the media
 * database and supplies the current item, whose path or src, tag and resume position go to
 * prepare. Seek callbacks write progress back into the item and feed the play timer. When an item
 * ends, onPlayerEndToStartNext picks the next index from repeat and calls play, which pauses,
 * notifies listeners, stores the new current item and prepares it. onPlayerStop clears the list
 * and disconnects the browser helper.
 */
package com.open.qskit.media.player

import com.blankj.utilcode.util.NetworkUtils
import com.open.qskit.extension.toDuration
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaDatabase
import com.open.qskit.media.client.QSMediaBrowserHelper
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class QSMediaPlayer: QSTXPlayer() {

    enum class Status {
        None, Buffer, Play, Pause
    }

    enum class PlayMode { None, Auto, Force }

    /**
     * Every method has an empty default, so implementors override only what they need; the
     * QSPlayerListener overrides below forward each base callback to the matching method, reading
     * player, status, progress and repeat from QSMedia.
     */
    interface Listener: QSPlayerListener {
        fun onStatusChanged(player: QSMediaPlayer, status: Status) {}
        fun onPlay(player: QSMediaPlayer, start: Long, startStr: String = start.toDuration(unit = TimeUnit.MILLISECONDS), duration: Long, durationStr: String = duration.toDuration(unit = TimeUnit.MILLISECONDS)) {}
        fun onSeek(player: QSMediaPlayer, progress: Long, progressStr: String = progress.toDuration(unit = TimeUnit.MILLISECONDS), duration: Long, durationStr: String = duration.toDuration(unit = TimeUnit.MILLISECONDS)) {}
        fun onBufferSeek(player: QSMediaPlayer, buffer: Long) {}
        fun onPause(player: QSMediaPlayer) {}
        fun onStop(player: QSMediaPlayer) {}
        fun onEnd(player: QSMediaPlayer, repeat: Int) {}
        fun onRateChanged(player: QSMediaPlayer, rate: Float) {}
        /**
         * The net default is evaluated on each call through NetworkUtils.getNetworkType(), so it
         * reflects the network at that moment.
         */
        fun onPrepare(player: QSMediaPlayer, play: PlayMode, downloaded: Boolean, net: NetworkUtils.NetworkType = NetworkUtils.getNetworkType()) {}
        fun onPlayerRepeatModeChanged(value: Int) {}
        fun onPlayerDiscontinuity(auto: Boolean) {}



        override fun onPlayerStatusChanged() { onStatusChanged(QSMedia.player, QSMedia.status) }
        override fun onPlayerPlay() { onPlay(QSMedia.player, QSMedia.currentProgress, duration = QSMedia.currentDuration) }
        /**
         * One seek event fans out into two calls, progress and duration to onSeek, then the
         * buffered position to onBufferSeek.
         */
        override fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) {
            onSeek(QSMedia.player, progress, duration = duration)
            onBufferSeek(QSMedia.player, buffered)
        }
        override fun onPlayerPause() { onPause(QSMedia.player) }
        override fun onPlayerEnd() { onEnd(QSMedia.player, QSMedia.repeat) }
        override fun onPlayerStop() { super.onPlayerStop(); onStop(QSMedia.player) }
        override fun onPlayerRateChanged(value: Float) { onRateChanged(QSMedia.player, value) }
        /**
         * An item change is reported as an automatic prepare with downloaded set to false.
         */
        override fun onPlayerItemChanged() { onPrepare(QSMedia.player, PlayMode.Auto, false) }
        fun onPlayerListChanged() {}
    }

    // - List

    var list: QSMediaList? = null; private set
    val listId get() = list?.id
    val currentList: List<QSMediaItem>? get() = list?.items // Current
    val currentItem get() = list?.currentItem
    /**
     * This is -1 when there is no list or the current item is not among its items.
     */
    val currentIndex get() = currentList?.indexOf(currentItem) ?: -1
    fun indexOf(id: String) = currentList?.indexOfFirst { it.id == id } ?: -1
    fun size() = currentList?.size ?: 0

    fun listId() = listId

    // - Status

    @Deprecated("del")
    private var currentStatus = Status.None

    @Deprecated("del")
    val status get() = when (QSMedia.playStatus) {
        QSPlayStatus.None -> Status.None
        QSPlayStatus.Buffer -> Status.Buffer
        QSPlayStatus.Play -> Status.Play
        QSPlayStatus.Pause -> Status.Pause
    }

    // - Repeat

    var repeat: Int
        get() = list?.currentRepeat ?: 4
        set(value) {
            // The value is written through QSMediaList.update, then every Listener hears
            // onPlayerRepeatModeChanged.
            QSMediaList.update(list) { it.currentRepeat = value }
            invokeMediaListener { it.onPlayerRepeatModeChanged(value) }
        }

    fun isPlayed() = isPlayingOrBuffering


    // -----------------------------------------------------------------------------------------------------------------

    private fun invokeMediaListener(block: (listener: Listener) -> Unit) = listeners.forEach { it.get()?.let { if (it is Listener) block.invoke(it) } }

    // -----------------------------------------------------------------------------------------------------------------

    // Asked with (current, next, size, nextItem) in list repeat; returning true restarts the list from the first item
    private var internalDiscontinuityPosition: ((Int, Int, Int, QSMediaItem) -> Boolean)? = null

    fun setInternalDiscontinuityPosition(block: ((Int, Int, Int, QSMediaItem) -> Boolean)?) {
        internalDiscontinuityPosition = block
    }
    /**
     * Returns false when no next item is started and true after play was called. With repeat 1 it
     * stops; 2 calls the base play() without changing item; 3 advances but stops after the last
     * item; 4 wraps; 5 and 6 pick a random index.
     */
    override fun onPlayerEndToStartNext(): Boolean {
        // The timer check runs first so a due play timer pauses playback instead of advancing.
        if (QSMedia.checkPlayTimerToPause()) return false // Timer
        val size = size()
        if (size <= 0) return false // End
        when(repeat) { // Repeat
            1 -> return false
            2 -> play()
            // Example: size 3 and current index 2 gives 3 >= 3, so playback stops.
            3 -> currentIndex.let { if (it + 1 >= size) return false else play(true, it + 1) }
            4 -> {
                var next = currentIndex + 1
                if (next >= size) next = 0
                    // With size 3 and current index 0, the hook is asked (0, 1, 3, item 1); true
                    // restarts at 0. From index 2, next wraps to 0 and the hook is not consulted.
                    internalDiscontinuityPosition?.let { it ->
                        if (size >= 2 && next != 0) currentList?.get(next)?.let { item ->
                            if (it.invoke(currentIndex, next, size, item)) {
                                invokeMediaListener { it.onPlayerListChanged() }
                                play(true, 0)
                                return true
                            }
                        }
                    }
                play(true, next)
            }
            // The random index can equal the current one, which replays the same item.
            5, 6 -> play(true, Random.nextInt(size))
        }
        return true
    }

    override fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) {
        super.onPlayerSeek(progress, buffered, duration)
        // A duration of zero or less skips both the timer and the stored progress.
        if (duration <= 0) return
        QSMedia.changePlayTimer(progress, duration)
        // Only an item attached to a realm is updated, inside that realm's own transaction.
        currentItem?.let { item ->
            item.realm?.executeTransaction { item.current = progress; item.duration = duration }
        }
    }

    // -----------------------------------------------------------------------------------------------------------------

    private fun getResumePlaySeekPosition(item: QSMediaItem?): Long {
        return item?.let {
            // The item resumes only if more than three seconds remain and reset is false. Example:
            // current 10000 of 60000 resumes at 10000, but current 58000 gives 61000, not below
            // 60000, so playback starts at 0.
            if (!it.reset && it.duration > 0 && it.current + 3 * 1000 < it.duration) it.current
            else 0
        } ?: 0
    }

    /**
     * Nothing is written when the item, the list or the list's realm is null.
     */
    private fun changeItem(item: QSMediaItem?, progress: Long? = null) = item?.let { _ ->
        list?.let { list -> list.realm?.executeTransaction {
            progress?.let { item.current = it }
            list.currentItem = item
        } }
    }

    private fun prepareItem(item: QSMediaItem?, mode: QSPlayMode = QSPlayMode.Auto) {
        // A local path is preferred over the remote src.
        item?.let { prepare(it.path ?: it.src,it.tag, getResumePlaySeekPosition(it), it.duration, mode) }
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * 用于直接播放List的当前Item
     */
    fun prepare(id: String = "qs_media_list_id", play: QSPlayMode = QSPlayMode.Auto) {
        // Asking for the active list returns without pausing, so the playing list is not
        // restarted.
        if (id == listId) return
        pause()
        // If the list is missing or has no current item, the player stays paused and the list is
        // unchanged.
        QSMediaList.get(id)?.let { list ->
            list.currentItem?.let { item -> // ---> Prepare
                this.list = list // Switch List
                prepareItem(item, play)
            }
        }
    }

    /**
     * 用于修改原来的List信息，并播放一个新的List
     */
    fun prepare(
        id: String = "qs_media_list_id",
        info: Map<String, String>? = null,
        replace: Boolean = true, play: QSPlayMode = QSPlayMode.Auto,
        index: Int = 0, progress: Long? = null, items: List<QSMediaItem>, addIndex: Int? = null
    ) {
        // An index outside items is ignored entirely: nothing is paused or written.
        if (index >= 0 && index < items.size) {
            pause()
            QSMediaDatabase.query().executeTransaction { realm ->
                list = QSMediaList.get(id, realm)
                // The list is created with id as its key when the database has none.
                if (list == null) list = realm.createObject(QSMediaList::class.java, id) // Create List
                list?.let { list ->
                    list.setList(items, replace, addIndex) // Change Items
                    // The item is found again inside the stored list so that the managed copy
                    // becomes current; no match after setList makes first throw.
                    val item = list.items.first { item -> item.id == items[index].id }
                    progress?.let { item.current = it } // Progress
                    list.currentItem = item // Set Current Item
                    // Only keys present in info overwrite fields; missing keys keep the earlier
                    // values.
                    info?.let { map -> // Info
                        map["tag"]?.let { list.tag = it }
                        map["title"]?.let { list.title = it }
                        map["sub"]?.let { list.sub = it }
                        map["cover"]?.let { list.cover = it }
                        map["des"]?.let { list.des = it }
                    }
                }
            }
            // Prepare runs after the transaction commits, reading the updated current item.
            prepareItem(currentItem, play)
        }
    }

    //
    // - Play Ctrl
    //

    override fun onPlayerPlay() {
        // The ad player is paused so both players never sound at once; the browser helper then
        // connects.
        QSMediaAdPlayer.player.pause()
        super.onPlayerPlay()
        QSMediaBrowserHelper.get.connect()
    }

    fun play(index: Int, progress: Long? = null) = play(false, index, progress)

    /**
     * Pausing comes before the discontinuity event, and an index out of range gives a null item,
     * so nothing is changed or prepared.
     */
    private fun play(auto: Boolean, index: Int, progress: Long? = null) {
        pause()
        invokeMediaListener { it.onPlayerDiscontinuity(auto) }
        currentList?.let { list ->
            val item = list.getOrNull(index)
            changeItem(item, progress)
            prepareItem(item)
        }
    }

    /**
     * With autoPlay false this does nothing.
     */
    fun retry(autoPlay: Boolean = true) { if (autoPlay) play() }

    /**
     * A single-item list has no next or previous, so it never moves.
     */
    fun hasNext() = size() > 1
    fun next(auto: Boolean = true) {
        if (!hasNext()) return
        var index = currentIndex
        when (repeat) {
            5, 6 -> index = Random.nextInt(size())
            else -> { index++; if (index >= size()) index = 0 }
        }
        play(index)
    }

    fun hasPrevious() = size() > 1
    fun previous(auto: Boolean = true) {
        if (!hasPrevious()) return
        var index = currentIndex
        when (repeat) {
            5, 6 -> index = Random.nextInt(size())
            else -> { index--; if (index < 0) index = size() - 1 }
        }
        play(index)
    }

    //
    // - List Change
    //

    fun add(item: QSMediaItem, autoPlay: Boolean = false, progress: Long? = null, addIndex: Int = size(), playIndex: Int = 0) = add(listOf(item), autoPlay, progress, addIndex, playIndex)

    /**
     * Items are appended by default because addIndex defaults to size(); adding two items at 5
     * with playIndex 1 and autoPlay plays index 6.
     */
    fun add(items: List<QSMediaItem>, autoPlay: Boolean = false, progress: Long? = null, addIndex: Int = size(), playIndex: Int = 0) {
        QSMediaList.update(list) { it.add(addIndex, items) }
        if (autoPlay) play(addIndex + playIndex, progress)
    }

    // - Ctrl

    fun remove(index: Int) { QSMediaList.update(list) { it.remove(index) } }

    fun remove(from: Int, to: Int) { QSMediaList.update(list) { it.remove(from, to) } }

    // - Sort

    fun move(from: Int, to: Int) { QSMediaList.update(list) { it.move(from, to) } }

    /**
     * After the move, the item at index to is played.
     */
    fun moveAndPlay(from: Int, to: Int, autoPlay: Boolean = false) {
        move(from, to)
        if (autoPlay) play(to)
    }

    override fun onPlayerStop() {
        super.onPlayerStop()
        // Clearing the list means a later prepare(id) for the same id no longer returns early.
        list = null
        QSMediaBrowserHelper.get.disconnect()
    }

}
