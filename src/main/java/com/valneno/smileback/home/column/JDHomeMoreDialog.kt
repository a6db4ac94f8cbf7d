/*
 * Bottom sheet with collect and like actions for one item, built entirely in init from a
 * JDHomeFavouritesData snapshot. Each action row runs its callback and closes the sheet; the
 * cancel row only closes it.
 */
package com.valneno.smileback.home.column

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.valneno.smileback.home.main.host.model.JDHomeFavouritesData
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

/**
 * 收藏和点赞底部弹窗
 */
class JDHomeMoreDialog(
    context: Context?, val status: JDHomeFavouritesData,
    val mCollectClickListener: () -> Unit,
    val mLikeClickListener: () -> Unit
) : QMUIBottomSheet(context) {
    init {
        val contentView =
            layoutInflater.inflate(R.layout.jd_home_dialog_more_edit, null)
        addContentView(contentView)
        behavior.setAllowDrag(true)
        setRadius(QMUIDisplayHelper.dp2px(contentView.context, 6))
        // Label follows favoritesStatus: true shows home_collected, false shows home_collect_this.
        contentView.findViewById<TextView>(R.id.tvCollectStatus).text = context?.getString(if (status.favoritesStatus) R.string.home_collected else R.string.home_collect_this)
        // The like row is offered only while likeStatus is false, so an item that is already liked
        // shows no like action.
        contentView.findViewById<AppCompatTextView>(R.id.tvLikeStatus).visibility =
            if (!status.likeStatus) View.VISIBLE else View.GONE
        contentView.findViewById<TextView>(R.id.tvCollectStatus).onClick {
            mCollectClickListener()
            dismiss()
        }
        // Here the sheet is dismissed before the like callback runs.
        contentView.findViewById<AppCompatTextView>(R.id.tvLikeStatus).onClick {
            dismiss()
            mLikeClickListener()
            dismiss()
        }
        contentView.findViewById<AppCompatTextView>(R.id.cancleView).onClick {
            dismiss()
        }
    }
}
