/*
 * Reports a live or replay viewing session to the /lg/live/info endpoint. join sends a start event
 * with fromTs and starts a 20-second heartbeat. exit stops the heartbeat and sends an end event
 * with toTs. Every event is built from the session fields that join sets, and the join flag turns
 * repeated join or exit calls into no-ops.
 */
package com.valneno.module.live.track

import com.blankj.utilcode.util.DeviceUtils
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.task
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import com.open.qskit.tracker.utils.QSTrackerUUIDUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDLiveTrackHelper {

    // Data -----------------------------------------------------------------------------------------

    private val repository = JDLiveTrackRepository()
    private var disposable: Disposable? = null

    private var sid = ""
    /**
     * The join flag is true between join and exit. startPlay also checks it, so a heartbeat is
     * never started outside a session.
     */
    private var join = false
    private var liveId: String? = null
    private var playback = false
    /**
     * This counter rises on each playback join and is never reset. A second replay joined on the
     * same helper therefore sends replaySeq 2.
     */
    private var replayCount = 0
    private var trackTime = 0L // 上次打点时间

    // Join -----------------------------------------------------------------------------------------

    fun join(liveId: String?, playback: Boolean) {
        if (join) return
        join = true
        this.liveId = liveId
        this.playback = playback
        // A fresh sid for each session ties its start, heartbeat and end events together.
        sid = QSTrackerUUIDUtil.randomUUID()
        // Resetting trackTime makes the first tick of the new session skip the gap check.
        trackTime = 0L
        if (playback) replayCount++

        val body = getTrackBody(mapOf("fromTs" to System.currentTimeMillis()))
        track(body)
        // startPlay must run after join is set to true, because it returns at once otherwise.
        startPlay()
    }

    fun exit() {
        if (!join) return
        join = false
        // The interval is stopped before the end event is built, so no heartbeat can follow toTs.
        stopPlay()

        val body = getTrackBody(mapOf("toTs" to System.currentTimeMillis()))
        track(body)
    }

    // Play 监听 -----------------------------------------------------------------------------------------

    private fun startPlay() {
        if (!join) return
        val seconds = 20L
        val fixSeconds = 5L
        // Any earlier interval is cancelled first, so only one heartbeat runs at a time.
        stopPlay()

        disposable = Observable.interval(seconds, TimeUnit.SECONDS).task {
            val beforeTrackTime = trackTime
            // Updated even when this tick is skipped, so the next gap is measured from here. It is
            // reset on join, so the first tick of each session has no earlier tick to compare with.
            trackTime = System.currentTimeMillis()

            // 距上次打点的间隔超出范围时跳过本次打点
            if (beforeTrackTime != 0L) {
                val duration = trackTime - beforeTrackTime
                // Ticks are sent only when the gap since the previous tick is 15000 to 25000 ms.
                // For example, a gap of 30000 ms after a stall is skipped, but that tick still
                // becomes the new reference.
                if (duration < (seconds - fixSeconds) * 1000) return@task
                if (duration > (seconds + fixSeconds) * 1000) return@task
            }

            val body = getTrackBody()
            track(body)
        }
    }

    private fun stopPlay() {
        disposable?.dispose()
        disposable = null
    }

    private fun getTrackBody(extra: Map<String, Any?>? = null): Map<String, Any?> {
        val body = mutableMapOf<String, Any?>(
            "sid" to sid,
            "userId" to JDUserHelper.get.userIdOrNull(),
            "deviceId" to DeviceUtils.getUniqueDeviceId(),
            "sendTs" to System.currentTimeMillis(),
            "courseKey" to "live",
            "liveId" to liveId,
            "type" to if (playback) 1 else 0
        )
        // replaySeq is added only for replays. For live viewing, type 0 is sent without it.
        if (playback) body["replaySeq"] = replayCount
        // Extra entries are put last, so an extra key with a base key's name would replace it.
        if (extra != null) body.putAll(extra)
        return body
    }

    // Track ---------------------------------------------------------------------------------------

    private fun track(body: Map<String, Any?>) {
        GlobalScope.execute {
            repository.track(body)
        }
    }

    private class JDLiveTrackRepository {

        private val api = JDNetwork.java().create(Api::class.java)
        private val lgApi = JDNetwork.lg().create(Api::class.java)

        suspend fun track(
            body: Map<String, Any?>
        ): JDResponse<Any> {
            // Requests go through the lg client's Api instance.
            return lgApi.track(
                body
            ).response()
        }

        @JvmSuppressWildcards
        interface Api {

            /**
             * The body map is serialized as JSON.
             */
            @Headers("Content-type:application/json;charset=UTF-8")
            @POST("/lg/live/info")
            suspend fun track(
                @Body body: Map<String, Any?>
            ): JDResponse<Any>

        }

    }

}
