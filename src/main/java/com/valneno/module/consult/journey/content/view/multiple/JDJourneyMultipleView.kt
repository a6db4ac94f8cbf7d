/*
 * Shows a multiple-choice step: setData puts the entity's content in a list header, lists its
 * select options and pre-marks those whose id is among the saved answers. Tapping a row passes
 * that option to the adapter's changeItemSelectStatus and then refreshes the next button. The
 * button turns the selected options into answers and posts them through vm.saveAnswer. The onPost
 * flag blocks repeat posts until the failure callback clears it.
 */
package com.valneno.module.consult.journey.content.view.multiple

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.valneno.module.consult.journey.content.bean.JDJourneyContentAnswerEntity
import com.valneno.module.consult.journey.content.bean.JDJourneyContentEntity
import com.valneno.module.consult.journey.content.bean.JDJourneySelectEntity
import com.valneno.module.consult.journey.content.view.IJourneyContent
import com.valneno.module.consult.journey.content.view.JDJourneySelectHeaderView
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ConsultViewJourneyContentMultipleBinding
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin

class JDJourneyMultipleView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : IJourneyContent(context, attributeSet) {

    private val binding =
        ConsultViewJourneyContentMultipleBinding.inflate(LayoutInflater.from(context), this, true)

    private val mAdapter = JDJourneyMultipleAdapter()

    private val headerView: JDJourneySelectHeaderView by lazy {
        JDJourneySelectHeaderView(context)
    }

    init {
        binding.rvAnswerList.adapter = mAdapter
        binding.rvAnswerList.layoutManager =  JDLinearLayoutManager.verticalInstance(context)
        // The header is added once, in init, so it stays above the option rows across later
        // setData calls.
        mAdapter.addHeaderView(headerView)
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.changeItemSelectStatus(mAdapter.getData()[position] as JDJourneySelectEntity)
            judgeBtnStatus()
        }
        binding.btnNext.onClick { onClickCommit()}
    }

    override fun setData(entity: JDJourneyContentEntity) {
        super.setData(entity)
        headerView.setText(entity.content)
        // Clearing first keeps picks from an earlier entity from carrying over when the view is
        // reused.
        mAdapter.selectEntitys.clear()
        // Pre-select the options that already appear in the saved answers
        entity.select?.forEach {
            entity.anwser?.run {
                if (any { itemValue -> itemValue.id == it.id }) {
                    mAdapter.selectEntitys.add(it)
                }
            }
        }
        // The selection set is filled before the rows are given to the adapter.
        mAdapter.setNewData(entity.select)
        // A null or empty buttonName list falls back to the default label; otherwise only the
        // first entry's value is used.
        if (entity?.buttonName.isNullOrEmpty()) {
            binding.btnNext.text = "确认"
        } else {
            binding.btnNext.text = entity?.buttonName!![0].value
        }
        judgeBtnStatus()
    }

    /**
     * Each state sets fixed light colours and also registers skin attributes, so the look follows
     * the current skin.
     */
    private fun judgeBtnStatus() {
        if (mAdapter.selectEntitys.isNotEmpty()) {
            binding.btnNext.isClickable = true
            binding.btnNext.setBackgroundColor(ContextCompat.getColor(context,R.color.jd_skin_journey_btn_bg_enable_light))
            binding.btnNext.setTextColor(ContextCompat.getColor(context,R.color.jd_skin_journey_btn_text_enable_light))
            binding.btnNext.skin {
                background(R.attr.jd_skin_journey_btn_bg_enable)
                textColor(R.attr.jd_skin_journey_btn_text_enable)
            }
        } else {
            binding.btnNext.isClickable = false
            binding.btnNext.setBackgroundColor(ContextCompat.getColor(context,R.color.jd_skin_journey_btn_bg_disable_light))
            binding.btnNext.setTextColor(ContextCompat.getColor(context,R.color.jd_skin_journey_btn_text_disable_light))
            binding.btnNext.skin {
                background(R.attr.jd_skin_journey_btn_bg_disable)
                textColor(R.attr.jd_skin_journey_btn_text_disable)
            }
        }
    }

    private fun onClickCommit() {
        // A post still in flight, or an empty selection, ends the tap here.
        if (onPost) return
        if (mAdapter.selectEntitys.isEmpty()) return
        onPost = true
        val postList = arrayListOf<JDJourneyContentAnswerEntity>()
        mAdapter.selectEntitys.forEach {
            postList.add(
                JDJourneyContentAnswerEntity(it.id, it.stepContent)
            )
        }
        // The second argument is true when the entity already held saved answers. On success the
        // button's label goes to onNeedToNext, and onPost stays set.
        vm?.saveAnswer(postList, mEntity?.anwser?.isNotEmpty() ?:false,mEntity?.contentType,mEntity?.contentId,mEntity?.stepId,mEntity?.mapId,mEntity?.journeyId, {
            onNeedToNext(binding.btnNext.text.toString())
        }, {
            QSToastUtil.show(it?.message)
            // Only a failure re-enables posting, so the user can retry.
            onPost = false
        })
    }
}
