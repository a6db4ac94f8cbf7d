/*
 * Full-screen control layer for CDN live playback: it inflates its layout into itself, sends
 * button taps to cdnView actions, and updates views when the base class calls its on…Changed
 * hooks. When the context is JDLiveAudienceActivity, it shows the activity's message adapter. A
 * global layout listener, added on attach and removed on detach, bottom-aligns that list only
 * while its content overflows. It asks the host's hdFragment to load more whenever the first item
 * is visible after a scroll. The picture-in-picture button appears only where it is supported.
 */
package com.valneno.module.live.detail.view.cdn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.databinding.JdLiveDetailViewCdnFullBinding
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.open.qskit.extension.onClick
import com.open.qskit.media.QSMediaPIPHelper

class JDLiveCDNFullControlView(context: Context) : JDLiveCDNBaseControlView(context) {

    private val binding = JdLiveDetailViewCdnFullBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Created only for a JDLiveAudienceActivity context and null otherwise, so the attach and
     * detach hooks then do nothing. It is kept in a field so the same instance can be removed
     * later.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // It is added on every attach and removed on every detach, so a view that is reattached
        // holds one registration at a time.
        globalLayoutListener?.let { viewTreeObserver.addOnGlobalLayoutListener(it) }
    }

    override fun onDetachedFromWindow() {
        // This is removed before super so the listener stops firing once the view leaves the
        // window.
        globalLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        super.onDetachedFromWindow()
    }

    init {
        binding.pipView.visibility =
            if (QSMediaPIPHelper.isSupportPictureInPicture()) View.VISIBLE else View.GONE
        // In full mode, back returns to half mode instead of leaving the screen.
        binding.backView.onClick { cdnView.changeHalfMode() }
        binding.pipView.onClick { cdnView.pip() }
        binding.playView.onClick { cdnView.toggle() }
        binding.inputView.onClick { cdnView.showInputDialog() }
        binding.bagView.onClick { cdnView.showBag() }

        if (context is JDLiveAudienceActivity) {
            binding.recyclerView.adapter = context.msgAdapter
            // The cast requires the layout to declare a LinearLayoutManager; any other manager
            // throws ClassCastException here.
            val layoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)
            globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                // Overflow means total content height exceeds the visible height. For example,
                // 1200 px of messages in an 800 px list gives true, so the list stacks from the
                // end; 500 px gives false, so it fills from the top.
                val isOverflow =
                    binding.recyclerView.computeVerticalScrollRange() > binding.recyclerView.computeVerticalScrollExtent()
                // stackFromEnd is written only when it differs, because setting it requests a new
                // layout that fires this listener again.
                if (isOverflow && !layoutManager.stackFromEnd) {
                    layoutManager.stackFromEnd = true
                } else if (!isOverflow && layoutManager.stackFromEnd) {
                    layoutManager.stackFromEnd = false
                }
            }
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                // Runs on every scroll callback in either direction; a null hdFragment skips
                // loading.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // 说明滚动到顶部
                    if (layoutManager.findFirstVisibleItemPosition() == 0)
                        context.hdFragment?.loadMore()
                }
            })
        }
    }

    override fun getPlayerLayout(): ViewGroup {
        return binding.playerLayout
    }

    override fun getUILayout(): ViewGroup {
        return binding.uiLayout
    }

    override fun getMsgRecyclerView(): RecyclerView? = binding.recyclerView

    override fun onPlayerStatusChanged() {
        binding.playView.isSelected = cdnView.isPlaying()
    }

    override fun onUIChanged() {

    }

    override fun onControllerChanged() {
        // INVISIBLE rather than GONE keeps the controller's space, so nearby views do not shift
        // when it hides.
        binding.playerControllerLayout.visibility =
            if (cdnView.isHideController) View.INVISIBLE else View.VISIBLE
    }

    override fun onPeopleTextChanged() {

    }

    override fun onLiveBagCountChanged() {
        // A count of zero or less hides the badge, but its text is still updated.
        binding.bagView.visibility = if (cdnView.liveBagCount > 0) View.VISIBLE else View.GONE
        binding.bagView.text = cdnView.liveBagCount.toString()
    }

}
