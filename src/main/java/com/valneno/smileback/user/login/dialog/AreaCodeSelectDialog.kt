/*
 * A bottom-sheet picker for international area codes. The static `show` fetches the list through
 * `JDAuthVM`. On success it builds the dialog on the top activity, loads the data and scrolls to
 * the current code. A tapped item is forwarded to the caller's block, and then the dialog closes.
 * No dialog appears if the top activity is not a `JDBaseActivity` or `onSuccess` is never called.
 */
package com.valneno.smileback.user.login.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog2
import com.valneno.module.user.databinding.JdUserAuthDialogAreaCodeSelectBinding
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.login.JDAuthVM
import com.valneno.smileback.module.auth.model.AreaCode
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.inflateBinding

/**
 * 区号选择弹框
 *
 */
class AreaCodeSelectDialog(context: Context) : JDBaseBottomSheetDialog2(context) {

    companion object {

        /**
         * `code` marks the current selection. `block` gets the tapped view and the item at that
         * position.
         */
        fun show(code: AreaCode?, block: (View?, AreaCode?) -> Unit) {
            (ActivityUtils.getTopActivity() as? JDBaseActivity)?.let { activity ->
                JDAuthVM().getAreaCode(object : JDObserver<List<AreaCode>>() {
                    override fun onSuccess(data: List<AreaCode>?) {
                        val dialog = AreaCodeSelectDialog(activity)
                        dialog.setData(data, code)
                        dialog.setOnAreaCodeSelectedListener(object : OnAreaCodeSelectedListener {
                            override fun onAreaCodeSelected(view: View?, code: AreaCode?) {
                                block(view, code)
                            }
                        })
                        dialog.show()
                    }
                })
            }
        }
    }

    private val mAdapter = AreaCodeSelectAdapter()

    /**
     * Inflates the layout into the content container; the binding gives access to the list.
     */
    private val binding = contentLayout().inflateBinding<JdUserAuthDialogAreaCodeSelectBinding>(attachToParent = true)

    private var mListener: OnAreaCodeSelectedListener? = null

    init {

        changeHeightPercent(0.9f)
        showTitle("选择国际电话区号", 20.dp2px())
        showCloseView("取消") {
            dismiss()
        }

        binding.list.adapter = mAdapter
        // The listener runs before `dismiss`, with the item looked up by the clicked adapter
        // position.
        mAdapter.setOnItemClickListener { _, view, position ->
            mListener?.onAreaCodeSelected(view, mAdapter.getItem(position))
            dismiss()
        }
    }

    fun setOnAreaCodeSelectedListener(listener: OnAreaCodeSelectedListener?) {
        mListener = listener
    }

    /**
     * The adapter always receives the list and code, even null ones. Scrolling happens only when
     * `code` is found past index 0: index 0 is already at the top and -1 means not found.
     */
    fun setData(list: List<AreaCode>?, code: AreaCode?) {
        mAdapter.setData(list, code)
        list ?: return
        if (list.isEmpty()) return
        code ?: return
        // The match uses `AreaCode` equality, not identity.
        val position = list.indexOfFirst {
            code == it
        }
        if (position > 0) {
            val layoutManager = binding.list.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // Posting runs the scroll after work already queued on the view, so the layout
                // manager sees the new data.
                binding.list.post {
                    // Offset 0 puts the selected row at the top edge of the list.
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        }
    }

    interface OnAreaCodeSelectedListener {
        fun onAreaCodeSelected(view: View?, code: AreaCode?)
    }
}
