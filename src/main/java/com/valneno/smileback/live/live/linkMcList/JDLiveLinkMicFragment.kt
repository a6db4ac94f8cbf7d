/*
 * Shows the link-mic queue as a vertical RecyclerView list. The adapter's row mode comes from the
 * "type" argument that newInstance stores. Once the host activity is created, the list is taken
 * from the host only when it is a JDLiveBaseActivity; any other host leaves the list empty. Later
 * queue changes reach the screen only when the host calls onUserStatusChange.
 */
package com.valneno.smileback.live.live.linkMcList

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.live.live.liveRoom.JDLiveBaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class JDLiveLinkMicFragment : JDBaseFragment() {
    /**
     * Lazy, so the arguments are read on first use, after newInstance has set them. A missing
     * "type" falls back to 1, which turns on the status column.
     */
    private val adapter: JDLiveLinkersRvAdapter by lazy { JDLiveLinkersRvAdapter(arguments?.getInt("type")?:1) }

    override fun onCreateViewId(): Int {
        return R.layout.jd_live_fragment_link_mic
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rvLinkMicers).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rvLinkMicers).adapter = adapter

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getActivity()?.run {
            if (this is JDLiveBaseActivity) {
                // The list is fetched once here. onUserStatusChange does not fetch it again.
                adapter.setNewData(getLinkMicerList())
            }

        }
    }

    /**
     * 麦序队列列表变更
     */
    fun onUserStatusChange() {
        // Redraws all rows from the adapter's current data without asking the host for a new list.
        adapter.notifyDataSetChanged()
    }

    companion object{
        /**
         *  @param liveType  类型，为 1 时展示在线状态
         */
        fun newInstance(liveType: Int): JDLiveLinkMicFragment{
            // liveType is stored under "type", the key the adapter's lazy initializer reads.
            return JDLiveLinkMicFragment().also {
                it.arguments = Bundle().also { args ->
                    args.putInt("type", liveType)
                }
            }
        }
    }
}
