/*
 * A RecyclerView that shows recommended consultants under one of two header views, with a footer
 * and with exposure and click tracking. initTrackerExposure must run first, because it creates the
 * adapter; until then setData, setOnFollowClickListener and onFollowStatusBack reach the adapter
 * only through a null reference and change nothing on it. setData chooses the header by whether an
 * evaluation ad exists, sets up the footer's advert and "show all" state, and limits the list to
 * five rows until "show all" is clicked. The adapter binds each RecommendVos row, reports its
 * exposure and passes item and follow clicks to callbacks with positions that exclude headers.
 * Follow and status changes come back through onFollowStatusBack and onConsultantStatusBack.
 */
package com.valneno.module.consult.recommend.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.RecyclerView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.recommend.main.model.JDConsultantRmdData
import com.valneno.module.consult.recommend.main.model.RecommendVos
import com.valneno.qskit_umeng.JDCrashUtil
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDConsultantRecommendIResultView(
    context: Context,
    attributeSet: AttributeSet? = null
) : RecyclerView(context, attributeSet) {
    /**
     * Built lazily, so a header that setData never selects is never created.
     */
    private val mHeaderViewA: JDConsultantRecommendIResultHeaderView by lazy {
        JDConsultantRecommendIResultHeaderView(context)
    }
    private val mHeaderViewB: JDConsultantRecommendIResultHeaderViewB by lazy {
        JDConsultantRecommendIResultHeaderViewB(context)
    }
    private val mFooterView: JDConsultantRecommendIResultFooterView by lazy {
        JDConsultantRecommendIResultFooterView(context)
    }
    /**
     * Stays null until initTrackerExposure runs.
     */
    private var mAdapter: Adapter? = null
    /**
     * Holds the full list, so the "show all" click can restore the rows cut off by truncation.
     */
    private var mConsultants: List<RecommendVos>? = null
    private var exposure: QSTrackerExposure? = null
    var trackHelper: JDConsultTrackHelper? = null

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        layoutManager = JDLinearLayoutManager.verticalInstance(context)
    }

    /**
     * Each call builds a fresh adapter bound to this exposure tracker and replaces the current
     * one.
     */
    fun initTrackerExposure(exposure: QSTrackerExposure) {
        val adapter = Adapter(exposure)
        mAdapter = adapter
        setAdapter(adapter)
        this.exposure = exposure

        // Forwards each scroll state change to the exposure tracker so it can re-check which rows
        // are visible.
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                exposure.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Sets the header first, then the footer's advert, then the rows, and the footer view itself
     * last; isReAQ marks a repeat of the questionnaire and forces the list back to five rows and
     * to the top.
     */
    fun setData(data: JDConsultantRmdData, isReAQ: Boolean = false) {
        if (data.evaluateAd == null) {
            // A header is added only when it is not attached yet, and all headers are removed
            // first, so exactly one header stays: a first call without an ad adds A, and a later
            // call with an ad removes A and adds B.
            if (mHeaderViewA.parent == null) {
                mAdapter?.removeAllHeaderView()
                mAdapter?.addHeaderView(mHeaderViewA)
            }
            mHeaderViewA.setShowInfo(data.recommendTips)
        } else {
            if (mHeaderViewB.parent == null) {
                mAdapter?.removeAllHeaderView()
                mAdapter?.addHeaderView(mHeaderViewB)
            }
            // The callback receives the clicked view as it, which the self-action tracking uses.
            mHeaderViewB.setData(data.evaluateAd, data.recommendTips) {
                QSRouters.build(context).navigation(data.evaluateAd.routing)
                trackHelper?.trackButtonClick("去首次评估")
                trackHelper?.trackSelfActionClick(
                    it, null, data.evaluateAd.routing, "click_assess_btn"
                )
            }
        }
        mFooterView.showReAQBtn(true)

        // The advert is shown only without an evaluation ad, when the location is unknown or in Beijing
        val showAdvert = data.evaluateAd == null && run {
            data.locationInfo.isNullOrEmpty() || data.locationInfo.contains("北京")
        }
        if (showAdvert) {
            // The advert click is tracked against the footer's advert view at the time of the
            // click.
            mFooterView.showAdvert(showAdvert, {
                trackHelper?.trackButtonClick("advertisement")
                QSTrackerClick.trackAppOpsClick(
                    mFooterView.getAdvertRmdFooter(), "ops_1006", it, "forest", 0
                )
            })
        } else {
            mFooterView.showAdvert(showAdvert, null)
        }

        mConsultants = data.recommendListVos
        // Truncation applies while "show all" has not been clicked, or on any re-answer. Otherwise
        // the full list is shown again.
        if (!mFooterView.showAll || isReAQ) {
            // Only the first 5 consultants are shown until "show all" is clicked
            if ((mConsultants?.size ?: 0) > 5) {
                mFooterView.listSizeMoreThan5 = true
                mAdapter?.setNewData(mConsultants?.subList(0, 5))
                // The closure reads mConsultants when clicked, so it shows whichever list the
                // latest setData stored.
                mFooterView.onShowAllClick = {
                    mAdapter?.setNewData(mConsultants)
                    mFooterView.showAll = true
                }
            } else {
                mFooterView.listSizeMoreThan5 = false
                mAdapter?.setNewData(mConsultants)
            }
        } else {
            mAdapter?.setNewData(mConsultants)
        }
        // Replaced on every setData. The route carries the consultant id plus fixed source
        // parameters.
        mAdapter?.onItemClick = { vo, i, itemView ->
            QSRouters.build(context).navigation(
                "/experts/${vo.id}?recommend=1&jdxl_utm_source=ops_1009&jdxl_utm_medium=recommend_result&jdxl_utm_content=consult_recommend_result"
            )
            trackHelper?.trackEventClick("recommend_experts_Clicks") {
                put("expert_id", vo.id)
                put("position", i)
            }
            trackHelper?.trackSelfActionClick(
                itemView, vo.name, vo.id, "click_recommend_consult"
            )
        }
        // Resetting showAll lets the next plain setData truncate again; post defers the scroll
        // until after the new data has been laid out.
        if (isReAQ) {
            mFooterView.showAll = false
            post { scrollToPosition(0) }
        }

        // The footer is added only once, even when setData runs repeatedly.
        if (mFooterView.parent == null) {
            mAdapter?.addFooterView(mFooterView)
        }
        // Nothing is reported when the footer has no advert view or no exposure tracker has been
        // set.
        mFooterView.getAdvertRmdFooter()?.also {
            exposure?.display(it, "ops_1006", 0, mFooterView.advertLink, "forest")
        }
    }

    /**
     * Rebinds every row, so status badges and follow icons reflect the current item fields.
     */
    fun onConsultantStatusBack() {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Refreshes only the row for vo, matched with indexOf (element equality); a vo that is not in
     * the list is ignored.
     */
    fun onFollowStatusBack(vo: RecommendVos?) {
        vo ?: return
        try {
            val index = mAdapter?.data?.indexOf(vo) ?: -1
            if (index >= 0) {
                // Adapter positions count the headers, so with one header a data index of 2
                // becomes position 3.
                val pos = index + (mAdapter?.headerLayoutCount ?: 0)
                mAdapter?.notifyItemChanged(pos)
            }
        } catch (e: Exception) {
            // Failures are reported to the crash utility and not rethrown.
            JDCrashUtil.generateCrash(e)
        }
    }

    /**
     * Has an effect only after initTrackerExposure, because it writes into the current adapter.
     */
    fun setOnFollowClickListener(listener: (RecommendVos, Int) -> Unit) {
        mAdapter?.onItemFollowClick = listener
    }

    fun setReAQClickListener(listener: (View) -> Unit) {
        mFooterView.onReAQClick = listener
    }

    /**
     * Binds each row by finding its views directly and does not keep per-row state.
     */
    class Adapter(val exposure: QSTrackerExposure) :
        BaseQuickAdapter<RecommendVos, BaseViewHolder>(R.layout.consult_view_recommend_item_list) {
        var onItemClick: ((RecommendVos, Int, View) -> Unit)? = null
        var onItemFollowClick: ((RecommendVos, Int) -> Unit)? = null

        override fun convert(helper: BaseViewHolder, item: RecommendVos?) {
            item ?: return
            val itemView = helper.itemView
            // Subtracting 1 turns the adapter position into a zero-based row index for the single
            // header that setData installs; position 1 reports row 0.
            exposure.display(
                itemView,
                "consult",
                helper.adapterPosition - 1,
                item.id,
                "consult"
            )
            val ivConsultantIcon: ImageView = helper.getView(R.id.ivConsultantIcon)
            ivConsultantIcon.loadImage(
                JDNetwork.getImageURL(item.thumbUrl),
                placeholder = R.drawable.default_avatar,
                error = R.drawable.default_avatar
            )

            itemView.findViewById<AppCompatTextView>(R.id.tvConsultantName).text = item.name

            // Recycled rows still hold the reason views of their previous item, so the container
            // is cleared before refilling.
            itemView.findViewById<QMUILinearLayout>(R.id.layoutConsultantDesc).removeAllViews()
            // Null or empty reasons are skipped but still take an index, so if only index 1 is
            // non-empty it still gets the "/ " prefix and the top margin.
            item.recommendReason?.forEachIndexed { i, reason ->
                if (!reason.isNullOrEmpty()) {
                    val view = AppCompatTextView(mContext)
                    view.textSize = 12.0f
                    view.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.jd_skin_consultant_text_normal_light
                        )
                    )
                    // The light colour above applies immediately, and the skin attribute replaces
                    // it when the skin changes.
                    view.skin {
                        textColor(R.attr.jd_skin_consultant_text_normal)
                    }
                    view.setLineSpacing(0f, 1.1f)
                    // Kept as a function so the skin listener can set the same text again.
                    val block: () -> Unit = {
                        if (i > 0) {
                            view.text = buildSpannedString {
                                append("/ ")
                                append(reason)
                            }
                        } else {
                            view.text = reason
                        }
                    }
                    block()

                    // Re-apply the text whenever the skin changes
                    QMUISkinHelper.setSkinApplyListener(view) { _, _, _ ->
                        block()
                    }

                    view.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // The first reason sits flush, and each later one is spaced 10dp below
                            // the previous one.
                            topMargin = if (i == 0) {
                                0
                            } else {
                                QMUIDisplayHelper.dp2px(mContext, 10)
                            }
                        }
                    itemView.findViewById<QMUILinearLayout>(R.id.layoutConsultantDesc)
                        .addView(view)
                }
            }

            val consultantTime = item.consultationTime
            itemView.findViewById<AppCompatTextView>(R.id.tvConsultantTime).text = consultantTime
            // An empty time hides both the value and its unit label, so no unit appears on its
            // own.
            if (consultantTime.isNullOrEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.tvConsultantTime).visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.tvConsultantTimeUnit).visibility = View.GONE
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tvConsultantTime).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tvConsultantTimeUnit).visibility = View.VISIBLE
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvConsultType).text = item.formatConsultationType()

            itemView.findViewById<AppCompatTextView>(R.id.tvConsultPrice).text =
                "¥${item.consultationPrice}/次"
            itemView.findViewById<AppCompatTextView>(R.id.tvConsultantPlace).text =
                item.formatAddressInfo()

            // The status badge appears only for a non-empty status.
            itemView.findViewById<QMUIFrameLayout>(R.id.layoutConsultantStatus).visibility =
                if (item.status.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            itemView.findViewById<AppCompatTextView>(R.id.tvConsultantStatus).text = item.status

            val ivFollow = itemView.findViewById<AppCompatImageView>(R.id.ivFollow)
            // The light drawable is shown at once, and the skin attribute swaps in the themed
            // icon.
            if (item.isFollowed) {
                ivFollow.setImageResource(R.drawable.constant_recommend_followed_light)
                ivFollow.skin {
                    src(R.attr.constant_recommend_followed)
                }
            } else {
                ivFollow.setImageResource(R.drawable.constant_recommend_follow_light)
                ivFollow.skin {
                    src(R.attr.constant_recommend_follow)
                }
            }
            ivFollow.onClick {
                // The position is computed at click time and excludes headers, so it stays correct
                // if rows moved after binding.
                onItemFollowClick?.invoke(item, helper.adapterPosition - headerLayoutCount)
            }

            // The whole row opens the consultant through the onItemClick set by setData, with a
            // header-adjusted position.
            itemView.onClick {
                onItemClick?.invoke(item, helper.adapterPosition - headerLayoutCount, itemView)
            }
        }
    }
}
