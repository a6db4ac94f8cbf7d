/*
 * Lets the signed-in user edit their nickname, avatar and a one-time birthday, then saves them
 * through JDUserEditVM. onCreate fills the views from JDUserHelper's cached user and keeps those
 * values in the name, avatar and birthday fields as the baseline. Every edit calls
 * changeSaveButtonStatus, which compares the views against that baseline. Saving runs submitCheck,
 * then submit, which uploads a newly picked avatar when needed, then request, which sends the
 * fields and closes the screen on success. The views hold the edited nickname and birthday, while
 * avatarChanged and avatarUploadUrl track the picked image and its uploaded URL.
 */
package com.valneno.smileback.user.edit

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.helper.JDCosXmlServiceHelper
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.setImageURL
import com.open.qskit.extension.show
import com.open.qskit.image.QSImageManager
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class JDUserEditActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    private val vm: JDUserEditVM = JDUserEditVM()
    private val helper = JDCosXmlServiceHelper()
    private var avatar: String? = null
    /**
     * Set only by selectImage; together with avatarUploadUrl it decides in submit whether an
     * upload is still needed.
     */
    private var avatarChanged = false
    /**
     * URL returned by the upload. It is kept after a failed save so that a retry sends it without
     * uploading again, and it is cleared when another image is picked.
     */
    private var avatarUploadUrl: String? = null
    private var name: String? = null
    /**
     * Birthday as loaded from the cached user. The picker never updates it, so isBirthdayEdit
     * compares it with the view text to detect a first-time entry.
     */
    private var birthday: String? = null

    /**
     * Built on first use. It offers year, month and day only, ranging from the same date 100 years
     * ago up to today. Picking a date writes it as yyyy-MM-dd into the birthday view, hides the
     * tip badge and rechecks the save button, leaving the birthday field unchanged.
     */
    private val dateDialog: TimePickerView by lazy {
        val now = Calendar.getInstance() //当前时间
        val start = Calendar.getInstance()
        start.set(Calendar.YEAR, now[Calendar.YEAR] - 100) //设置开始时间100年前
        val dialog = TimePickerBuilder(this) { date, _ ->
            val tipView: QMUIRadiusImageView = findViewById(R.id.user_edit_birthday_tip_view)
            tipView.visibility = View.GONE
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dateString = dateFormat.format(date)
            val birthdayView: TextView = findViewById(R.id.user_edit_birthday_view)
            birthdayView.text = dateString
            changeSaveButtonStatus()
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setDate(now)
            .setRangDate(start, now)
            .setCancelColor(Color.parseColor("#686868"))
            .setSubmitColor(Color.parseColor("#F99C66"))
            .setDividerType(WheelView.DividerType.WRAP)
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(1.4f)
            .isAlphaGradient(true)
            .build()
        dialog
    }

    companion object {
        fun start(context: Context) {
            context.show(JDUserEditActivity::class.java)
        }
    }

    override fun onCreateSubViewId(): Int {
        return R.layout.jd_user_edit_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.jd_user_edit_title)

        val contentLayout: ConstraintLayout = findViewById(R.id.user_edit_content_layout)
        contentLayout.onClick {
            dismissKeyboard()
        }

        val imageView: ImageView = findViewById(R.id.user_edit_image_view)
        imageView.onClick(wait = 500) {
            selectImage()
        }

        val usernameView: EditText = findViewById(R.id.user_edit_username_view)
        // Caps the nickname at 30 characters and rejects any inserted chunk that is not wholly
        // ASCII digits, ASCII letters or ideographs from U+4E00 to U+9FA5. Pasting "ab c"
        // therefore inserts nothing rather than "abc".
        usernameView.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(30),
            InputFilter { source, _, _, _, _, _ ->
                val contentString = source.toString()
                val regex = "^[\\da-zA-Z\\u4e00-\\u9fa5]+\$"
                if (Regex(regex).matches(contentString)) {
                    null
                } else {
                    ""
                }
            }
        )

        usernameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                changeSaveButtonStatus()
            }
        })

        val saveView: TextView = findViewById(R.id.user_edit_save_view)
        saveView.onClick {
            submitCheck()
        }

        val birthdayView: TextView = findViewById(R.id.user_edit_birthday_view)
        birthdayView.onClick {
            JDTrackButtonClick.track(this, "设置生日")
            dismissKeyboard()
            dateDialog.show()
        }

        JDUserHelper.get.user()?.let { user ->
            name = user.name
            avatar = user.avatar
            birthday = user.birthday
            // The filters are lifted while the stored nickname is set, so a server value longer
            // than 30 characters or containing other characters is shown in full instead of being
            // cut or dropped. They are restored for later typing.
            val savedFilters = usernameView.filters
            usernameView.filters = arrayOf<InputFilter>()
            usernameView.setText(name)
            usernameView.filters = savedFilters
            imageView.setImageURL(
                imageURL = avatar,
                placeholder = R.drawable.default_avatar,
            )
            birthdayView.text = birthday
            // A saved birthday locks the field: the tip badge is hidden and the view stops taking
            // clicks, so the picker is not opened from it.
            if (!birthday.isNullOrBlank()) {
                val birthdayTipView: QMUIRadiusImageView =
                    findViewById(R.id.user_edit_birthday_tip_view)
                birthdayTipView.visibility = View.GONE
                birthdayView.isClickable = false
            }
        }
    }

    private fun changeSaveButtonStatus() {
        val usernameView: EditText = findViewById(R.id.user_edit_username_view)
        val username = usernameView.text.toString()
        // Enabled when the nickname is not blank and either differs from the loaded name, a new
        // avatar was picked, or a birthday is being set for the first time. Example: loaded name
        // "abc1", unchanged text, no new avatar, no saved birthday and the view showing 2000-01-01
        // gives true.
        val enable = if (username.isBlank()) {
            false
        } else if (name != username || avatarChanged) {
            true
        } else {
            val birthdayView: TextView = findViewById(R.id.user_edit_birthday_view)
            val userBirthday = birthdayView.text.toString()
            birthday.isNullOrBlank() && userBirthday.isNotBlank()
        }
        val saveView: TextView = findViewById(R.id.user_edit_save_view)
        saveView.isEnabled = enable
    }

    private fun selectImage() {
        QSImageManager.select(
            this@JDUserEditActivity,
            QSImageManager.Source.IMAGE,
            true,
            successListener = { images ->
                val image = images[0].image
                avatar = image
                avatarUploadUrl = null
                avatarChanged = true
                val imageView: ImageView = findViewById(R.id.user_edit_image_view)
                imageView.setImageURL(
                    imageURL = image,
                )
                changeSaveButtonStatus()
            }
        )
    }

    /**
     * True only when no birthday was loaded and the view now holds a picked date. request uses it
     * to send the birthday only on first entry.
     */
    private fun isBirthdayEdit(): Boolean {
        return birthday.isNullOrBlank() && !findViewById<TextView>(R.id.user_edit_birthday_view).text.isNullOrBlank()
    }

    private fun submitCheck() {
        val usernameView: EditText = findViewById(R.id.user_edit_username_view)
        val username = usernameView.text
        // At least 4 characters are required. changeSaveButtonStatus only rejects blank text, so a
        // 1 to 3 character name still enables the button and is stopped here with a toast.
        if (username.length < 4) {
            QSToastUtil.show(R.string.jd_user_edit_username_length)
            return
        }

        // A first-time birthday needs confirmation because it cannot be changed afterwards. submit
        // runs only from the confirm button; cancelling leaves the screen as it is.
        if (isBirthdayEdit()) {
            JDCenterDialogBuilder(this)
                .setTitle("生日保存后无法修改，是否提交？")
                .setCancelBtn("不提交", onClick = { dialog -> dialog.dismiss() })
                .setConfirmBtn("提交", onClick = { dialog ->
                    dialog.dismiss()
                    submit()
                })
                .build()?.show()
            return
        }

        submit()
    }

    private fun submit() {
        if (avatarChanged) {
            // With no uploaded URL yet, the picked file is uploaded and request is called from the
            // success callback, so the loading dialog covers both steps.
            if (avatarUploadUrl.isNullOrEmpty()) {
                // With no picked path there is nothing to upload, and submit returns without
                // showing anything.
                val path = avatar ?: return
                showLoadingDialog(R.string.jd_user_edit_saving)
                helper.uploadAvatar(path, null,
                    successListener = { url ->
                        avatarUploadUrl = url
                        request()
                    }, failListener = {
                        hideLoadingDialog()
                        QSToastUtil.show(R.string.jd_user_edit_save_fail)
                    })
            } else {
                // An earlier upload succeeded but the save failed, so the stored URL is reused.
                showLoadingDialog(R.string.jd_user_edit_saving)
                request()
            }
        } else {
            showLoadingDialog(R.string.jd_user_edit_saving)
            request()
        }
    }

    private fun request() {
        val username = findViewById<EditText>(R.id.user_edit_username_view).text.toString()

        // The birthday is sent only on first entry. Otherwise it is null, which JDUserEditVM
        // leaves out of the body.
        val birthdayText: String? = if (isBirthdayEdit()) {
            findViewById<TextView>(R.id.user_edit_birthday_view).text?.toString()
        } else {
            null
        }

        // avatarUploadUrl is null unless a new image was uploaded, so an unchanged avatar is not
        // sent. The nickname is always sent, even when it is unchanged.
        vm.user(username, avatarUploadUrl, birthdayText, object : JDObserver<Any>() {

            // Closes the loading dialog, shows a success toast and leaves the screen.
            override fun onSuccess(data: Any?) {
                hideLoadingDialog()
                QSToastUtil.show(R.string.jd_user_edit_save_ok)
                this@JDUserEditActivity.dismiss()
            }

            // The screen stays open after a failure, so the user can press save again; a reused
            // avatar URL avoids a second upload.
            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                QSToastUtil.show(error.message)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        JDTrackPageBrowser.track(this@JDUserEditActivity)
    }

    /**
     * Fixed page names and URLs used for tracking. The overrides that only call super change
     * nothing.
     */
    override fun getTrackAutoPageName(): String = "编辑资料页面"

    override fun getTrackAutoScreenUrl(): String = "/users/edit"

    override fun getTrackPageId(): String = "mine_edit"

    override fun getTrackPageItemType(): String = "user"

    override fun getTrackPageItemId(): String? {
        return super.getTrackPageItemId()
    }

    override fun getTrackPageProperties(): MutableMap<String, Any?> {
        return super.getTrackPageProperties()
    }

    override fun getTrackPageTitle(): String? {
        return super.getTrackPageTitle()
    }

    override fun getTrackSourceType(): String {
        return super.getTrackSourceType()
    }

    override fun getTrackRouterUrl(): String? {
        return super.getTrackRouterUrl()
    }

    override fun getTrackPageName(): String {
        return "编辑用户资料"
    }

    override fun getTrackPageUrl(): String {
        return "/users/edit"
    }

    override fun initTrackPageProperties(properties: MutableMap<String, Any?>) {
        super.initTrackPageProperties(properties)
    }
}
