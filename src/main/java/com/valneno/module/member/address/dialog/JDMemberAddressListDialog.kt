/*
 * Bottom sheet for picking an address, opened only through `show`. `show` loads the list from the
 * activity's view model. An empty or null list skips the sheet and opens the add screen. Otherwise
 * the sheet opens with the given address ticked. Each action dismisses the sheet before it runs.
 * Picking a row reports (false, item); add reports (false, data). Edit passes through the flag
 * from the edit screen. The first argument of `callback` is therefore true only when an edit
 * returns it.
 */
package com.valneno.module.member.address.dialog

import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.member.address.JDMemberAddressAddActivity
import com.valneno.module.member.address.JDMemberAddressViewModel
import com.valneno.module.member.address.adapter.JDMemberAddressAdapter
import com.valneno.module.member.address.model.JDMemberAddressItemData
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.LoadingStateCallback
import com.open.qskit.ui.QSBaseActivity

/**
 * 地址信息选择/编辑
 */
class JDMemberAddressListDialog private constructor(
    activity: QSBaseActivity,
    address: JDMemberAddressItemData?,
    list: List<JDMemberAddressItemData>,
    callback: (Boolean, JDMemberAddressItemData?) -> Unit,
) :
    JDBaseBottomSheetDialog(activity) {

    init {
        addContentView(R.layout.jd_member_address_dialog_list, 0.5f)

        // `hideCheck` is left at false, so rows show the tick for the current address.
        val adapter = JDMemberAddressAdapter(itemClick = {
            this.dismiss()
            callback(false, it)
        }, editClick = {
            this.dismiss()
            JDMemberAddressAddActivity.startEdit(
                activity,
                it,
            ) { isDefault, data ->
                callback(isDefault, data)
            }
        })
        // Setting `select` redraws at once; `setNewData` then fills the rows that use it.
        adapter.select = address
        adapter.setNewData(list)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = adapter

        val addView = findViewById<TextView>(R.id.add_view)
        addView.onClick {
            this@JDMemberAddressListDialog.dismiss()
            JDMemberAddressAddActivity.startAdd(activity) { data ->
                callback(false, data)
            }
        }
    }

    companion object {
        /**
         * @param callback 选中或者编辑完成的回调
         */
        fun show(
            activity: QSBaseActivity,
            address: JDMemberAddressItemData?,
            callback: (Boolean, JDMemberAddressItemData?) -> Unit
        ) {
            val viewModel = activity.viewModels<JDMemberAddressViewModel>().value
            // The observer is tied to the activity's lifecycle, so results that arrive after the
            // activity is destroyed are not delivered.
            viewModel.list()
                .observe(activity) {
                    it.addCallback(
                        LoadingStateCallback()
                    )
                    it.onSuccess { list ->
                        if (list.isNullOrEmpty()) {
                            JDMemberAddressAddActivity.startAdd(
                                activity
                            ) { data ->
                                callback(false, data)
                            }
                            // This leaves only the `onSuccess` lambda, so the sheet is never built
                            // for an empty list.
                            return@onSuccess
                        }
                        // The loaded list goes straight to the sheet, and `address` only sets the
                        // tick. If no loaded item has its id, no row is ticked.
                        JDMemberAddressListDialog(activity, address, list, callback).show()
                    }
                }
        }
    }
}
