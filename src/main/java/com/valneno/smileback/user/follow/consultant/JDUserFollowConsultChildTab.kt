/*
 * A two-option tab control: tapping tabSelf or tabOther sets currentSelectType to 0 or 1, repaints
 * both borders and labels, then calls onSelectTabChanged. Tapping the option that is already
 * selected does nothing.
 */
package com.valneno.smileback.user.follow.consultant

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.smileback.databinding.JdUserFollowViewConsultChildTabBinding
import com.open.qskit.extension.onClick

class JDUserFollowConsultChildTab(context: Context, attributeSet: AttributeSet?= null): ConstraintLayout(context, attributeSet){

    /**
     * Colors are parsed once per view; each has an alpha byte first, so the unselected border is
     * partly transparent.
     */
    private val normalBorder= Color.parseColor("#33999999")
    private val selectBorder= Color.parseColor("#FF171D33")
    private val normalTextColor= Color.parseColor("#FF808080")
    private val selectTextColor= Color.parseColor("#FF171D33")

    /**
     * Passing this as the parent attaches the inflated layout directly to this view.
     */
    private val binding: JdUserFollowViewConsultChildTabBinding = JdUserFollowViewConsultChildTabBinding.inflate(LayoutInflater.from(context),this)

    /**
     * Receives 0 for tabSelf and 1 for tabOther.
     */
    var onSelectTabChanged: ((Int)-> Unit)?= null

    var currentSelectType= 0
        private set

    init {
        binding.tabSelf.onClick {
            // This guard keeps repeat taps on the active tab from firing the callback, which the
            // fragment answers with a full reload.
            if(currentSelectType!=0){
                currentSelectType=0
                setTabColor4Select()
                onSelectTabChanged?.invoke(currentSelectType)
            }
        }
        binding.tabOther.onClick {
            if(currentSelectType!=1){
                currentSelectType=1
                setTabColor4Select()
                onSelectTabChanged?.invoke(currentSelectType)
            }
        }
        // Paints the initial state, type 0, so tabSelf starts highlighted.
        setTabColor4Select()
    }

    /**
     * Only stores the type. It neither repaints the tabs nor calls onSelectTabChanged.
     */
    fun setShowType(type: Int){
        currentSelectType= type
    }

    /**
     * Any value other than 0 paints tabOther as the selected one.
     */
    private fun setTabColor4Select(){
        if(currentSelectType==0){
            binding.tabSelf.setBorderColor(selectBorder)
            binding.tabSelfText.setTextColor(selectTextColor)
            binding.tabOther.setBorderColor(normalBorder)
            binding.tabOtherText.setTextColor(normalTextColor)
        }else{
            binding.tabOther.setBorderColor(selectBorder)
            binding.tabOtherText.setTextColor(selectTextColor)
            binding.tabSelf.setBorderColor(normalBorder)
            binding.tabSelfText.setTextColor(normalTextColor)
        }
    }

}
