/*
 * Shows each task's text in a row and registers itself as its own item-click listener. A tap on a
 * time task opens the reminder dialog. A tap on an address task asks the maps dialog for available
 * entries: none shows an error toast, exactly one launches its intent directly, and several open a
 * chooser. Tasks that are neither time nor address do nothing.
 */
package com.valneno.smileback.user.mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.user.model.UserTaskItem
import com.valneno.smileback.user.view.UserMapsDialog
import com.valneno.smileback.user.view.UserRemindDialog

class JDMineTaskAdapter : BaseQuickAdapter<UserTaskItem, BaseViewHolder>(R.layout.jd_user_mine_item_todo_info), BaseQuickAdapter.OnItemClickListener {

    init {
        // Registering here means clicks work without the caller wiring a listener.
        this.onItemClickListener = this
    }

    override fun convert(helper: BaseViewHolder, item: UserTaskItem) {
        helper.setText(R.id.user_mine_text_view, item.text)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = data[position]
        val context = view.context

        if (item.isTime) {
            UserRemindDialog(context).apply {
                task = item
                // Location comes from the last entry and the description from the first, so the
                // list order carries meaning.
                location = data[adapter.itemCount - 1].text
                des = data[0].text
            }.show()
        } else if (item.isAddress) {
            // The result may be null, which is handled like an empty list.
            val addressList = UserMapsDialog.maps(context)

            if (addressList == null || addressList.size == 0) {
                UIUtils.makeToast(context, R.string.user_maps_error)
                return
            }

            if (addressList.size == 1) {
                // A null text, or a null intent from getIntent, means nothing is launched, yet the
                // method still returns.
                item.text?.let {
                    addressList[0].getIntent(it)?.let { intent -> context.startActivity(intent) }
                }
                return
            }

            UserMapsDialog(context, addressList).apply {
                address = item.text
            }.show()
        }
    }
}
