/*
 * Turns REST custom data pushed to one IM group into live room status callbacks. bindGroup
 * registers this helper with JDIMGroupListener, and an ON_DESTROY observer on the given lifecycle
 * removes that registration. Payloads are parsed as JSON and dispatched by their action field to a
 * weakly held delegate.
 */
package com.valneno.smileback.live.live.compoments.im

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.valneno.qskit_umeng.JDCrashUtil
import com.valneno.smileback.live.live.compoments.im.impl.IJDGroupListener
import com.valneno.smileback.live.live.compoments.im.impl.JDIMGroupListener

import java.lang.ref.WeakReference

import org.json.JSONObject

class JDLiveRoomStatusHelper(
    mDelegate: IJDLiveRoomStatusDelegate, lifecycle: Lifecycle
) : IJDGroupListener {
    /**
     * Weak so the helper does not keep the delegate alive; once it is collected, events are
     * dropped.
     */
    private val mDelegateWek: WeakReference<IJDLiveRoomStatusDelegate> = WeakReference(mDelegate)
    /**
     * Empty means no group is bound, and unbind then does nothing.
     */
    private var currentGroupId: String = ""

    init {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                unbind()
            }
        })
    }


    fun bindGroup(groupId: String?) {
        // Null or empty ids are ignored, and any earlier binding is kept.
        if (groupId.isNullOrEmpty()) return
        currentGroupId = groupId
        JDIMGroupListener.addGroupDelegates(groupId, this)
    }

    private fun unbind() {
        if (currentGroupId.isNotEmpty()) {
            JDIMGroupListener.removeGroupDelegates(currentGroupId, this)
        }
    }

    override fun onReceiveRESTCustomData(groupID: String, customData: ByteArray) {
        try {
            // Bytes are decoded as UTF-8; malformed JSON throws into the catch below.
            val customInfo = JSONObject(String(customData))
            // A missing action gives an empty string, and unlisted values such as "4" match no
            // branch, so nothing is called.
            when (customInfo.optString("action")) {
                "1" -> {
                    mDelegateWek.get()?.onGroupRecvLiveStartMsg(groupID)
                }
                "2" -> {
                    mDelegateWek.get()?.onGroupRecvLiveFinishedMsg(groupID)
                }
                "3" -> {
                    mDelegateWek.get()?.onGroupRecvLivePlayBackReadyMsg(groupID)
                }
                "5" -> {
                    // optLong yields 0 when popularity is missing or not numeric.
                    mDelegateWek.get()?.onGroupRecvPopularityChange(
                        groupID, customInfo.optLong("popularity")
                    )
                }
            }
        } catch (e: Exception) {
            JDCrashUtil.generateCrash(e)
        }
    }

}
