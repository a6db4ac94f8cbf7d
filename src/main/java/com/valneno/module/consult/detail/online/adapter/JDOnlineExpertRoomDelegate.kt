/*
 * Draws the "room" row of the expert detail list as two horizontal image strips. rvOffline shows
 * consultingRoomPhotos, and rvOnline shows the consultingRoomVideos strings loaded as image URLs.
 * A strip whose list is null or empty is hidden and loses its adapter. Scroll listeners are
 * attached once per view holder and report "slide_environment" through the parent adapter's
 * trackHelper. Tapping a thumbnail reports "environment" and then opens JDNetImageViewActivity at
 * the tapped index.
 */
package com.valneno.module.consult.detail.online.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valneno.module.common.image.JDNetImageViewActivity
import com.valneno.module.consult.detail.bean.ConsultingRoomPhoto
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.databinding.JdConsultOnlineExpertDetailRoomItemBinding
import com.valneno.smileback.databinding.JdConsultOnlineExpertRoomImageItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage

class JDOnlineExpertRoomDelegate(private val adapter: JDConsultOnlineExpertDetailAdapter) :
    BaseTypeDelegate<ExpertContentMultiEntity, JdConsultOnlineExpertDetailRoomItemBinding>() {

    override fun getItemType() = "room"

    /**
     * Both nested adapters share this one lambda, so taps on either strip log the same
     * "environment" event; it only tracks, and each nested adapter opens the viewer itself.
     */
    private val onClickRoomImage: (View) -> Unit = {
        adapter.trackHelper.trackButtonClick("environment")
        adapter.trackHelper.trackSelfActionClick(it, null, null, "environment")
    }


    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailRoomItemBinding
    ) {
        // Listeners are added here, not in onBindViewHolder, so each strip keeps a single listener
        // however often the row is rebound; adding them on bind would stack listeners and log one
        // event per listener.
        binding.rvOnline.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Track once the list has come to rest
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each finished drag or fling logs one
                    // event, both as a button click and as a self action.
                    adapter.trackHelper.trackButtonClick("slide_environment")
                    adapter.trackHelper.trackSelfActionClick(
                        binding.rvOnline,
                        null,
                        null,
                        "slide_environment"
                    )
                }
            }
        })
        // Passing rvOffline here, as rvOnline above, ties each self-action event to the strip that
        // was actually scrolled.
        binding.rvOffline.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Track once the list has come to rest
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.trackHelper.trackButtonClick("slide_environment")
                    adapter.trackHelper.trackSelfActionClick(
                        binding.rvOffline,
                        null,
                        null,
                        "slide_environment"
                    )
                }
            }
        })
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailRoomItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        // Clearing the adapter as well as hiding the section stops a recycled row from keeping the
        // previous entity's photos.
        if (data.data.consultingRoomPhotos.isNullOrEmpty()) {
            binding.layoutOffline.visibility = View.GONE
            binding.rvOffline.adapter = null
        } else {
            binding.layoutOffline.visibility = View.VISIBLE
            binding.rvOffline.run {
                if (adapter is ImageAdapter) {
                    (adapter as ImageAdapter).submitList(data.data.consultingRoomPhotos)
                } else {
                    setAdapter(ImageAdapter(data.data.consultingRoomPhotos, onClickRoomImage))
                }
            }
        }


        // Same rule for the URL strip: a null or empty consultingRoomVideos list hides
        // layoutOnline and detaches its adapter.
        if (data.data.consultingRoomVideos.isNullOrEmpty()) {
            binding.layoutOnline.visibility = View.GONE
            binding.rvOnline.adapter = null
        } else {
            binding.layoutOnline.visibility = View.VISIBLE
            binding.rvOnline.run {
                if (adapter is ImageUrlAdapter) {
                    (adapter as ImageUrlAdapter).submitList(data.data.consultingRoomVideos)
                } else {
                    setAdapter(ImageUrlAdapter(data.data.consultingRoomVideos, onClickRoomImage))
                }
            }
        }
    }

    /**
     * Holds ConsultingRoomPhoto items and shows each one's image field. A tap hands the whole item
     * list and the tapped index to startForEntity, so the viewer opens on that photo.
     */
    private class ImageAdapter(
        list: List<ConsultingRoomPhoto>?,
        val onClick: (View) -> Unit
    ) : BaseSingleTypeAdapter<ConsultingRoomPhoto, JdConsultOnlineExpertRoomImageItemBinding>(list) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultOnlineExpertRoomImageItemBinding
        ) {
            // The click is wired once per holder, and the index i comes with each tap, so a
            // recycled holder still opens the item it currently shows.
            bindClick(holder) { v, _, i ->
                onClick.invoke(v)
                JDNetImageViewActivity.startForEntity(
                    context,
                    items, i,
                    "self_support_experts_online_room"
                )
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultOnlineExpertRoomImageItemBinding,
            data: ConsultingRoomPhoto,
            position: Int
        ) {
            binding.ivImage.loadImage(data.image)
        }
    }


    /**
     * Same shape as ImageAdapter but for plain URL strings, which go to startForUrl instead of
     * startForEntity.
     */
    private class ImageUrlAdapter(
        list: List<String>?,
        val onClick: (View) -> Unit
    ) : BaseSingleTypeAdapter<String, JdConsultOnlineExpertRoomImageItemBinding>(list) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultOnlineExpertRoomImageItemBinding
        ) {
            bindClick(holder) { v, _, i ->
                onClick.invoke(v)
                JDNetImageViewActivity.startForUrl(
                    context,
                    items, i,
                    "self_support_experts_online_room"
                )
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultOnlineExpertRoomImageItemBinding,
            data: String,
            position: Int
        ) {
            binding.ivImage.loadImage(data)
        }
    }

}
