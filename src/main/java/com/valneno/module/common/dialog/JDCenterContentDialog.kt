/*
 * Assembles a centered dialog that shows an optional title, an optional edit button and a list of
 * heading/value pairs. JDCenterContentDialog has only a private constructor and no members of its
 * own, so it serves as a holder for Builder. The Builder setters store options. build() then
 * creates a fresh JDCenterBaseDialog, inflates the content binding and configures each view from
 * those options. Finally it attaches the filled layout with addContentView. show() is build()
 * followed by show(), so each call produces a new dialog.
 */
package com.valneno.module.common.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.valneno.module.common.databinding.JdCommonDialogCenterContentBinding
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDCenterContentDialog private constructor() {
    class Builder(
        private val context: Context,
    ) {
        private var showClose: Boolean = true;
        private var title: String? = null
        /**
         * Changed only through setEditBtn. It stays true unless that call passes false.
         */
        private var autoDismiss = true;
        private var cancelAble = true;

        private var editBtnName: String? = null;
        private var editListener: ((dialog: JDCenterBaseDialog) -> Unit)? = null
        /**
         * In each Pair, first is shown as the bold heading and second as the grey value beneath
         * it.
         */
        private var contentList: List<Pair<String, String>>? = null;


        fun setShowClose(showClose: Boolean): Builder {
            this.showClose = showClose;
            return this;
        }

        fun setTitle(title: String?): Builder {
            this.title = title;
            return this;
        }

        /**
         * Supplying a listener is what makes the edit button visible. A null or blank btnName
         * falls back to the default label in build().
         */
        fun setEditBtn(
            btnName: String? = null,
            autoDismiss: Boolean = true,
            listener: (dialog: JDCenterBaseDialog) -> Unit
        ): Builder {
            this.editBtnName = btnName;
            this.autoDismiss = autoDismiss;
            this.editListener = listener;
            return this;
        }

        fun setCancelAble(cancelAble: Boolean): Builder {
            this.cancelAble = cancelAble;
            return this;
        }

        fun setContentList(list: List<Pair<String, String>>?): Builder {
            this.contentList = list;
            return this;
        }


        fun show() {
            build().show()
        }

        fun build(): JDCenterBaseDialog {
            val dialog = JDCenterBaseDialog(context)
            // cancelAble() is called only when cancelling was turned off. With the default, the
            // base dialog's own setting is left untouched.
            if (!cancelAble) dialog.cancelAble()
            if (showClose) {
                dialog.closeView.onClick {
                    dialog.dismiss()
                }
            } else {
                dialog.hideClose()
            }
            val dialogBinding = JdCommonDialogCenterContentBinding.inflate(LayoutInflater.from(context))
            val titleView = dialogBinding.titleView;
            // A null or blank title hides the title view, so no empty gap is left.
            if (title.isNullOrBlank()) {
                titleView.visibility = View.GONE;
            } else {
                titleView.visibility = View.VISIBLE;
                titleView.text = title;
            }

            val editBtn = dialogBinding.editView;
            // The button shows only when a listener was given. The name alone does not show it.
            if (editListener == null) {
                editBtn.visibility = View.GONE;
            } else {
                editBtn.visibility = View.VISIBLE;
                editBtn.text = if (editBtnName.isNullOrBlank()) "修改" else editBtnName;
                editBtn.onClick {
                    // With autoDismiss the dialog is dismissed before the listener runs, so the
                    // listener receives a dialog that is already closed. With autoDismiss false,
                    // the listener has to dismiss it.
                    if (autoDismiss) dialog.dismiss();
                    editListener?.invoke(dialog);
                }
            }

            // Each pair adds two TextViews, in list order. A null list leaves the content area
            // empty.
            contentList?.forEach {
                addItem(dialogBinding.contentLayout, it)
            }
            // Added after every child view has been filled in.
            dialog.addContentView(dialogBinding.root);
            return dialog
        }

        private fun addItem(contentLayout: LinearLayout, it: Pair<String, String>) {
            val titleTextView = TextView(contentLayout.context);
            titleTextView.setTextSize(12F);
            titleTextView.setTypeface(Typeface.DEFAULT_BOLD)
            titleTextView.setTextColor(0xFF191919.toInt())
            titleTextView.text = it.first;
            val titleLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The check uses the child count, so only the first heading has no top margin. With
            // two pairs, the second heading is added when the count is 2 and gets 10.dp2px().
            if (contentLayout.childCount != 0) {
                titleLayoutParams.topMargin = 10.dp2px()
            }
            titleTextView.layoutParams = titleLayoutParams;
            contentLayout.addView(titleTextView);

            val contentTextView = TextView(contentLayout.context);
            contentTextView.setTextSize(12F);
            contentTextView.setTextColor(0xFF7D7E82.toInt())
            contentTextView.text = it.second;
            val contentLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Every value gets this small margin under its heading, including the first.
            contentLayoutParams.topMargin = 2.dp2px()

            contentTextView.layoutParams = contentLayoutParams;
            contentLayout.addView(contentTextView);
        }
    }
}
