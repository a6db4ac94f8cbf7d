/*
 * Shows counseling notices in a bottom sheet, one row each with an icon, a title and an
 * HTML-formatted description. Pressing the confirm button records two tracking events and then
 * dismisses the sheet. The sheet adjusts its top background to the current skin, both when it
 * opens and on every later skin change. It registers with the context's skin manager when built
 * and unregisters when dismissed.
 */
package com.valneno.module.consult.appointment.platform.form.dialog

import android.content.Context
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.DialogPlatformConsultFormNoticeBinding
import com.valneno.smileback.databinding.DialogPlatformConsultFormNoticeItemBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.skin.QMUISkinManager

class JDPlatformConsultFormNoticeSheet(
    context: Context,
    data: List<JDCounselingNewFormData.CounselingNotice>,
    private val trackHelper: JDConsultTrackHelper
) : JDBaseBottomSheetDialog(context), QMUISkinManager.OnSkinChangeListener {

    private val binding = DialogPlatformConsultFormNoticeBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.9f)
        useContextSkinManager()
        binding.btnIKnown.onClick {
            trackHelper.trackButtonClick("xuzhi_confirm")
            trackHelper.trackSelfActionClick(it, null, null, "xuzhi_confirm")
            dismiss()
        }
        binding.rvItem.adapter = Adapter(data)
        // The top background stays fully opaque in light skins and drops to 0.1 alpha in dark
        // ones; onSkinChange repeats this rule so it holds after a switch too.
        binding.layoutTopBg.alpha = if (QSSkinManager.isDarkSkin(context)) 0.1f else 1f
        QSSkinManager.getSkinManager(context)?.addSkinChangeListener(this)
        // Pairs with the registration above, so a dismissed sheet stops receiving skin changes.
        setOnDismissListener {
            QSSkinManager.getSkinManager(context)?.removeSkinChangeListener(this)
        }
    }

    override fun onSkinChange(skinManager: QMUISkinManager?, oldSkin: Int, newSkin: Int) {
        binding.layoutTopBg.alpha = if (QSSkinManager.isDarkSkin(context)) 0.1f else 1f
    }

    /**
     * Binds each notice to a row and shapes the rows so that together they read as one rounded
     * card.
     */
    class Adapter(
        data: List<JDCounselingNewFormData.CounselingNotice>
    ) : BaseSingleTypeAdapter<JDCounselingNewFormData.CounselingNotice, DialogPlatformConsultFormNoticeItemBinding>(data) {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: DialogPlatformConsultFormNoticeItemBinding
        ) {

        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: DialogPlatformConsultFormNoticeItemBinding,
            data: JDCounselingNewFormData.CounselingNotice,
            position: Int
        ) {
            val rootView = binding.root
            // The first row rounds its top corners, the last its bottom, and middle rows neither;
            // with three items, positions 0, 1 and 2 take those branches in order. With a single
            // item, position 0 takes the first branch, so the bottom corners and bottom padding
            // are not applied.
            if (position == 0) {
                rootView.setRadius(10.dp2px(), 10.dp2px(), 0, 0)
                rootView.setPadding(0, 20.dp2px(), 0, 0)
            } else if (position == itemCount - 1) {
                rootView.setRadius(0, 0, 10.dp2px(), 10.dp2px())
                rootView.setPadding(0, 30.dp2px(), 0, 20.dp2px())
            } else {
                rootView.setRadius(0, 0, 0, 0)
                rootView.setPadding(0, 30.dp2px(), 0, 0)
            }

            // The icon value is passed through JDNetwork.getImageURL before loading rather than
            // used directly.
            binding.ivIcon.loadImage(JDNetwork.getImageURL(data.icon))
            binding.tvTitle.text = data.title
            // The description is formatted as HTML instead of being set as plain text.
            binding.tvDesc.text = HtmlUtil.sampleFormatHtml(data.desc)
        }

    }
}
