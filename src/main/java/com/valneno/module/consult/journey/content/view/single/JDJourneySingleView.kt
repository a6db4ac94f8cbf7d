/*
 * Shows a single-choice question, with its text as a list header above the answer options, and
 * submits as soon as an option is tapped. setData fills the list and marks an earlier answer as
 * selected. A tap sets selectedEntity, then onClickCommit wraps the choice in a one-item answer
 * list and passes it to vm.saveAnswer with the ids held by mEntity. The inherited onPost flag
 * blocks more taps while a save is running.
 */
package com.valneno.module.consult.journey.content.view.single

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.journey.content.bean.JDJourneyContentAnswerEntity
import com.valneno.module.consult.journey.content.bean.JDJourneyContentEntity
import com.valneno.module.consult.journey.content.view.IJourneyContent
import com.valneno.module.consult.journey.content.view.JDJourneySelectHeaderView
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.open.qskit.utils.QSToastUtil
import kotlinx.android.synthetic.main.consult_view_journey_content_single.view.*

class JDJourneySingleView(context: Context, attributeSet: AttributeSet? = null)
    : IJourneyContent(context, attributeSet) {

    private val mAdapter by lazy { JDJourneySingleAdapter() }
    private val headerView by lazy { JDJourneySelectHeaderView(context) }

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_journey_content_single, this)

        rvAnswerList.layoutManager = JDLinearLayoutManager.verticalInstance(context)
        rvAnswerList.adapter = mAdapter
        mAdapter.addHeaderView(headerView)
        mAdapter.setOnItemClickListener { _, _, position ->
            if (onPost) return@setOnItemClickListener
            mAdapter.selectedEntity = mAdapter.getItem(position)
            onClickCommit()
        }
    }

    override fun setData(entity: JDJourneyContentEntity) {
        super.setData(entity)
        headerView.setText(entity.content)
        mAdapter.setNewData(entity.select)
        // 反选
        entity.select?.forEach { selectEntity ->
            entity.anwser?.firstOrNull {
                it.id == selectEntity.id
            }?.apply {
                // If several options match saved answers, the last match wins, because each
                // assignment replaces the previous one and redraws the list.
                mAdapter.selectedEntity = selectEntity
            }
        }
    }

    private fun onClickCommit() {
        if (onPost) return
        // Returns without setting onPost, so no save starts and taps are not blocked.
        if (mAdapter.selectedEntity == null) return
        onPost = true
        val list = arrayListOf<JDJourneyContentAnswerEntity>()
        val entity = JDJourneyContentAnswerEntity(mAdapter.selectedEntity?.id, mAdapter.selectedEntity?.stepContent)
        list.add(entity)
        // The second argument is true only when mEntity already holds a non-empty answer list; a
        // null or empty list gives false.
        vm?.saveAnswer(list, mEntity?.anwser?.isNotEmpty() == true
                , mEntity?.contentType, mEntity?.contentId, mEntity?.stepId, mEntity?.mapId, mEntity?.journeyId
                , { onNeedToNext("确定") }, {
            QSToastUtil.show(it?.message)
            // onPost is cleared only on failure, so the user can choose again. On success it stays
            // set, and the view ignores further taps after onNeedToNext.
            onPost = false
        })
    }

}
