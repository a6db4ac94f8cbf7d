/*
 * Shows one line of descriptive text from an inflated layout, and the Who section stacks one of
 * these for each introduce entry.
 */
package com.valneno.module.consult.center.first_assess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.smileback.databinding.ViewConsultFirstAssessWhoDescItemBinding
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDConsultFirstAssessWhoItemDescView  @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null):
    QMUIConstraintLayout(context,attributeSet){
    private val binding = ViewConsultFirstAssessWhoDescItemBinding.inflate(LayoutInflater.from(context),this)

    /**
     * A null value clears the text.
     */
    fun setText(text:String?){
        binding.text.text = text
    }

}
