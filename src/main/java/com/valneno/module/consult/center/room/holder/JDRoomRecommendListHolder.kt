/*
 * Shows a list row holding a nested list of matched consultants, followed by an entry that opens
 * the matching questionnaire. Each bind through covert either refreshes the nested ExpertsAdapter
 * or replaces it, depending on whether matchIds changed. That adapter picks NormalDelegate or
 * MoreDelegate from each entry's type string. Both delegates record clicks through
 * roomAdapter.trackHelper before they navigate. While the row is attached, match-status refresh
 * events redraw the nested list, and detaching releases that subscription.
 */
package com.valneno.module.consult.center.room.holder

import android.view.ViewGroup
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.event.JDConsultRoomMatchStatusRefreshEvent
import com.valneno.smileback.databinding.ItemRoomRecommendListBinding
import com.valneno.smileback.databinding.ItemRoomRecommendListChild2Binding
import com.valneno.smileback.databinding.ItemRoomRecommendListChildBinding
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.io
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus

class JDRoomRecommendListHolder(
    parent: ViewGroup,
    private val roomAdapter: JDConsultRoomAdapter
) :
    JDConsultRoomBaseHolder<ItemRoomRecommendListBinding>({ inflater, group, attach ->
        ItemRoomRecommendListBinding.inflate(inflater, group, attach)
    }, parent) {
    // Holds the disposables of the current attach only. It is null while the row is detached.
    private var rxBus: QSRxBus? = null

    init {
        binding.layoutAllExperts.onClick {
            it.navigation("consultation?tabIndex=2")
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Events arrive on the shared static QSRxBus.mBus. The per-attach instance only collects
        // the disposable so that detach can release it.
        rxBus = QSRxBus().also { rxBus ->
            // Refresh the expert list whenever the match status changes
            val disposable = QSRxBus.mBus.ofType(JDConsultRoomMatchStatusRefreshEvent::class.java)
                .io()
                .main()
                .subscribe {
                    // Redraws the rows from the data the nested adapter already holds. Nothing is
                    // fetched again here.
                    binding.rvExperts.adapter?.notifyDataSetChanged()
                }
            rxBus.disposables.add(disposable)
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Releasing and clearing here keeps repeated attach and detach cycles from stacking
        // subscriptions that would still touch this binding.
        rxBus?.dispose()
        rxBus = null
    }

    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) =
        binding.rvExperts.run {
            val adapter = adapter
            // If matchIds equals the ids the current adapter was built with, only the list is
            // resubmitted. A changed ids string, or a first bind with no adapter yet, builds a new
            // adapter. A null entity matches an adapter whose ids are also null and submits a null
            // list.
            if (adapter is ExpertsAdapter && adapter.ids == entity?.matchIds) {
                adapter.submitList(entity?.matchConsultants)
            } else {
                this.adapter = ExpertsAdapter(roomAdapter, entity?.matchConsultants, entity?.matchIds)
            }
        }

    // ids is kept only so covert can decide whether to reuse this adapter.
    private class ExpertsAdapter(
        private val roomAdapter: JDConsultRoomAdapter,
        data: List<JDConsultRoomDataV5.RoomMatchConsultantEntity>?,
        val ids: String?
    ) :
        BaseMultiTypeAdapter<JDConsultRoomDataV5.RoomMatchConsultantEntity>(data) {
        init {
            addDelegate(NormalDelegate(roomAdapter))
            addDelegate(MoreDelegate(roomAdapter))
        }

        /**
         * The type string selects the delegate. Only "normal" and "more" are registered in init.
         */
        override fun getItemType(
            data: JDConsultRoomDataV5.RoomMatchConsultantEntity,
            position: Int
        ): String = data.type
    }

    private class NormalDelegate(private val roomAdapter: JDConsultRoomAdapter) :
        BaseTypeDelegate<JDConsultRoomDataV5.RoomMatchConsultantEntity, ItemRoomRecommendListChildBinding>() {
        override fun getItemType(): String = "normal"
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemRoomRecommendListChildBinding,
            data: JDConsultRoomDataV5.RoomMatchConsultantEntity,
            position: Int
        ) = binding.run {
            ivAvatar.loadImage(data.vo?.thumbUrl)
            // Uses realName when present and falls back to name.
            tvName.text = data.vo?.realName ?: data.vo?.name
            tvLocation.text = data.vo?.formatAddressInfo()
            tvStatus.text = data.vo?.firstReservationTimeFormat
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemRoomRecommendListChildBinding
        ) {
            // Clicks on entries with no vo or no id do nothing: no tracking and no navigation.
            bindClick(holder) { view, data, position ->
                data.vo?.id?.let { id ->
                    roomAdapter.trackHelper.trackButtonClick("system_recommended_counsellor")
                    roomAdapter.trackHelper.trackSelfActionClick(
                        view,
                        data.vo?.realName,
                        "$id",
                        "system_recommended_counsellor"
                    )
                    // Both tracking calls run before the expert page opens, with the id as the
                    // tracked target.
                    view.navigation("/experts/$id")
                }
            }
        }
    }

    private class MoreDelegate(private val roomAdapter: JDConsultRoomAdapter) :
        BaseTypeDelegate<JDConsultRoomDataV5.RoomMatchConsultantEntity, ItemRoomRecommendListChild2Binding>() {
        override fun getItemType(): String = "more"
        /**
         * The "more" layout is static, so binding has nothing to set.
         */
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemRoomRecommendListChild2Binding,
            data: JDConsultRoomDataV5.RoomMatchConsultantEntity,
            position: Int
        ) = Unit

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemRoomRecommendListChild2Binding
        ) {
            bindClick(holder) { view, data, position ->
                roomAdapter.trackHelper.trackButtonClick("matching_counsellor_question")
                // The tracked target string is the same path that the following line navigates to.
                roomAdapter.trackHelper.trackSelfActionClick(
                    view,
                    "免费匹配",
                    "/consultation/recommend?jdxl_utm_source=zxroom&jdxl_utm_medium=matching_questionnaire",
                    "matching_counsellor_question"
                )
                binding.root.navigation("/consultation/recommend?jdxl_utm_source=zxroom&jdxl_utm_medium=matching_questionnaire")
            }
        }
    }
}
