/*
 * Collects one family member's relationship, age choice and phone number, either as a new entry or
 * as an edit of an existing FamilyEntity passed in the launch intent, and reports the outcome over
 * QSRxBus as an IntakeFamilyEditEvent. The launch extras decide the mode: with an entity the
 * screen pre-fills its fields and shows a delete button. Every change to relationship, ageId or
 * the phone text re-runs judgeBtnStatus, which gates the confirm button. Confirm checks the phone
 * locally, then against the other saved members, then with phoneVerifyVM, before saveFamilyInfo
 * posts code 0 for a new member or 1 for an edit; delete posts 2.
 */
package com.valneno.module.consult.appointment.family

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.consult.appointment.family.model.FamilyEntity
import com.valneno.module.consult.appointment.family.model.IntakeFamilyEditEvent
import com.valneno.module.consult.appointment.forest.JDConsultAppointmentPhoneVerifyVM
import com.valneno.module.consult.appointment.success.JDConsultAppointmentRelationshipInfo
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.StringUtils
import com.valneno.smileback.databinding.ActivityIntakeAddFamilyBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.LoadingStateCallback
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

class JDIntakeAddFamilyActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    companion object {

        const val KEY_RELATIONSHIP = "relationship"

        const val DESC_INFO = "desc_info"

        private const val EDIT_FAMILY = "edit"

        private const val KEY_FAMILIES = "families"

