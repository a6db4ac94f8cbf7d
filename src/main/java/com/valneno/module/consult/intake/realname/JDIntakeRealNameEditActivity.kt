/*
 * Runs the screen where a visitor fills in, or later edits, their real-name and emergency-contact
 * details for a consultation intake. On view creation it sets up input filters, text watchers and
 * click handlers, binds realNameInfoLiveData and then calls load. The loaded visitor status
 * decides the mode: name and ID are editable fields when status is not 1, and read-only text when
 * it is 1. Area codes and relationship options are fetched through the view model the first time
 * their picker opens, and the picked values flow back into areaCode, friendAreaCode or the
 * relationship field. The commit button checks the fields from top to bottom, then commitInfo
 * builds JDSaveRealInfoParams and saves it through the view model, with status and the two area
 * codes as shared state read by tracking, validation, length filters and the request.
 */
package com.valneno.module.consult.intake.realname

import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.archives.bean.VisitorBean
import com.valneno.module.consult.intake.form.dialog.JDIntakeOptionsPickerDialog
import com.valneno.module.consult.intake.realname.bean.JDSaveRealInfoParams
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityIntakeRealNameEditBinding
import com.valneno.smileback.user.login.dialog.AreaCodeSelectDialog
import com.valneno.smileback.module.auth.model.AreaCode
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.view.QSSkinEditText
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import java.util.regex.Pattern

/**
 * Also acts as its own page tracker. Its page id depends on the status field, so automatic page
 * browse tracking is turned off below and the browse event is fired by hand after loading.
 */
class JDIntakeRealNameEditActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val realNameViewModel: JDIntakeRealNameViewModel by viewModels()

    private val binding: ActivityIntakeRealNameEditBinding by lazyCreateBinding()

    /**
     * Area code for the visitor's phone. It is null until a load succeeds or the picker returns a
     * value. The 11-digit rule applies only while its code equals AreaCode.getDefault().code.
     */
    var areaCode: AreaCode? = null
    /**
     * Plays the same role for the emergency contact's phone. It is kept separate so that each
     * phone gets its own length filter, its own format check and its own code in the request.
     */
    var friendAreaCode: AreaCode? = null

    val trackHelper = JDConsultTrackHelper(this)

    /**
     * Visitor status from the last successful load, and null before that. The value 1 switches the
     * tracking ids, the title and the layout to edit mode; any other value, null included, means
     * verify mode.
     */
    private var status: Int? = null

    /**
     * Returns the edit id only when status is exactly 1, so the page reports as the verify page
     * before any data arrives.
     */
    override fun getTrackPageId(): String {
        return if (status != 1) "verify_consult_info" else "edit_consult_info"
    }

    override fun getTrackPageName(): String {
        return if (status != 1) "verify_consult_info" else "edit_consult_info"
    }

    override fun getTrackPageUrl(): String {
        return "/intake_v2/my_information/info"
    }

    override fun getTrackPageItemType(): String {
        return "intake"
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Bolds the first occurrence of the bold string inside the tips text. The bold string must
        // appear in the tips, because indexOf returns -1 otherwise and setSpan rejects a negative
        // start.
        val topTips = getString(R.string.consult_real_name_top_tips)
        val topTipsBold = getString(R.string.consult_real_name_top_tips_bold)
        val spannableString = SpannableStringBuilder(topTips)
        val boldStartIndex = topTips.indexOf(topTipsBold)
        val boldEndIndex = boldStartIndex + topTipsBold.length
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            boldStartIndex,
            boldEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.topTips.text = spannableString

        // Tapping the status view, for example after showFail, runs the same load again.
        binding.statusView.onClick { load() }

        // 身份证号可输入 x
        binding.etCardNum.inputType = EditorInfo.TYPE_CLASS_TEXT
        // The numeric raw input type asks for a number keyboard. The digits key listener still
        // accepts x and X, so an ID that ends in X can be typed.
        binding.etCardNum.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        binding.etCardNum.keyListener = DigitsKeyListener.getInstance("1234567890xX")
        binding.etFriendRelationship.setOnLongClickListener { false }
        // 姓名中文
        val realNameFilter = InputFilter { source, _, _, _, _, _ -> //正则规则
            val pattern: Pattern = Pattern.compile(
                                    "[\\u4E00-\\u9FA5]+"
            )
            //正则效验
            val matcher = pattern.matcher(source.toString())
            //正则效验通过为true，取反添加规则
            if (!matcher.matches()) {
                ""
            } else source
        }
        // 紧急联系人姓名 数字 字母 中文
        val friendNameFilter = InputFilter { source, _, _, _, _, _ -> //正则规则
            val pattern: Pattern = Pattern.compile(
                                    "[0-9|a-zA-Z|\\u4E00-\\u9FA5]+"
            )
            //正则效验
            val matcher = pattern.matcher(source.toString())
            //正则效验通过为true，取反添加规则
            if (!matcher.matches()) {
                ""
            } else source
        }
        // Each filter tests the whole inserted chunk as one string, not one character at a time.
        // If any character fails the pattern, the whole chunk is dropped; for example, pasting two
        // Chinese characters followed by one Latin letter inserts nothing. Deletions still go
        // through, because their empty source is replaced by an empty result anyway. Assigning the
        // array replaces any filters set in the layout.
        binding.etRealName.filters = arrayOf(realNameFilter)
        binding.etFriendName.filters = arrayOf(friendNameFilter)

        // Each watcher below does the same two things after every edit. It reapplies the commit
        // button colors, and it clears the error border and icon of its own field, so a field
        // flagged by the commit check stops showing the error once the user types in it.
        binding.etRealName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                judgeCommitBtnStatus()
                binding.layoutRealNameBox.setBorderWidth(0)
                binding.ivRealNameErrorTip.visibility = View.GONE
            }

        })
        binding.etCardNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                judgeCommitBtnStatus()
                binding.layoutCardNumBox.setBorderWidth(0)
                binding.ivCardNumErrorTip.visibility = View.GONE
            }

        })
        binding.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                judgeCommitBtnStatus()
                binding.layoutPhoneNum.setBorderWidth(0)
                binding.ivPhoneNumErrorTip.visibility = View.GONE
            }

        })
        binding.etFriendName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                judgeCommitBtnStatus()
                binding.layoutFriendName.setBorderWidth(0)
                binding.ivFriendNameErrorTip.visibility = View.GONE
            }

        })
        binding.etFriendRelationship.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                judgeCommitBtnStatus()
                binding.layoutFriendRelationship.setBorderWidth(0)
                binding.ivFriendShipErrorTip.visibility = View.GONE
            }

        })
        binding.etFriendPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                judgeCommitBtnStatus()
                binding.layoutFriendPhone.setBorderWidth(0)
                binding.ivFriendPhoneErrorTip.visibility = View.GONE
            }

        })

        // Type 1 targets the visitor's area code and type 2 the contact's. showAreaCodeDialog
        // treats any value other than 1 as the contact.
        binding.tvAreaCode.onClick {
            judgeShowAreaCodeDialog(1)
        }
        binding.tvFriendAreaCode.onClick {
            judgeShowAreaCodeDialog(2)
        }

        // Both the field and its container open the picker, so tapping either one lets the user
        // choose a relationship.
        binding.etFriendRelationship.onClick {
            judgeShowRelationshipSheet()
        }

        binding.layoutFriendRelationship.onClick {
            judgeShowRelationshipSheet()
        }

        // Validation runs in two passes. The first pass checks each required field in screen
        // order; every empty field gets a 1dp border and its error icon, and topView keeps only
        // the first one so the scroll goes to the highest problem. The format pass runs only if no
        // field is empty, and it stops at the first failure.
        binding.commitBtn.onClick {
            val borderW = dp2px(1)
            var topView: View? = null
            // 如果已认证过就不校验姓名身份证字段了
            val hasVerify =
                realNameViewModel.realNameInfoLiveData.value?.myVisitorVo?.status == 1
            // hasVerify comes from the current live data value. Before any load that value is
            // null, so name and ID are treated as required.
            if (!hasVerify) {
                if (binding.etRealName.text?.trim().isNullOrEmpty()) {
                    binding.layoutRealNameBox.setBorderWidth(borderW)
                    binding.ivRealNameErrorTip.visibility = View.VISIBLE
                    topView = binding.layoutRealNameTitle
                }
                if (binding.etCardNum.text?.trim().isNullOrEmpty()) {
                    binding.layoutCardNumBox.setBorderWidth(borderW)
                    binding.ivCardNumErrorTip.visibility = View.VISIBLE
                    if (topView == null) {
                        topView = binding.layoutCardNumTitle
                    }
                }
            }
            if (binding.etPhoneNum.text?.trim().isNullOrEmpty()) {
                binding.layoutPhoneNum.setBorderWidth(borderW)
                binding.ivPhoneNumErrorTip.visibility = View.VISIBLE
                if (topView == null) {
                    topView = binding.layoutPhoneNumTitle
                }
            }
            if (binding.etFriendName.text?.trim().isNullOrEmpty()) {
                binding.layoutFriendName.setBorderWidth(borderW)
                binding.ivFriendNameErrorTip.visibility = View.VISIBLE
                if (topView == null) {
                    topView = binding.layoutFriendNameTitle
                }
            }
            if (binding.etFriendRelationship.text?.trim().isNullOrEmpty()) {
                binding.layoutFriendRelationship.setBorderWidth(borderW)
                binding.ivFriendShipErrorTip.visibility = View.VISIBLE
                if (topView == null) {
                    topView = binding.layoutFriendshipTitle
                }
            }
            if (binding.etFriendPhoneNum.text?.trim().isNullOrEmpty()) {
                binding.layoutFriendPhone.setBorderWidth(borderW)
                binding.ivFriendPhoneErrorTip.visibility = View.VISIBLE
                if (topView == null) {
                    topView = binding.layoutFriendPhoneTitle
                }
            }
            // Shows the required-fields toast and scrolls the form to the first empty field's
            // title, offset by 20 px.
            if (topView != null) {
                QSToastUtil.show("请检查并填写必填项")
                binding.scroll.scrollTo(0, topView.top - 20)
            } else {
                // The format pass rejects an ID only when it is shorter than 18 characters; for
                // example, 15 characters fails and 18 passes. Format failures set the border width
                // to 0 and show just a toast.
                if (!binding.etCardNum.text?.trim().isNullOrEmpty()) {
                    // 填了身份证号码
                    if ((binding.etCardNum.text?.trim()?.length
                            ?: 0) < 18
                    ) {
                        binding.layoutCardNumBox.setBorderWidth(0)
                        QSToastUtil.show("请检查身份证号码格式")
                        return@onClick
                    }
                }
                // The 11-digit rule applies only while the visitor's area code equals the default
                // code; with any other code, null included, any length passes. For example, 10
                // digits under the default code shows the format toast and stops the submit.
                if (!binding.etPhoneNum.text?.trim().isNullOrEmpty()) {
                    // 填了来访者的手机号
                    if (areaCode?.code == AreaCode.getDefault().code) {
                        // 默认是中国区号
                        if ((binding.etPhoneNum.text?.trim()?.length
                                ?: 0) != 11
                        ) {
                            binding.layoutPhoneNum.setBorderWidth(0)
                            QSToastUtil.show("请检查手机号格式")
                            return@onClick
                        }
                    }
                }
                // Applies the same rule to the contact's phone, using friendAreaCode.
                if (!binding.etFriendPhoneNum.text?.trim().isNullOrEmpty()) {
                    if (friendAreaCode?.code == AreaCode.getDefault().code) {
                        // 默认是中国区号
                        if ((binding.etFriendPhoneNum.text?.trim()?.length
                                ?: 0) != 11
                        ) {
                            binding.layoutFriendPhone.setBorderWidth(0)
                            QSToastUtil.show("请检查手机号格式")
                            return@onClick
                        }
                    }
                }
                // The trimmed phone texts are compared only when both area codes match, and two
                // null codes also count as a match. The same number under different area codes is
                // accepted.
                if (areaCode?.code == friendAreaCode?.code) {
                    // 联系人手机号和来访者手机号号码一样
                    if (binding.etPhoneNum.text?.trim() == binding.etFriendPhoneNum.text?.trim()) {
                        QSToastUtil.show("紧急联系人与来访者联系电话不可以重复")
                        return@onClick
                    }
                }
                commitInfo()
            }
        }
        // The observer is attached before load is issued, so the first request's start and result
        // are observed. The button colors are applied once here, before any typing.
        bindLiveData()
        judgeCommitBtnStatus()
        load()
    }

    /**
     * Serves as both the first load and the retry on tap. Results arrive through
     * realNameInfoLiveData, not as a return value.
     */
    private fun load() {
        realNameViewModel.getMyVisitorAndAgreement()
    }

    private fun bindLiveData() {
        // Each emission is a callback wrapper. onStart shows the loading state, onFail shows the
        // failure view (which retries on tap), and onSuccess fills the form for one of the two
        // modes.
        realNameViewModel.realNameInfoLiveData.observe(this) { callback ->
            callback.onStart {
                binding.statusView.showLoading()
            }
            callback.onSuccess { data ->
                binding.statusView.hideLoading()

                // Stored before the layout switch and before the manual page browse event, so
                // tracking uses the loaded mode.
                status = data.myVisitorVo?.status
                // In edit mode the name and ID inputs are hidden and replaced by read-only text.
                // Their stars and the top tips are also hidden, and the commit check skips both
                // fields.
                if (data.myVisitorVo?.status == 1) {
                    //  已经填写过实名信息的，展示回填信息
                    setTitle("修改来访者信息")
                    val visitorBean: VisitorBean? =
                        data.myVisitorVo?.visitorBean
                    binding.layoutRealNameBox.visibility = View.GONE
                    binding.tvOldRealName.visibility = View.VISIBLE
                    binding.tvOldRealName.text = visitorBean?.visitorName
                    binding.layoutCardNumBox.visibility = View.GONE
                    binding.tvOldCardNum.visibility = View.VISIBLE
                    binding.tvOldCardNum.text = visitorBean?.identityCard
                    binding.tvAreaCode.text = "+${visitorBean?.visitorNationCode}"
                    binding.etPhoneNum.setText(visitorBean?.visitorPhone)
                    binding.etFriendName.setText(visitorBean?.contactsName)
                    binding.etFriendRelationship.setText(visitorBean?.relationship)
                    binding.tvFriendAreaCode.text = "+${visitorBean?.contactsNationCode}"
                    binding.etFriendPhoneNum.setText(visitorBean?.contactsPhone)

                    // Area codes are rebuilt from the saved nation codes so that the length
                    // filters, the format checks and the duplicate check compare against them. A
                    // missing code becomes an empty string.
                    areaCode = AreaCode(visitorBean?.visitorNationCode ?: "", "", 11)
                    friendAreaCode = AreaCode(visitorBean?.contactsNationCode ?: "", "", 11)

                    binding.ivRealNameStar.visibility = View.GONE
                    binding.ivCardNumStar.visibility = View.GONE
                    binding.layoutTopTips.visibility = View.GONE

                    binding.ivPhoneNumStar.visibility = View.VISIBLE


                } else {
                    //  还未填写过实名信息的，展示常规填写入口
                    setTitle("完善来访者信息")

                    binding.layoutRealNameBox.visibility = View.VISIBLE
                    binding.tvOldRealName.visibility = View.GONE
                    binding.layoutCardNumBox.visibility = View.VISIBLE
                    binding.tvOldCardNum.visibility = View.GONE
                    binding.ivRealNameStar.visibility = View.VISIBLE
                    binding.ivCardNumStar.visibility = View.VISIBLE

                    binding.ivPhoneNumStar.visibility = View.VISIBLE


                    binding.layoutTopTips.visibility = View.VISIBLE
                    // Verify mode starts both phones on the default area code, so both get the
                    // 11-digit limit just below.
                    areaCode = AreaCode.getDefault()
                    friendAreaCode = AreaCode.getDefault()
                }
                // Runs after either branch so each phone's length filter matches the area code
                // just set. It replaces the field's whole filter array; the phone fields get no
                // other filter in this class.
                checkPhoneNum(
                    areaCode,
                    binding.etPhoneNum
                )
                checkPhoneNum(
                    friendAreaCode,
                    binding.etFriendPhoneNum
                )
                // Fired by hand because isEnableSensorsAutoPageBrowser returns false. By this
                // point status is set, so the page id and name match the loaded mode.
                openSensorsAutoPageBrowser()
            }
            callback.onFail {
                binding.statusView.showFail()
            }

        }
    }

    private fun judgeCommitBtnStatus() {
        binding.commitBtn.setSkinBackgroundColor(0xff171D33, 0xffF5B9BE)
        binding.commitBtnText.setSkinTextColor(0xFFFFFFFF, 0xff171D33)
    }

    private fun judgeInputReady(): Boolean {
        // 紧急联系人信息、必填项不为空
        var isReady =
            !binding.etPhoneNum.text?.trim().isNullOrEmpty()
                    && !binding.etFriendName.text?.trim().isNullOrEmpty()
                    && !binding.etFriendRelationship.text?.trim().isNullOrEmpty()
                    && !binding.etFriendPhoneNum.text?.trim().isNullOrEmpty()
        // 如果已认证过就不校验姓名身份证字段了
        val hasVerify =
            realNameViewModel.realNameInfoLiveData.value?.myVisitorVo?.status == 1
        if (isReady && !hasVerify) {
            isReady =
                !binding.etRealName.text?.trim().isNullOrEmpty()
                        && !binding.etCardNum.text?.trim().isNullOrEmpty()
        }
        return isReady
    }

    /**
     * Loads the area-code list on first use, adding UiLoadingStateCallback to the request's
     * callbacks. On success it calls showAreaCodeDialog, which reads areaCodeLiveData again
     * instead of using the result, so nothing opens if that live data still holds no list. On
     * failure the error message is shown.
     */
    private fun judgeShowAreaCodeDialog(type: Int) {
        val list = realNameViewModel.areaCodeLiveData.value
        if (list.isNullOrEmpty()) {
            realNameViewModel.loadAreaCode().observe(this) { callback ->
                callback.addCallback(UiLoadingStateCallback())
                callback.onSuccess {
                    showAreaCodeDialog(type)
                }
                callback.onFail {
                    QSToastUtil.show(it.message)
                }
            }
        } else {
            showAreaCodeDialog(type)
        }

    }


    /**
     * Opens the picker with the chosen phone's current code preselected. A selection updates that
     * code, its "+code" label and its length filter. The arrow icon turns to 180 degrees while the
     * dialog is open and back to 0 on dismiss, and nothing happens if no list is loaded.
     */
    fun showAreaCodeDialog(type: Int) {
        val list = realNameViewModel.areaCodeLiveData.value
        list?.let {
            val dialog: AreaCodeSelectDialog = AreaCodeSelectDialog(this)
            dialog.setData(
                it,
                if (type == 1) areaCode else friendAreaCode
            )
            dialog.setSkinManager(skinManager)
            dialog.setOnAreaCodeSelectedListener(object :
                AreaCodeSelectDialog.OnAreaCodeSelectedListener {
                override fun onAreaCodeSelected(sender: View?, model: AreaCode?) {
                    if (type == 1) {
                        areaCode = model
                        binding.tvAreaCode.text = "+${areaCode?.code}"
                        checkPhoneNum(areaCode, binding.etPhoneNum)
                    } else {
                        friendAreaCode = model
                        binding.tvFriendAreaCode.text = "+${friendAreaCode?.code}"
                        checkPhoneNum(friendAreaCode, binding.etFriendPhoneNum)
                    }
                }
            })
            dialog.setOnDismissListener {
                if (type == 1) {
                    binding.ivAreaIcon.animate()?.rotation(0f)
                } else {
                    binding.ivFriendAreaIcon.animate()?.rotation(0f)
                }
            }
            if (type == 1) {
                binding.ivAreaIcon.animate()?.rotation(180f)
            } else {
                binding.ivFriendAreaIcon.animate()?.rotation(180f)
            }
            dialog.show()
        }
    }

    /**
     * Replaces the phone field's filters: 11 characters for the default area code and 9999 for any
     * other. Filters act only on new edits, so text already longer than 11 stays when switching
     * back to the default code, and the commit check then rejects it.
     */
    fun checkPhoneNum(areaCode: AreaCode?, editText: QSSkinEditText) {
        if (areaCode?.code == AreaCode.getDefault().code) {
            // 默认是中国区号，限制 11 位；其他区号给一个大数，可以输入完
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        } else {
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9999))
        }
    }

    /**
     * Uses the same on-demand load as judgeShowAreaCodeDialog, here for the relationship options.
     */
    private fun judgeShowRelationshipSheet() {
        val list = realNameViewModel.relationSelectionsLiveData.value
        if (list.isNullOrEmpty()) {
            realNameViewModel.loadRelationSelections().observe(this) { callback ->
                callback.addCallback(UiLoadingStateCallback())
                callback.onSuccess {
                    showRelationshipSheet()
                }
                callback.onFail {
                    QSToastUtil.show(it.message)
                }
            }
        } else {
            showRelationshipSheet()
        }
    }

    /**
     * Preselects the current trimmed relationship text. The picked option is written with setText,
     * which fires the field's watcher and clears its error marks.
     */
    fun showRelationshipSheet() {
        val list = realNameViewModel.relationSelectionsLiveData.value
        list?.let {
            val oldValue = binding.etFriendRelationship.text?.trim()?.toString()
            val sheetDialog = JDIntakeOptionsPickerDialog(
                this@JDIntakeRealNameEditActivity,
                "请选择关系",
                it,
                oldValue
            ) {
                binding.etFriendRelationship.setText(it)
            }
            sheetDialog.useContextSkinManager()
            sheetDialog.show()
        }
    }

    /**
     * Builds the save request from the current form. In edit mode it sends the visitor id with a
     * null name and ID; in verify mode the id is null and the name and ID are sent. hasVerify is
     * read again from the live data, the same test used at commit.
     */
    private fun commitInfo() {
        val hasVerify =
            realNameViewModel.realNameInfoLiveData.value?.myVisitorVo?.status == 1
        val visitorId =
            if (hasVerify) realNameViewModel.realNameInfoLiveData.value?.myVisitorVo?.visitorBean?.visitorId else null
        val realName =
            if (hasVerify) null else binding.etRealName.text?.trim()?.toString()
        val idCard =
            if (hasVerify) null else binding.etCardNum.text?.trim()?.toString()
        val phone = binding.etPhoneNum.text?.trim()?.toString()
        val friendName = binding.etFriendName.text?.trim()?.toString()
        val friendRelationship = binding.etFriendRelationship.text?.trim()?.toString()
        val friendPhone = binding.etFriendPhoneNum.text?.trim()?.toString()
        val alarmInfoParams =
            JDSaveRealInfoParams(
                visitorId,
                realName,
                idCard,
                phone,
                areaCode?.code,
                friendName,
                friendRelationship,
                friendPhone,
                friendAreaCode?.code
            )
        // A successful call can still carry a non-zero status. Only status 0 counts as saved;
        // otherwise the returned errMsg is shown and the screen stays as it is.
        realNameViewModel.saveOrUpdate(alarmInfoParams).observe(this) { callback ->
            callback.addCallback(UiLoadingStateCallback())
            callback.onSuccess {
                if (it.status != 0) {
                    QSToastUtil.show(it.errMsg)
                } else {
                    if (hasVerify) {
                        QSToastUtil.show("信息保存成功")
                        trackHelper.trackButtonClick("edit_successfully")
                        trackHelper.trackSelfActionClick(
                            binding.commitBtn,
                            null,
                            null,
                            actionId = "edit_successfully"
                        )
                    } else {
                        QSToastUtil.show("实名认证成功")
                        // Only a first-time verification posts JDRealNameSuccessEvent on QSRxBus,
                        // carrying the returned visitor. The edit path only tracks the click.
                        QSRxBus.post(JDRealNameSuccessEvent(it.visitor))
                        trackHelper.trackButtonClick("verify_successfully")
                        trackHelper.trackSelfActionClick(
                            binding.commitBtn,
                            null,
                            null,
                            actionId = "verify_successfully"
                        )
                    }

                    // Runs only after a save with status 0, in either mode.
                    dismiss()
                }
            }
            callback.onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    /**
     * Turned off because the browse event is sent by hand in onSuccess once status is known.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }

    override fun isNeedElevation(): Boolean {
        return false
    }
}
