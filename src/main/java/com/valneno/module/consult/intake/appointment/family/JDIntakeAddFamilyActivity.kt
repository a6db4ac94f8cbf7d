/*
 * Shows a form for adding or editing one family member, made of a relationship, an age option and
 * a phone number. Everything comes from intent extras: the relationship info the screen needs, an
 * optional member to edit, and the members already saved. The relationship is picked on a second
 * screen that returns a string, and the age is picked in a dialog. The confirm button stays
 * disabled until a relationship and an age are set, plus a phone number when the age id is 0. A
 * phone number that passes the local checks is verified remotely before an IntakeFamilyEditEvent
 * is posted on QSRxBus: 0 on the add path, 1 on the edit path, 2 on delete.
 */
package com.valneno.module.consult.intake.appointment.family

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.consult.intake.appointment.family.model.FamilyEntity
import com.valneno.module.consult.intake.appointment.family.model.IntakeFamilyEditEvent
import com.valneno.module.consult.intake.appointment.forest.JDConsultAppointmentPhoneVerifyVM
import com.valneno.module.consult.intake.appointment.success.JDConsultAppointmentRelationshipInfo
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.StringUtils
import com.valneno.smileback.databinding.ActivityIntakeAddFamilyBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

/**
 * onCreate registers the result launcher and can end the screen early; onViewCreated draws the
 * notes, sets up listeners and renders the current state.
 */
