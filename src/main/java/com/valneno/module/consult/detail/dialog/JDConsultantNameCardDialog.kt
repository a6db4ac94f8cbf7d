/*
 * Shows a full-screen dialog with the name card poster. The poster is either a Base64 bitmap,
 * decoded and sized by initPosterSize, or an image path loaded through Glide from the URL
 * JDNetwork builds. Tapping the backdrop or the close icon dismisses the dialog, while taps on the
 * poster are swallowed. A long press on the poster hands the dialog to the caller's callback.
 */
package com.valneno.module.consult.detail.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valneno.smileback.databinding.ConsultDialogNameCardBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/**
 * Description: 名片海报弹窗
 */
class JDConsultantNameCardDialog private constructor(private val mContext:Context, private val nameCard:String, val onLongClick:(QMUIDialog)->Unit): QMUIDialog(mContext){

    companion object{
        fun show(context: Context, nameCard: String,onLongClick:((QMUIDialog)->Unit)){
            JDConsultantNameCardDialog(context, nameCard,onLongClick).show()
        }
    }

    /**
     * This is declared above init, so the binding already exists when the init block runs in
     * declaration order.
     */
    private val viewBinding = ConsultDialogNameCardBinding.inflate(LayoutInflater.from(context))
    init {
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(viewBinding.root,layoutParams)
        // 如果不需要从外部点击关闭就把cancelable设为false
        setCancelable(true)
        // 设置其他属性
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // 设置图片
        when{
            GlideUtils.isBase64(nameCard)->{
                // If the Base64 string cannot be decoded, the image stays empty and no resizing
                // happens.
                GlideUtils.parseBase64(nameCard)?.let {
                    viewBinding.ivNameCardInDialog.setImageBitmap(it)
                    initPosterSize(it)
                }
            }
            else->{
                // Only this remote path relies on Glide's fit-to-height load for its size;
                // initPosterSize is not called.
                GlideUtils.loadImageFitHeight(viewBinding.ivNameCardInDialog,JDNetwork.getImageURL(nameCard),500.dp2px())
            }
        }


        viewBinding.dialogNameCard.onClick {
            dismiss()
        }
        viewBinding.ivCloseNameCard.onClick { dismiss() }
        // 拦截图片上的点击，避免关闭弹窗
        viewBinding.ivNameCardInDialog.onClick {  }

        // Returning true consumes the long press, so no click is also sent to the swallowing click
        // handler.
        viewBinding.ivNameCardInDialog.setOnLongClickListener {
            onLongClick(this)
            true
        }
    }

    /**
     * Sizes the poster at 282/375 of the screen width, keeping the bitmap's aspect ratio, then
     * caps the height at 500dp and shrinks the width to match. For example, a 750px screen gives a
     * width of 564; a 400x800 bitmap has a scale of 2, so the height is 1128. With a 1000px cap,
     * the height becomes 1000 and the width 500.
     */
    private fun initPosterSize(poster: Bitmap?) {
        val width = QMUIDisplayHelper.getScreenWidth(mContext)
        val posterScale = 282f
        val screenScale = 375f
        var newWidth = (width * posterScale / screenScale).toFloat()
        val posterWidth = (poster?.width ?: newWidth).toFloat()
        // With no bitmap, the fallback size uses a 282:500 ratio.
        val posterHeight = (poster?.height ?: (500 * newWidth / posterScale)).toFloat()
        // 宽不变，根据比例求高
        val scale = posterHeight / posterWidth
        var newHeight = scale * newWidth
        val maxHeight = 500.dp2px().toFloat()
        // 根据高度限制修改宽度
        if (newHeight > maxHeight) {
            newHeight = maxHeight
            newWidth = newHeight / scale
        }
        // 重新设置大小
        val layoutParams = viewBinding.ivNameCardInDialog.layoutParams
        layoutParams.width = newWidth.toInt()
        layoutParams.height = newHeight.toInt()
    }

}