        /**
         * Returns without launching when context or info is null. The entity extra is written only
         * when editing, so its presence alone switches the screen into edit mode; saveFamilies is
         * written even when null.
         */
        fun start(
            context: Context?,
            info: JDConsultAppointmentRelationshipInfo?,
            entity: FamilyEntity? = null,
            saveFamilies: ArrayList<FamilyEntity>? = null
        ) {
            if (null == context) {
                return
            }
            if (null == info) {
                return
            }
            context.startActivity(
                Intent(context, JDIntakeAddFamilyActivity::class.java).apply {
                    if (null != entity) {
                        putExtra(EDIT_FAMILY, entity)
                    }
                    putExtra(DESC_INFO, info)
                    putExtra(KEY_FAMILIES, saveFamilies)
                }
            )
        }
    }

    private val binding: ActivityIntakeAddFamilyBinding by lazyCreateBinding()

    /**
     * Non-null only in edit mode; onViewCreated, the delete handler, the repeat check and
     * saveFamilyInfo all branch on it.
     */
    private val editFamily: FamilyEntity? by lazy {
        @Suppress("DEPRECATION")
        intent?.getParcelableExtra(EDIT_FAMILY)
    }

    private var relationship: String? = null

    /**
     * Holds the age value of the chosen relationSelection entry; 0 is the choice that makes a
     * phone number mandatory.
     */
    private var ageId: Int? = null

    private var phone: String? = null

    /**
     * Read only by the duplicate-phone check in onClickConfirm.
     */
    private val savaFamilies: ArrayList<FamilyEntity>? by lazy {
        @Suppress("DEPRECATION")
        intent?.getParcelableArrayListExtra(KEY_FAMILIES)
    }

    private var launcher: ActivityResultLauncher<Intent>? = null

    private val phoneVerifyVM: JDConsultAppointmentPhoneVerifyVM by viewModels()

    private val descInfo: JDConsultAppointmentRelationshipInfo? by lazy {
        @Suppress("DEPRECATION")
        intent?.getParcelableExtra(DESC_INFO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Description info is required for the note list, the age choices and the relationship
        // picker, so without it the screen closes before anything else is set up.
        if (null == descInfo) {
            finish()
            return
        }
        // Registered in onCreate because activity result launchers have to be registered before
        // the activity reaches STARTED.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled picker leaves the current relationship untouched.
            if (it.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            relationship = it.data?.getStringExtra(KEY_RELATIONSHIP)
            setRelationshipTextStatus()
            judgeBtnStatus()
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("添加家庭成员")
        setNavShadow(null)
        // Clears previously added note views so the list is never shown twice.
        binding.layoutNoteText.removeAllViews()
        if (descInfo?.familyNote.isNullOrEmpty()) {
            binding.layoutNoteBox.visibility = View.GONE
        } else {
            binding.layoutNoteBox.visibility = View.VISIBLE
            descInfo?.familyNote?.forEachIndexed { index, s ->
                val textView = QSSkinTextView(this@JDIntakeAddFamilyActivity)
                textView.setSkinTextColor(0xA1999999, 0xA1999999)
                textView.textSize = 12f
                val param = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Notes are numbered from one, e.g. ["a", "b"] become "1. a" and "2. b".
                textView.text = "${index + 1}. $s"
                param.topMargin = dp2px(10)
                binding.layoutNoteText.addView(textView, param)
            }
        }
        // Add mode starts with all three fields empty; edit mode copies them from the entity so
        // the same validation applies to both.
        if (null == editFamily) {
            relationship = null
            ageId = null
            phone = null
            binding.deleteBtn.visibility = View.GONE
            binding.confirmBtnText.text = "添加"
        } else {
            relationship = editFamily?.relationship
            ageId = editFamily?.age
            phone = editFamily?.phone
            binding.deleteBtn.visibility = View.VISIBLE
            binding.confirmBtnText.text = "保存"
        }
        // Caps input at 11 characters.
        binding.etPhone.setInputLength(11)
        binding.etPhone.setText(phone)
        binding.etPhone.setSelectionLast()

        // Sends the current relationship and descInfo to the picker; its result arrives in the
        // callback registered in onCreate.
        binding.layoutRelationship.onClick {
            launcher?.launch(
                Intent(
                    this@JDIntakeAddFamilyActivity,
                    JDIntakeRelationshipEditActivity::class.java
                ).apply {
                    putExtra(KEY_RELATIONSHIP, relationship)
                    putExtra(DESC_INFO, descInfo)
                }
            )
        }
        binding.layoutAge.onClick {
            showAgeDialog()
        }
        binding.layoutPhone.onClick {
            QMUIKeyboardHelper.showKeyboard(binding.etPhone, false)
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                judgeBtnStatus()
            }

        })
        binding.confirmBtn.onClick {
            onClickConfirm()
        }

        // Deleting posts code 2 with the member's rank, then calls dismiss() for the screen and
        // closes the dialog.
        binding.deleteBtn.onClick {
            JDCenterDialogBuilder(this@JDIntakeAddFamilyActivity)
                .setType(JDCenterDialogType.TITLE_TEXT)
                .setTitle("确定在本次评估中删除该成员吗？")
                .setCancelBtn("再想想") { dialog ->
                    dialog.dismiss()
                }
                .setConfirmBtn("删除") { dialog ->
                    editFamily?.let {
                        QSRxBus.post(
                            IntakeFamilyEditEvent(
                                2,
                                it.rank
                            )
                        )
                    }
                    dismiss()
                    dialog.dismiss()
                }
                .build()
                .show()
        }
        // First render once the state fields are set for the current mode.
        setRelationshipTextStatus()
        setAgeTextStatus()
        setPhoneTextStatus()
        judgeBtnStatus()
    }

    /**
     * Does nothing when descInfo has no relationSelection. A pick refreshes the age label, the
     * phone hint and the button, because ageId drives all three.
     */
    private fun showAgeDialog() {
        descInfo?.relationSelection?.let {
            JDIntakeAddFamilyAgeDialog(
                this,
                it,
                ageId
            ) { selection ->
                ageId = selection.age
                setAgeTextStatus()
                setPhoneTextStatus()
                judgeBtnStatus()
            }.show()
        }
    }

    private fun setRelationshipTextStatus() {
        if (relationship.isNullOrEmpty()) {
            binding.relationshipText.text = "请输入"
            binding.relationshipText.setSkinTextColor(0xB3999999, 0xB3999999)
        } else {
            binding.relationshipText.text = relationship
            binding.relationshipText.setSkinTextColor(0xFF292929, 0xFFFFFFFF)
        }
    }

    /**
     * The hint follows the rule in judgeBtnStatus: no age yet gives "请输入", age 0 gives "必填"
     * (required), any other age gives "非必填" (optional).
     */
    private fun setPhoneTextStatus() {
        when (ageId) {
            null -> binding.etPhone.setHint("请输入")
            0 -> binding.etPhone.setHint("必填")
            else -> binding.etPhone.setHint("非必填")
        }
    }

    private fun setAgeTextStatus() {
        if (null == ageId) {
            binding.ageText.text = "请选择"
            binding.ageText.setSkinTextColor(0xB3999999, 0xB3999999)
        } else {
            // Shows the description of the first selection with a matching age; it becomes null if
            // none matches.
            binding.ageText.text = descInfo?.relationSelection?.firstOrNull {
                it.age == ageId
            }?.description
            binding.ageText.setSkinTextColor(0xFF292929, 0xFFFFFFFF)
        }
    }

    /**
     * Enabled only when relationship is non-empty, ageId is set, and either ageId is not 0 or the
     * trimmed phone is non-empty. For example, ageId 0 with a blank phone stays disabled, while
     * ageId 3 with a blank phone is enabled.
     */
    private fun judgeBtnStatus() {
        val phoneText = binding.etPhone.text?.trim()
        if (!relationship.isNullOrEmpty() && null != ageId && (0 != ageId || !phoneText.isNullOrEmpty())) {
            binding.confirmBtn.setSkinBackgroundColor(0XFF171D33, 0XFFF3B9BE)
            binding.confirmBtnText.setSkinTextColor(0XFFFFFFFF, 0XFF171D33)
            binding.confirmBtn.isEnabled = true
        } else {
            binding.confirmBtn.setSkinBackgroundColor(0XFFEBEBEB, 0XFF393D4E)
            binding.confirmBtnText.setSkinTextColor(0XFFC8C9CC, 0XFF5F616B)
            binding.confirmBtn.isEnabled = false
        }
    }

    private fun onClickConfirm() {
        // An empty number skips every phone check and saves at once, which suits non-zero ages;
        // with age 0 the button cannot be enabled while the field is blank.
        val phone = binding.etPhone.noFormatText
        if (phone.isEmpty()) {
            saveFamilyInfo()
        } else if (StringUtils.isPhone(phone) && phone.startsWith("1")) {
            // Rejects the signed-in user's own number before any list or network check.
            if (phone == JDUserHelper.get.phone()) {
                QSToastUtil.show("请勿与您本人手机号重复")
                return
            }
            // The number counts as repeated when another saved member already uses it
            val isRepeat = if (null != editFamily) {
                // In edit mode a match that has the same rank is the member being edited, so it is
                // not a repeat. Only the first match is inspected: editing rank 2 whose saved
                // phone equals the input gives false.
                savaFamilies?.firstOrNull {
                    it.phone == phone
                }?.let { it.rank != editFamily?.rank } == true
            } else {
                savaFamilies?.firstOrNull {
                    it.phone == phone
                } != null
            }
            if (isRepeat) {
                QSToastUtil.show("该号码已添加，请更换其他号码")
            } else {
                // Remote verification runs only after the local checks pass. A result with success
                // true saves, any other result shows the returned message, and a failure shows the
                // error message.
                phoneVerifyVM.verifyPhone(phone).observe(this) {
                    addCallback(LoadingStateCallback())
                    onSuccess { data ->
                        if (data.success == true) {
                            saveFamilyInfo()
                        } else {
                            QSToastUtil.show(data.message)
                        }
                    }
                    onFail { error ->
                        QSToastUtil.show(error.message)
                    }
                }
            }
        } else {
            QSToastUtil.show("请输入正确的手机号码")
        }
    }

    /**
     * Reads the phone from the field again rather than taking a parameter, so it posts whatever is
     * typed at that moment. The edit event carries the original rank, and a new member's event
     * carries a null rank.
     */
    private fun saveFamilyInfo() {
        if (editFamily != null) {
            QSRxBus.post(
                IntakeFamilyEditEvent(
                    1,
                    editFamily?.rank,
                    relationship,
                    binding.etPhone.noFormatText,
                    ageId
                )
            )
        } else {
            QSRxBus.post(
                IntakeFamilyEditEvent(
                    0,
                    null,
                    relationship,
                    binding.etPhone.noFormatText,
                    ageId
                )
            )
        }
        dismiss()
    }

    /**
     * The four tracking overrides identify this screen to the auto tracker; the page id and the
     * URL share the same value.
     */
    override fun getTrackPageId(): String {
        return "forest_family_add"
    }

    override fun getTrackPageName(): String {
        return "添加家庭成员"
    }

    override fun getTrackPageItemType(): String {
        return "forest"
    }

    override fun getTrackPageUrl(): String {
        return "forest_family_add"
    }

    /**
     * Selects the skin configuration class whose colors back the setSkin* calls above.
     */
    override fun getSkinConfigCls(): Class<QSCommonSkinConfig> {
        return QSCommonSkinConfig::class.java
    }

}
