/*
 * Renders the top banner of a course detail page from a JDCourseDetail handed over through
 * newInstance. It covers the cover image and its blurred copy, the title link, period and validity
 * text, one of several progress cards, a certificate or gift-course card, the evaluate and
 * extension buttons, and the back, service and share icons. onViewCreated(rootView) reads the
 * stored detail once and sets visibility and click handlers. Small helpers fill the progress
 * cards. The fragment registers on the default EventBus between view creation and view
 * destruction, so an evaluation event can hide the evaluate button.
 */
package com.valneno.smileback.course.detail.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.request.RequestOptions
import com.valneno.module.course.detail.activity.JDCourseBuyAfterDetailIntroActivity
import com.valneno.module.course.detail.dialog.JDCourseOverTimeTipsBottomDialog
import com.valneno.module.course.detail.utils.TextEllipsizeSpanUtil
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.databinding.JdCourseDetailFragmentBannerProgressBinding
import com.valneno.smileback.main.evaluate.commit.JDEvaluateEvent
import com.valneno.smileback.main.evaluate.commit.JDMainEvaluateCertificateDialog
import com.valneno.smileback.main.evaluate.commit.JDMainEvaluateCommitActivity
import com.valneno.smileback.main.media.audio.view.MyBlurTransformation
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.yy.mobile.rollingtextview.strategy.Strategy
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class JDCourseDetailBannerProgressFragment : JDBaseFragment() {
    /**
     * View binding created lazily for this fragment. It is only valid while the view exists, so it
     * should only be touched from view callbacks and click handlers.
     */
    private val binding by lazyCreateBinding(JdCourseDetailFragmentBannerProgressBinding::class.java, this)
    /**
     * Set only by newInstance. Every view is built from it, and a null value leaves most sections
     * hidden or showing fallback text.
     */
    private var detail: JDCourseDetail? = null
    /**
     * Bold digit font loaded from the app assets each time an instance is created. Both rolling
     * number views in the open-class card use it.
     */
    val numberFont: Typeface = Typeface.createFromAsset(Utils.getApp().assets, "font/D-DIN-Bold.ttf")

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so events are only delivered while the view
        // and binding exist.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run on every view teardown. Otherwise the default bus keeps a reference to this
        // fragment and would call onEvent on a stale binding.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the whole banner in one pass from detail. Each section decides its own visibility, so
     * a missing sub-object hides only that section.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        val courseInfo = detail?.course_base_info
        val way = detail?.extension_way
        val info = courseInfo?.course_info
        val evaluationVo = courseInfo?.evaluation_vo
        // An empty or null course image falls back to a fixed default icon. Otherwise the relative
        // path is resolved through JDNetwork.getImageURL.
        val imageURL = if (info?.course_image_url.isNullOrEmpty()) {
            "https://jdxl-img.jdxlt.com/uploads/jdxl-icon-v1.png"
        } else {
            JDNetwork.getImageURL(info?.course_image_url)
        }
        binding.courseDetailImageView.loadImage(imageURL)
        // The same URL is loaded twice: sharp into the foreground view, and blurred with a dark
        // overlay into the background view returned by bgImageView.
        val transformation = MyBlurTransformation(25, 5, Color.parseColor("#66000000"))
        binding.courseDetailImageBgView.loadImage(
            imageURL, options = RequestOptions.bitmapTransform(transformation)
        )
        // Appends a right-arrow drawable to the end of the title text. A null title becomes an
        // empty string, so only the arrow is drawn.
        TextEllipsizeSpanUtil.setTextEndImageSpan(
            binding.courseDetailTitleView, info?.title ?: "", R.drawable.jd_course_icon_arrows_right
        )
        // Opens the post-purchase intro page for the host's courseId. It returns silently if the
        // fragment is detached or the host is not a JDCourseDetailActivity.
        binding.courseDetailTitleView.onClick {
            val activity = activity as JDCourseDetailActivity? ?: return@onClick
            JDCourseBuyAfterDetailIntroActivity.start(activity, activity.courseId ?: "")
            QSTrackerSensorsClick.trackButtonClick(it, "course_Introduction")
            QSTrackerClick.track(it, "course_Introduction")
        }
        val periodInfo = courseInfo?.period_info
        // Without period info, both the period count and the validity row are hidden. With it,
        // each is shown only when its own text is non-empty.
        if (periodInfo != null) {
            val periodNum = periodInfo.period_num
            if (TextUtils.isEmpty(periodNum)) {
                binding.courseDetailPeriodsView.visibility = View.GONE
            } else {
                binding.courseDetailPeriodsView.visibility = View.VISIBLE
                binding.courseDetailPeriodsView.text = periodNum
            }
            if (!TextUtils.isEmpty(periodInfo.valid_time_desc)) {
                binding.courseDetailValidityLayout.visibility = View.VISIBLE
                binding.courseDetailValidityView.text = periodInfo.valid_time_desc
            } else {
                binding.courseDetailValidityLayout.visibility = View.GONE
            }
        } else {
            binding.courseDetailPeriodsView.visibility = View.GONE
            binding.courseDetailValidityLayout.visibility = View.GONE
        }
        // The view type decides which progress card is shown
        when (courseInfo?.view_status?.view_type ?: 0) {
            // Types 15 and 20 use the non-period card, whose inner layout depends on whether
            // homework exists. Types 17 and 50 use the open-class card. Type 30 hides both. Any
            // other value, including the 0 fallback for a null status, changes neither card's
            // visibility, so the layout defaults stay.
            15,
            20 -> {
                binding.layoutNonPeriods.visibility = View.VISIBLE
                binding.layoutOpenClass.visibility = View.GONE
                // A course of type 15 or 20 with no learn info hides the whole non-period card
                // instead of showing an empty one.
                if (courseInfo?.learn_info != null) {
                    val homeworkInfo = courseInfo.homework_info
                    if (homeworkInfo != null && homeworkInfo.has_homework) {
                        binding.layoutStudyAndHomeworkProgress.visibility = View.VISIBLE
                        binding.layoutOnlyStudyProgress.visibility = View.GONE
                        setStudyAndHomeworkProgressView(courseInfo)
                    } else {
                        binding.layoutStudyAndHomeworkProgress.visibility = View.GONE
                        binding.layoutOnlyStudyProgress.visibility = View.VISIBLE
                        setStudyProgressView(courseInfo)
                    }
                } else {
                    binding.layoutNonPeriods.visibility = View.GONE
                }
            }
            17,
            50 -> {
                binding.layoutNonPeriods.visibility = View.GONE
                binding.layoutOpenClass.visibility = View.VISIBLE
                setOpenClassProgressView(courseInfo)
            }
            // Type 30 hides both progress cards.
            30 -> {
                binding.layoutNonPeriods.visibility = View.GONE
                binding.layoutOpenClass.visibility = View.GONE
            }
        }
        val presentCourse = courseInfo?.present_course
        val diplomaInfo = courseInfo?.diploma_info
        // Right card rules. With no diploma and no gift course, the card is hidden. With only a
        // gift course, the card shows the packet entry and opens that course's detail page. With a
        // diploma, the card shows the certificate entry, and the smaller packet view appears
        // beside it only when a gift course exists.
        if (diplomaInfo == null) {
            val courseId = presentCourse?.course_id
            if (courseId.isNullOrEmpty()) {
                binding.layoutRightCard.visibility = View.GONE
                binding.courseDetailPacketView.visibility = View.GONE
            } else {
                binding.layoutRightCard.visibility = View.VISIBLE
                binding.courseDetailPacketCard.visibility = View.VISIBLE
                binding.courseDetailPacketView.visibility = View.GONE
                binding.courseDetailCertificateView.visibility = View.GONE
                // ARGB literal with a low alpha byte, so the card gets a faint translucent tint
                // over the banner.
                binding.layoutRightCard.setBackgroundColor(0x1AFFFFFF)
                binding.layoutRightCard.onClick {
                    val context = activity ?: return@onClick
                    JDCourseDetailActivity.start(context, courseId)
                    QSTrackerSensorsClick.trackButtonClick(it, "data_package")
                    QSTrackerClick.track(it, "data_package")
                }
            }
        } else {
            binding.layoutRightCard.visibility = View.VISIBLE
            binding.courseDetailCertificateView.visibility = View.VISIBLE
            binding.courseDetailPacketCard.visibility = View.GONE
            // has_report is nullable, and only an explicit true selects the label that mentions a
            // report.
            if (diplomaInfo.has_report == true) {
                binding.courseDetailCertificateView.text = "查看证书/报告"
            } else {
                binding.courseDetailCertificateView.text = "查看证书"
            }
            binding.layoutRightCard.setBackgroundColor(0x1AD6A75C)
            // Tracks the click in two trackers. It then opens diploma_page_url through the router
            // when one is present, and otherwise shows the certificate dialog with the same
            // diploma info. This assumes the host is also a JDBaseActivity.
            binding.layoutRightCard.onClick {
                val activity = activity as JDCourseDetailActivity? ?: return@onClick
                JDTrackButtonClick.track(
                    activity as ScreenAutoTracker, "毕业证书", activity.courseId,
                    activity.title.toString(), "course_detail"
                )
                QSTrackerClick(it).putItemId(activity.courseId).track("diploma")
                val diplomaUrl = diplomaInfo.diploma_page_url
                if (!diplomaUrl.isNullOrEmpty()) {
                    QSRouters.build(activity).navigation(diplomaUrl)
                } else {
                    JDMainEvaluateCertificateDialog.show(activity as JDBaseActivity, diplomaInfo)
                }
            }
            // The gift-course id is checked separately here because the diploma branch can show
            // the gift-course link alongside the certificate.
            val presentCourseId = presentCourse?.course_id
            if (presentCourseId.isNullOrEmpty()) {
                binding.courseDetailPacketView.visibility = View.GONE
            } else {
                binding.courseDetailPacketView.visibility = View.VISIBLE
                binding.courseDetailPacketView.onClick {
                    val context = activity ?: return@onClick
                    JDCourseDetailActivity.start(context, presentCourse?.course_id)
                    QSTrackerSensorsClick.trackButtonClick(it, "data_package")
                    QSTrackerClick.track(it, "data_package")
                }
            }
        }

        // Unconditional cast: from here on the host must be a JDCourseDetailActivity, because the
        // back, service, share, evaluate and extension handlers all use its courseId, utmMap and
        // finish.
        val activity = activity as JDCourseDetailActivity
        // Evaluation status 1 and 3 show the button with different labels. Any other value, or a
        // null evaluation object, hides it.
        when (evaluationVo?.evaluation_status) {
            1 -> {
                binding.courseDetailEvaluateView.text = "评价课程"
                binding.courseDetailEvaluateView.visibility = View.VISIBLE
            }

            3 -> {
                binding.courseDetailEvaluateView.text = "评价有礼"
                binding.courseDetailEvaluateView.visibility = View.VISIBLE
            }

            else -> binding.courseDetailEvaluateView.visibility = View.GONE
        }
        // The click handler is attached only when the button is shown. onEvent may later hide it
        // again.
        if (binding.courseDetailEvaluateView.visibility == View.VISIBLE) {
            binding.courseDetailEvaluateView.onClick {
                // Only a matched condition opens the evaluation form, with the course id and
                // title. Otherwise a permission toast is shown. Tracking runs in both cases.
                if (evaluationVo != null && evaluationVo.match_condition) {
                    JDMainEvaluateCommitActivity.startCourse(it.context, info?.id, info?.title)
                } else {
                    QSToastUtil.show(R.string.jd_course_detail_evaluate_permission)
                }
                JDTrackButtonClick.track(activity as ScreenAutoTracker, "评价按钮")
                QSTrackerClick(it).putItemId(activity.courseId).track("evaluate_button")
            }
        }
        // Visibility is only changed when period info exists. show_extension must be exactly true
        // to show the button.
        if (periodInfo != null) {
            binding.btOverTimeTips.visibility = if (periodInfo.show_extension == true) View.VISIBLE else View.GONE
        }
        // The handler is always attached, but the dialog opens only when extension_way is present.
        // The click is tracked either way.
        binding.btOverTimeTips.onClick {
            if (way != null) {
                // Height ratio for the bottom sheet. With no member info and an empty coupon list,
                // it is 0.5. With no member info and a null coupon list, `isEmpty() == true` is
                // false, so it is 0.9. With member info, it is always 0.9.
                val scaleRatio = if (way.member_info == null) {
                    if (way.extension_coupons?.isEmpty() == true) {
                        0.5f
                    } else {
                        0.9f
                    }
                } else {
                    0.9f
                }
                JDCourseOverTimeTipsBottomDialog(
                    activity, "延期提醒", courseInfo, way, scaleRatio, activity.utmMap
                ).show()
            }
            QSTrackerSensorsClick.trackButtonClick(it, "extend_course")
            QSTrackerClick.track(it, "extend_course")
        }
        binding.ivBack.onClick {
            activity.finish()
        }
        binding.imgService.onClick {
            JDTrackButtonClick.track(this@JDCourseDetailBannerProgressFragment, "客服")
            JDRouterHelper.startCustomer(activity)
        }

        // The share icon appears only when sharing info exists. The share data is built at click
        // time from the host's courseId and a fixed content type.
        val sharingInfo = detail?.course_base_info?.sharing_info
        if (sharingInfo != null) {
            binding.imgShare.visibility = View.VISIBLE
            binding.imgShare.onClick {
                JDTrackButtonClick.track(this@JDCourseDetailBannerProgressFragment, "分享")
                val shareData = sharingInfo.convertShareData()
                shareData.contentId = activity.courseId
                shareData.contentTitle = title.toString()
                shareData.contentType = "course_detail"
                JDShareDialog.showDialog(activity, shareData, this@JDCourseDetailBannerProgressFragment)
            }
        } else {
            binding.imgShare.visibility = View.GONE
        }
    }

    /**
     * Sets up the open-class card. Learn progress goes on the left and homework progress on the
     * right, each on a rolling digit view with a bar and a caption. The spacer between them is
     * shown only when both halves are present.
     */
    private fun setOpenClassProgressView(courseInfo: JDCourseBaseInfo?) {
        binding.leftNumView.typeface = numberFont
        binding.rightNumView.typeface = numberFont
        binding.leftNumView.setAnimationDuration(1500)
        binding.leftNumView.setCharStrategy(Strategy.NormalAnimation())
        binding.rightNumView.setAnimationDuration(1500)
        binding.rightNumView.setCharStrategy(Strategy.NormalAnimation())
        // Restricts the rolling animation to decimal digits, so each character scrolls through 0
        // to 9.
        val numberArray = "0123456789"
        binding.rightNumView.addCharOrder(numberArray)
        binding.leftNumView.addCharOrder(numberArray)

        val learnInfo = courseInfo?.learn_info
        if (learnInfo != null) {
            binding.layoutOpenClassLeftView.visibility = View.VISIBLE
            binding.textOpenStudyProgressTip.onClick {
                QSToastUtil.show("学习进度中不含试听/试看章节哦")
            }
            // For values of two or more digits, the view is first reset to "00" without animation,
            // so each digit rolls up from 0.
            if (learnInfo.progress.toString().length > 1) {
                binding.leftNumView.setText("00", false)
            }
            // Zero is set immediately. Other values are posted until after layout, so the roll
            // animation actually plays when the view appears.
            if (learnInfo.progress == 0) {
                binding.leftNumView.setText(learnInfo.progress.toString())
            } else {
                binding.leftNumView.post {
                    binding.leftNumView.setText(learnInfo.progress.toString())
                }
            }
            binding.textLeftContent.text = learnInfo.rate ?: "--"
            // rate_type 2 shows the down arrow and 4 shows the up arrow. Any other value hides the
            // indicator.
            when (learnInfo.rate_type) {
                2 -> {
                    binding.imgLeftExponent.visibility = View.VISIBLE
                    binding.imgLeftExponent.setImageResource(R.drawable.jd_course_card_exponent_down)
                }

                4 -> {
                    binding.imgLeftExponent.visibility = View.VISIBLE
                    binding.imgLeftExponent.setImageResource(R.drawable.jd_course_card_exponent_up)
                }

                else -> binding.imgLeftExponent.visibility = View.GONE
            }
            // Whole-percent completion, truncated. For example, 3 of 8 chapters gives 300 / 8 =
            // 37.5, shown as 37. A chapter count of 0 gives 0 instead of dividing.
            val leftProgress =
                if (learnInfo.chapter_count == 0) 0 else (learnInfo.finish_count * 100F / learnInfo.chapter_count).toInt()
            binding.courseLeftStudyProgressView.setProgress(leftProgress)
            binding.textLeftProgressIntro.text = StringUtils.getString(
                R.string.jd_course_detail_learn_progress,
                learnInfo.finish_count,
                learnInfo.chapter_count
            )
        } else {
            binding.layoutOpenClassLeftView.visibility = View.GONE
        }
        
        // The right half needs homework info with has_homework true. Otherwise it is hidden.
        val homeworkInfo = courseInfo?.homework_info
        if (homeworkInfo != null && homeworkInfo.has_homework) {
            binding.layoutOpenClassRightView.visibility = View.VISIBLE
            // Homework counts arrive as strings and are parsed as doubles. For example, "2" of "3"
            // gives 200 / 3 = 66.67, shown as 66. A count of exactly "0" short-circuits to 0. A
            // null finish count is read as "0".
            val rightProgress =
                if (homeworkInfo.homework_count == "0") 0 else ((homeworkInfo.finish_count ?: "0").toDouble() * 100 / (homeworkInfo.homework_count ?: "0").toDouble()).toInt()
            if (rightProgress.toString().length > 1) {
                binding.rightNumView.setText("00", false)
            }
            if (rightProgress == 0) {
                binding.rightNumView.setText(rightProgress.toString())
            } else {
                binding.rightNumView.post {
                    binding.rightNumView.setText(rightProgress.toString())
                }
            }
            binding.textRightContent.text = homeworkInfo.rate ?: "--"
            when (homeworkInfo.rate_type) {
                2 -> {
                    binding.imgRightExponent.visibility = View.VISIBLE
                    binding.imgRightExponent.setImageResource(R.drawable.jd_course_card_exponent_down)
                }

                4 -> {
                    binding.imgRightExponent.visibility = View.VISIBLE
                    binding.imgRightExponent.setImageResource(R.drawable.jd_course_card_exponent_up)
                }

                else -> binding.imgRightExponent.visibility = View.GONE
            }
            binding.courseRightHomeworkProgressView.setProgress(rightProgress)
            if (homeworkInfo.has_homework) {
                binding.textRightProgressIntro.visibility = View.VISIBLE
                binding.textRightProgressIntro.text = StringUtils.getString(
                    R.string.jd_course_detail_task_progress_right,
                    homeworkInfo.finish_count ?: "0",
                    homeworkInfo.homework_count ?: "0"
                )
            } else {
                binding.textRightProgressIntro.visibility = View.GONE
            }
        } else {
            binding.layoutOpenClassRightView.visibility = View.GONE
        }
        // The spacer is shown only when both the learn half and the homework half are visible.
        binding.layoutPlace.visibility =
            if (homeworkInfo == null || courseInfo?.learn_info == null || !homeworkInfo.has_homework) View.GONE else View.VISIBLE
    }

    /**
     * Fills the learn-only card with the same truncated chapter percentage and caption as the
     * open-class card. A null learn info leaves the bar and text untouched.
     */
    private fun setStudyProgressView(courseInfo: JDCourseBaseInfo) {
        val learnInfo = courseInfo.learn_info
        if (learnInfo != null) {
            val progress =
                if (learnInfo.chapter_count == 0) 0 else (learnInfo.finish_count * 100F / learnInfo.chapter_count).toInt()
            binding.courseDetailProgressView.setProgress(progress)
            binding.courseDetailProgressTextView.text = StringUtils.getString(
                R.string.jd_course_detail_learn_progress, learnInfo.finish_count, learnInfo.chapter_count
            )
        }
        // The tip toast explains that trial chapters are excluded from the progress count.
        binding.studyOnlyText.onClick {
            QSToastUtil.show("学习进度中不含试听/试看章节哦")
        }
    }

    /**
     * Fills the two-bar card: chapter progress on the left and homework progress on the right. The
     * task caption also includes nice_count, with "0" substituted for any null count.
     */
    private fun setStudyAndHomeworkProgressView(courseInfo: JDCourseBaseInfo) {
        val learnInfo = courseInfo.learn_info
        if (learnInfo != null) {
            val progress =
                if (learnInfo.chapter_count == 0) 0 else (learnInfo.finish_count * 100F / learnInfo.chapter_count).toInt()
            binding.courseLeftDetailProgressView.setProgress(progress)
            binding.courseLeftDetailProgressTextView.text = StringUtils.getString(
                R.string.jd_course_detail_learn_progress, learnInfo.finish_count, learnInfo.chapter_count
            )
        }
        val homeworkInfo = courseInfo.homework_info
        if (homeworkInfo != null) {
            // Same string-parsed percentage as the open-class homework half, so "0" homework
            // yields 0.
            val progress =
                if (homeworkInfo.homework_count == "0") 0 else ((homeworkInfo.finish_count ?: "0").toDouble() * 100 / (homeworkInfo.homework_count ?: "0").toDouble()).toInt()
            binding.courseRightDetailProgressView.setProgress(progress)
            if (homeworkInfo.has_homework) {
                binding.courseDetailTaskView.visibility = View.VISIBLE
                binding.courseDetailTaskView.text = StringUtils.getString(
                    R.string.jd_course_detail_task_progress,
                    homeworkInfo.finish_count ?: "0",
                    homeworkInfo.homework_count ?: "0",
                    homeworkInfo.nice_count ?: "0"
                )
            } else {
                binding.courseDetailTaskView.visibility = View.GONE
            }
        }
        binding.studyTwoText.onClick {
            QSToastUtil.show("学习进度中不含试听/试看章节哦")
        }
    }

    companion object {
        /**
         * The only way detail gets set. The fragment must be created here rather than through the
         * no-argument constructor, or every section renders empty.
         */
        fun newInstance(detail: JDCourseDetail): JDCourseDetailBannerProgressFragment {
            val fragment = JDCourseDetailBannerProgressFragment()
            fragment.detail = detail
            return fragment
        }
    }

    /**
     * Exposes the blurred background image view to the host, for example to move it during
     * scrolling. It requires the view to exist.
     */
    fun bgImageView(): ImageView = binding.courseDetailImageBgView

    /**
     * Received on the posting thread by default. Once an evaluation is submitted, the button is
     * hidden for the rest of this view's life.
     */
    @Subscribe
    fun onEvent(event: JDEvaluateEvent) {
        binding.courseDetailEvaluateView.visibility = View.GONE
    }
}
