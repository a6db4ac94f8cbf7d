/*
 * Renders one selectable answer option: a rounded card with a title and an optional hint inside an
 * inner padded layout. The constructor reads text sizes and inner padding from XML attributes and
 * then applies the unselected look. Every later `setSelected` call restyles the card, so the
 * selection state alone drives the bold title and the gradient or flat skin backgrounds.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewRmdQaItemAnswerRadioBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.sp2px
import com.open.qskit.skin.view.QSSkinFrameLayout
import com.open.qskit.skin.view.QSSkinTextView

class JDConsultantRmdAnswerRadioView constructor(
    context: Context, attributeSet: AttributeSet? = null
): QSSkinFrameLayout(context, attributeSet) {

    /**
     * Declared before the `init` block, and Kotlin runs initializers in textual order, so the
     * binding exists when `init` configures its views.
     */
    private val binding: ConsultViewRmdQaItemAnswerRadioBinding = ConsultViewRmdQaItemAnswerRadioBinding.inflate(
        LayoutInflater.from(context),  this
    )

    /**
     * Exposes the title view so callers can restyle or measure the text directly.
     */
    fun titleView(): QSSkinTextView{
        return binding.answerTitle
    }

    fun setText(text: String?, hint: String? = null){
        binding.answerTitle.text = text
        // A null or empty hint removes the hint line entirely (GONE), so it takes no space. The
        // title is set unconditionally, even to null.
        if (hint.isNullOrEmpty()){
            binding.answerHint.visibility = GONE
        }else{
            binding.answerHint.visibility = VISIBLE
            binding.answerHint.text = hint
        }
    }

    init {
        setRadius(dp2px(6))
        context.obtainStyledAttributes(attributeSet, R.styleable.JDConsultantRmdAnswerRadioView).apply {
            // Attribute sizes are read as pixels and applied with COMPLEX_UNIT_PX, so they are not
            // scaled a second time. The defaults are 14sp for the title and 12sp for the hint,
            // converted to pixels.
            val textSizeTitle = this.getDimensionPixelSize(R.styleable.JDConsultantRmdAnswerRadioView_title_text_size, sp2px(14))
            binding.answerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeTitle.toFloat())
            val textSizeHint = this.getDimensionPixelSize(R.styleable.JDConsultantRmdAnswerRadioView_hint_text_size, sp2px(12))
            binding.answerHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeHint.toFloat())
            // Despite the "margin" attribute names, these four values become padding on
            // `innerLayout`, each defaulting to 0.
            val marginTop = this.getDimensionPixelSize(R.styleable.JDConsultantRmdAnswerRadioView_inner_margin_top, 0)
            val marginBottom = this.getDimensionPixelSize(R.styleable.JDConsultantRmdAnswerRadioView_inner_margin_bottom, 0)
            val marginLeft = this.getDimensionPixelSize(R.styleable.JDConsultantRmdAnswerRadioView_inner_margin_left, 0)
            val marginRight = this.getDimensionPixelSize(R.styleable.JDConsultantRmdAnswerRadioView_inner_margin_right, 0)
            binding.innerLayout.setPadding(marginLeft, marginTop, marginRight, marginBottom)
            // The styled attribute array is released once every value has been read.
            this.recycle()
        }
        // Applies the initial (normally unselected) styling, since `setSelected` may never be
        // called.
        setSelectStatus()
    }

    override fun setSelected(selected: Boolean) {
        // The base state is updated first, because `setSelectStatus` reads `isSelected` to choose
        // the style.
        super.setSelected(selected)
        setSelectStatus()
    }

    private fun setSelectStatus(){
        if(isSelected){
            binding.answerTitle.typeface = Typeface.DEFAULT_BOLD
            // The selected state uses a bold title, a top-to-bottom gradient on the outer card and
            // a near-white inner layer. Unselected uses a regular title and flat backgrounds. Both
            // branches pass colour pairs to the QSSkin helpers.
            setSkinBackgroundGradient("#83A0CB_#9BB2D4","#83A0CB_#6F88AE", GradientDrawable.Orientation.TOP_BOTTOM)
            binding.innerLayout.setSkinBackgroundColor(0xFFFDFDFD, 0xFF31374A)
        }else{
            binding.answerTitle.typeface = Typeface.DEFAULT
            setSkinBackgroundColor(0xFFFFFFFF, 0xFF414758)
            binding.innerLayout.setSkinBackgroundColor(0xFFFAFAFA, 0xFF31374A)
        }
    }
}
