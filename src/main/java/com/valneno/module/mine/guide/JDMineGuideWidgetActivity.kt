/*
 * Shows the widget setup guide as a skinned screen whose layout carries its own top bar view; that
 * bar gets a fixed title and a back button that finishes the activity, since hasTopBar returns
 * false.
 */
package com.valneno.module.mine.guide

import android.os.Bundle
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdMineGuideActivityWidgetBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick

/**
 *
 * @description 小组件设置指导界面
 */
class JDMineGuideWidgetActivity:JDBaseActivity() {

    private val binding: JdMineGuideActivityWidgetBinding by lazyCreateBinding()

    override fun isEnableSkin(): Boolean = true

    override fun hasTopBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.topBarView.setTitle("小组件设置引导")
        binding.topBarView.addLeftBackImageButton().onClick {
            finish()
        }
    }
}
