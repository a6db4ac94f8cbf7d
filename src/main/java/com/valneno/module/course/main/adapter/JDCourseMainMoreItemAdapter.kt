/*
 * Binds course items into list rows for the course main fragment. Each bind first reports exposure
 * to two trackers owned by the fragment. It then fills the title, image, description and media
 * label, and picks one of four price layouts plus optional deposit and member rows. Finally it
 * shows either a countdown or the description. The private price helpers each make one price
 * layout visible and hide the other three, and the fragment is shared state that supplies the
 * trackers and receives a refresh flag on some clicks.
 */
package com.valneno.module.course.main.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.blankj.utilcode.util.ResourceUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.main.JDCourseMainFragment
import com.valneno.module.course.main.model.JDCourseMainCourseData
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdCourseMainItemUniCourseBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.span.QMUIMarginImageSpan

/**
 * Every row inflates the same layout. The fragment reference is kept for its exposure objects and
 * its refresh flag.
 */
class JDCourseMainMoreItemAdapter(private val fragment: JDCourseMainFragment) :
    BaseQuickAdapter<JDCourseMainCourseData.Course,
        BaseViewHolder>(R.layout.jd_course_main_item_uni_course) {

    /**
     * Read on every bind and every click. Only the exact value "middleCourse2" selects
     * course_genre and ops_2033; null or any other value gives course_subject and ops_2034.
     */
    var type: String? = null

    override fun convert(helper: BaseViewHolder, item: JDCourseMainCourseData.Course?) {
        // A null item returns at once, so the recycled row keeps whatever the previous bind put in
        // it.
        item ?: return
        // Captured at bind time, so the click listener reports this position rather than the row's
        // position at click time.
        val position = helper.adapterPosition

        // 神策曝光
        val jdSensorEventName =
            if (type == "middleCourse2") "course_genre" else "course_subject"
        fragment.sensorExposure.exposure2(helper.itemView, jdSensorEventName, item.course_name)

        // 运营位曝光
        val opsId = if (type == "middleCourse2") "ops_2033" else "ops_2034"
        fragment.exposure.display(helper.itemView, opsId, position, item.course_id, "course")

        val binding = helper.itemView.findBinding<JdCourseMainItemUniCourseBinding>()

        // 角标
        binding.imgCornerMark.loadImage(item.corner_mark, placeholder = 0)
        // Each section below sets visibility in every branch because rows are recycled, and a view
        // hidden for one course would otherwise stay hidden for the next.
        binding.imgCornerMark.visibility = if (item.corner_mark.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 标题
        binding.titleView.text = SpannableStringBuilder().apply {
            // For a diploma course a one-character placeholder is prepended and covered by the
            // certificate drawable, so the icon sits inline before the course name and wraps with
            // the text.
            if (item.hasDiploma()) {
                append(
                    SpannableString("A").also {
                        ResourceUtils.getDrawable(R.drawable.jd_course_main_certificate).run {
                            // An image span draws its drawable at the drawable's bounds, so they
                            // are set to the intrinsic size before the span is built.
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                            it.setSpan(
                                QMUIMarginImageSpan(this, -100, 0, 3.dp2px()),
                                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                )
            }
            append(item.course_name)
        }
        binding.imageView.loadImage(item.index_image_url)

        // 开课时间、课时、学习人数
        binding.desView.text = StringBuilder().also {
            // Example: with start "S", chapters "T" and learners "L" the text is "S\nT  L"; with
            // only chapters set it is "T" followed by two spaces.
            if (!item.start_time_str.isNullOrBlank()) {
                it.append(item.start_time_str).append("\n")
            }
            if (!item.time_or_chapters.isNullOrBlank()) {
                it.append(item.time_or_chapters).append("  ")
            }
            if (!item.learn_no_str.isNullOrBlank()) {
                it.append(item.learn_no_str)
            }
        }

        // 媒介形式
        when (item.media_type) {
            "1" -> {
                binding.textCourseMediaType.visibility = View.VISIBLE
                binding.textCourseMediaType.text = "音频"
            }
            "2" -> {
                binding.textCourseMediaType.visibility = View.VISIBLE
                binding.textCourseMediaType.text = "视频"
            }
            else -> {
                // Any media type other than "1" or "2", null included, hides the label.
                binding.textCourseMediaType.visibility = View.GONE
            }
        }

        // 价格
        item.defaultPriceInfo?.also { defaultPriceInfo ->
            binding.priceLayout.visibility = View.VISIBLE
            // Without a member price, the default price's type picks the layout. Type 90 passes a
            // suffix, 91 passes a prefix, 5 passes neither, and 1 and 4 use the flash and team
            // layouts. Any other type falls back to the default layout with the server's intro and
            // ending texts.
            item.memberPriceInfo ?: run {
                when (defaultPriceInfo.type) {
                    90 -> setNormalPrice(binding, defaultPriceInfo, null, "起")
                    91 -> setNormalPrice(binding, defaultPriceInfo, "定金", null)
                    1 -> setFlashPrice(binding, defaultPriceInfo)
                    5 -> setNormalPrice(binding, defaultPriceInfo, null, null)
                    4 -> setTeamPrice(binding, defaultPriceInfo)
                    else -> setDefaultPrice(binding, defaultPriceInfo, defaultPriceInfo.default_text, defaultPriceInfo.default_suffix)
                }
            }
            // With a member price, the normal layout shows the default price using the default
            // texts as prefix and suffix. The member price itself goes in its own row further
            // down.
            item.memberPriceInfo?.also {
                setNormalPrice(binding, defaultPriceInfo, defaultPriceInfo.default_text, defaultPriceInfo.default_suffix)
            }
        } ?: run {
            // A missing default price hides the whole price area, even when a member price exists.
            binding.priceLayout.visibility = View.GONE
        }

        // 定金模式
        if (item.depositPriceIfo != null) {
            // The row needs both type 8 and a non-empty remark. This section runs after the price
            // helpers and sets the row's visibility in every branch, so its choice is the one left
            // on screen.
            if (item.depositPriceIfo?.type == 8) {
                if (!item.depositPriceIfo?.remark_text.isNullOrEmpty()) {
                    binding.layoutDeposit.visibility = View.VISIBLE
                    binding.textDeposit.text = item.depositPriceIfo?.remark_text
                } else {
                    binding.layoutDeposit.visibility = View.GONE
                }
            } else {
                binding.layoutDeposit.visibility = View.GONE
            }
        } else {
            binding.layoutDeposit.visibility = View.GONE
        }

        // 会员模式
        item.memberPriceInfo?.also {
            binding.layoutVipPrice.visibility = View.VISIBLE
            // Formatted the same way as every other price here, with ¥ in front.
            binding.memberPriceView.text = "¥" + FormatUtil.formatPrice(it.price)
        } ?: run {
            binding.layoutVipPrice.visibility = View.GONE
        }

        // 开课倒计时
        val surplus = item.localFlashEndTime - System.currentTimeMillis()
        if (surplus > 0) {
            binding.readyOpenTimeView.visibility = View.VISIBLE
            binding.desView.visibility = View.GONE
            binding.readyOpenTimeView.setTime(surplus, "后开课")
        } else {
            binding.readyOpenTimeView.visibility = View.GONE
            binding.desView.visibility = View.VISIBLE
        }

        // 点击页面事件
        binding.root.onClick {
            val jdSensorEventName =
                if (type == "middleCourse2") "course_genre" else "course_subject"
            QSTrackerSensorsClick.trackButtonClick(it, jdSensorEventName) {
                put("content", item.course_name)
            }
            QSTrackerClick.trackAppOpsClick(it, opsId, item.course_id, "course", position)
            QSRouters.build(it.context).navigation(item.course_url)
            // Only courses needing a timer set the fragment's flag; this adapter never clears it.
            if (item.isNeedTimer()) {
                fragment.isRefreshFlash = true
            }
        }
    }

    /**
     * Shows the normal layout and hides the other three. A null or blank prefix or suffix hides
     * its text view instead of showing it empty. Unlike the other helpers it leaves the deposit
     * row untouched.
     */
    private fun setNormalPrice(
        binding: JdCourseMainItemUniCourseBinding,
        info: JDCourseMainCourseData.Course.PriceInfo,
        prefixText: String?,
        suffixText: String?,
    ) {
        binding.layoutNormalPrice.visibility = View.VISIBLE
        binding.layoutTeam.visibility = View.GONE
        binding.layoutFlash.visibility = View.GONE
        binding.layoutDefault.visibility = View.GONE
        binding.textItemCoursePrice.text = "¥" + FormatUtil.formatPrice(info.price)
        if (prefixText.isNullOrBlank()) {
            binding.textItemCourseType.visibility = View.GONE
        } else {
            binding.textItemCourseType.visibility = View.VISIBLE
            binding.textItemCourseType.text = prefixText
        }
        if (suffixText.isNullOrBlank()) {
            binding.textItemPriceMoreTag.visibility = View.GONE
        } else {
            binding.textItemPriceMoreTag.visibility = View.VISIBLE
            binding.textItemPriceMoreTag.text = suffixText
        }
    }

    /**
     * Shows only the team layout with the formatted price and uses no prefix or suffix.
     */
    private fun setTeamPrice(
        binding: JdCourseMainItemUniCourseBinding,
        info: JDCourseMainCourseData.Course.PriceInfo
    ) {
        binding.layoutNormalPrice.visibility = View.GONE
        binding.layoutTeam.visibility = View.VISIBLE
        binding.layoutFlash.visibility = View.GONE
        binding.layoutDefault.visibility = View.GONE
        binding.layoutDeposit.visibility = View.GONE
        binding.textItemCourseTeamPrice.text = "¥" + FormatUtil.formatPrice(info.price)
    }

    /**
     * Works like the team helper, but for the flash layout.
     */
    private fun setFlashPrice(
        binding: JdCourseMainItemUniCourseBinding,
        info: JDCourseMainCourseData.Course.PriceInfo
    ) {
        binding.layoutNormalPrice.visibility = View.GONE
        binding.layoutTeam.visibility = View.GONE
        binding.layoutFlash.visibility = View.VISIBLE
        binding.layoutDefault.visibility = View.GONE
        binding.layoutDeposit.visibility = View.GONE
        binding.textItemCourseFlashPrice.text = "¥" + FormatUtil.formatPrice(info.price)
    }

    /**
     * Shows only the default layout. The intro and ending texts follow the same blank-hides rule
     * as setNormalPrice.
     */
    private fun setDefaultPrice(
        binding: JdCourseMainItemUniCourseBinding,
        info: JDCourseMainCourseData.Course.PriceInfo,
        prefixText: String?,
        suffixText: String?,
    ) {
        binding.layoutNormalPrice.visibility = View.GONE
        binding.layoutTeam.visibility = View.GONE
        binding.layoutFlash.visibility = View.GONE
        binding.layoutDefault.visibility = View.VISIBLE
        binding.layoutDeposit.visibility = View.GONE
        binding.textDefaultPrice.text = "¥" + FormatUtil.formatPrice(info.price)
        if (prefixText.isNullOrBlank()) {
            binding.textDefaultIntro.visibility = View.GONE
        } else {
            binding.textDefaultIntro.visibility = View.VISIBLE
            binding.textDefaultIntro.text = prefixText
        }
        if (suffixText.isNullOrBlank()) {
            binding.textDefaultPriceEnd.visibility = View.GONE
        } else {
            binding.textDefaultPriceEnd.visibility = View.VISIBLE
            binding.textDefaultPriceEnd.text = suffixText
        }
    }
}
