/*
 * Shows a read-only view of submitted intake answers as a list of blocks. Each block's showType
 * picks one of three private delegates: "answer1", "answer2" or "enterprise". The two answer
 * delegates set the block title, then give the block's nested list a fresh single-type adapter
 * over its items, so Answer1Adapter or Answer2Adapter binds the item rows. Answer1 rows put label
 * and answer on one coloured line. Answer2 rows stack the answer as separate text views, with an
 * optional picture. The enterprise delegate lists crisis descriptions from the block's channel
 * info.
 */
package com.valneno.module.consult.intake.form.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.intake.form.bean.JDIntakeFormBrowseData
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ConsultIntakeItemFormBrowseBlockBinding
import com.valneno.smileback.databinding.ConsultIntakeItemFormBrowseBlockChild1Binding
import com.valneno.smileback.databinding.ConsultIntakeItemFormBrowseBlockChild2Binding
import com.valneno.smileback.databinding.ViewIntakeEnterpriseContactBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage

/**
 * The activity is kept as a property and handed to EnterpriseDelegate, which uses it as the
 * context for its text views; the data list may be null.
 */
class JDConsultIntakeAppointmentFormResultAdapter(
    val activity: JDBaseActivity,
    data: List<JDIntakeFormBrowseData.Block>?
) : BaseMultiTypeAdapter<JDIntakeFormBrowseData.Block>(data) {

    init {
        addDelegate(Answer1BlockDelegate())
        addDelegate(Answer2BlockDelegate())
        addDelegate(EnterpriseDelegate(activity))
    }

    /**
     * A null showType becomes the empty string, so such a block matches none of the three type
     * strings registered above.
     */
    override fun getItemType(data: JDIntakeFormBrowseData.Block, position: Int): String {
        return data.showType.orEmpty()
    }


    private class Answer1BlockDelegate :
        BaseTypeDelegate<JDIntakeFormBrowseData.Block, ConsultIntakeItemFormBrowseBlockBinding>() {
        override fun getItemType(): String {
            return "answer1"
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultIntakeItemFormBrowseBlockBinding,
            data: JDIntakeFormBrowseData.Block,
            position: Int
        ) {
            binding.formTitleView.setTitle(data.title)
            // A new Answer1Adapter is built on every bind from this block's values, so a reused
            // row shows the current block's items.
            binding.rvAnswers.adapter = Answer1Adapter(data.values)
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultIntakeItemFormBrowseBlockBinding
        ) {

        }
    }

    private class Answer1Adapter(
        data: List<JDIntakeFormBrowseData.Block.Item>?
    ) : BaseSingleTypeAdapter<JDIntakeFormBrowseData.Block.Item, ConsultIntakeItemFormBrowseBlockChild1Binding>(
        data
    ) {


        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultIntakeItemFormBrowseBlockChild1Binding,
            data: JDIntakeFormBrowseData.Block.Item,
            position: Int
        ) {
            // Joins value and other with a full-width comma only when both are present. Value "A"
            // and other "B" give "A，B"; value null and other "B" give "B"; an empty other gives
            // just the value, or "".
            val other = if (data.other.isNullOrEmpty()) data.value ?: ""
            else "${data.value ?: ""}${if (data.value.isNullOrEmpty()) "" else "，"}${data.other}"
            // A missing label becomes a single space, so the line still has " ：" before the
            // answer; label "Age" gives "Age ：A，B".
            val title = "${data.showLabel ?: " "} ：${other}"
            // For "Age ：A，B" (8 characters, answer 3) the span runs from 5 to 8, covering only
            // "A，B".
            val showSpannable = SpannableStringBuilder(title).apply {
                // The dark colour covers the answer at the end of the line. If the answer is
                // empty, nothing is coloured.
                this.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF191919")),
                    title.length - other.length,
                    title.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.showInfo.text = showSpannable
            // The divider is hidden on the first row and shown on every later row, so it only sits
            // between two items.
            binding.line.visibility = if (position <= 0) View.GONE else View.VISIBLE
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultIntakeItemFormBrowseBlockChild1Binding
        ) {

        }
    }

    private class Answer2BlockDelegate :
        BaseTypeDelegate<JDIntakeFormBrowseData.Block, ConsultIntakeItemFormBrowseBlockBinding>() {
        override fun getItemType(): String {
            return "answer2"
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultIntakeItemFormBrowseBlockBinding,
            data: JDIntakeFormBrowseData.Block,
            position: Int
        ) {
            binding.formTitleView.setTitle(data.title)
            binding.rvAnswers.adapter = Answer2Adapter(data.values)
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultIntakeItemFormBrowseBlockBinding
        ) {

        }
    }

    /**
     * Binds one item as a label line, an optional picture and a column of answer text views built
     * at bind time.
     */
    private class Answer2Adapter(
        data: List<JDIntakeFormBrowseData.Block.Item>?
    ) : BaseSingleTypeAdapter<JDIntakeFormBrowseData.Block.Item, ConsultIntakeItemFormBrowseBlockChild2Binding>(
        data
    ) {

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultIntakeItemFormBrowseBlockChild2Binding,
            data: JDIntakeFormBrowseData.Block.Item,
            position: Int
        ) {
            binding.showTitle.text = "${data.showLabel ?: ""}："

            if (data.picture.isNullOrEmpty()) {
                binding.layoutPicture.visibility = View.GONE
                // Resource id 0 clears any picture set by an earlier bind of this reused row, so
                // an item without a picture never shows another item's image.
                binding.ivPicture.setImageResource(0)
            } else {
                binding.layoutPicture.visibility = View.VISIBLE
                binding.ivPicture.loadImage(JDNetwork.getImageURL(data.picture))
            }

            // Children added by a previous bind are removed first; without this, a reused row
            // would keep appending text views.
            binding.showDesc.removeAllViews()
            data.value?.run {
                // For these three keys the value is split on single spaces and each piece gets its
                // own line, so "a b" becomes two rows. Any other key keeps one row with spaces
                // turned into full-width commas, so "a b" shows as "a，b".
                if (data.key == "yourself_ask" || data.key == "interpersonal" || data.key == "how_described") {
                    split(" ").forEach {
                        binding.showDesc.addChildTextView(it)
                    }
                } else {
                    binding.showDesc.addChildTextView(replace(" ", "，"))
                }
            }
            // A non-null other is added as one more line below the value lines, even when value is
            // null.
            data.other?.run {
                binding.showDesc.addChildTextView(this)
            }
            binding.line.visibility = if (position <= 0) View.GONE else View.VISIBLE
        }


        /**
         * Adds a 14sp dark text view that fills the layout's width. The margin check runs while
         * the params are built, before addView, so childCount counts only earlier children: the
         * first line gets no margin and each later line gets 4dp.
         */
        private fun LinearLayout.addChildTextView(s: String) {
            this.addView(
                AppCompatTextView(this@Answer2Adapter.context).apply {
                    textSize = 14f
                    setTextColor(0xFF191919.toInt())
                    text = s
                },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    if (this@addChildTextView.childCount > 0) {
                        topMargin = dp2px(4)
                    }
                })
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultIntakeItemFormBrowseBlockChild2Binding
        ) {

        }
    }

    /**
     * Shows the same crisis-description list as the form-side enterprise delegate, but reads
     * channelInfo from a browse Block instead of a form entity.
     */
    private class EnterpriseDelegate(val activity: JDBaseActivity) :
        BaseTypeDelegate<JDIntakeFormBrowseData.Block, ViewIntakeEnterpriseContactBinding>() {
        override fun getItemType(): String {
            return "enterprise"
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ViewIntakeEnterpriseContactBinding,
            data: JDIntakeFormBrowseData.Block,
            position: Int
        ) {
            // Cleared first because the row may be reused; the descriptions are added again from
            // scratch on each bind.
            binding.layoutDesc.removeAllViews()
            // If channelInfo or crisisDescToUser is null, nothing is added and the container stays
            // empty.
            data.channelInfo?.crisisDescToUser?.forEachIndexed { index, desc ->
                binding.layoutDesc.addView(
                    AppCompatTextView(activity).apply {
                        this.text = desc
                        setTextColor(0xE583A0CB.toInt())
                        this.textSize = 12f
                    },
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // The first description sits flush at the top; each later one is spaced
                        // 10dp below the one before.
                        this.topMargin = if (index == 0) 0 else dp2px(10)
                    })
            }

        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ViewIntakeEnterpriseContactBinding
        ) {

        }
    }
}
