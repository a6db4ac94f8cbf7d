/*
 * Drives a mixed home feed list: each JDHomeMediaEntity's type picks a layout and a holder
 * subclass, and each bind reports content and advert rows to the shared QSTrackerExposure before
 * the holder fills its own views. Holders receive the adapter itself, so they can call back into
 * it, for example nextItemIsScience to check whether the following row is the science card.
 * Science data arrives later through changeScienceData, which patches the first science entity in
 * place and refreshes only that row.
 */
package com.valneno.smileback.home.main.recommend.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.home.main.adapter.holder.JDHomeMainScienceHolder
import com.valneno.module.home.main.model.JDHomeMainScienceData
import com.valneno.smileback.R
import com.valneno.smileback.home.main.follow.adapter.OnFollowRecommendItemClickListener
import com.valneno.smileback.home.main.follow.adapter.holder.JDHomeFollowEmptyRecommendHolder
import com.valneno.smileback.home.main.follow.adapter.holder.JDHomeFollowNoFollowHeaderHolder
import com.valneno.smileback.home.main.follow.adapter.holder.JDHomeFollowRecommendHolder
import com.valneno.smileback.home.main.recommend.adapter.holder.JDHomeRecommendAdvertHolder
import com.valneno.smileback.home.main.recommend.adapter.holder.JDHomeRecommendArticleHolder
import com.valneno.smileback.home.main.recommend.adapter.holder.JDHomeRecommendAudioHolder
import com.valneno.smileback.home.main.recommend.adapter.holder.JDHomeRecommendBaseHolder
import com.valneno.smileback.home.main.recommend.adapter.holder.JDHomeRecommendVideoHolder
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.tracker.track.QSTrackerExposure

class JDHomeRecommendRvAdapter(val exposure: QSTrackerExposure)
    : BaseMultiItemQuickAdapter<JDHomeMediaEntity, JDHomeRecommendBaseHolder>(null) {

    var onFollowRecommendClickListener: OnFollowRecommendItemClickListener? = null
    var onScienceChangeListener: ((JDHomeMainScienceData) -> Unit)? = null

    init {
        // 3: audio, 2: video, 1: article, 9999: advert, 9998: science, 901-903: follow items
        addItemType(3, R.layout.jd_home_item_recommend_audio)
        addItemType(2, R.layout.jd_home_item_recommend_video)
        addItemType(1, R.layout.jd_home_item_recommend_article)
        addItemType(9999, R.layout.jd_home_item_recomment_advert)
        addItemType(9998, R.layout.jd_home_main_item_science)
        addItemType(901, R.layout.jd_home_item_follow_recommend)
        addItemType(902, R.layout.jd_home_item_follow_empty_recommend)
        addItemType(903, R.layout.jd_home_item_no_follow_header_icon)
        // Any entity whose type is not registered above gets the not-supported layout, matching
        // the else branch of onCreateDefViewHolder.
        setDefaultViewTypeLayout(R.layout.jd_common_view_not_support)
    }

    /**
     * This method builds holders itself, so each type registered in init also needs a branch here.
     * For example, viewType 901 inflates the follow-recommend layout and is given exposure, while
     * an unregistered 500 gets the base holder with the not-supported layout.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): JDHomeRecommendBaseHolder {
        with(parent) {
            return when (viewType) {
                3 -> JDHomeRecommendAudioHolder(this@JDHomeRecommendRvAdapter, inflateView(this, JDHomeRecommendAudioHolder.layoutId))
                2 -> JDHomeRecommendVideoHolder(this@JDHomeRecommendRvAdapter, inflateView(this, R.layout.jd_home_item_recommend_video))
                1 -> JDHomeRecommendArticleHolder(this@JDHomeRecommendRvAdapter, inflateView(this, JDHomeRecommendArticleHolder.layoutId))
                // The science holder comes from another module but has to extend
                // JDHomeRecommendBaseHolder to fit the return type.
                9998 -> JDHomeMainScienceHolder(this@JDHomeRecommendRvAdapter, inflateView(this, R.layout.jd_home_main_item_science))
                9999 -> JDHomeRecommendAdvertHolder(this@JDHomeRecommendRvAdapter, inflateView(this, JDHomeRecommendAdvertHolder.layoutId))
                901 -> JDHomeFollowRecommendHolder(this@JDHomeRecommendRvAdapter, inflateView(this, R.layout.jd_home_item_follow_recommend), exposure)
                902 -> JDHomeFollowEmptyRecommendHolder(this@JDHomeRecommendRvAdapter, inflateView(this, R.layout.jd_home_item_follow_empty_recommend), exposure)
                903 -> JDHomeFollowNoFollowHeaderHolder(this@JDHomeRecommendRvAdapter, inflateView(this, R.layout.jd_home_item_no_follow_header_icon))
                else ->JDHomeRecommendBaseHolder(this@JDHomeRecommendRvAdapter, inflateView(this, R.layout.jd_common_view_not_support))
            }
        }
    }

    /**
     * The inflater is created once, on first use, from the adapter's context. attachToRoot is
     * false because the list adds the view itself later.
     */
    private fun inflateView(parent: ViewGroup?, layoutId: Int): View {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(mContext)
        }
        return mLayoutInflater.inflate(layoutId, parent, false)
    }

    /**
     * Views that the base class wraps by itself get a plain JDHomeRecommendBaseHolder, so every
     * holder shares that type.
     */
    override fun createBaseViewHolder(view: View): JDHomeRecommendBaseHolder {
        return JDHomeRecommendBaseHolder(this, view)
    }

    /**
     * Exposure is reported first. Then helper.convert runs for every row, even with a null item,
     * so each holder has to handle null itself.
     */
    override fun convert(helper: JDHomeRecommendBaseHolder, item: JDHomeMediaEntity?) {
        when (helper.itemViewType) {
            3, 2, 1 -> {
                if(item!=null){
                    // Content rows (types 1 to 3) report under the content label with their
                    // adapter position, which counts any headers.
                    exposure.display(helper.itemView, "content", helper.adapterPosition, item.contentId, "content")
                }
            }
            9999 -> {
               item?.apply {
                   // Adverts report with a fixed position of 0 instead of their row index.
                   exposure.display(helper.itemView, "ops_0005", 0, item.contentId, "home")
               }
            }
        }
        helper.convert(item)
    }

    /**
     * Both window hooks only forward to the holder, so each holder subclass can react to its view
     * entering or leaving the window.
     */
    override fun onViewDetachedFromWindow(holder: JDHomeRecommendBaseHolder) {
        holder.onViewDetachedFromWindow()
    }

    override fun onViewAttachedToWindow(holder: JDHomeRecommendBaseHolder) {
        holder.onViewAttachedToWindow()
    }

    /**
     * Null input is ignored. Only the first entity of type 9998 is updated, because the return
     * inside forEachIndexed is non-local and leaves this method. Any later science entries keep
     * their old data.
     */
    fun changeScienceData(science: JDHomeMainScienceData?){
        if(science==null){
            return
        }
        data.forEachIndexed { index, jdHomeMediaEntity ->
            if(jdHomeMediaEntity?.type==9998){
                jdHomeMediaEntity.scienceData = science
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Removes the headers from the layout position to get a data index, then looks at the next
     * entity. For example, with one header, a holder at layout position 4 checks data index 4. A
     * null entity or null type counts as 0, so the result is false.
     */
    fun nextItemIsScience(holder: BaseViewHolder):Boolean{
        val currentItemPosition = holder.layoutPosition - headerLayoutCount
        val itemData = getItem(currentItemPosition + 1)
        return itemData?.type ?:0 == 9998
    }
}
