/*
 * Shows a numbered, illustrated step guide chosen by a type string. start puts the type into the
 * intent, and onCreate reads it back. A missing or empty type closes the screen. A type other than
 * "run" or "self" leaves the list empty and the default title in place.
 */
package com.valneno.module.setting.video

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valneno.module.setting.video.adapter.JDSettingVideoGuideAdapter
import com.valneno.module.setting.video.model.JDSettingVideoGuideModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdSettingVideoGuideActivityBinding
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.skin.QSCommonSkinConfig

class JDSettingVideoGuideActivity : JDBaseActivity() {

    private val binding by lazyCreateBinding<JdSettingVideoGuideActivityBinding>()
    override fun getSkinConfigCls() = QSCommonSkinConfig::class.java

    companion object {
        /**
         * Intent extra key shared by start and onCreate.
         */
        private const val GUIDE_TYPE = "type"

        @JvmStatic
        fun start(context: Context, type: String) {
            val intent = Intent(context, JDSettingVideoGuideActivity::class.java)
            intent.putExtra(GUIDE_TYPE, type)
            context.startActivity(intent)
        }
    }

    private var type = ""
    private val list: MutableList<JDSettingVideoGuideModel?> = mutableListOf()
    private val adapter = JDSettingVideoGuideAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes "", which routes to dismiss below.
        type = intent.getStringExtra(GUIDE_TYPE) ?: ""
        if (type.isNotEmpty()) {
            setTypeData(type)
        } else {
            dismiss()
        }
    }


    /**
     * Step labels are zero-padded strings such as "01", shown in insertion order. Both guides
     * share the first step and its image.
     */
    private fun setTypeData(type: String) {
        list.clear()
        if (type == "run") {
            title = "后台运行策略"
            list.add(JDSettingVideoGuideModel("01", "打开「手机管家APP」", R.drawable.jd_setting_guide1))
            list.add(JDSettingVideoGuideModel("02", "点击「电池」按钮", R.drawable.jd_setting_run_guide2))
            list.add(JDSettingVideoGuideModel("03", "按照图示全部置灰", R.drawable.jd_setting_run_guide3))
        } else if (type == "self") {
            title = "自启动设置"
            list.add(JDSettingVideoGuideModel("01", "打开「手机管家APP」", R.drawable.jd_setting_guide1))
            list.add(JDSettingVideoGuideModel("02", "打开「应用启动管理」", R.drawable.jd_setting_self_guide2))
            list.add(JDSettingVideoGuideModel("03", "找到「晴空」，关闭「自动管理」（会弹出「手动管理」弹窗）", R.drawable.jd_setting_self_guide3))
            list.add(JDSettingVideoGuideModel("04", "「手动管理」设置为允许后，点击「确定」", R.drawable.jd_setting_self_guide4))
        }
        // The list is cleared first, so calling this again replaces the steps instead of appending
        // to them.
        binding.rvGuide.adapter = adapter
        adapter.submitList(list)
    }

}
