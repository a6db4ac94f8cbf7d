/*
 * Binds recommended counselor rows and handles clicks on them. Each bind resets every optional
 * view (experience text, level badge, avatar, tag list) from the item, so recycled rows never keep
 * a previous item's state. Expert fields become "#"-prefixed tags in a nested, centered flexbox
 * list. A click first filters fast double clicks. Otherwise it sends a tracker event, opens the
 * expert page by id and reports the row's 1-based position through the owning fragment.
 */
package com.valneno.smileback.schedule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.valneno.module.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.schedule.fragment.JDScheduleFragment
import com.valneno.smileback.schedule.model.JDConsulListEntity
import com.open.qskit.extension.loadImg
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DoubleUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import androidx.recyclerview.widget.RecyclerView

class JDRecommendConsultAdapter(private val jdScheduleFragment: JDScheduleFragment) : BaseQuickAdapter<JDConsulListEntity, BaseViewHolder>(R.layout.jd_schedule_recommend_item_consult) {

    override fun convert(helper: BaseViewHolder, item: JDConsulListEntity?) {
        // A null item leaves the row's views as they were.
        item ?: return
        helper.setText(R.id.textConsultName, item.realName)
                .setText(R.id.textConsultType, item.formatConsultationType())
        // Empty or null experience hides the text; otherwise the "咨询经验" suffix is appended to the
        // value.
        if (item.consultationTime.isNullOrEmpty()) {
            helper.setVisible(R.id.textConsultTimes, false)
        } else {
            helper.setVisible(R.id.textConsultTimes, true)
                    .setText(R.id.textConsultTimes, "${item.consultationTime}咨询经验")
        }
        // Four identity strings each pick a badge drawable; any other value, null included, hides
        // the badge.
        when (item.identity) {
            "noviceCounselor" -> helper.setVisible(R.id.imgConsultLevel, true).setImageResource(R.id.imgConsultLevel, R.drawable.jd_schedule_consult_experts_title_new)
            "traineeCounselor" -> helper.setVisible(R.id.imgConsultLevel, true).setImageResource(R.id.imgConsultLevel, R.drawable.jd_schedule_consult_experts_title_intern)
            "studentCounselor" -> helper.setVisible(R.id.imgConsultLevel, true).setImageResource(R.id.imgConsultLevel, R.drawable.jd_schedule_consult_experts_title_student)
            "matureCounselor" -> helper.setVisible(R.id.imgConsultLevel, true).setImageResource(R.id.imgConsultLevel, R.drawable.jd_schedule_consult_experts_title_mature)
            else -> helper.setVisible(R.id.imgConsultLevel, false)
        }
        // With no thumbnail the default avatar is set directly; otherwise the relative URL is
        // resolved by JDNetwork.getImageURL and the default serves as placeholder.
        if (item.thumbUrl.isNullOrEmpty()) {
            helper.setImageResource(R.id.imgConsultAvatars, R.drawable.jd_schedule_default_avatar)
        } else {
            helper.loadImg(R.id.imgConsultAvatars, JDNetwork.getImageURL(item.thumbUrl), R.drawable.jd_schedule_default_avatar)
        }
        // Copied to a local so the null check smart-casts it.
        val expertField = item.expertField
        if (expertField.isNullOrEmpty()) {
            helper.setVisible(R.id.rvTags, false)
        } else {
            helper.setVisible(R.id.rvTags, true)
            val data = arrayListOf<String>()
            // Example: ["a", "b"] becomes ["#a", "#b"].
            expertField.forEach {
                data.add("#$it")
            }
            //显示标签
            val adapter = JDTagsAdapter()
            val recyclerView = helper.getView<RecyclerView>(R.id.rvTags)
            // A new adapter and flexbox manager are built on every bind, laying tags in wrapping
            // rows centered on both axes.
            val manager = FlexboxLayoutManager(mContext, FlexDirection.ROW)
            manager.justifyContent = JustifyContent.CENTER
            manager.alignItems = AlignItems.CENTER
            recyclerView.layoutManager = manager
            // The adapter is attached to the view before its data is set.
            adapter.bindToRecyclerView(recyclerView)
            adapter.setNewData(data)
        }

        helper.itemView.setOnClickListener { v ->
            if (DoubleUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            QSTrackerClick(v).putItemType("consult").putItemId(item.id).track("recommend_consult")
            //跳转详情
            QSRouters.build(mContext).navigation("/experts/${item.id}")
            //track
            JDTrackButtonClick.track(jdScheduleFragment as ScreenAutoTracker, "咨询师推荐内容") {
                // Position is made 1-based, so the first row reports 1; the fragment must
                // implement ScreenAutoTracker for the cast above to succeed.
                put("content_sort", helper.adapterPosition + 1)
                put("content_id", item.id)
            }
            // Reached on the normal path, so both branches record the view click once.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

}
