/*
 * Shows the widget poster in a skinned screen whose layout top bar has a title and a back button
 * that finishes it. A save button decodes the bundled poster drawable and passes the bitmap to
 * GlideUtils.save.
 */
package com.valneno.module.mine.guide

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdMineGuideActivityWidgetPosterBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.utils.GlideUtils

/**
 *
 * @description 引导安装小组件海报图
 */
class JDMineGuideWidgetPosterActivity:JDBaseActivity() {

    private val binding: JdMineGuideActivityWidgetPosterBinding by lazyCreateBinding()

    companion object {
        // A null context makes this a no-op rather than throwing, so callers can pass a view or
        // fragment context that may be absent.
        fun start(context: Context?) {
            if (context == null) {
                return
            }

            context.startActivity(Intent(context, JDMineGuideWidgetPosterActivity::class.java))
        }
    }

    override fun isEnableSkin(): Boolean = true

    override fun hasTopBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.topBarView.setTitle("Freud想去桌面陪你")
        binding.topBarView.addLeftBackImageButton().onClick {
            finish()
        }
        binding.saveView.onClick {
            // Decoding happens on every tap, so repeated taps hand GlideUtils.save a fresh bitmap
            // each time with this activity as context.
            val dr = BitmapFactory.decodeResource(resources, R.drawable.jd_mine_guide_widget_poster_save)
            GlideUtils.save(this@JDMineGuideWidgetPosterActivity, dr)
        }
    }
}
