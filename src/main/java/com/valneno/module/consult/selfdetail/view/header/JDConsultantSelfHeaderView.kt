/*
 * Fills in a consultant's profile header: the constructor inflates a fixed layout, and chainable
 * setters, each returning the view itself, write text, visibility and click handlers into it. Two
 * setters rebuild child views: setConsultNumInfo fills badge tags and a row of numeric stats into
 * float layouts, and setMediaShow puts one video, audio or image view into a frame. Two cached
 * fields, the last identity and the last consultant id, let repeat calls skip those rebuilds. The
 * host page must forward onPageHide, onActivityResume, doOnActivityBack and destroy, which reach
 * only the video and audio views.
 */
package com.valneno.module.consult.selfdetail.view.header

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.valneno.module.consult.detail.JDConsultantIdentityUtil
import com.valneno.module.consult.detail.view.header.HeaderAudioView
import com.valneno.module.consult.detail.view.header.HeaderImageView
import com.valneno.module.consult.detail.view.header.HeaderVideoView
import com.valneno.qskit_umeng.JDCrashUtil
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout

class JDConsultantSelfHeaderView : QMUIConstraintLayout {

    /**
     * Badge texts for non-student identities; setConsultNumInfo inflates one tag view per entry,
     * in list order.
     */
    private val tags = listOf("多维度胜任力评估", "甄选1%专业咨询师", "平台督导持续护航", "多角色专业团队协作", "执业保险保障")
    /**
     * Badge texts used instead of tags when JDConsultantIdentityUtil.isStudent reports the
     * identity as a student.
     */
    private val tagsStu = listOf("心理咨询师培养计划项目持续2年受训中", "至少400小时系统受训", "稳定接受专业资深老师督导", "系统保障隐私")

    // 当前标签对应的身份信息
    private var currentTagIdentity: String? = null
    /**
     * Consultant whose media is shown now; setMediaShow compares against it to decide whether to
     * rebuild the media frame.
     */
    private var consultantId: String? = null

