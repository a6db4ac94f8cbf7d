/*
 * Renders one plan card with a numbered title, a frequency line, and a collapsible section listing
 * a journey and article rows. setData stores the data object and hides the whole card when it is
 * null. It then applies the stored expand state through setExpandStatus, which calls setExpandInfo
 * to rebuild the journey and article views each time the section opens. The header toggle flips
 * the visible state, reports the new state to listener and flips scienceExplainModuleStatus on
 * that same object. Button, header and row clicks all go through the nullable listener, so nothing
 * is reported until a caller assigns it.
 */
package com.valneno.module.consult.center.room.holder.plan

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.databinding.ItemRoomPlanArticleBinding
import com.valneno.smileback.databinding.ViewConsultRoomPlanPracticeBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinConstraintLayout

/**
 * Description:科普说明
 */
class JDRoomPlanPracticeView constructor(
        context: Context,
        attributeSet: AttributeSet?
) : QSSkinConstraintLayout(context, attributeSet) {

    /**
     * Null until setData runs; click handlers and setExpandInfo read this field, so they always
     * see the latest object passed in.
     */
    private var scienceExplainVo: JDConsultRoomDataV5.ScienceExplainVo? = null
    var listener: JDConsultRoomAdapter.OnItemChildClickListener? = null

    /**
     * Passing this as the parent attaches the inflated layout directly into this view.
     */
    val binding = ViewConsultRoomPlanPracticeBinding.inflate(LayoutInflater.from(context), this)

    init {
        setSkinBackgroundColor(0xFFFFFFFF, 0xFF252A3F)
        setRadius(10.dp2px())
        binding.btnStart.onClick {
            listener?.onClickStatJourney(it, scienceExplainVo?.journeyInfo)
        }

        binding.layoutHideShowRmd.onClick {
            // True when the section is currently open, so the click closes it, and the reverse.
            var isClose = binding.layoutExpandInfo.visibility == View.VISIBLE
            setExpandStatus(isClose)
            // Reads visibility after the change, so true means the section is now open.
            listener?.onClickTogglePracticeExpand(it, binding.layoutExpandInfo.visibility == View.VISIBLE)
            scienceExplainVo?.apply {
                // Status 2 becomes 1 and any other value becomes 2 (for example 0 becomes 2), so
                // the stored object follows each toggle.
                if (scienceExplainModuleStatus == 2) {
                    scienceExplainModuleStatus = 1
                } else {
                    scienceExplainModuleStatus = 2
                }
            }
        }

        //设置number的字体为数字字体
        val typeface =  Typeface.createFromAsset(context.assets, "font/D-DIN-Bold.ttf")
        binding.myPlanPracticeNum.typeface = typeface
    }

    fun setData(scienceExplainVo: JDConsultRoomDataV5.ScienceExplainVo?, haveCounseling: Boolean, havePsychiatry: Boolean) {
        this.scienceExplainVo = scienceExplainVo
        if (scienceExplainVo == null) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        // Both flags true gives "3.", exactly one gives "2.", and neither hides the number.
        if (haveCounseling && havePsychiatry) {
            binding.myPlanPracticeNum.setText("3.")
            binding.myPlanPracticeNum.visibility = View.VISIBLE
        } else if (!haveCounseling && !havePsychiatry) {
            binding.myPlanPracticeNum.visibility = View.GONE
        } else {
            binding.myPlanPracticeNum.setText("2.")
            binding.myPlanPracticeNum.visibility = View.VISIBLE
        }
        binding.myPlanPracticeTitle.setText(scienceExplainVo.title + "｜")
        binding.myPlanPracticeTime.setText(scienceExplainVo.frequency)

        // Opening the section here also fills the journey and article content.
        setExpandStatus(scienceExplainVo.isClose())
    }

    private fun setExpandStatus(isClose: Boolean) {
        if (isClose) {
            binding.layoutExpandInfo.visibility = View.GONE
            binding.tvHideShowText.setText("展开")
            // The arrow animates to 180 degrees when closed and back to 0 when open.
            binding.ivHideShowArrow.animate().rotation(180f)
        } else {
            binding.layoutExpandInfo.visibility = View.VISIBLE
            binding.tvHideShowText.setText("收起")
            binding.ivHideShowArrow.animate().rotation(0f)
            // Content is rebuilt on every open, from whatever scienceExplainVo holds at that
            // moment.
            setExpandInfo()
        }

    }

    private fun setExpandInfo() {
        //旅程
        val journeyInfo = scienceExplainVo?.journeyInfo
        if (journeyInfo == null) {
            binding.layoutJourneyInfo.visibility = View.GONE
        } else {
            binding.layoutJourneyInfo.visibility = View.VISIBLE
            binding.journeyIcon.loadImage(JDNetwork.getImageURL(journeyInfo.icon))
            binding.journeyName.setText(journeyInfo.journeyName)
            val info = StringBuilder()
            // Null counts are treated as 0; stageCount 3 with count 12 gives "3阶段｜12节", count 12
            // alone gives "12节", and both zero leave the text empty.
            if ((journeyInfo.stageCount ?: 0) > 0) {
                info.append(journeyInfo.stageCount).append("阶段")
            }
            if ((journeyInfo.count ?: 0) > 0) {
                if (info.isNotEmpty()) {
                    info.append("｜")
                }
                info.append(journeyInfo.count).append("节")
            }
            binding.journeyTime.setText(info)
        }

        //文章

        val books = scienceExplainVo?.books
        // A null or empty list hides both the media block and the divider line above it.
        if (books.isNullOrEmpty()) {
            binding.layoutMedia.visibility = View.GONE
            binding.journeyBottomLine.visibility = View.GONE
        } else {
            binding.layoutMedia.visibility = View.VISIBLE
            binding.journeyBottomLine.visibility = View.VISIBLE
            // Old rows are cleared first so that repeated opens do not duplicate articles.
            binding.articles.removeAllViews()
            for (p in books.withIndex()) {
                // This local binding shadows the field, so the container is reached below through
                // this.binding.
                val binding = ItemRoomPlanArticleBinding.inflate(LayoutInflater.from(context))
                val position = p.index
                val book = p.value
                binding.title.setText(book.title)
                // Only rows after the first show a divider, which separates neighbouring articles.
                binding.vDivider.visibility = if (position > 0) View.VISIBLE else View.GONE
                binding.root.onClick {
                    // position is this row's index within books and is captured separately for
                    // each row.
                    listener?.onClickPracticeArticle(it, position, book)
                }
                this.binding.articles.addView(
                        binding.root,
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
        }
    }

}
