/*
 * Bottom sheet that shows a caller-given title, avatar, message and button label; tapping the
 * button only dismisses it.
 */
package com.valneno.module.user.question

import android.content.Context
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.user.databinding.JdUserQuesionDialogTipBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick

class JDUserQuestionTipDialog(
    context: Context,
    name: String?,
    avatar: String?,
    text: String?,
    btnText: String?,
) : JDBaseBottomSheetDialog(context) {

    /**
     * Inflated while the dialog is built, before init attaches its root as content.
     */
    private val binding = JdUserQuesionDialogTipBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.33f)
        useContextSkinManager()
        binding.run {
            // Null strings leave these text views empty.
            titleView.text = name
            photoView.loadImage(avatar)
            contentView.text = text
            okView.text = btnText
            okView.onClick { dismiss() }
        }
    }

}
