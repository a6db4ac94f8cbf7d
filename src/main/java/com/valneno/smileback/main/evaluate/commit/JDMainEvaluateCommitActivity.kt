/*
 * Provides a screen for writing and submitting an evaluation of one object, identified by intent
 * extras. onViewCreated reads the extras, wires the buttons and calls refresh(), which loads a
 * JDMainEvaluateConfig through vm and hands it to initUI; initUI builds the star dimensions, the
 * text box, the anonymous checkbox, the reward copy and the tag groups. A text watcher sends every
 * edit through textChanged, which updates the hint, the counter, the reward hint and the look of
 * the submit button. Tag chip clicks fill mTagTitleList, and commit() validates the input, builds
 * a JDMainEvaluateCommit from the stars, text, selected tags and anonymous flag, and on success
 * posts JDEvaluateEvent before the integral dialog closes the page.
 */
package com.valneno.smileback.main.evaluate.commit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.integral.common.JDIntegralCommonReceiveDialogHelper
import com.valneno.smileback.R
import com.valneno.smileback.app.config.JDAppSkinConfig
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.main.evaluate.JDMainEvaluateVM
import com.valneno.smileback.main.evaluate.view.TextLengthFilterUtils
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.show
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.span.QMUIMarginImageSpan
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.jd_main_evaluate_commit_activity.*
import org.greenrobot.eventbus.EventBus

/**
 * 评价提交页面
 */
class JDMainEvaluateCommitActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    /**
     * Set from intent extras in onViewCreated, where a missing extra becomes "", so after that
     * point these fields are never null.
     */
    private var businessType: String? = null
    private var objectId: String? = null
    private var objectName: String? = null

    /**
     * Runs both requests made by this screen: the config load in refresh() and the submit in
     * commit().
     */
    private val vm = JDMainEvaluateVM()
    private var adapter: TagAdapter? = null
    /**
     * Holds 500 until a config loads, then content_word_num; the input filter, the counter and
     * commit's length check all read this value.
     */
    private var maxText: Int = 500

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDAppSkinConfig::class.java
    }

    /**
     * Stays null until the first successful load; while null, checkCommitButtonColor and commit
     * treat the text as not required.
     */
    private var config: JDMainEvaluateConfig? = null
    /**
     * Holds the tags selected across all groups. TagAdapter chip clicks add and remove entries,
     * and commit() keeps only the tags found here.
     */
    val mTagTitleList = mutableListOf<TagTitleData>()

    override fun onCreateViewId(): Int? {
        return R.layout.jd_main_evaluate_commit_activity
    }

    /**
     * Order matters: the extras must be read before refresh(), because the config request and the
     * tracking both use objectId.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        businessType = intent.getStringExtra(KEY_TYPE) ?: ""
        objectId = intent.getStringExtra(KEY_ID) ?: ""
        objectName = intent.getStringExtra(KEY_NAME) ?: ""

        backBt.setImageResource(R.drawable.qs_left)
        backBt.skin { tintColor(R.attr.jd_main_evaluate_title_bar_icon) }
        backBt.onClick {
            onBackPressed()
        }
        submitBt.onClick {
            JDTrackButtonClick.track(
                this,
                "提交评价",
                objectId ?: "",
                title.toString(),
                ""
            )
            // 提交
            commit()
        }

        // Tapping the status view retries the config load, which is the only way to recover after
        // showFail.
        main_evaluate_commit_status_view.onClick {
            refresh()
        }
        refresh()
        // 解决编辑区滚动问题
        main_evaluate_content_view.setOnTouchListener { v: View, event: MotionEvent ->
            if (v.id == R.id.main_evaluate_content_view) {
                if (canVerticalScroll(main_evaluate_content_view)) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false keeps the EditText's own touch handling (cursor, selection,
            // scrolling) working.
            false
        }
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private fun canVerticalScroll(editText: EditText): Boolean {
        // True only when lineCount exceeds maxLines; with, say, 8 lines and maxLines 5, the text
        // can scroll inside the box.
        return editText.lineCount > editText.maxLines
    }

    /**
     * Back never leaves at once: the confirm dialog's exit button dismisses the dialog and then
     * calls dismiss() on the activity, while the other button only closes the dialog.
     */
    override fun doOnBackPressed() {
        JDCenterDialogBuilder(this)
            .setTitle(StringUtils.getString(R.string.jd_main_evaluate_quit_tip))
            .setCancelBtn("留下") {
                // 留下
                it.dismiss()
            }
            .setConfirmBtn("退出") {
                it.dismiss()
                dismiss()
            }
            .setShowClose(false)
            .build()
            .show()
    }

    private fun refresh() {
        // onStart shows the loading state. A successful reply with null data hides the loading
        // state but builds nothing, and a failure leaves the fail state up until it is tapped.
        vm.config(objectId, object : JDObserver<JDMainEvaluateConfig>() {
            override fun onStart() {
                super.onStart()
                main_evaluate_commit_status_view.showLoading()
            }

            override fun onSuccess(data: JDMainEvaluateConfig?) {
                main_evaluate_commit_status_view.hideLoading()
                data?.let { initUI(it) }
            }

            override fun onFail(error: Throwable) {
                main_evaluate_commit_status_view.showFail()
            }
        })
    }

    /**
     * May run again after a retry; the adapter is reused, but the other setup steps run again each
     * time.
     */
    private fun initUI(data: JDMainEvaluateConfig) {

        config = data

        // 最大字数
        maxText = data.content_word_num

        main_evaluate_title_view.text = data.top_copy
        val lineCount = main_evaluate_title_view.lineCount
        // The title is centered only when it fits on one line, and it keeps its layout gravity
        // otherwise.
        if (lineCount == 1) {
            main_evaluate_title_view.gravity = Gravity.CENTER
        }

        // 维度打星
        main_evaluate_dimension_star_layout.setData(data)

        // 展示内容
        if (data.content_display == true) {

            // The image span replaces the first character of the copy, so that character is drawn
            // as the icon. The " " fallback gives the span a character to sit on when the copy is
            // null or empty.
            val ss = SpannableString(data.content_copy?.takeIf { it.isNotEmpty() } ?: " ")

            // The drawable goes into the image span that replaces the first character of the copy,
            // so the hint opens with the write icon.
            val d: Drawable = ResourceUtils.getDrawable(R.drawable.jd_main_evaluate_icon_write)
            d.setBounds(0, dp2px(1), d.intrinsicWidth, d.intrinsicHeight)
            val imageSpan = QMUIMarginImageSpan(d, -100, 0, dp2px(3))
            ss.setSpan(
                imageSpan, 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            hintText.append(ss)

            // 最大字数
            val inputFilters = arrayOfNulls<InputFilter>(1)
            // Limits input to maxText characters and passes TextLengthFilterUtils the message to
            // show when the limit is hit.
            inputFilters[0] = TextLengthFilterUtils(maxText, "文字评价最多" + maxText + "字哦")
            main_evaluate_content_view.filters = inputFilters as Array<InputFilter>
            main_evaluate_content_view.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit, including the strip of a leading blank done inside textChanged,
                    // comes back through here.
                    textChanged(data)
                }
            })

            main_evaluate_content_view.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        LogUtils.e("---" + textEvaluateCoupon.top)
                        // On focus the scroll view moves so textEvaluateCoupon is at the top,
                        // keeping the reward copy and the text box in view above the keyboard.
                        scrollEvaluate.scrollTo(0, textEvaluateCoupon.top)
                    }
                }

            })

            // Runs once before any typing so the hint, counter and button start out matching an
            // empty box.
            textChanged(data)
        } else {
            // When content is not displayed, the text box and counter are hidden, and
            // checkCommitButtonColor and commit skip the text checks.
            main_evaluate_content_layout.visibility = View.GONE
            main_evaluate_num_view.visibility = View.GONE
        }

        // 匿名
        main_evaluate_checkbox_view.visibility =
            if (data.anonymous == true) View.VISIBLE else View.GONE
        // The checkbox drawable and its listener are set only when the checkbox is shown; commit
        // reads isChecked only in that case.
        if (main_evaluate_checkbox_view.visibility == View.VISIBLE) {
            if (QSSkinManager.isDarkSkin(this)) {
                main_evaluate_checkbox_view?.buttonDrawable = AppCompatResources.getDrawable(
                    this,
                    R.drawable.jd_main_evaluate_checkbox_dark
                )
            } else {
                main_evaluate_checkbox_view?.buttonDrawable = AppCompatResources.getDrawable(
                    this,
                    R.drawable.jd_main_evaluate_checkbox
                )
            }
            main_evaluate_checkbox_view?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    main_evaluate_checkbox_view?.skin { textColor(R.attr.jd_main_evaluate_main_text) }
                } else {
                    main_evaluate_checkbox_view?.skin { textColor(R.attr.jd_main_evaluate_main_text_gray) }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        }

        // 显示评价奖励文案
        if (data.reward_info != null && data.reward_info?.reward_copy != null
            && !data.reward_info?.reward_copy?.isBlank()!!
            && (data.reward_info?.reward_for_submit == true || data.reward_info?.reward_for_selection == true)
        ) {
            // Shown only when reward_copy is non-blank and either reward_for_submit or
            // reward_for_selection is true.
            textEvaluateCoupon.visibility = View.VISIBLE
            textEvaluateCoupon.text = setSpanColorStr(
                data.reward_info?.reward_copy,
                data.reward_info?.bolds,
                Color.parseColor("#E64C4C")
            )

        } else {
            textEvaluateCoupon.visibility = View.GONE
        }
        tagTitle.text = data.dimension_title ?: ""
        // The adapter is made once and reused, so a retry only swaps the data through setNewData.
        if (adapter == null) {
            adapter = TagAdapter()
            rvTag.adapter = adapter
        }
        adapter?.setNewData(data.tag_infos)
    }

    /**
     * 设置输入框HINT
     */
    private fun setEditTextHint(data: JDMainEvaluateConfig) {
        // The custom hint is a separate view that sits over the empty EditText, so its visibility
        // alone is toggled.
        hintText.visibility = View.VISIBLE
    }

    private fun textChanged(data: JDMainEvaluateConfig) {
        // The hint shows only while the box is empty and hides as soon as there is a character.
        if (main_evaluate_content_view?.text?.length == 0) {
            // 设置自定义的hint
            setEditTextHint(data)
        } else {
            hintText.visibility = View.GONE
        }
        if (main_evaluate_content_view?.text?.startsWith(" ", true) == true
            || main_evaluate_content_view?.text?.startsWith("\n", true) == true
        ) {
            // Removes one leading space or newline. Replacing the Editable calls afterTextChanged
            // again, so a run of leading blanks is stripped one character per call until the text
            // starts with something else.
            main_evaluate_content_view?.text?.replace(
                0, 1, ""
            )
        }
        // Runs after the strip, so the counter and the button see the trimmed length.
        checkRightEndButtonLength(data)
        checkCommitButtonColor()
    }

    /**
     * 根据输入字数更新右侧的奖励提示文案和字数显示
     */
    private fun checkRightEndButtonLength(data: JDMainEvaluateConfig) {
        // Counts every character, including spaces and newlines after the first character.
        val length: Int = main_evaluate_content_view?.length() ?: 0
        textEvaluateChange.setTextColor(Color.parseColor("#7d7e80"))


        // Without reward_info the counter shows characters left (maxText − length), and with it,
        // characters typed.
        if (data.reward_info != null ) {
            var rewardWords = 0
            if (data.reward_info!!.evaluate_reward_config != null && data.reward_info!!.evaluate_reward_config!!.submit_reward != null) {
                rewardWords =
                    data.reward_info!!.evaluate_reward_config!!.submit_reward!!.reward_words ?: 0
            }
            // The reward hint shows only when reward_words is above zero and reward_for_submit is
            // true.
            val canShowContent =
                rewardWords > 0 && data.reward_info?.reward_for_submit == true
            if (canShowContent) {
                textEvaluateChange.visibility = View.VISIBLE
                this.line.visibility = View.VISIBLE
                rewardWords = data.reward_info?.evaluate_reward_config?.submit_reward?.reward_words ?: 0

                // With maxText 500 and rewardWords 15, the branches are: 0 characters asks for
                // more than 15; 1–14 asks for the remainder; 15–449 says the reward is earned;
                // 450–499 counts down what is left; 500 and up says the limit is reached.
                if (length == 0) {
                    textEvaluateChange.text = ("超过" + rewardWords + "字可享优惠")
                    textEvaluateChange.skin { textColor(R.attr.jd_main_evaluate_non_text) }
                } else if (1 <= length && length < rewardWords) {

                    // 再写x字享优惠
                    val moreWordsText =
                        "再写" + (rewardWords - length) + "字享优惠"
                    val builder = SpannableStringBuilder(moreWordsText)
                    //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                    val redSpan = ForegroundColorSpan(Color.parseColor("#ff6868"))
                    // Colors just the number after the two-character prefix; for rewardWords 15
                    // and length 3 the text is "再写12字享优惠", and the span covers indexes 2 to 4,
                    // which is "12".
                    val digitCount: Int = (rewardWords - length).toString().length
                    builder.setSpan(redSpan, 2, 2 + digitCount, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    textEvaluateChange.text = builder
                } else if (rewardWords <= length && length < maxText - 50) {
                    textEvaluateChange.text = ("已获得优惠资格")
                } else if (length < maxText && (maxText - 50) <= length) {
                    textEvaluateChange.text = ("还可再输入" + (maxText - length) + "字")
                } else if (length >= maxText) {
                    textEvaluateChange.text = ("评价字数已达上限")
                    textEvaluateChange.setTextColor(Color.parseColor("#ff6868"))
                }
            } else {
                textEvaluateChange.visibility = View.GONE
                this.line.visibility = View.GONE
            }
            main_evaluate_num_view.text = length.toString()
        } else {
            textEvaluateChange.visibility = View.GONE
            this.line.visibility = View.GONE
            main_evaluate_num_view.text = (maxText - length).toString()
        }
        // A length above maxText matches none of these three branches and keeps the previous
        // color.
        if (length == 0) {
            main_evaluate_num_view.skin { textColor(R.attr.jd_main_evaluate_main_num) }
        } else if (1 <= length && length < maxText) {
            main_evaluate_num_view.skin { textColor(R.attr.jd_main_evaluate_main_num_input) }
        } else if (length == maxText) {
            main_evaluate_num_view.skin { textColor(R.attr.jd_main_evaluate_main_text_red) }
        }
    }

    /**
     * 两个条件都满足，按钮变色
     * 1.打完星
     * 2.文字必填时已输入文字
     */
    fun checkCommitButtonColor() {
        // This only changes the look of the button. commit() checks the same conditions again and
        // shows a toast for the first one that fails.
        var starComplete = main_evaluate_dimension_star_layout.isComplete
        // Text counts against completion only when the config both displays and requires content.
        if (config?.content_display == true && config?.content_required == true && main_evaluate_content_view.length() == 0) {
            // 显示内容 且必填 但是却输入为空
            starComplete = false
        }
        if (starComplete) {
            // 可提交状态
            submitBt?.setSkinTextColor(
                ContextCompat.getColor(this, R.color.jd_main_evaluate_main_text_dark),
                ContextCompat.getColor(this, R.color.jd_main_evaluate_main_text_light)
            )
            submitBt?.setSkinBackgroundColor(
                Color.parseColor("#171D33"),
                Color.parseColor("#F5B9BE")
            )
        } else {
            // 正常状态背景
            submitBt?.setSkinTextColor(Color.parseColor("#FAFAFA"), Color.parseColor("#191919"))
            submitBt?.setSkinBackgroundColor(
                ContextCompat.getColor(this, R.color.jd_main_evaluate_submit_bg_light),
                ContextCompat.getColor(this, R.color.jd_main_evaluate_submit_bg_dark)
            )
        }
    }

    /**
     * An ACTION_DOWN outside the text area hides the keyboard and clears focus, then goes through
     * the normal dispatch. Other events go straight to the window and then to onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(main_evaluate_content_layout, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                dismissKeyboard()
                // Clearing focus after the keyboard is hidden stops the focus listener from
                // scrolling again until the box is tapped.
                if (main_evaluate_content_layout != null) main_evaluate_content_layout.clearFocus()
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * Returns true when the touch is outside the view's window bounds, with the bottom edge pushed
     * down by 30dp. For a view at y=400 and 300px tall, at 3px per dp the bottom is 790, so a
     * touch at y=800 counts as outside. The bounds checks are strict, so a touch exactly on an
     * edge also counts as outside. A null view returns false.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height + SizeUtils.dp2px(30f)
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 提交
     */
    private fun commit() {
        // 打完星才能提交
        val isComplete = main_evaluate_dimension_star_layout.isComplete
        // Checks run in this order: stars, then empty text, then too-long text; the first failure
        // shows a toast and stops.
        if (!isComplete) {
            val msg = StringUtils.getString(R.string.jd_main_evaluate_not_null1, getTypeName())
            QSToastUtil.show(msg)
            return
        }

        // 校验文字是否为空及是否超出字数
        if (config?.content_display == true && config?.content_required == true) {
            val length: Int = main_evaluate_content_view.length()
            if (length == 0) {
                QSToastUtil.show(R.string.jd_main_evaluate_not_null2)
                return
            }
            if (length > maxText) {
                val msg = StringUtils.getString(R.string.jd_main_evaluate_beyond_max, maxText)
                QSToastUtil.show(msg)
                return
            }
        }
        // Groups the selected tags by their config group: each tag in a group is kept only if
        // mTagTitleList contains it, and groups with no kept tags are left out.
        val tagInfos: MutableList<TagInfo> = ArrayList()
        config?.let { eva ->
            eva.tag_infos?.let { tagInfo ->
                for (item in tagInfo) {
                    val tags = mutableListOf<TagTitleData>()
                    item.tags?.let { childTagItem ->
                        for (tag in childTagItem) {
                            if (!mTagTitleList.contains(tag)) continue
                            tags.add(tag)
                        }
                    }
                    if (tags.isNotEmpty()) {
                        tagInfos.add(TagInfo(item.title, tags))
                    }
                }
            }
        }
        LogUtils.e("========$tagInfos")

        val commit = JDMainEvaluateCommit().apply {
            score = main_evaluate_dimension_star_layout.stars
            course_id = objectId
            content =
                main_evaluate_content_view.text.toString()
            dimension_tags = tagInfos
            // anonymous is left unset when the checkbox is hidden, and otherwise sent as 1 or 0.
            if (main_evaluate_checkbox_view.visibility == View.VISIBLE) {
                anonymous = if (main_evaluate_checkbox_view.isChecked) 1 else 0
            }
        }
        // 评价提交
        vm.commit(commit, object : JDObserver<Any>() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog(R.string.jd_main_evaluate_commit_loading)
            }

            override fun onSuccess(data: Any?) {
                hideLoadingDialog()
                // Notifies EventBus subscribers with the business type and object id before the
                // integral dialog is shown.
                EventBus.getDefault().post(JDEvaluateEvent(businessType, objectId))
                // 弹出积分
                checkShowIntegral()
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                // On failure the page stays open with its input intact, so the user can submit
                // again.
                QSToastUtil.show(error.message)
            }
        })
    }

    /**
     * The page is closed only from the dialog helper's callback, not right after the submit
     * succeeds.
     */
    private fun checkShowIntegral() {
        JDIntegralCommonReceiveDialogHelper.showEvaluateCommit(
            this,
            objectId
        ) {
            dismiss()
        }
    }

    private fun getTypeName(): String {
        // Unknown or empty types map to "", so the not-rated toast is formatted with an empty
        // name.
        val id = when (businessType) {
            "course" -> {
                R.string.jd_main_evaluate_type_course
            }
            "consultation" -> {
                R.string.jd_main_evaluate_type_consultation
            }
            "testing" -> {
                R.string.jd_main_evaluate_type_testing
            }
            "article" -> {
                R.string.jd_main_evaluate_type_article
            }
            "live" -> {
                R.string.jd_main_evaluate_type_live
            }
            else -> null
        }
        return if (id != null) {
            StringUtils.getString(id)
        } else ""
    }

    /**
     * The tracking values here are fixed strings; only getTrackPageItemId changes, returning
     * objectId.
     */
    override fun getTrackPageName(): String {
        return "发表评价页"
    }

    override fun getTrackPageId(): String {
        return "course_evaluate_commit"
    }

    override fun getTrackPageUrl(): String {
        return "/evaluate?type=course"
    }

    override fun getTrackPageItemType(): String {
        return "course"
    }

    override fun getTrackPageItemId(): String? {
        return objectId
    }

    /**
     * Shows one row per tag group. Each bind clears the float layout and then adds one chip per
     * tag, so the chip at a given index always belongs to the tag at the same index.
     */
    inner class TagAdapter : BaseQuickAdapter<TagInfo?, BaseViewHolder>(R.layout.jd_main_evaluate_tag_rv_item) {
        override fun convert(helper: BaseViewHolder, item: TagInfo?) {
            if (item == null) return
            val view = helper.itemView
            view.findViewById<QSSkinTextView>(R.id.textItemTitle).text = item.title
            view.findViewById<QMUIFloatLayout>(R.id.floatTag).removeAllViews()
            if (item.tags.isNullOrEmpty()) return
            item.tags?.let {
                for (i in it.indices) {
                    val childView =
                        LayoutInflater.from(mContext).inflate(R.layout.jd_main_evaluate_item_tag, null)
                    val textTag = childView.findViewById<QSSkinTextView>(R.id.textTag)
                    textTag.text = it[i]?.title ?: ""
                    view.findViewById<QMUIFloatLayout>(R.id.floatTag).addView(childView)
                }
            }
            // Each click flips isCheck on the data item, then adds the tag to or removes it from
            // mTagTitleList and restyles the chip to match.
            view.findViewById<QMUIFloatLayout>(R.id.floatTag).children.forEachIndexed { index, view ->
                view.onClick {
                    item.tags?.get(index)?.let {
                        it.isCheck = !it.isCheck
                    }
                    // 选择了
                    if (item.tags?.get(index)?.isCheck == true) {
                        mTagTitleList.add(TagTitleData(item.tags?.get(index)?.title, true))
                        view.findViewById<QSSkinTextView>(R.id.textTag).setSkinTextColor(
                            Color.parseColor("#E64D4D"),
                            Color.parseColor("#E64D4D")
                        )
                        view.findViewById<QSSkinLinearLayout>(R.id.layoutTag).setSkinBorderColor(
                            Color.parseColor("#E64D4D"),
                            Color.parseColor("#E64D4D")
                        )
                    } else {
                        mTagTitleList.remove(TagTitleData(item.tags?.get(index)?.title, false))
                        view.findViewById<QSSkinTextView>(R.id.textTag).setSkinTextColor(
                            Color.parseColor("#808080"),
                            Color.parseColor("#999999")
                        )
                        view.findViewById<QSSkinLinearLayout>(R.id.layoutTag).setSkinBorderColor(
                            Color.parseColor("#33999999"),
                            Color.parseColor("#33999999")
                        )
                    }
                }
            }
        }
    }

    /**
     * Colors every non-overlapping occurrence of each non-blank keyword. Since start moves past
     * each match, the content "a b a" with the key "a" gets spans at [0,1) and [4,5).
     */
    private fun setSpanColorStr(content: String?, keyStrs: List<String>?, color: Int): SpannableString? {
        var spannableBuilder = SpannableString(content)
        keyStrs?.let {
            for (keyStr in keyStrs) {
                if (keyStr.isNullOrBlank()) continue
                var start = 0
                while (spannableBuilder.indexOf(keyStr, start).also { start = it } >= 0) {
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(color),
                        start,
                        start + keyStr.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    start += keyStr.length
                }
            }
        }
        return spannableBuilder
    }
    companion object {

        /**
         * Extra keys read back in onViewCreated; KEY_NAME is stored in objectName.
         */
        private const val KEY_TYPE = "type"
        private const val KEY_ID = "object_id"
        private const val KEY_NAME = "name"

        /**
         * Always starts the screen with the type "course"; courseId becomes objectId, which both
         * the config request and the submit use.
         */
        fun startCourse(context: Context, courseId: String?, name: String? = null) {
            val intent = Intent(context, JDMainEvaluateCommitActivity::class.java)
            intent.putExtra(KEY_TYPE, "course")
            intent.putExtra(KEY_ID, courseId)
            intent.putExtra(KEY_NAME, name)
            context.show(intent)
        }
    }
}
