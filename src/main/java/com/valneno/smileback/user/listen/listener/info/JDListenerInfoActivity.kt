/*
 * Loads the listener's profile through JDListenerSettingVM when the view is created and fills the
 * fields. The top bar's save button sends the edited fields back through the same VM and closes
 * the screen on success. A loading dialog covers each request and is hidden in both callbacks,
 * whatever the result.
 */
package com.valneno.smileback.user.listen.listener.info

import android.view.View

import com.valneno.module.listen.JDListenSkinConfig
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdListenActivityListenerInfoBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.listen.listener.setting.JDListenerSettingVM
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.showToast
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

/**
 * 倾听者资料: the listener's name, introduction and tags as the callers see them, edited and
 * saved from the top bar.
 */
class JDListenerInfoActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding<JdListenActivityListenerInfoBinding>()
    private val vm by lazy { JDListenerSettingVM() }

    override fun getSkinConfigCls() = JDListenSkinConfig::class.java

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        title = "倾听者资料"
        topBar?.addRightTextButton(R.string.jd_common_save, R.id.jd_common_bar_button_1)?.setOnClickListener { save() }
        showLoadingDialog()
        vm.user { success, data, error ->
            hideLoadingDialog()
            if (!success) {
                showToast(error?.message)
                return@user
            }
            // A successful answer may still carry null data, and each field is then set to null.
            binding.avatarView.loadImage(JDNetwork.getImageURL(data?.avatar))
            binding.nameView.setText(data?.nickname)
            binding.introView.setText(data?.summary)
            // Tags are joined with one space, a separator that save splits on, so unchanged tags
            // load and save back the same.
            binding.tagsView.setText(data?.tags?.joinToString(" "))
        }
    }

    /**
     * Tags are typed apart by spaces or commas.
     */
    private fun save() {
        // For example, "a,,b c" splits into "a", "", "b" and "c", and the blank filter leaves a, b
        // and c.
        val tags = binding.tagsView.text.toString().split(' ', ',', '，').filter { it.isNotBlank() }
        showLoadingDialog()
        vm.update(binding.nameView.text.toString().trim(), binding.introView.text.toString().trim(), tags) { success, error ->
            hideLoadingDialog()
            if (success) {
                // On failure the screen stays open and keeps the edits.
                finish()
            } else {
                showToast(error?.message)
            }
        }
    }

    override fun getTrackPageId() = "listen_listener_info"

    override fun getTrackPageName() = "倾听者资料页"

    override fun getTrackPageUrl() = "/listen/listener/info"

    override fun getTrackPageItemType() = "listen"
}
