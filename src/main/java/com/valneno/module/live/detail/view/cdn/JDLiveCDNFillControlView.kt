/*
 * Builds the full-screen overlay for a live stream. Its buttons forward to the attached cdnView
 * for half mode, picture-in-picture, share, play toggle, text input and the bag. The state
 * callbacks mirror that view's playing flag, controller visibility and bag count. When the host is
 * JDLiveAudienceActivity, the overlay reuses the activity's message adapter. It also switches
 * stack-from-end depending on whether the messages overflow the list, and it asks the activity's
 * fragment for more items when the first one is visible. The layout listener is only registered
 * while the view is attached.
 */
package com.valneno.module.live.detail.view.cdn

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.databinding.JdLiveDetailViewCdnFillBinding
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.open.qskit.extension.onClick
import com.open.qskit.media.QSMediaPIPHelper

class JDLiveCDNFillControlView(context: Context) : JDLiveCDNBaseControlView(context) {

    private val binding = JdLiveDetailViewCdnFillBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is set in init only when the host is the audience activity; otherwise it stays null and
     * the attach and detach hooks do nothing.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        globalLayoutListener?.let { viewTreeObserver.addOnGlobalLayoutListener(it) }
    }

    override fun onDetachedFromWindow() {
        // The listener is unregistered on detach so the tree observer stops calling into a
        // detached view.
        globalLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        super.onDetachedFromWindow()
    }

    init {
        // The picture-in-picture button is removed from layout where the device does not support
        // it.
        binding.pipView.visibility =
            if (QSMediaPIPHelper.isSupportPictureInPicture()) VISIBLE else GONE

        binding.backView.onClick {
            cdnView.changeHalfMode()
        }

        binding.pipView.onClick {
            cdnView.pip()
        }
        binding.shareView.onClick {
            cdnView.share()
        }
        binding.toHalfView.onClick {
            cdnView.changeHalfMode()
        }

        binding.playView.onClick {
            cdnView.toggle()
        }

        binding.inputView.onClick {
            cdnView.showInputDialog()
        }

        binding.bagView.onClick { cdnView.showBag() }

        if (context is JDLiveAudienceActivity) {
            binding.recyclerView.adapter = context.msgAdapter
            val layoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)

            // Stack messages from the bottom only once the list is taller than the view
            globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {

                // When the scroll range exceeds the visible extent, the content overflows. For
                // example, a range of 1200 against an extent of 800 stacks from the end, so the
                // latest messages sit at the bottom.
                var isScroller = binding.recyclerView.computeVerticalScrollRange() > binding.recyclerView.computeVerticalScrollExtent()

                // The flag is only written when it actually differs, so an unchanged layout does
                // not cause further relayouts.
                if (isScroller && !layoutManager.stackFromEnd) {
                    layoutManager.stackFromEnd = true
                } else if (!isScroller && layoutManager.stackFromEnd) {
                    layoutManager.stackFromEnd = false
                }
            }

            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // While position 0 is visible, every scroll event requests more items; if
                    // hdFragment is null, nothing happens.
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        context.hdFragment?.loadMore()
                    }
                }
            })
        }
    }


    override fun getPlayerLayout(): ViewGroup = binding.playerLayout
    override fun getUILayout(): ViewGroup = binding.uiLayout
    override fun onPlayerStatusChanged() {
        binding.playView.isSelected = cdnView.isPlaying()
    }

    override fun onControllerChanged() {
        // INVISIBLE keeps the play button's space in the layout. The bars are only shown here,
        // while hiding them is left to onUIChanged.
        binding.playView.visibility = if (cdnView.isHideController) INVISIBLE else VISIBLE
        if (!cdnView.isHideController) {
            binding.topLayout.visibility = VISIBLE
            binding.bottomLayout.visibility = VISIBLE
        }
    }

    override fun onUIChanged() {
        binding.topLayout.visibility = INVISIBLE
        binding.bottomLayout.visibility = INVISIBLE
    }

    /**
     * No view in this layout shows the people text, so there is nothing to update.
     */
    override fun onPeopleTextChanged() {
    }

    override fun onLiveBagCountChanged() {
        // A count of zero or less removes the badge, but its text is still set to the count.
        binding.bagView.visibility = if (cdnView.liveBagCount > 0) VISIBLE else GONE
        binding.bagView.text = cdnView.liveBagCount.toString()
    }

    override fun getMsgRecyclerView() = binding.recyclerView
}
