/*
 * Shows a bottom sheet introducing a consultant: the avatar, name, identity image and description
 * are bound once during construction, and a contact button opens the contact link.
 */
package com.valneno.module.consult.center.room.dialog

import android.app.Activity
import android.view.View
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.center.room.bean.JDConsultCMIntroductionData
import com.valneno.smileback.databinding.SheetConsultRoomCmIntroductionBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation

class JDConsultCMIntroductionSheet(activity: Activity, data: JDConsultCMIntroductionData) : JDBaseBottomSheetDialog(activity) {

    val binding = SheetConsultRoomCmIntroductionBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.9f)
        useContextSkinManager()
        binding.ivAvatar.loadImage(JDNetwork.getImageURL(data.cmImage))
        binding.tvName.text = data.cmName
        // The identity image is loaded with false and placeholder 0, unlike the avatar call, which
        // uses the loader's defaults.
        binding.ivIdentity.loadImage(JDNetwork.getImageURL(data.title), false, placeholder = 0)
        // The button is hidden when the link is null or empty, so the click handler below cannot
        // be reached in that case.
        binding.btnContact.visibility = if (data.contactLink.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.btnContact.onClick { navigation(it, data.contactLink) }
        binding.tvIntroduction.text = data.description
        binding.btnClose.onClick { dismiss() }
    }
}
