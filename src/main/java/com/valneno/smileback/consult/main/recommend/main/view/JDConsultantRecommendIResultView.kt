/*
 * Shows a vertical list of recommended consultants, with a header view above the rows and a footer
 * view below them. setData fills the header tips, the footer re-question button and advert, and
 * then loads either the full list or only its first five items, with a show-all action on the
 * footer. The nested Adapter binds each RecommendVos row and reports exposure through a
 * QSTrackerExposure. That exposure object exists only after initTrackerExposure is called, so rows
 * bound before that call are not reported. onConsultantStatusBack and onFollowStatusBack redraw
 * rows after their state is changed elsewhere, and the click lambdas come from setData and
 * setOnFollowClickListener.
 */
package com.valneno.smileback.consult.main.recommend.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.qskit_umeng.JDCrashUtil
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.consult.main.find.JDConsultFindTrackHelper
import com.valneno.smileback.consult.main.recommend.main.JDConsultantRecommendFragment
import com.valneno.smileback.consult.main.recommend.main.model.JDConsultantRmdData
import com.valneno.smileback.consult.main.recommend.main.model.RecommendVos
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.QSApp
import com.open.qskit.extension.loadImg
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.skin.IQMUISkinApplyListener
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper

class JDConsultantRecommendIResultView(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    /**
     * Used only as the context for click tracking; while it is null, advert and card clicks still
     * work but are not tracked.
     */
    var frag: JDConsultantRecommendFragment? = null
    /**
     * Both lazy views are forced in init, so in practice they are created together with this view.
     */
    private val mHeaderView by lazy { JDConsultantRecommendIResultHeaderView(context) }
    private val mFooterView by lazy { JDConsultantRecommendIResultFooterView(context) }
    private val mAdapter by lazy { Adapter() }
    /**
     * Keeps the whole list from the last setData so the show-all click can load all of it after
     * only five items were shown.
     */
    private var mConsultants: List<RecommendVos>? = null
    private var track: JDConsultFindTrackHelper = JDConsultFindTrackHelper()

    /**
     * The adapter is attached before the header and footer are added, and the header then counts
     * in headerLayoutCount, which every position conversion below subtracts or adds.
     */
    init {
        this.overScrollMode = View.OVER_SCROLL_NEVER
        this.layoutManager = JDLinearLayoutManager.verticalInstance(context)
        this.adapter = mAdapter
        mAdapter.addHeaderView(mHeaderView)
        mAdapter.addFooterView(mFooterView)
    }

    fun initTrackerExposure(owner: LifecycleOwner) {
        mAdapter.exposure = QSTrackerExposure(owner)
    }

    /**
     * isReAQ marks a reload after re-answering: it always takes the truncating branch and then
     * clears the footer's show-all state.
     */
    fun setData(data: JDConsultantRmdData, isReAQ: Boolean = false) {
        mHeaderView.setShowInfo(data.recommendTips, data.recommendAgain ?: false)
        mFooterView.showReAQBtn(true)
        // A null or empty location counts as a match too, so the footer shows the clickable advert
        // unless a location is known and lacks the matched text.
        val isBeiJing = data.locationInfo.isNullOrEmpty() || data.locationInfo.contains("北京")
        if (isBeiJing) {
            mFooterView.showAdvert(isBeiJing = true) {
                frag?.let {
                    track.trackButtonClickWithContentByTracker(it, "advertisement")
                }
            }
        } else {
            mFooterView.showAdvert(isBeiJing = false, onClick = null)
        }
        mConsultants = data.recommendListVos
        // Once the user has expanded the list, a normal reload keeps showing every item instead of
        // cutting it back to five.
        if (mFooterView.showAll && !isReAQ) {
            mAdapter.setNewData(mConsultants)
        } else {
            if (!mConsultants.isNullOrEmpty()) {
                // Example: with 8 consultants only items 0 to 4 are shown, and the footer click
                // loads all 8 and sets showAll so that later non-re-question reloads stay
                // expanded.
                if ((mConsultants?.size ?: 0) > 5) {
                    mFooterView.setListSizeMoreThan5(true)
                    mAdapter.setNewData(mConsultants?.subList(0, 5))
                    mFooterView.setOnShowAllClick {
                        mAdapter.setNewData(mConsultants)
                        mFooterView.showAll = true
                    }
                } else {
                    mFooterView.setListSizeMoreThan5(false)
                    mAdapter.setNewData(mConsultants)
                }
            } else {
                // Null and empty lists both reach setNewData here, clearing the rows while the
                // header and footer stay visible.
                mFooterView.setListSizeMoreThan5(false)
                mAdapter.setNewData(mConsultants)
            }
        }

        // Replaced on every setData; position is the data index, so the first card is reported as
        // recommend-1 in the route.
        mAdapter.onItemClick = { vo, position ->
            QSRouters.build(context)
                .navigation("/experts/${vo.id}?recommend=1&utm_source=app&utm_medium=recommend-${position + 1}&utm_term=${QSApp.getAppVersionName()}")
            frag?.let {
                track.trackButtonClickWithIdByTracker(
                    it, "division-card", vo.id
                )
            }
        }
        // Runs after the list is set, so this call's rows are already truncated; the scroll is
        // posted so it happens after the new data is laid out.
        if (isReAQ) {
            mFooterView.showAll = false
            post {
                scrollToPosition(0)
            }
        }
    }

    fun onConsultantStatusBack() {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * indexOf relies on RecommendVos equality; the header count is added back, so with one header
     * the data index 2 refreshes adapter position 3. Any exception is reported through JDCrashUtil
     * instead of being rethrown.
     */
    fun onFollowStatusBack(vo: RecommendVos?) {
        if (vo == null) {
            return
        }
        try {
            val position = mAdapter.data.indexOf(vo)
            if (position >= 0) {
                val adapterPosition = mAdapter.headerLayoutCount + position
                this.mAdapter.notifyItemChanged(adapterPosition)
            }
        } catch (e: Exception) {
            JDCrashUtil.generateCrash(e)
        }
    }

    fun setOnFollowClickListener(listener: (vo: RecommendVos, position: Int) -> Unit) {
        mAdapter.onItemFollowClick = listener
    }

    /**
     * The same listener serves both the header button and the footer button.
     */
    fun setReAQClickListener(listener: (View) -> Unit) {
        mHeaderView.setOnReAQClick(listener)
        mFooterView.setOnReAQClick(listener)
    }

    class Adapter : BaseQuickAdapter<RecommendVos, BaseViewHolder>(R.layout.consult_view_recommend_item_list) {
        var exposure: QSTrackerExposure? = null
        var onItemClick: ((vo: RecommendVos, position: Int) -> Unit)? = null
        var onItemFollowClick: ((vo: RecommendVos, position: Int) -> Unit)? = null
        /**
         * exposure.track() is called before the old list is replaced by the new one.
         */
        override fun setNewData(newData: List<RecommendVos>?) {
            exposure?.track()
            super.setNewData(newData)
        }

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: RecommendVos?) {
            if (item == null) {
                return
            }
            // Reports the data index, not the adapter position, under the "consult" type.
            exposure?.display(
                helper.adapterPosition - headerLayoutCount, item.id, "consult"
            )

            val itemView = helper.itemView

            helper.loadImg(
                R.id.ivConsultantIcon,
                JDNetwork.getImageURL(item.thumbUrl),
                R.drawable.default_avatar,
                R.drawable.default_avatar
            )
            itemView.findViewById<AppCompatTextView>(R.id.tvConsultantName).apply {
                text = item.name
            }
            // An unknown or null identity hides the badge, so a recycled row never keeps the badge
            // of an earlier consultant.
            when (item.identity) {
                "traineeCounselor" -> {
                    helper.setVisible(R.id.ivConstantLevel, true).setImageResource(
                        R.id.ivConstantLevel, R.drawable.experts_title_intren
                    )
                }
                "matureCounselor" -> {
                    helper.setVisible(R.id.ivConstantLevel, true).setImageResource(
                        R.id.ivConstantLevel, R.drawable.experts_title_mature
                    )
                }
                "studentCounselor" -> {
                    helper.setVisible(R.id.ivConstantLevel, true).setImageResource(
                        R.id.ivConstantLevel, R.drawable.experts_title_trainee
                    )
                }
                "noviceCounselor" -> {
                    helper.setVisible(R.id.ivConstantLevel, true).setImageResource(
                        R.id.ivConstantLevel, R.drawable.experts_title_novice
                    )
                }
                else -> {
                    helper.setVisible(R.id.ivConstantLevel, false)
                }
            }
            // Cleared first because a recycled row still holds the reason lines of its previous
            // item.
            itemView.findViewById<QMUILinearLayout>(R.id.layoutConsultantDesc).removeAllViews()
            // Null or empty reasons are skipped but keep their index; if reason 0 is empty, no
            // line is highlighted and the first shown line still gets the 10dp top margin.
            item.recommendReason?.forEachIndexed { index, s ->
                if (!s.isNullOrEmpty()) {
                    val tv = AppCompatTextView(mContext).apply {
                        textSize = 12f
                        setTextColor(
                            QMUIResHelper.getAttrColor(
                                context,
                                R.attr.jd_skin_consultant_text_normal
                            )
                        )
                        // Registers the text color as a skin attribute so it follows skin switches
                        // along with the color set just above.
                        skin {
                            textColor(R.attr.jd_skin_consultant_text_normal)
                        }
                        // The first reason gets a highlighted, bold prefix; re-applied on skin change
                        fun tv() {
                            // Takes its color from the current skin at call time, which is why it
                            // is called once now and again on every skin apply.
                            if (index == 0) {
                                val spannableStr =
                                    SpannableStringBuilder(
                                        mContext.getString(R.string.consultant_rmd_reason, s)
                                    )
                                val titleBlue = ContextCompat.getColor(
                                    mContext,
                                    if (QSSkinManager.isDarkSkin()) {
                                        R.color.jd_skin_consultant_title2_dark
                                    } else {
                                        R.color.jd_skin_consultant_title2_light
                                    }
                                )
                                // Colors and bolds characters 0 to 5 of the formatted string, not
                                // of the raw reason.
                                spannableStr.setSpan(
                                    ForegroundColorSpan(titleBlue),
                                    0,
                                    5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                spannableStr.setSpan(
                                    StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                text = spannableStr
                            } else {
                                text = s
                            }
                        }
                        tv()
                        // Rebuilds the text on each skin change, because the span color was fixed
                        // when the text was built.
                        QMUISkinHelper.setSkinApplyListener(this, object : IQMUISkinApplyListener {
                            override fun onApply(
                                v: View?, skinIndex: Int, theme: Resources.Theme
                            ) {
                                tv()
                            }
                        })
                        setLineSpacing(0f, 1.1f)
                    }
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Only index 0 has no top gap; each later reason line sits 10dp below the one
                    // before it.
                    lp.topMargin = if (index == 0) 0 else QMUIDisplayHelper.dp2px(mContext, 10)
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutConsultantDesc)
                        .addView(tv, lp)
                }
            }

            val consultTime = item.consultationTime
            itemView.findViewById<AppCompatTextView>(R.id.tvConsultantTime).apply {
                text = consultTime
            }
            // The time and its unit label are hidden or shown together, so an empty time leaves no
            // stray unit.
            if (consultTime.isNullOrEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.tvConsultantTime).visibility =
                    View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.tvConsultantTimeUnit).visibility =
                    View.GONE
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tvConsultantTime).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tvConsultantTimeUnit).visibility =
                    View.VISIBLE
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvConsultType).text =
                item.formatConsultationType()
            // Shows the price followed by a fixed unit suffix; a null price appears as the text
            // "null".
            itemView.findViewById<AppCompatTextView>(R.id.tvConsultPrice).text =
                "${item.consultationPrice}元/次"
            itemView.findViewById<AppCompatTextView>(R.id.tvConsultantPlace).text =
                item.formatAddressInfo()

            // The status container is hidden when the status is null or empty, and the status text
            // is still set on the next line.
            itemView.findViewById<QMUIFrameLayout>(R.id.layoutConsultantStatus).visibility =
                if (item.status.isNullOrEmpty()) View.GONE else View.VISIBLE

            itemView.findViewById<AppCompatTextView>(R.id.tvConsultantStatus).text = item.status
            val ivFollow = itemView.findViewById<AppCompatImageView>(R.id.ivFollow)
            // The icon is set directly for the current skin and also registered with the skin
            // system, so it stays right after a skin switch.
            if (item.isFollowed) {
                ivFollow.setImageDrawable(QMUIResHelper.getAttrDrawable(
                    mContext,
                    R.attr.jd_skin_consultant_recommend_followed
                ))
                ivFollow.skin {
                    src(R.attr.jd_skin_consultant_recommend_followed)
                }
            } else {
                ivFollow.setImageDrawable(QMUIResHelper.getAttrDrawable(
                    mContext,
                    R.attr.jd_skin_consultant_recommend_follow
                ))
                ivFollow.skin {
                    src(R.attr.jd_skin_consultant_recommend_follow)
                }
            }
            // layoutPosition is read when the click happens, so the index stays current even if
            // rows moved after binding.
            ivFollow.onClick {
                onItemFollowClick?.invoke(item, helper.layoutPosition - headerLayoutCount)
            }

            itemView.onClick {
                onItemClick?.invoke(item, helper.layoutPosition - headerLayoutCount)
            }
        }

    }
}
