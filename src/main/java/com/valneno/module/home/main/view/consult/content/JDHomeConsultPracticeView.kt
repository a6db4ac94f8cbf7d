/*
 * Shows a home-screen card for the day's practice: an optional journey row above a list of content
 * items, filled by setData from JDHomeConsultData. setData must run before clicks can do anything
 * useful, because the two click handlers set up in init read the cached todayPractice at click
 * time. The nested MediaAdapter draws the item rows and their connecting lines. It also builds the
 * item navigation URLs. setData keeps the adapter's progressId and haveJourney in step with the
 * journey row on each call.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeConsultContentPracticeViewBinding
import com.valneno.smileback.databinding.JdHomeMainConsultPracticeItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import java.net.URLEncoder

class JDHomeConsultPracticeView(
    context: Context,
    attr: AttributeSet? = null
) :
    QSSkinLinearLayout(context, attr) {

    /**
     * The two-argument inflate attaches the inflated views directly under this LinearLayout rather
     * than returning a separate root.
     */
    private val binding = JdHomeConsultContentPracticeViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Set only by setData. Both click handlers read it when tapped, so they always act on the
     * latest data.
     */
    private var todayPractice: JDHomeConsultData.ToadyPractice? = null

    init {
        orientation = VERTICAL
        setSkinBackgroundRes(R.drawable.jd_home_consult_card_rect, R.drawable.jd_home_consult_card_rect_dark)
        binding.layoutPracticeDetail.onClick {
            QSTrackerClick.track(it, "more_exercise") {
                putItemId(todayPractice?.pushUrl)
            }
            QSTrackerSensorsClick.trackButtonClick(it, "more_exercise")
            val pushUrl = todayPractice?.pushUrl
            if (!pushUrl.isNullOrEmpty()) {
                val path = Uri.parse(pushUrl)
                // A push URL such as /consultation?tabIndex=1 first posts an anchor event carrying
                // tab index 1 and the progress id, then navigates.
                if (path.path == "/consultation" && path.getQueryParameter("tabIndex") == "1") {
                    QSRxBus.post(JDHomeConsultData.JDHomeConsultAnchorEvent(1, todayPractice?.progressId))
                }
                it.navigation(pushUrl)
            }
        }
        binding.layoutJourneyInfo.onClick {
            QSTrackerClick.track(it, "mental_exercise")

            QSTrackerSensorsClick.trackButtonClick(it, "mental_exercise") {
                put("content", "journey")
                put("title", todayPractice?.journeyInfo?.journeyName)
                put("order", 1)
                // Status is 2 when there is no progress id and 1 when there is one; MediaAdapter
                // reports item clicks the same way.
                put("status", if (todayPractice?.progressId.isNullOrEmpty()) 2 else 1)
            }

            it.navigation(todayPractice?.journeyInfo?.pushUrl)
        }
    }

    /**
     * Hides the whole card and drops the adapter when todayPractice is null, or when it has
     * neither a journey nor any contents. Otherwise it fills the header, the journey row and the
     * content list.
     */
    fun setData(data: JDHomeConsultData) {
        todayPractice = data.todayPractice
        todayPractice?.let {
            val journeyInfo = it.journeyInfo

            if (journeyInfo == null && it.contents.isNullOrEmpty()) {
                isVisible = false
                binding.rvContents.adapter = null
                return
            } else {
                isVisible = true
            }
            binding.tvPracticeTitle.text = it.title
            binding.tvPracticeButton.setText(it.buttonText)
            // The "more" detail area appears only when a push URL exists, matching the click
            // handler, which ignores an empty URL.
            binding.layoutPracticeDetail.isVisible = !it.pushUrl.isNullOrEmpty()

            if (journeyInfo == null) {
                binding.layoutJourneyInfo.isVisible = false
            } else {
                binding.layoutJourneyInfo.isVisible = true
                if (journeyInfo.completedStatus == true) {
                    binding.practicePointView.setBorderWidth(0)
                    binding.practicePointView.setSkinBorderColor(0, 0)
                    binding.practicePointView.setSkinBackgroundColor(0x66ECBDBD, 0x66ECBDBD)
                } else {
                    binding.practicePointView.setBorderWidth(2.dp2px())
                    binding.practicePointView.setSkinBorderColor(0x29171D33, 0x29FFFFFF)
                    binding.practicePointView.setSkinBackgroundColor(0, 0)
                }
                binding.ivPracticeIcon.loadImage(journeyInfo.icon)
                binding.tvPracticeName.text = journeyInfo.journeyName

                // Example: subtitle "A", stageCount 3, count 0 gives "A · 3阶段". Null subtitle,
                // stageCount 2, count 5 gives "2阶段5节", with no separator.
                val practiceDesc = StringBuilder(journeyInfo.subtitle ?: "")
                if (practiceDesc.isNotEmpty()) {
                    practiceDesc.append(" · ")
                }
                if ((journeyInfo.stageCount ?: 0) > 0) {
                    practiceDesc.append(journeyInfo.stageCount)
                    practiceDesc.append("阶段")
                }
                if ((journeyInfo.count ?: 0) > 0) {
                    practiceDesc.append(journeyInfo.count)
                    practiceDesc.append("节")
                }
                binding.tvPracticeDesc.text = practiceDesc.toString()
            }

            // The separator under the journey row is needed only when content rows follow it.
            binding.practiceLineBottom.isVisible = journeyInfo != null && !it.contents.isNullOrEmpty()
            if (it.contents.isNullOrEmpty()) {
                binding.rvContents.isVisible = false
                binding.rvContents.adapter = null
            } else {
                binding.rvContents.isVisible = true
                (binding.rvContents.adapter as? MediaAdapter)?.let { adapter ->
                    adapter.progressId = it.progressId
                    adapter.haveJourney = journeyInfo != null
                    adapter.submitList(it.contents)
                    return
                }
                binding.rvContents.adapter = MediaAdapter(it.contents, it.progressId, journeyInfo != null)
            }
        } ?: kotlin.run {
            isVisible = false
            binding.rvContents.adapter = null
        }
    }

    /**
     * progressId and haveJourney are vars so setData can update a live adapter. Click handlers and
     * row binding read them at use time.
     */
    private class MediaAdapter(
        data: List<JDHomeConsultData.Content>?,
        var progressId: String?,
        var haveJourney: Boolean
    ) :
        BaseSingleTypeAdapter<JDHomeConsultData.Content, JdHomeMainConsultPracticeItemBinding>(data) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdHomeMainConsultPracticeItemBinding
        ) {
            // Registered once per view holder. The handler reads progressId when clicked, so later
            // setData updates still apply.
            bindClick(holder) { view, data, position ->
                QSTrackerClick.track(view, "mental_exercise")

                QSTrackerSensorsClick.trackButtonClick(view, "mental_exercise") {
                    put("content", data.section)
                    put("title", data.title)
                    put("order", position + 1)
                    put("status", if (progressId.isNullOrEmpty()) 2 else 1)
                }

                // Without a progress id the item address is opened as is. With one, the address is
                // wrapped so the target gets both the address and the progress.
                if (progressId.isNullOrEmpty()) {
                    view.navigation(data.address)
                } else {
                    // Pass the original address and the progress id along as query parameters
                    data.address?.let { url ->
                        val urlBuilder = StringBuilder(url)
                        // Picks the separator so the extra parameters extend any existing query
                        // instead of starting a second one.
                        if (url.contains("?")) {
                            urlBuilder.append("&")
                        } else {
                            urlBuilder.append("?")
                        }
                        // Example: address "/lesson?a=1" with progressId "p" becomes
                        // "/lesson?a=1&key=%2Flesson%3Fa%3D1&progressId=p". The address is
                        // form-encoded, but progressId is appended as is.
                        urlBuilder.append("key=")
                            .append(URLEncoder.encode(url, "UTF-8"))
                            .append("&")
                            .append("progressId=")
                            .append(progressId)

                        QSRouters.build(view.context)
                            .navigation(urlBuilder.toString())
                    }
                }

            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdHomeMainConsultPracticeItemBinding,
            item: JDHomeConsultData.Content,
            position: Int
        ) {
            if (item.isComplete()) {
                binding.pointView.setBorderWidth(0)
                binding.pointView.setSkinBorderColor(0, 0)
                binding.pointView.setSkinBackgroundColor(0x66ECBDBD, 0x66ECBDBD)
            } else {
                binding.pointView.setBorderWidth(2.dp2px())
                binding.pointView.setSkinBorderColor(0x29171D33, 0x29FFFFFF)
                binding.pointView.setSkinBackgroundColor(0, 0)
            }
            // The first row shows its divider and top line only when a journey row sits above it;
            // every later row always shows both.
            binding.ivDivider.isVisible = position > 0 || haveJourney
            if (position == 0) {
                binding.lineTop.isVisible = haveJourney
            } else {
                binding.lineTop.isVisible = true
            }
            // The last row hides its bottom line. Example: three items without a journey means row
            // 0 has no top line and row 2 has no bottom line.
            binding.lineBottom.isVisible = position != itemCount - 1

            binding.tvMediaType.text = item.typeCn()
            binding.tvMediaTitle.text = item.title
        }
    }
}
