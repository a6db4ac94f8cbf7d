/*
 * Fills the Who section: a title, a description, a stacked list of introduce lines, and a
 * horizontal list of case manager cards. setData can be called more than once, since the introduce
 * list is cleared first and a new CMAdapter is set each time. Each card binds its layout through
 * findBinding and sets its outer margins from its position in the adapter's list.
 */
package com.valneno.module.consult.center.first_assess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.center.first_assess.bean.JDConsultFirstAssessData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultFirstAssessWhoBinding
import com.valneno.smileback.databinding.ViewConsultFirstAssessWhoCmItemBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDConsultFirstAssessWhoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {
    private val binding = ViewConsultFirstAssessWhoBinding.inflate(LayoutInflater.from(context), this)

    fun setData(data: JDConsultFirstAssessData.AssessmentUser) {
        binding.title.text = data.title
        binding.desc.text = data.text
        // Clearing first keeps repeated setData calls from duplicating the introduce lines.
        binding.introduceList.removeAllViews()

        data.introduce?.forEach {
            JDConsultFirstAssessWhoItemDescView(context).apply {
                binding.introduceList.addView(
                    this, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Each line gets a 5dp top gap, the first one included.
                        topMargin = 5.dp2px()
                    })
                setText(it)
            }
        }

        // 设置cm
        binding.recyclerCm.adapter = CMAdapter(data.caseManagerList)

    }


    class CMAdapter(data: List<JDConsultFirstAssessData.CaseManager>?) :
        BaseQuickAdapter<JDConsultFirstAssessData.CaseManager, BaseViewHolder>(
            R.layout.view_consult_first_assess_who_cm_item, data
        ) {
        /**
         * Margins depend on position: with three managers, the cards get start/end margins of
         * 20/0, 10/0 and 10/20 dp, so the outer edges get 20dp and the cards sit 10dp apart.
         */
        override fun convert(helper: BaseViewHolder, item: JDConsultFirstAssessData.CaseManager?) {
            helper.itemView.findBinding(ViewConsultFirstAssessWhoCmItemBinding::class.java)?.apply {
                root.layoutParams?.apply {
                    if (this is ViewGroup.MarginLayoutParams){
                        this.marginStart = if (helper.layoutPosition == 0)
                            20.dp2px() else 10.dp2px()
                        // Here data is the adapter's own item list, so only the last bound item
                        // gets the 20dp end margin.
                        this.marginEnd = if (helper.layoutPosition == data.size - 1)
                            20.dp2px() else 0
                    }
                }
                // Only an item whose isOnline returns true gets the intake tag; a false result or
                // a null item gets the other tag.
                if (item?.isOnline() == true){
                    tagIcon.setImageResource(R.drawable.cm_icon_intake)
                }else{
                    tagIcon.setImageResource(R.drawable.cm_icon_forest)
                }
                avatar.loadImage(JDNetwork.getImageURL(item?.image))
                name.text = item?.name
                desc.text = item?.introduction
            }
        }

    }


}
