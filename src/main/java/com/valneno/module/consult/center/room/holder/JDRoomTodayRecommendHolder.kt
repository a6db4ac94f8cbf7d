/*
 * Binds the today-recommend card of the consult room list. covert fills two nested lists from the
 * entity's recommendInfo: one for tools and one for reading items. Either list is hidden when its
 * data is null or empty. A tool tap first checks login, then logs a track event for the moods and
 * meditation types, then routes to the tool's link. A read tap is handed to the room adapter's
 * listener, and both nested adapters report row clicks back through lambdas that the holder
 * supplies.
 */
package com.valneno.module.consult.center.room.holder

import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemConsultRoomRecommendToolBinding
import com.valneno.smileback.databinding.ItemRoomTodayRecommendBinding
import com.valneno.smileback.databinding.ItemRoomTodoTodayRecommendBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation

/**
 * Keeps roomAdapter so that tool clicks can reach its trackHelper and read clicks can reach its
 * listener.
 */
class JDRoomTodayRecommendHolder(
    parent: ViewGroup,
    private val roomAdapter: JDConsultRoomAdapter,
) : JDConsultRoomBaseHolder<ItemRoomTodayRecommendBinding>(ItemRoomTodayRecommendBinding::inflate, parent) {
    /**
     * A null entity or a null recommendInfo leaves both tools and read null, so both lists are
     * hidden.
     */
    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {
        // 治疗工具
        val tools = entity?.recommendInfo?.tools
        val read = entity?.recommendInfo?.content
        if (tools.isNullOrEmpty()) {
            binding.rvTodayRecommendTool.visibility = View.GONE
        } else {
            binding.rvTodayRecommendTool.visibility = View.VISIBLE
            // The tool adapter is reused across binds. If one is already attached, only its list
            // is replaced, so the click lambda stays the one built on the first bind; that lambda
            // reads only roomAdapter, which is fixed for this holder.
            val adapter = binding.rvTodayRecommendTool.adapter
            if (adapter is ToolAdapter) {
                adapter.submitList(tools)
            } else {
                // Reached on the first bind that has tools, or when the list holds an adapter of
                // another type.
                binding.rvTodayRecommendTool.adapter = ToolAdapter(tools) { view, datum, _ ->
                    if (JDUserHelper.isLogin()) {
                        val link = datum.link
                        // A tool with no link does nothing on tap, even for a logged-in user.
                        if (link != null) {
                            // 记录是否点击
                            if (datum.type == "moods") {
                                roomAdapter.trackHelper.trackButtonClick("daily_rec_diary")
                                roomAdapter.trackHelper.trackSelfActionClick(
                                    view,
                                    null,
                                    link,
                                    "daily_rec_diary"
                                )
                            } else if (datum.type == "meditation") {
                                roomAdapter.trackHelper.trackButtonClick("daily_rec_meditation")
                                roomAdapter.trackHelper.trackSelfActionClick(
                                    view,
                                    null,
                                    link,
                                    "daily_rec_meditation"
                                )
                            }
                            // 跳转
                            QSRouters.build(view.context).navigation(link)
                        }
                    } else {
                        view.context.navigation("/sign_up")
                    }
                }
            }
        }
        // 治疗阅读
        if (read.isNullOrEmpty()) {
            binding.rvTodayRecommendRead.visibility = View.GONE
        } else {
            binding.rvTodayRecommendRead.visibility = View.VISIBLE
            // Unlike the tool list, a new ReadAdapter is attached on every bind, so its data and
            // its lambda always come from this call.
            binding.rvTodayRecommendRead.adapter = ReadAdapter(read) { view, vo, _ ->
                roomAdapter.listener.onClickTodayRecommendRead(view, vo)
            }
        }
    }

    /**
     * The row style depends on type: moods and meditation show ivImage with their own background
     * and art, and any other type hides ivImage.
     */
    private class ToolAdapter(
        data: List<JDConsultRoomDataV5.MentalToolVO>?,
        val onItemClick: (View, JDConsultRoomDataV5.MentalToolVO, Int) -> Unit,
    ) : BaseSingleTypeAdapter<JDConsultRoomDataV5.MentalToolVO, ItemConsultRoomRecommendToolBinding>(data) {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemConsultRoomRecommendToolBinding
        ) {
            // Set once when the row's holder is created; it forwards the view, item and position
            // to onItemClick.
            holder.bindClick { view, item, position -> onItemClick(view, item, position) }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemConsultRoomRecommendToolBinding,
            data: JDConsultRoomDataV5.MentalToolVO,
            position: Int
        ) {
            binding.toolName.text = data.subTitle
            if (data.type == "moods") {
                // Every branch sets ivImage visibility, the background and ivStatus again, because
                // a recycled row may still hold values from a row of another type.
                binding.ivImage.visibility = View.VISIBLE
                binding.root.setSkinBackgroundColor(
                    0x1FF1B36A,
                    0x1FF1B36A
                )
                binding.ivImage.setSkinSrc(
                    lightRes = R.drawable.consult_room_recommed_dairy_light,
                    darkRes = R.drawable.consult_room_recommed_dairy_dark
                )
                // 按心情类型显示对应表情
                when (data.moodType) {
                    1 -> {
                        binding.ivStatus.setSkinSrc(
                            lightRes = R.drawable.consult_room_tools_diary_emo_1_black,
                            darkRes = R.drawable.consult_room_tools_diary_emo_1_white
                        )
                    }
                    3 -> {
                        binding.ivStatus.setSkinSrc(
                            lightRes = R.drawable.consult_room_tools_diary_emo_2_black,
                            darkRes = R.drawable.consult_room_tools_diary_emo_2_white
                        )
                    }
                    4 -> {
                        binding.ivStatus.setSkinSrc(
                            lightRes = R.drawable.consult_room_tools_diary_emo_3_black,
                            darkRes = R.drawable.consult_room_tools_diary_emo_3_white
                        )
                    }
                    5 -> {
                        binding.ivStatus.setSkinSrc(
                            lightRes = R.drawable.consult_room_tools_diary_emo_4_black,
                            darkRes = R.drawable.consult_room_tools_diary_emo_4_white
                        )
                    }
                    7 -> {
                        binding.ivStatus.setSkinSrc(
                            lightRes = R.drawable.consult_room_tools_diary_emo_5_black,
                            darkRes = R.drawable.consult_room_tools_diary_emo_5_white
                        )
                    }
                    else -> {
                        binding.ivStatus.setSkinSrc(
                            lightRes = R.drawable.consult_intake_task_done_light,
                            darkRes = R.drawable.consult_intake_task_done_dark
                        )
                    }
                }
            } else if (data.type == "meditation") {
                binding.ivImage.visibility = View.VISIBLE
                binding.root.setSkinBackgroundColor(
                    0x1F78A2DC,
                    0x1F78A2DC
                )
                binding.ivImage.setSkinSrc(
                    lightRes = R.drawable.consult_room_recommed_mingxiang_light,
                    darkRes = R.drawable.consult_room_recommed_mingxiang_dark
                )
                // Meditation always shows the done icon in ivStatus, whatever its moodType.
                binding.ivStatus.setSkinSrc(
                    lightRes = R.drawable.consult_intake_task_done_light,
                    darkRes = R.drawable.consult_intake_task_done_dark
                )
            } else {
                // Uses the same background as meditation but hides ivImage; the done icon is shown
                // in ivStatus.
                binding.root.setSkinBackgroundColor(
                    0x1F78A2DC,
                    0x1F78A2DC
                )
                binding.ivImage.visibility = View.GONE
                binding.ivStatus.setSkinSrc(
                    lightRes = R.drawable.consult_intake_task_done_light,
                    darkRes = R.drawable.consult_intake_task_done_dark
                )
            }
        }
    }

    /**
     * Shows reading items and sends each tap, with its item and position, to the lambda passed in
     * by covert.
     */
    private class ReadAdapter(
        data: List<JDConsultRoomDataV5.RoomStoreItem>?,
        private val onItemClick: (View, JDConsultRoomDataV5.RoomStoreItem, Int) -> Unit,
    ) : BaseSingleTypeAdapter<JDConsultRoomDataV5.RoomStoreItem, ItemRoomTodoTodayRecommendBinding>(data) {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemRoomTodoTodayRecommendBinding
        ) {
            // Bound once per created row holder, as in ToolAdapter.
            holder.bindClick { view, item, position -> onItemClick(view, item, position) }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemRoomTodoTodayRecommendBinding,
            data: JDConsultRoomDataV5.RoomStoreItem,
            position: Int
        ) {
            binding.title.text = data.title
            // Builds text such as "Title ・ 120阅读" from contentTitle and viewCount; a null field is
            // printed by the template as the word null.
            binding.desc.text = "${data.contentTitle} ・ ${data.viewCount}阅读"
            // The divider shows on every row but the first: with three items, positions 1 and 2
            // show it and position 0 hides it.
            binding.vDivider.visibility = if (position > 0) View.VISIBLE else View.GONE
        }
    }
}
