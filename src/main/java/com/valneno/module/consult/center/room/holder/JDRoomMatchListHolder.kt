/*
 * Renders the consult-room card that lists matched or recommended counsellors. The card's title
 * and hint depend on the item's match flag, and a private multi-type adapter fills a nested list.
 * Each consultant row goes to one of two delegates by its type string: a normal row showing
 * profile data, or a trailing row offering view-all or rematch. Clicks in both delegates make two
 * tracking calls on the room adapter's track helper and then navigate by route. While the card is
 * attached, a bus subscription redraws the nested list on match-status refresh events, and
 * detaching disposes that bus.
 */
package com.valneno.module.consult.center.room.holder

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.event.JDConsultRoomMatchStatusRefreshEvent
import com.valneno.smileback.databinding.ItemRoomMatchListBinding
import com.valneno.smileback.databinding.ItemRoomMatchListChild2Binding
import com.valneno.smileback.databinding.ItemRoomMatchListChildBinding
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus

class JDRoomMatchListHolder(parent: ViewGroup, private val roomAdapter: JDConsultRoomAdapter) :
    JDConsultRoomBaseHolder<ItemRoomMatchListBinding>(ItemRoomMatchListBinding::inflate, parent) {

    /**
     * Set on each attach and cleared on detach, so it is non-null only between those two
     * callbacks.
     */
    private var rxBus: QSRxBus? = null

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // A new bus is made on every attach because detach disposes the previous one, so a
        // recycled holder that attaches again gets a fresh subscription.
        val bus = QSRxBus()
        rxBus = bus
        // Refresh the match list whenever the match status changes
        bus.toObservable<JDConsultRoomMatchStatusRefreshEvent> {
            // Rebinds every nested row with its current data; the safe call skips this when covert
            // has not yet set an adapter.
            binding.rvList.adapter?.notifyDataSetChanged()
        }
    }


    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Disposes the bus made on the matching attach; clearing the field stops a second detach
        // from disposing it again.
        rxBus?.dispose()
        rxBus = null
    }

    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {

        // A null entity, or a null or false match flag, takes the recommended branch and shows the
        // no-match hint.
        if (entity?.match == true) {
            binding.tvMatchTitle.text = "我的匹配咨询师"
            binding.layoutNoMatchHint.isGone = true
        } else {
            binding.tvMatchTitle.text = "推荐咨询师"
            binding.layoutNoMatchHint.isVisible = true
        }
        // memo goes straight into the string template, so a null entity or null memo shows the
        // literal text null after the label.
        binding.tvMatchTime.text = "匹配时间：${entity?.memo}"

        val adapter = binding.rvList.adapter
        // The existing adapter is reused only when its ids equal the entity's matchIds (two nulls
        // count as equal). A changed match set, or an adapter of another type after recycling,
        // gets a new MatchAdapter instead of a list update.
        if (adapter is MatchAdapter && adapter.ids == entity?.matchIds) {
            adapter.submitList(entity?.matchConsultants)
        } else {
            binding.rvList.adapter =
                MatchAdapter(roomAdapter, entity?.matchConsultants, entity?.matchIds)
        }


    }

    /**
     * ids is kept only so covert can compare it with the next entity's matchIds; the rows come
     * from the constructor list or later submitList calls.
     */
    private class MatchAdapter(
        private val roomAdapter: JDConsultRoomAdapter,
        data: List<JDConsultRoomDataV5.RoomMatchConsultantEntity>?,
        val ids: String?
    ) : BaseMultiTypeAdapter<JDConsultRoomDataV5.RoomMatchConsultantEntity>(data) {
        /**
         * Both delegates are registered before any row is bound, because getItemType only returns
         * the key that selects one of them.
         */
        init {
            addDelegate(NormalDelegate(roomAdapter))
            addDelegate(MoreDelegate(roomAdapter))
        }

        override fun getItemType(
            data: JDConsultRoomDataV5.RoomMatchConsultantEntity,
            position: Int
        ): String {
            // Rows are expected to carry normal or more, matching the delegates' getItemType
            // values.
            return data.type
        }
    }

    private class NormalDelegate(private val roomAdapter: JDConsultRoomAdapter) :
        BaseTypeDelegate<JDConsultRoomDataV5.RoomMatchConsultantEntity, ItemRoomMatchListChildBinding>() {
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemRoomMatchListChildBinding,
            data: JDConsultRoomDataV5.RoomMatchConsultantEntity,
            position: Int
        ) {
            // Every field is read through vo?, so a null vo passes null to each setter; the
            // identity label is fixed text.
            binding.ivAvatar.loadImage(data.vo?.thumbUrl)
            binding.tvName.text = data.vo?.name
            binding.tvIdentity.text = "心理咨询师"
            binding.tvLocation.text = data.vo?.formatAddressInfo()
            binding.tvStatus.text = data.vo?.firstReservationTimeFormat
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemRoomMatchListChildBinding
        ) {
            bindClick(holder) { view, data, position ->
                if (data.vo == null || data.vo?.id == null) {
                    return@bindClick
                }
                roomAdapter.trackHelper.trackButtonClick(
                    "matching_result_counsellor"
                )
                roomAdapter.trackHelper.trackSelfActionClick(
                    view,
                    data.vo?.name,
                    data.vo?.id,
                    "matching_result_counsellor"
                )
                // The recommend query is 1 when the row's match flag is true, else 0; for example,
                // id 42 unmatched gives /experts/42?recommend=0 followed by the fixed source and
                // medium params.
                navigation(
                    view,
                    "/experts/${data.vo?.id}?recommend=${if (data.match) "1" else "0"}&jdxl_utm_source=zxroom&jdxl_utm_medium=matching_result"
                )
            }
        }

        override fun getItemType(): String
            = "normal"
    }

    private class MoreDelegate(private val roomAdapter: JDConsultRoomAdapter) :
        BaseTypeDelegate<JDConsultRoomDataV5.RoomMatchConsultantEntity, ItemRoomMatchListChild2Binding>() {
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemRoomMatchListChild2Binding,
            data: JDConsultRoomDataV5.RoomMatchConsultantEntity,
            position: Int
        ) {
            // The rematch button shows only for matched lists, and the main link text switches
            // between the view-all and rematch labels to match.
            if (data.match==true){
                binding.layoutRematch.isVisible=true
                binding.tvAllText.text ="查看全部"
            }else{
                binding.layoutRematch.isVisible=false
                binding.tvAllText.text ="重新匹配"
            }

        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemRoomMatchListChild2Binding
        ) {
            // This click follows the label set in onBindViewHolder: matched rows open the
            // recommendation result, and the others restart matching with needAnswer=true.
            bindClick(holder, binding.layoutAll) { view, data, _ ->
                if (data.match == true) {
                    roomAdapter.trackHelper.trackButtonClick(
                        "matching_result_counsellor_all"
                    )
                    roomAdapter.trackHelper.trackSelfActionClick(
                        view,
                        null,
                        "/consultation/recommend/result?jdxl_utm_source=zxroom&jdxl_utm_medium=matching_result",
                        "matching_result_counsellor_all"
                    )

                    navigation(view, "/consultation/recommend/result?jdxl_utm_source=zxroom&jdxl_utm_medium=matching_result")
                } else {
                    roomAdapter.trackHelper.trackButtonClick(
                        "matching_result_counsellor_rematch"
                    )
                    roomAdapter.trackHelper.trackSelfActionClick(
                        view,
                        null,
                        "/consultation/recommend?needAnswer=true&jdxl_utm_source=zxroom&jdxl_utm_medium=matching_result",
                        "matching_result_counsellor_rematch"
                    )

                    navigation(view, "/consultation/recommend?needAnswer=true&jdxl_utm_source=zxroom&jdxl_utm_medium=matching_result")
                }
            }
            // This always rematches, whatever the match flag, but it can only be reached when
            // layoutRematch was made visible for a matched list.
            bindClick(holder, binding.layoutRematch) { view, _, _ ->
                roomAdapter.trackHelper.trackButtonClick(
                    "matching_result_counsellor_rematch"
                )
                roomAdapter.trackHelper.trackSelfActionClick(
                    view,
                    null,
                    "/consultation/recommend?needAnswer=true&jdxl_utm_source=zxroom&jdxl_utm_medium=matching_result",
                    "matching_result_counsellor_rematch"
                )

                navigation(view, "/consultation/recommend?needAnswer=true&jdxl_utm_source=zxroom&jdxl_utm_medium=matching_result")
            }
        }

        override fun getItemType(): String
            = "more"
    }

}