    /**
     * At most one of videoView, audioView and imageView is non-null after setMediaShow; lifecycle
     * calls reach only the first two.
     */
    private var videoView: HeaderVideoView? = null
    private var imageView: HeaderImageView? = null
    private var audioView: HeaderAudioView? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(context, R.layout.consult_self_detail_view_header, this)
        val bgHelpPoint: AppCompatImageView = findViewById(R.id.ivHeaderBgHelpPoint)
        val bgHelpLP = bgHelpPoint.layoutParams
        if (bgHelpLP is ConstraintLayout.LayoutParams) {
            // Bottom margin scales with screen width, e.g. a 1080 px wide screen with dp2px(60) =
            // 180 gives (900 * 32 / 984) = 29.27, truncated to 29 px.
            bgHelpLP.bottomMargin = ((QMUIDisplayHelper.getScreenWidth(context) - dp2px(60)) * 32F / 984F).toInt()
        }
        // Runs whenever a skin is applied to the name view, so the card shadow follows skin
        // switches made after construction.
        QMUISkinHelper.setSkinApplyListener(findViewById<AppCompatTextView>(R.id.tvConsultantName)) { _: View, _: Int, _: Resources.Theme ->
            if (QSSkinManager.isDarkSkin(context)) {
                // Dark skin drops the shadow entirely; any other skin uses a 4 dp elevation.
                findViewById<QMUIConstraintLayout>(R.id.layoutTypeNew).setShadowElevation(0)
            } else {
                findViewById<QMUIConstraintLayout>(R.id.layoutTypeNew).setShadowElevation(dp2px(4))
            }
        }
    }

    fun setName(name: String?): JDConsultantSelfHeaderView {
        findViewById<AppCompatTextView>(R.id.tvConsultantName).text = name
        return this
    }

    fun setPrice(price: String?): JDConsultantSelfHeaderView {
        // Only null hides the price; an empty non-null string keeps both views visible with blank
        // text.
        if (price != null) {
            findViewById<AppCompatTextView>(R.id.tvPriceForHeader).text = price
            findViewById<AppCompatTextView>(R.id.tvPriceUnit).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvPriceForHeader).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.tvPriceForHeader).text = ""
            findViewById<AppCompatTextView>(R.id.tvPriceUnit).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tvPriceForHeader).visibility = View.GONE
        }
        return this
    }

    fun setConsultNumInfo(
        annualAudit: String?,
        expNum: String?,
        year: String?,
        longStudy: Int,
        shortStudy: Int,
        identity: String?
    ): JDConsultantSelfHeaderView {
        // Any exception below is sent to JDCrashUtil and the view is still returned, so a failure
        // can leave tags or stats half rebuilt.
        try {
            // 平台持续护航tag 函数
            val getPlatformSupportTag = fun(identity: String?): Unit {
                if (JDConsultantIdentityUtil.isStudent(identity)) {
                    findViewById<AppCompatTextView>(R.id.tvPlatformSupport).text = "晴川专业受训"
                } else {
                    findViewById<AppCompatTextView>(R.id.tvPlatformSupport).text = "晴川专业保障"
                }
            }
            getPlatformSupportTag(identity)

            // Tags are rebuilt only when the identity differs from the cached one; because the
            // cache starts as null, a first call with a null identity adds no tags.
            if (currentTagIdentity != identity) {
                // 更新
                currentTagIdentity = identity
                if (JDConsultantIdentityUtil.isStudent(identity)) {
                    // Clearing first keeps repeated rebuilds from stacking tags.
                    findViewById<QMUIFloatLayout>(R.id.floatTags).removeAllViews()
                    tagsStu.forEach { message: String ->
                        val tagView: View = LayoutInflater.from(context)
                            .inflate(R.layout.consult_detail_header_tag, null)
                        tagView.findViewById<AppCompatTextView>(R.id.tvHeaderTagText).text =
                            message
                        findViewById<QMUIFloatLayout>(R.id.floatTags).addView(tagView)
                    }
                } else {
                    findViewById<QMUIFloatLayout>(R.id.floatTags).removeAllViews()
                    tags.forEach { message: String ->
                        val tagView: View = LayoutInflater.from(context)
                            .inflate(R.layout.consult_detail_header_tag, null)
                        tagView.findViewById<AppCompatTextView>(R.id.tvHeaderTagText).text =
                            message
                        findViewById<QMUIFloatLayout>(R.id.floatTags).addView(tagView)
                    }
                }
            }

            // Each pair is (value text, label), shown left to right in the order added:
            // experience, years, long training, short training; null or empty strings and counts
            // of zero or less are skipped.
            val items: MutableList<Pair<String, String>> = mutableListOf()
            if (!expNum.isNullOrEmpty()) {
                items.add(expNum to "经验")
            }
            if (!year.isNullOrEmpty()) {
                items.add(year to "从业")
            }
            if (longStudy > 0) {
                val suffix = if (JDConsultantIdentityUtil.isStudent(identity)) {
                    "阶"
                } else {
                    "项"
                }
                // For example longStudy = 3 gives "3阶" for a student and "3项" otherwise.
                items.add("${longStudy}$suffix" to "长程培训")
            }
            if (shortStudy > 0) {
                items.add("${shortStudy}项" to "短程训练")
            }

            // Cleared on every call, unlike the tags, so the stats always match the latest
            // arguments; with no items the row stays empty.
            findViewById<QMUIFloatLayout>(R.id.layoutHeaderNumTxtInfo).removeAllViews()
            if (items.size > 0) {
                // One fixed colour is applied to every value text.
                val color: Int = Color.parseColor("#4A6FA2")
                items.forEachIndexed { index: Int, e: Pair<String, String> ->
                    val tView: View = LayoutInflater.from(context)
                        .inflate(R.layout.consult_view_deatil_weight_show, null)
                    tView.findViewById<AppCompatTextView>(R.id.tvShowNumInfo).text =
                        e.first
                    tView.findViewById<AppCompatTextView>(R.id.tvShowNumInfo)
                        .setTextColor(color)
                    tView.findViewById<AppCompatTextView>(R.id.tvShowNumInfoUnit).text =
                        e.second
                    // The divider after the unit shows on every item except the last: with four
                    // items, indices 0 to 2 show it and index 3 hides it.
                    tView.findViewById<View>(R.id.vDividerAfterNumInfoUnit).isVisible =
                        (index != items.size - 1)
                    // Each stat is wrap-content wide and a fixed 20 dp tall.
                    val lp: ViewGroup.LayoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            dp2px(20)
                        )
                    findViewById<QMUIFloatLayout>(R.id.layoutHeaderNumTxtInfo).addView(
                        tView,
                        lp
                    )
                }
            }

            return this
        } catch (e: Exception) {
            JDCrashUtil.generateCrash(e)
            return this
        }
    }

    fun setLocation(location: String?): JDConsultantSelfHeaderView {
        findViewById<AppCompatTextView>(R.id.tvLocation).text = location
        return this
    }

    fun setTimeStatusAndClick(showTime: Boolean, click: ((View) -> Unit)? = null): JDConsultantSelfHeaderView {
        findViewById<QMUILinearLayout>(R.id.layoutAvailableTime).isGone = !showTime
        // A null click keeps whatever listener an earlier call attached.
        if (click != null) {
            findViewById<QMUILinearLayout>(R.id.layoutAvailableTime).onClick { click(it) }
        }
        return this
    }

    fun onPageHide() {
        // The image view gets no lifecycle call; only video and audio playback are paused or
        // resumed.
        videoView?.onPageHide()
        audioView?.onPageHide()
    }

    fun onActivityResume(onLoading: Boolean) {
        videoView?.onPageShow(onLoading)
        audioView?.onPageShow(onLoading)
    }

    fun doOnActivityBack(): Boolean {
        // Returns true so the caller can consume the back press when it only leaves full-screen
        // video; false means normal back handling should go on.
        if (videoView != null && videoView?.isFullScreen() == true) {
            videoView?.exitFullScreen()
            return true
        }
        return false
    }

    fun destroy() {
        videoView?.destroy()
        audioView?.destroy()
    }

    fun setMediaShow(
        consultantId: String?,
        consultantName: String?,
        videoUrl: String?,
        videoCover: String?,
        audioUrl: String?,
        audioDurationStr: String?,
        avatar: String?
    ): JDConsultantSelfHeaderView {
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // 只在咨询师变化时重建媒体视图
        if (this.consultantId != consultantId) {
            this.consultantId = consultantId
            // 释放视频
            videoView?.destroy()
            audioView?.destroy()
            videoView = null
            audioView = null
            imageView = null
            findViewById<FrameLayout>(R.id.layoutMedia).removeAllViews()
            // Video wins over audio, and audio over the avatar image; an empty URL counts as
            // absent.
            if (!videoUrl.isNullOrEmpty()) {
                // The fields were nulled just above, so each branch always creates a fresh view.
                if (videoView == null) {
                    videoView = HeaderVideoView(context)
                    findViewById<FrameLayout>(R.id.layoutMedia).addView(videoView, lp)
                }
                videoView?.setData(
                    videoUrl, videoCover, consultantId, consultantName
                )
            } else if (!audioUrl.isNullOrEmpty()) {
                if (audioView == null) {
                    audioView = HeaderAudioView(context)
                    findViewById<FrameLayout>(R.id.layoutMedia).addView(
                        audioView,
                        lp
                    )
                }
                audioView?.setData(
                    audioUrl,
                    audioDurationStr,
                    avatar,
                    consultantId,
                    consultantName
                )
            } else {
                if (imageView == null) {
                    imageView = HeaderImageView(context)
                    findViewById<FrameLayout>(R.id.layoutMedia).addView(
                        imageView,
                        lp
                    )
                }
                // Image mode is used when there is neither video nor audio, showing the avatar,
                // which may be null.
                imageView?.image = avatar
            }
        }

        return this
    }

    fun setNameCardShow(
        hasNameCard: Boolean, onNameCardClick: ((View) -> Unit)? = null
    ): JDConsultantSelfHeaderView {
        findViewById<AppCompatImageView>(R.id.ivNameCard).isGone = !hasNameCard
        findViewById<AppCompatTextView>(R.id.tvNameCard).isGone = !hasNameCard
        // As with the time row, a null handler leaves an earlier listener on both the icon and the
        // text.
        if (onNameCardClick != null) {
            findViewById<AppCompatImageView>(R.id.ivNameCard).onClick { onNameCardClick(it) }
            findViewById<AppCompatTextView>(R.id.tvNameCard).onClick { onNameCardClick(it) }
        }
        return this
    }
}
