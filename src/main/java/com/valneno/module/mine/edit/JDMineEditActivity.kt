/*
 * Lets the signed-in user change their nickname and avatar, and set a birthday once, then saves
 * the changes. onCreate fills the form from the cached user and keeps the starting values in name,
 * avatar and birthday. Every edit re-runs changeSaveButtonStatus, which compares the form against
 * those values. Saving runs submitCheck, then submit, then request: a birthday set for the first
 * time must be confirmed, and a newly picked avatar is uploaded before JDMineEditVM sends the
 * profile.
 */
package com.valneno.module.mine.edit

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.contrarywind.view.WheelView
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.helper.JDCosXmlServiceHelper
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.databinding.JdMineEditActivityBinding
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.image.QSImageManager
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class JDMineEditActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private var name: String? = null
    private var avatar: String? = null
    private var birthday: String? = null
    /**
     * Holds the remote URL returned by the avatar upload. It is cleared on every new pick so an
     * old URL is not sent. It is kept after a failed profile request, so a retry skips the upload.
     */
    private var avatarUploadUrl: String? = null
    /**
     * Set by the first image pick and never reset, so after any pick the save button stays enabled
     * while the nickname is not blank.
     */
    private var avatarChanged = false

    private val binding by lazyCreateBinding<JdMineEditActivityBinding>()
    private val vm = JDMineEditVM()
    private val helper = JDCosXmlServiceHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.jd_user_edit_title)

        binding.userEditContentLayout.onClick {
            dismissKeyboard()
        }

        binding.userEditImageView.onClick {
            selectImage()
        }

        // Nickname: at most 30 characters, only digits, Latin letters and CJK characters
        binding.userEditUsernameView.filters = arrayOf(
            InputFilter.LengthFilter(30),
            InputFilter { source, _, _, _, _, _ ->
                if (source.matches("^[\\da-zA-Z\\u4e00-\\u9fa5]+$".toRegex())) {
                    // Returning null keeps the inserted text, and returning "" drops the whole
                    // inserted chunk. So pasting "ab!" inserts nothing, not "ab".
                    null
                } else {
                    ""
                }
            }
        )
        binding.userEditUsernameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                changeSaveButtonStatus()
            }
        })

        binding.userEditSaveView.onClick {
            submitCheck()
        }

        binding.userEditBirthdayView.onClick {
            JDTrackButtonClick.track(this@JDMineEditActivity, "设置生日")
            dismissKeyboard()
            dateDialog.show()
        }

        val user = JDUserHelper.get.user()
        if (null != user) {
            name = user.name
            avatar = user.avatar
            birthday = user.birthday

            // The filters are removed while the stored name is set, so a name longer than 30
            // characters or with rejected characters still shows in full. Restoring them
            // afterwards limits only later typing.
            val filters = binding.userEditUsernameView.filters
            binding.userEditUsernameView.filters = arrayOf()
            binding.userEditUsernameView.setText(name)
            binding.userEditUsernameView.filters = filters
            binding.userEditImageView.loadImage(avatar, placeholder = R.drawable.default_avatar)
            binding.userEditBirthdayView.text = birthday

            // A birthday that has already been saved can no longer be changed
            if (!birthday.isNullOrBlank()) {
                binding.userEditBirthdayTipView.visibility = View.GONE
                binding.userEditBirthdayView.isClickable = false
            }
        }
    }

    /**
     * Enables save only when the nickname is not blank and something changed: a new nickname, a
     * picked avatar, or a birthday chosen where none was saved. Example: the saved name is "Ann",
     * the field still reads "Ann", no avatar was picked, the saved birthday is blank and the
     * picker shows "2000-01-01", so the button is enabled.
     */
    private fun changeSaveButtonStatus() {
        val s = binding.userEditUsernameView.text.toString()
        var enable = s.isNotBlank()
        if (enable) {
            enable = name != s || avatarChanged
            if (!enable) {
                val tmp = binding.userEditBirthdayView.text.toString()
                enable = birthday.isNullOrBlank() && tmp.isNotBlank()
            }
        }
        binding.userEditSaveView.isEnabled = enable
    }

    private fun selectImage() {
        QSImageManager.select(
            this,
            source = QSImageManager.Source.IMAGE,
            crop = true,
            successListener = {
                val path = it[0].image
                avatar = path
                avatarUploadUrl = null
                avatarChanged = true

                binding.userEditImageView.loadImage(path)

                changeSaveButtonStatus()
            }
        )
    }

    private fun submitCheck() {
        if (binding.userEditUsernameView.length() == 0) {
            return
        }

        // A first-time birthday cannot be changed later, so the user must confirm before anything
        // is sent.
        if (isBirthdayEdit()) {
            JDCenterDialogBuilder(this)
                .setTitle("生日保存后无法修改，是否提交？")
                .setCancelBtn("不提交") {
                    it.dismiss()
                }
                .setConfirmBtn("提交") {
                    it.dismiss()
                    submit()
                }
                .build()
                .show()
        } else {
            submit()
        }
    }

    private fun submit() {
        if (avatarChanged) {
            // An empty URL means the picked image has not been uploaded yet. The loading dialog
            // stays open through the upload and the following request.
            if (avatarUploadUrl.isNullOrEmpty()) {
                val path = avatar ?: return

                showLoadingDialog(R.string.jd_user_edit_saving)
                helper.uploadAvatar(path, null, {
                    // The URL is stored before request runs, so request sends it as the new
                    // avatar.
                    avatarUploadUrl = it
                    request()
                }) {
                    hideLoadingDialog()
                    QSToastUtil.show(R.string.jd_user_edit_save_fail)
                }
            } else {
                showLoadingDialog(R.string.jd_user_edit_saving)
                request()
            }
        } else {
            showLoadingDialog(R.string.jd_user_edit_saving)
            request()
        }
    }

    /**
     * The nickname is always sent. avatarUploadUrl is null when no image was picked, so the avatar
     * is then left out. The birthday is sent only when it is being set for the first time.
     */
    private fun request() {
        vm.user(
            binding.userEditUsernameView.text.toString(),
            avatarUploadUrl,
            if (isBirthdayEdit()) binding.userEditBirthdayView.text.toString() else null,
            object : JDObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    hideLoadingDialog()
                    QSToastUtil.show(R.string.jd_user_edit_save_ok)
                    dismiss()
                }

                override fun onFail(error: Throwable) {
                    hideLoadingDialog()
                    QSToastUtil.show(error.message)
                }
            }
        )
    }

    /**
     * True only when no birthday was saved and the picker has filled the birthday view.
     */
    private fun isBirthdayEdit(): Boolean {
        return birthday.isNullOrBlank() && !binding.userEditBirthdayView.text.isNullOrBlank()
    }

    /**
     * Built on the first tap and reused afterwards. It shows only the year, month and day wheels,
     * starts on today and allows dates from the same day 100 years ago up to today. Picking a date
     * writes it as yyyy-MM-dd, hides the tip and rechecks the save button.
     */
    private val dateDialog by lazy {
        val start: Calendar = Calendar.getInstance()
        val end: Calendar = Calendar.getInstance()
        start.set(Calendar.YEAR, end.get(Calendar.YEAR) - 100)
        TimePickerBuilder(this) { date, _ ->
            binding.userEditBirthdayTipView.visibility = View.GONE
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            binding.userEditBirthdayView.text = format.format(date)
            changeSaveButtonStatus()
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setDate(end)
            .setRangDate(start, end)
            .setCancelColor(Color.parseColor("#686868"))
            .setSubmitColor(Color.parseColor("#F99C66"))
            .setDividerType(WheelView.DividerType.WRAP)
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(1.4f)
            .isAlphaGradient(true)
            .build()
    }

    /**
     * The four overrides below give fixed page identifiers to the screen auto-tracker.
     */
    override fun getTrackPageId(): String {
        return "mine_edit"
    }

    override fun getTrackPageName(): String {
        return "编辑用户资料"
    }

    override fun getTrackPageItemType(): String {
        return "user"
    }

    override fun getTrackPageUrl(): String {
        return "/users/edit"
    }

    companion object {

        fun start(context: Context) {
            context.show(JDMineEditActivity::class.java)
        }
    }
}
