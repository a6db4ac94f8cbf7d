/*
 * Shows the detail of one message in this consult module: the sender, date, receiver greeting,
 * body text split into paragraphs, and a stamp image picked by style. The detail either arrives
 * whole as the "detail" extra or is loaded through the view model by the "id" extra, and both
 * paths end in setData. The companion start method is the entry point, and it can require a
 * safety-code check before the screen opens. Showing the detail also fires a read-marking request
 * and wires a button that navigates to the chat route.
 */
package com.valneno.module.consult.ai_message.detail

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.ai_message.list.JDConsultAiMessageVM
import com.valneno.module.consult.ai_message.list.model.JDConsultAiMessageListData.JDConsultAiMessageListVo
import com.valneno.module.consult.archives.viewmodel.JDConsultSafetyCodeHelper
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdConsultAiMessageDetailBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.sp2px
import com.open.qskit.extension.taskUi
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.router.navigation
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.DateUtils

class JDConsultAiMessageDetailActivity: JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        /**
         * Opens the screen straight away only when the bundle's "ignoresafecode" flag is true;
         * otherwise opening waits for the callback passed to
         * JDConsultSafetyCodeHelper.callByFreud.
         */
        fun start(request: QSRouterRequest) {
            val context = request.context
            val bundle = request.bundle
            fun function() {
                // The whole request bundle is copied, so the "detail" and "id" extras reach
                // onViewCreated unchanged.
                val intent = Intent(context, JDConsultAiMessageDetailActivity::class.java)
                intent.putExtras(bundle)
                context.show(intent, QSAnimType.Fade)
            }
            // Open directly when the safety code check is to be skipped
            if (request.bundle.getBoolean("ignoresafecode",false)){
                function()
            }else{
                JDConsultSafetyCodeHelper().callByFreud(context) {
                    function()
                }
            }
        }
    }

    override fun isEnableSkin(): Boolean = true

    override fun isNeedElevation(): Boolean = false

    private val binding by lazyCreateBinding(JdConsultAiMessageDetailBinding::class.java, this)

    /**
     * Filled from the intent or from a successful load, and read by setData.
     */
    private var detail: JDConsultAiMessageListVo? = null

    /**
     * May be null, in which case loadDetail requests with an empty string and the tracking URL
     * contains the text "null".
     */
    private val id by lazy { intent.getStringExtra("id") }

    private val vm by viewModels<JDConsultAiMessageVM>()

    private val trackHelper = JDConsultTrackHelper(this)

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding.navLeftBack.onClick {
            doOnBackPressed()
        }
        val data = intent.getParcelableExtra<JDConsultAiMessageListVo>("detail")
        this.detail = data

        // A passed detail without content counts as incomplete and triggers a fetch; tapping the
        // status view repeats the fetch.
        if (data?.content.isNullOrEmpty()) {
            binding.vStatus.onClick {
                loadDetail()
            }
            loadDetail()
        } else {
            setData()
        }

    }


    private fun loadDetail() {
        // The status view is driven by UiStatusStateCallback, and only on success is the result
        // stored and rendered.
        vm.detail(id ?: "").taskUi {
            addCallback(UiStatusStateCallback(binding.vStatus))
            onSuccess {
                detail = it
                setData()
            }
        }
    }

    private fun setData() {
        val detail = detail ?: return
        // A setRead request goes out only when status is 1 and an id exists; its result is not
        // observed.
        if (detail.status == 1 && detail.id != null) {
            vm.setRead(detail.id).subscribe()
        }
        // Goes through the setTitle override below, so the custom nav title shows it as well.
        title = detail.sender + "来信"
        binding.navTips.text = detail.desc
        binding.btnChatNew.onClick {
            trackHelper.trackButtonClick("continue")
            trackHelper.trackSelfActionClick(it, null, null, "continue")
            it.navigation("/artificial/chat?channel=consult&jdxl_utm_source=continue_talk")
        }
        setStyle(detail.style)
        val time = DateUtils.mill2Date(System.currentTimeMillis(), "yyyy")
        // The year is added only when the send year differs from the current four-digit year;
        // otherwise only date and week show, with any missing part rendered as empty.
        if (time != detail.sendYear()) {
            binding.tvDateWeek.text = "${detail.sendYear() ?: ""}.${detail.sendDate() ?: ""} ${detail.sendWeek() ?: ""}"
        } else {
            binding.tvDateWeek.text = "${detail.sendDate() ?: ""} ${detail.sendWeek() ?: ""}"
        }
        // Falls back to a greeting built from the logged-in user's name, or an empty name when no
        // user is present.
        if (detail.userName.isNullOrEmpty()) {
            binding.tvReceiver.text = "Hi，" + JDUserHelper.user()?.name.orEmpty() + "："
        } else {
            binding.tvReceiver.text = detail.userName
        }


        // Each non-empty line becomes its own text view. Empty lines are skipped, but they still
        // advance the index, so for content "\nA\nB" line A sits at index 1 and gets a 20dp top
        // margin, not 18dp.
        detail.content?.split("\n")?.let { it ->
            it.forEachIndexed { index, item ->
                if (item.isNotEmpty()) {
                    val tv = QSSkinTextView(this)
                    tv.setSkinTextColor(0xFF191919, 0xFFFFFFFF)
                    tv.setLineSpacing(10.sp2px().toFloat(), 1f)
                    tv.text = item
                    tv.setTextSize(15f)
                    val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    lp.topMargin = (if (index == 0) 18 else 20).dp2px()
                    binding.textContent.addView(tv, lp)
                }
            }
        }
        binding.senderName.text = detail.sender
    }

    /**
     * Keeps the activity title and the on-screen navigation title in step, since the top bar is
     * disabled.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.navTitle.text = title
    }

    private fun setStyle(style: Int?) {
        // Styles 2 to 5 pick their matching light and dark stamps; null or any other value falls
        // back to the style-1 pair.
        when (style) {
            2 -> {
                binding.ivDogStamp.setSkinSrc(
                    R.drawable.jd_cosnult_ai_msg_detail_dog_2_light,
                    R.drawable.jd_cosnult_ai_msg_detail_dog_2_dark
                )
            }

            3 -> {
                binding.ivDogStamp.setSkinSrc(
                    R.drawable.jd_cosnult_ai_msg_detail_dog_3_light,
                    R.drawable.jd_cosnult_ai_msg_detail_dog_3_dark
                )
            }

            4 -> {
                binding.ivDogStamp.setSkinSrc(
                    R.drawable.jd_cosnult_ai_msg_detail_dog_4_light,
                    R.drawable.jd_cosnult_ai_msg_detail_dog_4_dark
                )
            }

            5 -> {
                binding.ivDogStamp.setSkinSrc(
                    R.drawable.jd_cosnult_ai_msg_detail_dog_5_light,
                    R.drawable.jd_cosnult_ai_msg_detail_dog_5_dark
                )
            }

            else -> {
                binding.ivDogStamp.setSkinSrc(
                    R.drawable.jd_cosnult_ai_msg_detail_dog_1_light,
                    R.drawable.jd_cosnult_ai_msg_detail_dog_1_dark
                )
            }
        }
    }

    /**
     * Values reported to the screen auto-tracker for this page; the page URL embeds the message
     * id.
     */
    override fun getTrackPageId(): String = "freud_letter_detail"
    override fun getTrackPageName(): String = "Freud来信-详情页"
    override fun getTrackPageItemType(): String = "ai"
    override fun getTrackPageUrl(): String?
        = "/artificial/letters/${id}"
}
