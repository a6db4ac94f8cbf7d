/*
 * Shared base for the follow list adapters. For each JDUserFollow, convert fills the avatar, title
 * and count views, then passes the row to the subclass's bind and sets tap and long-press
 * handlers. A tap goes to an expert page or a column page, depending on the counselor, expert and
 * status fields. A long-press offers to unfollow through the adapter's JDFollowVM; success posts a
 * FollowEvent on RxBus. remove(event) deletes the matching row when it is given such an event.
 */
package com.valneno.smileback.user.follow.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.home.JDFollowVM
import com.valneno.smileback.home.RxEvent.FollowEvent
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.follow.model.JDUserFollow
import com.open.qskit.extension.setImageURL
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.RxBus
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

abstract class JDUserFollowBaseAdapter(@LayoutRes layoutId: Int) : BaseQuickAdapter<JDUserFollow, BaseViewHolder>(layoutId) {
    /**
     * One view model per adapter instance, shared by every long-press unfollow from its rows.
     */
    private val vm = JDFollowVM()
    abstract fun bind(helper: BaseViewHolder, item: JDUserFollow)

    override fun convert(helper: BaseViewHolder, item: JDUserFollow?) {
        // A null item returns before any view is touched or any handler is set.
        if (item == null) return

        val imageView = helper.getView<ImageView>(R.id.user_follow_image_view)
        imageView.setImageURL(JDNetwork.getImageURL(item.avatar))

        helper.setText(R.id.user_follow_title_view, item.categoryName)

        helper.setText(R.id.user_follow_count_view, JDUserFollowAdapterUtil.followCount(item))

        // Runs after the common fields are set, so a subclass can overwrite the title set here, as
        // the consult adapter does with the expert name.
        bind(helper, item)

        // A counselor with an expert record always opens the expert page. A counselor without one
        // gets the off-consult toast unless status is 1. Every other case opens the column when
        // status is 1 and otherwise shows the off-column toast. For example, a counselor with no
        // expert and status 1 falls through to the column page.
        helper.itemView.onClick { view ->
            val isNormal = item.status == 1
            if (item.isCounselor) {
                if (item.expert != null) {
                    QSRouters.build(view.context).navigation("/experts/${item.userId}")
                    return@onClick
                } else if (!isNormal) {
                    UIUtils.makeToast(view.context, R.string.jd_user_follow_off_consult)
                    return@onClick
                }
            }
            if (isNormal) {
                JDColumnInfoActivity.start(view.context, item.categoryId)
            } else {
                UIUtils.makeToast(view.context, R.string.jd_user_follow_off_column)
            }
        }

        helper.itemView.setOnLongClickListener { view ->
            val context = view.context
            val items = arrayOf(StringUtils.getString(R.string.jd_user_follow_cancel_follow))
            QMUIDialog.MenuDialogBuilder(context)
                    .addItems(items) { dialog, which ->
                        dialog.dismiss()
                        // The cast requires the row's context to be a JDBaseActivity, because
                        // cancelFollow uses it for the loading dialog.
                        cancelFollow(context as JDBaseActivity, item.categoryId)
                    }
                    .show()
            // Returning true consumes the long-press, so no click fires after it.
            return@setOnLongClickListener true
        }
    }

    /**
     * Shows the loading dialog before the request and hides it in the callback whatever the
     * outcome. On success it posts a FollowEvent with false for this id; on failure it toasts the
     * message from the view model.
     */
    private fun cancelFollow(activity: JDBaseActivity, id: String?) {
        activity.showLoadingDialog()
        vm.changeFollowStatus(id, true) { result, message ->
            activity.hideLoadingDialog()
            if (result) {
                RxBus.post(FollowEvent(id, false))
                UIUtils.makeToast(mContext, R.string.home_follow_cancel_toast)
            } else {
                UIUtils.makeToast(activity, message)
            }
        }
    }

    /**
     * Removes only the first row whose categoryId equals the event's; when nothing matches, the
     * list is left unchanged.
     */
    fun remove(event: FollowEvent) {
        for (index in data.withIndex()) {
            if (index.value.categoryId == event.categoryId) {
                remove(index.index)
                break
            }
        }
    }
}
