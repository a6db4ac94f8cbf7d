/*
 * Screen for adding or editing one member shipping address, returning the outcome to its caller
 * through an activity result. Callers launch it through startAdd or startEdit, which put the
 * extras that init reads. init fills the form when an address was passed in, wires change
 * tracking, and hooks up the save and delete buttons. save and delete call the view model, and on
 * success, success packs the delete flag and the address into the result intent and closes the
 * screen. The changed flag, set by any field edit, decides in doOnBackPressed whether a save
 * prompt appears.
 */
package com.valneno.module.member.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.member.address.model.JDMemberAddressItemData
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showResult
import com.open.qskit.mvvm.common.LoadingStateCallback
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class JDMemberAddressAddActivity : JDBaseActivity() {

    /**
     * Null in add mode; in edit mode it holds the passed-in address, and save writes the form
     * values into this same object.
     */
    private var address: JDMemberAddressItemData? = null

    private val viewModel: JDMemberAddressViewModel by viewModels()

    /**
     * Only chooses the save button label here; it falls back to false when the extra is absent.
     */
    private var use = false
    /**
     * Set true by any text or checkbox change after init and never reset, so one edit and undo
     * still triggers the save prompt.
     */
    private var changed = false

    companion object {

        /**
         * Opens the screen in add mode; the callback runs only for RESULT_OK with a non-null
         * address extra, which it casts to JDMemberAddressItemData.
         */
        fun startAdd(
            context: QSBaseActivity,
            use: Boolean = true,
            callback: ((JDMemberAddressItemData) -> Unit)? = null
        ) {
            val intent = Intent(context, JDMemberAddressAddActivity::class.java)
            intent.putExtra(EXTRA_USE, use)
            context.showResult(intent) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val address = it.data?.getSerializableExtra(EXTRA_ADDRESS)
                    if (address != null) {
                        callback?.invoke(address as JDMemberAddressItemData)
                    }
                }
            }
        }

        /**
         * Opens the screen with the form prefilled; the callback receives the delete flag (true
         * when the address was removed) and the resulting address.
         */
        fun startEdit(
            context: QSBaseActivity,
            address: JDMemberAddressItemData,
            use: Boolean = true,
            callback: ((Boolean, JDMemberAddressItemData) -> Unit)? = null
        ) {
            val intent = Intent(context, JDMemberAddressAddActivity::class.java)
            intent.putExtra(EXTRA_USE, use)
            intent.putExtra(EXTRA_ADDRESS, address)
            context.showResult(intent) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val delete = it.data?.getSerializableExtra(EXTRA_DELETE)
                    val newAddress = it.data?.getSerializableExtra(EXTRA_ADDRESS)
                    // Both extras must be present; success always puts both, so every result built
                    // there reaches the callback.
                    if (delete != null && newAddress != null) {
                        callback?.invoke(delete as Boolean, newAddress as JDMemberAddressItemData)
                    }
                }
            }
        }

        /**
         * These keys are shared by the launchers, init and success, so renaming one breaks the
         * round trip between caller and screen.
         */
        private const val EXTRA_USE = "use"
        private const val EXTRA_ADDRESS = "address"
        private const val EXTRA_DELETE = "delete"
    }

    override fun onCreateSubViewId(): Int {
        return R.layout.jd_member_address_activity_add
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Any unsaved edit shows the save prompt instead of leaving directly.
     */
    override fun doOnBackPressed() {
        if (changed) {
            showSaveDialog()
        } else {
            super.doOnBackPressed()
        }
    }

    private fun init() {
        use = intent.getBooleanExtra(EXTRA_USE, false)
        address = intent.getSerializableExtra(EXTRA_ADDRESS) as JDMemberAddressItemData?
        if (address == null) {
            this.setTitle("新增收件地址")
        } else {
            this.setTitle("编辑地址")
            // The delete button exists only in edit mode, where address is non-null.
            topBar?.addRightTextButton("删除", View.generateViewId())?.onClick {
                showDeleteDialog(address!!)
            }
            findViewById<EditText>(R.id.name_view).setText(address!!.name)
            findViewById<EditText>(R.id.phone_view).setText(address!!.mobile)
            findViewById<EditText>(R.id.address_view).setText(address!!.address_details)
            findViewById<CheckBox>(R.id.set_default_view).isChecked = address!!.isDefault
        }
        // The listeners are attached after the prefill above, so those setText and isChecked calls
        // do not mark the form as changed.
        findViewById<EditText>(R.id.name_view).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                changed = true
            }
        })
        findViewById<EditText>(R.id.phone_view).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                changed = true
            }
        })
        findViewById<EditText>(R.id.address_view).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                changed = true
            }
        })
        findViewById<CheckBox>(R.id.set_default_view)
            .setOnCheckedChangeListener { buttonView, _ ->
                changed = true
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        // Returning true marks Enter as handled, so it skips the field's default handling, while
        // all other keys pass through.
        findViewById<EditText>(R.id.address_view).setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                true
            } else {
                false
            }
        }
        findViewById<TextView>(R.id.save_view).text =
            if (use) {
                "保存并使用"
            } else {
                "保存地址"
            }
        findViewById<TextView>(R.id.save_view).onClick {
            save()
        }
    }

    /**
     * delete is true after a removal and false after an add or update; dismiss closes the screen
     * with this intent as result data.
     */
    internal fun success(delete: Boolean, address: JDMemberAddressItemData) {
        val intent = Intent()
        intent.putExtra(EXTRA_DELETE, delete)
        intent.putExtra(EXTRA_ADDRESS, address)
        dismiss(intent)
    }

    /**
     * Choosing not to save closes the screen without calling save. Choosing save runs save, which
     * keeps the screen open if validation fails.
     */
    private fun showSaveDialog() {
        JDCenterDialogBuilder(this)
            .setTitle("编辑的信息尚未保存，是否保存？")
            .setCancelBtn("不保存") {
                it.dismiss()
                dismiss()
            }
            .setConfirmBtn("保存") {
                it.dismiss()
                save()
            }
            .build()
            .show()
    }

    private fun showDeleteDialog(address: JDMemberAddressItemData) {
        JDCenterDialogBuilder(this)
            .setTitle("确认删除地址吗？")
            .setCancelBtn { dialog ->
                dialog.dismiss()
            }
            .setConfirmBtn("删除地址") {
                it.dismiss()
                delete(address)
            }
            .build()
            .show()
    }

    /**
     * Deletes by id, and on success returns the original address with delete set to true; on
     * failure it shows the error message and stays on the screen.
     */
    private fun delete(address: JDMemberAddressItemData) {
        viewModel.delete(address.id).observe(this) {
            it.addCallback(LoadingStateCallback())
            it.onSuccess {
                success(true, address)
            }
            it.onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    /**
     * Reads the trimmed field values and checks name, mobile, then address, stopping at the first
     * blank one with a toast; for example, a name of "  " trims to "" and stops here. In edit mode
     * the passed-in object is modified even when validation or the request fails.
     */
    private fun save() {
        val isEdit = address != null
        // Editing reuses the passed-in object, so its id and other fields not on the form carry
        // into the update request.
        val mAddress = if (isEdit) address!! else JDMemberAddressItemData()
        mAddress.name = findViewById<EditText>(R.id.name_view).text.toString().trim()
        mAddress.mobile = findViewById<EditText>(R.id.phone_view).text.toString().trim()
        mAddress.address_details = findViewById<EditText>(R.id.address_view).text.toString().trim()
        val isDefault = findViewById<CheckBox>(R.id.set_default_view).isChecked
        mAddress.isDefault = isDefault
        if (mAddress.name.isNullOrBlank()) {
            QSToastUtil.show("收件人不能为空")
            return
        }
        if (mAddress.mobile.isNullOrBlank()) {
            QSToastUtil.show("联系电话不能为空")
            return
        }
        if (mAddress.address_details.isNullOrBlank()) {
            QSToastUtil.show("收件地址不能为空")
            return
        }
        if (isEdit) {
            viewModel.update(mAddress).observe(this) {
                it.addCallback(LoadingStateCallback())
                it.onSuccess {
                    success(false, mAddress)
                }
                it.onFail {
                    QSToastUtil.show(it.message)
                }
            }
        } else {
            // On success the value emitted to onSuccess is returned, not mAddress.
            viewModel.add(mAddress).observe(this) {
                it.addCallback(LoadingStateCallback())
                it.onSuccess {
                    success(false, it)
                }
                it.onFail {
                    QSToastUtil.show(it.message)
                }
            }
        }
    }

    /**
     * The same page name is reported for both add and edit mode.
     */
    override fun getTrackAutoPageName(): String {
        return "新增收件地址"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/users/settings/address/edit"
    }

    override fun onResume() {
        super.onResume()
        // The page view is tracked on every resume, not only on first creation.
        JDTrackPageBrowser.track(this)
    }

}
