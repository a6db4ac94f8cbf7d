/*
 * Renders the column section of the online expert detail list: a Q&A banner and up to three media
 * rows drawn from the column's videos, sounds and articles. onCreateViewHolder wires the "see all"
 * buttons and the banner item clicks once per holder. onBindViewHolder stores the bound detail
 * data in a field that those click handlers read, shows or hides each block, and rebuilds the
 * media rows through judgeAddMedias in the order videos, sounds, articles. Every click reports
 * through the adapter's trackHelper before opening a dialog, an activity or a route, and the
 * banner's auto-play is cancelled when the view detaches.
 */
package com.valneno.module.consult.detail.online.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.valneno.module.consult.detail.bean.ConsultantDetailColumnItem
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.online.dialog.JDConsultOnlineExpertQAListDialog
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultOnlineExpertDetailColumnItemBinding
import com.valneno.smileback.databinding.JdConsultOnlineExpertMeidaItemBinding
import com.valneno.smileback.databinding.JdConsultOnlineExpertMeidaItemVBinding
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.utils.DateUtils

class JDOnlineExpertColumnDelegate(private val adapter: JDConsultOnlineExpertDetailAdapter) :
    BaseTypeDelegate<ExpertContentMultiEntity, JdConsultOnlineExpertDetailColumnItemBinding>() {

    /**
     * Last bound detail data; the Q&A click handlers read this field, not the clicked entity, so
     * they show whatever this delegate instance bound most recently.
     */
    private var data: JDConsultantDetailData? = null

    private var mBinding: JdConsultOnlineExpertDetailColumnItemBinding? = null

    override fun getItemType(): String {
        return "column"
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailColumnItemBinding
    ) {
        mBinding = binding
        // Opens the Q&A list dialog on the whole data with no start index, then records the
        // "all_column_interview" click.
        bindClick(holder, binding.layoutQAAll) { v, entity, i ->
            JDConsultOnlineExpertQAListDialog.show(v.context, this.data)
            adapter.trackHelper.trackButtonClick("all_column_interview")
            adapter.trackHelper.trackSelfActionClick(v, null, null, "all_column_interview")

        }

        bindClick(holder, binding.layoutContentAll) { v, entity, i ->
            val id = entity.data.columnData?.categoryId ?: return@bindClick
            JDColumnInfoActivity.start(v.context, id)
            adapter.trackHelper.trackButtonClick("all_column_article")
            adapter.trackHelper.trackSelfActionClick(v, null, null, "all_column_article")
        }
        // The banner passes the view, the tapped Q&A entry and its index; the index opens the
        // dialog at that entry, and the entry's q text is tracked as "content".
        binding.qaBanner.onClickShowAllQA = { v, e, i ->
            JDConsultOnlineExpertQAListDialog.show(v.context, this.data, i)
            adapter.trackHelper.trackButtonClick("single_column_interview") {
                put(
                    "content",
                    e.q
                )
            }
            adapter.trackHelper.trackSelfActionClick(v, e.q, null, "single_column_interview")
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailColumnItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        this.data = data.data
        val qaSplitList = data.data.qaSplitList
        val columnDetailData = data.data.columnData
        val videos = columnDetailData?.videos
        val sounds = columnDetailData?.sound
        val articles = columnDetailData?.articles
        // The whole section is hidden only when all four lists are null or empty; the early return
        // skips setData and removeAllViews, so the old rows stay in the hidden layout.
        if (qaSplitList.isNullOrEmpty() && videos.isNullOrEmpty()
            && sounds.isNullOrEmpty() && articles.isNullOrEmpty()
        ) {
            binding.layoutRoot.visibility = View.GONE
            return
        } else {
            binding.layoutRoot.visibility = View.VISIBLE
        }
        binding.layoutQA.visibility = if (qaSplitList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The banner receives the list even when it is empty, in which case only layoutQA is
        // hidden.
        binding.qaBanner.setData(qaSplitList)
        // Recycled holders still hold rows from an earlier bind, and the three-row cap in
        // judgeAddMedias counts children, so the container must start empty.
        binding.layoutColumnMedias.removeAllViews()

        // When only Q&A entries exist, the media block is hidden and no rows are built.
        if (videos.isNullOrEmpty() && sounds.isNullOrEmpty() && articles.isNullOrEmpty()) {
            binding.layoutColumnContent.visibility = View.GONE
            return
        } else {
            binding.layoutColumnContent.visibility = View.VISIBLE
        }
        // Call order sets priority and the numbers are the type codes put in the route: with 2
        // videos, 5 sounds and 4 articles you get 2 video rows, then 1 sound row, and no articles.
        judgeAddMedias(binding.layoutColumnMedias, videos, 2)
        judgeAddMedias(binding.layoutColumnMedias, sounds, 3)
        judgeAddMedias(binding.layoutColumnMedias, articles, 1)
    }

    override fun onViewDetachedFromWindow(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailColumnItemBinding
    ) {
        // Stops the banner timer while the item is off screen.
        binding.qaBanner.cancelAutoPlay()
        super.onViewDetachedFromWindow(holder, binding)
    }

    private fun judgeAddMedias(
        parent: LinearLayout,
        list: List<ConsultantDetailColumnItem>?,
        type: Int
    ) {
        // Adds nothing once the container already holds three rows or the list is null.
        if (parent.childCount >= 3 || list == null) {
            return
        }
        list.forEach { item ->
            if (type == 2) { //视频，与音频，文章样式不同
                val viewHolder =
                    JdConsultOnlineExpertMeidaItemVBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        true
                    )
                viewHolder.tvTitle.text = item.title
                viewHolder.tvSubTitle.text = item.subTitle
                viewHolder.ivCover.loadImage(item.cover)
                // A null or non-positive duration hides the badge; otherwise DateUtils.millToMS
                // formats it.
                if ((item.duration ?: 0) > 0) {
                    viewHolder.tvDuration.text = DateUtils.millToMS(item.duration)
                    viewHolder.layoutDuration.visibility = View.VISIBLE
                } else {
                    viewHolder.layoutDuration.visibility = View.GONE
                }
                viewHolder.root.onClick {
                    adapter.trackHelper.trackButtonClick("single_column_article") {
                        put(
                            "content",
                            item.title
                        )
                    }
                    adapter.trackHelper.trackSelfActionClick(
                        it,
                        item.title,
                        null,
                        "single_column_article"
                    )
                    // Every media type uses the same content route, told apart only by contentId
                    // and the type code.
                    it.navigation("/columns/contents/${item.contentId}?type=${type}")
                }
            } else {
                val viewHolder =
                    JdConsultOnlineExpertMeidaItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        true
                    )
                viewHolder.tvTitle.text = item.title
                viewHolder.tvSubTitle.text = item.subTitle
                // Unlike the video row, the subtitle here is hidden when null or empty.
                viewHolder.tvSubTitle.visibility =
                    if (item.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Type 1 gets the article icon and any other type gets the sound icon, each with
                // light and dark variants.
                if (type == 1) {
                    viewHolder.ivSmallIcon.setSkinSrc(
                        R.drawable.jd_consult_online_expert_media_ariticle_light,
                        R.drawable.jd_consult_online_expert_media_ariticle_dark
                    )
                } else {
                    viewHolder.ivSmallIcon.setSkinSrc(
                        R.drawable.jd_consult_online_expert_media_sound_light,
                        R.drawable.jd_consult_online_expert_media_sound_dark
                    )
                }
                viewHolder.root.onClick {
                    adapter.trackHelper.trackButtonClick("single_column_article") {
                        put(
                            "content",
                            item.title
                        )
                    }
                    adapter.trackHelper.trackSelfActionClick(
                        it,
                        item.title,
                        null,
                        "single_column_article"
                    )
                    it.navigation("/columns/contents/${item.contentId}?type=${type}")
                }

            }
            // Checked after each inserted row, so adding stops at exactly three; starting with one
            // row and four sounds, two sound rows are added.
            if (parent.childCount == 3) {
                return
            }
        }
    }
}