class JDIntakeAddFamilyActivity :
    JDBaseActivity(),
    QSScreenAutoTrackerDefault {

    private val binding: ActivityIntakeAddFamilyBinding by lazyCreateBinding()

    /**
     * Non-null only when an existing member is being edited; its rank identifies that member in
     * the edit and delete events.
     */
    private val editFamily by lazy {
        intent?.getParcelableExtra<FamilyEntity>(EDIT_FAMILY)
    }

    /**
     * Used only for the duplicate-phone check in onClickConfirm; when null, no duplicate check
     * happens.
     */
    private val savaFamilies by lazy {
        intent?.getParcelableArrayListExtra<FamilyEntity>(KEY_FAMILIES)
    }

    private val phoneVerifyVM: JDConsultAppointmentPhoneVerifyVM by viewModels()
    /**
     * Stays null until onCreate registers it; the relationship click uses ?.let, so it does
     * nothing while this is unset.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var relationship: String? = null
    /**
     * Null means no age chosen yet; 0 is the one value that makes the phone number required.
     */
    private var ageId: Int? = null
    private var phone: String? = null
    private val descInfo by lazy {
        intent?.getParcelableExtra<JDConsultAppointmentRelationshipInfo>(
            DESC_INFO
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the relationship info there are no notes, age options or relationship screen to
        // work with, so the screen closes before anything is registered.
        if (descInfo == null) {
            finish()
            return
        }
        // Activity result callers must be registered before the activity is started, which is why
        // this happens in onCreate and not in a click handler.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Cancelling keeps the earlier relationship; an OK result without the extra clears it
            // to null.
            if (it.resultCode == Activity.RESULT_OK) {
                relationship = it.data?.getStringExtra(KEY_RELATIONSHIP)
                setRelationshipTextStatus()
                judgeBtnStatus()
            }
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("添加家庭成员")
        setNavShadow(null)

        // Cleared first so that rendering again never duplicates the notes.
        binding.layoutNoteText.removeAllViews()
        if (descInfo?.familyNote.isNullOrEmpty()) {
            binding.layoutNoteBox.visibility = View.GONE
        } else {
            binding.layoutNoteBox.visibility = View.VISIBLE
            descInfo?.familyNote?.forEachIndexed { index, s ->
                val textView = QSSkinTextView(this)
                textView.setSkinTextColor(0xA1999999L, 0xA1999999L)
                textView.textSize = 12f
                val textParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Numbered from 1, so the notes ["a", "b"] become "1. a" and "2. b", each 10dp
                // below the one above it.
                textView.text = "${index + 1}. $s"
                textParam.topMargin = 10.dp2px()
                binding.layoutNoteText.addView(textView, textParam)
            }
        }

        // Add mode starts with an empty form and hides delete; edit mode copies the member's
        // values into the form state.
        if (editFamily == null) {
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


        binding.etPhone.setInputLength(11)
        binding.etPhone.setText(phone)
        binding.etPhone.setSelectionLast()

        // Passes the current relationship and the info along so the picker can start from the
        // present value.
        binding.layoutRelationship.onClick {
            launcher?.let {
                val intent = Intent(this@JDIntakeAddFamilyActivity, JDIntakeRelationshipEditActivity::class.java)
                intent.putExtra(KEY_RELATIONSHIP, relationship)
                intent.putExtra(DESC_INFO, descInfo)
                it.launch(intent)
            }
        }
        binding.layoutAge.onClick {
            showAgeDialog()
        }
        binding.layoutPhone.onClick {
            QMUIKeyboardHelper.showKeyboard(binding.etPhone, false)
        }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The button is re-evaluated on every edit, so for age 0 it enables as soon as a
            // non-blank number is typed.
            override fun afterTextChanged(s: Editable?) {
                judgeBtnStatus()
            }

        })
        binding.confirmBtn.onClick {
            onClickConfirm()
        }
        binding.deleteBtn.onClick {
            JDCenterDialogBuilder(this@JDIntakeAddFamilyActivity)
                .setType(JDCenterDialogType.TITLE_TEXT)
                .setTitle("确定在本次评估中删除该成员吗？")
                .setCancelBtn("再想想") {
                    it.dismiss()
                }
                .setConfirmBtn("删除") {
                    // The delete button is only visible in edit mode; the event carries just the
                    // member's rank.
                    editFamily?.let {
                        QSRxBus.post(
                            IntakeFamilyEditEvent(
                                2,
                                it.rank
                            )
                        )
                    }
                    // dismiss() is called on this screen, then it.dismiss() on the dialog.
                    dismiss()
                    it.dismiss()
                }.build().show()
        }
        // Renders the initial state, which is filled in edit mode and empty in add mode.
        setRelationshipTextStatus()
        setAgeTextStatus()
        setPhoneTextStatus()
        judgeBtnStatus()
    }

    private fun showAgeDialog() {
        // Does nothing when there are no age options. The callback refreshes the age label, the
        // phone hint and the button, since the phone requirement depends on the age.
        descInfo?.relationSelection?.let {
            JDIntakeAddFamilyAgeDialog(this, it, ageId) { result ->
                ageId = result.age
                setAgeTextStatus()
                setPhoneTextStatus()
                judgeBtnStatus()
            }.show()
        }
    }

    private fun setRelationshipTextStatus() {
        if (relationship.isNullOrEmpty()) {
            binding.relationshipText.text = "请输入"
            binding.relationshipText.setSkinTextColor(0xB3999999L, 0xB3999999L)
        } else {
            binding.relationshipText.text = relationship
            binding.relationshipText.setSkinTextColor(0xFF292929L, 0xFFFFFFFFL)
        }
    }

    private fun setPhoneTextStatus() {
        // Hints follow the age: none chosen asks for input, 0 marks the phone as required, and any
        // other id marks it optional.
        when (ageId) {
            null -> binding.etPhone.hint = "请输入"
            0 -> binding.etPhone.hint = "必填"
            else -> {
                binding.etPhone.hint = "非必填"
            }
        }
    }

    private fun setAgeTextStatus() {
        if (ageId == null) {
            binding.ageText.text = "请选择"
            binding.ageText.setSkinTextColor(0xB3999999L, 0xB3999999L)
        } else {
            // Shows the description of the option whose age equals ageId; if no option matches,
            // the text becomes null.
            binding.ageText.text =
                descInfo?.relationSelection?.find { it.age == ageId }?.description
            binding.ageText.setSkinTextColor(0xFF292929L, 0xFFFFFFFFL)
        }
    }

    private fun judgeBtnStatus() {
        // The relationship and the age are both mandatory, whatever the phone contains.
        if (relationship.isNullOrEmpty() || ageId == null) {
            binding.confirmBtn.setSkinBackgroundColor(
                0xFFEBEBEB,
                0xFF393D4E
            )
            binding.confirmBtnText.setSkinTextColor(
                0xFFC8C9CC,
                0xFF5F616B
            )
            binding.confirmBtn.isEnabled = false
            return
        }
        // An age selection of 0 makes the phone number required
        if (ageId != 0) {
            enableConfirmBtn()
        } else {
            // Trimmed, so a number made only of spaces counts as missing.
            val phoneString = binding.etPhone.text?.trim()
            if (phoneString.isNullOrEmpty()) {
                binding.confirmBtn.setSkinBackgroundColor(
                    0xFFEBEBEB,
                    0xFF393D4E
                )
                binding.confirmBtnText.setSkinTextColor(
                    0xFFC8C9CC,
                    0xFF5F616B
                )
                binding.confirmBtn.isEnabled = false
            } else {
                enableConfirmBtn()
            }
        }
    }

    private fun enableConfirmBtn() {
        binding.confirmBtn.setSkinBackgroundColor(
            0xFF171D33,
            0xFFF3B9BE
        )
        binding.confirmBtnText.setSkinTextColor(
            0xFFFFFFFF,
            0xFF171D33
        )
        binding.confirmBtn.isEnabled = true
    }

    private fun onClickConfirm() {
        // An empty number skips every check and remote verification and saves directly.
        val noFormatText = binding.etPhone.noFormatText
        if (noFormatText.isEmpty()) {
            saveFamilyInfo()
        } else {
            // A number must pass StringUtils.isPhone and also start with "1"; then it must differ
            // from the signed-in user's own phone and from every other saved member's phone.
            if (StringUtils.isPhone(noFormatText) && noFormatText.startsWith("1")) {
                if (noFormatText == JDUserHelper.get.phone()) {
                    QSToastUtil.show("请勿与您本人手机号重复")
                    return
                }
                if (editFamily != null) {
                    // In edit mode a match is fine if it is this same member: rank 2 keeping its
                    // own number passes, but rank 3 already holding that number is rejected.
                    val familyItem = savaFamilies?.find { it.phone == noFormatText }
                    if (familyItem != null && familyItem.rank != editFamily?.rank) {
                        QSToastUtil.show("该号码已添加，请更换其他号码")
                        return
                    }
                }
                if (editFamily == null) {
                    val familyItem = savaFamilies?.find { it.phone == noFormatText }
                    if (familyItem != null) {
                        QSToastUtil.show("该号码已添加，请更换其他号码")
                        return
                    }
                }
            } else {
                QSToastUtil.show("请输入正确的手机号码")
                return
            }
            // Saving waits for the remote check; a response with success not true, or a failure,
            // only shows its message and leaves the form open.
            phoneVerifyVM
                .verifyPhone(noFormatText)
                .observe(this) {
                    addCallback(UiLoadingStateCallback())
                    onSuccess {
                        if (it.success == true) {
                            saveFamilyInfo()
                        } else {
                            QSToastUtil.show(it.message)
                        }
                    }
                    onFail {
                        QSToastUtil.show(it.message)
                    }
                }
        }
    }

    /**
     * The rank is sent only in edit mode and is null when adding; the phone sent is the
     * unformatted text and may be empty.
     */
    private fun saveFamilyInfo() {
        if (editFamily != null) {
            editFamily?.let {
                QSRxBus.post(
                    IntakeFamilyEditEvent(
                        1,
                        it.rank,
                        relationship,
                        binding.etPhone.noFormatText,
                        ageId
                    )
                )
            }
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

    override fun getSkinConfigCls(): Class<QSCommonSkinConfig>
        = QSCommonSkinConfig::class.java

    /**
     * Page id, item type, name and URL reported by the screen tracker.
     */
    override fun getTrackPageId(): String
        = "forest_family_add"
    override fun getTrackPageItemType(): String
        = "forest"
    override fun getTrackPageName(): String
        = "添加家庭成员"
    override fun getTrackPageUrl(): String
        = "forest_family_add"

    companion object {
        private const val EDIT_FAMILY = "edit"
        private const val KEY_FAMILIES = "families"
        const val KEY_RELATIONSHIP = "relationship"
        const val DESC_INFO = "desc_info"
        /**
         * Returns without starting anything when the context or the info is null. Passing an
         * entity opens the screen in edit mode; the saved list is passed on as given, null
         * included.
         */
        fun start(
            context: Context?,
            info: JDConsultAppointmentRelationshipInfo?,
            entity: FamilyEntity? = null,
            saveFamilies: ArrayList<FamilyEntity>? = null
        ) {
            context ?: return
            info ?: return
            val intent = Intent(context, JDIntakeAddFamilyActivity::class.java)
            entity?.let {
                intent.putExtra(EDIT_FAMILY, it)
            }
            intent.putExtra(DESC_INFO, info)
            intent.putExtra(KEY_FAMILIES, saveFamilies)
            context.startActivity(intent)
        }
    }
}
