/*
 * Shows one image in a zoomable preview that is built from fragment arguments holding a parcelled
 * QSImage and an edit flag. onViewCreated wires the tap and long-press handlers, then hands the
 * image to loadImage. loadImage asks Glide for a size-capped decode, with an optional thumbnail
 * request, and hides the loading indicator once the main request finishes or fails. A long press
 * opens a one-item bottom sheet that saves the image URL through GlideUtils.
 */
package com.open.qskit.image.browser

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.open.qskit.R
import com.open.qskit.databinding.QsImageFragmentPreviewBinding
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.image.model.QSImage
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.ui.QSBaseFragment
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class QSImagePreviewFragment : QSBaseFragment() {

    private val bindingLazy = lazyCreateBinding(QsImageFragmentPreviewBinding::class.java, this)
    private val binding get() = bindingLazy.value

    companion object {
        private const val KEY_IMAGE = "preview_image"
        private const val KEY_EDIT = "edit"

        /**
         * The image and edit flag travel in the arguments bundle, so they are available again when
         * the fragment is recreated.
         */
        fun newInstance(image: QSImage, edit: Boolean) = QSImagePreviewFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_IMAGE, image)
                putBoolean(KEY_EDIT, edit)
            }
        }
    }

    override fun hasTopBar(): Boolean = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Lets the user pinch-zoom up to five times the fitted size.
        binding.qsImagePreview.setMaximumScale(5f)

        // A tap is forwarded only when the host is a QSImageBrowserActivity; any other host
        // ignores it.
        binding.qsImagePreview.setOnClickListener {
            (context as? QSImageBrowserActivity)?.onImageItemClick()
        }

        // Both values are null when no arguments were set.
        val edit = arguments?.getBoolean(KEY_EDIT)
        val image = arguments?.getParcelable<QSImage>(KEY_IMAGE)

        // Comparing to false rather than negating keeps the save action off when the flag is
        // missing (null) as well as in edit mode.
        if (edit == false) {
            binding.qsImagePreview.setOnLongClickListener {
                showSaveDialog(image?.image)
                true
            }
        }
        loadImage(rootView.context, image)
    }

    private fun loadImage(context: Context, image: QSImage?) {
        // With no image nothing is requested, so the loading indicator stays visible.
        image ?: return
        val s = context.getScreenWidth()
        // Width is capped at 1000 px and height is four times that, but at least 3500. A 720 px
        // screen gives 720 x 3500; a 1440 px screen gives 1000 x 4000.
        val x = 1000.coerceAtMost(s)
        val y = (x * 4).coerceAtLeast(3500)

        var builder = Glide.with(binding.qsImagePreview)
            .load(image.image)
            .placeholder(ColorDrawable(Color.TRANSPARENT))
            .override(x, y)
        // 尝试优化缩略图
        val thumbnail = image.thumbnail
        // A non-blank thumbnail is decoded at full size and shown until the main image replaces
        // it.
        if (!thumbnail.isNullOrBlank()) {
            val load = Glide.with(binding.qsImagePreview)
                .load(thumbnail)
                .override(Target.SIZE_ORIGINAL)
            builder = builder.thumbnail(load)
        }

        // The listener is attached to the main request only, so thumbnail results do not hide the
        // indicator.
        builder.addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                binding.qsImagePreviewLoading.isGone = true
                // Returning false lets Glide go on to apply its normal failure handling to the
                // view.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                binding.qsImagePreviewLoading.isGone = true
                // Returning false lets Glide still put the drawable into the view.
                return false
            }
        }).into(binding.qsImagePreview)

    }

    private fun showSaveDialog(url: String?) {
        // Blank or null URLs open no dialog.
        if (url.isNullOrBlank()) return
        val activity = (context as FragmentActivity?) ?: return
        // An 8dp strip in the skin's line colour, used as a footer under the list.
        val view = View(context).apply {
            minimumHeight = SizeUtils.dp2px(8f)
            skin {
                background(R.attr.qs_skin_color_line)
            }
        }
        QMUIBottomSheet.BottomListSheetBuilder(activity).apply {
            setSkinManager(QSSkinManager.getSkinManager(activity))
            setGravityCenter(true)
            setAddCancelBtn(true)
            addItem(StringUtils.getString(R.string.qs_image_save))
            addContentFooterView(view)
            // The sheet has a single item, so any item click means save.
            setOnSheetItemClickListener { dialog, _, _, _ ->
                dialog.dismiss()
                GlideUtils.save(activity, url)
            }
        }.build().show()
    }

}
