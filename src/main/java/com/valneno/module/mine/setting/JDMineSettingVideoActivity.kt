/*
 * Settings screen with one switch for auto-opening picture-in-picture. The switch starts from the
 * stored QSMediaSP preference, and each toggle writes the new value back and reports the click to
 * Sensors analytics.
 */
package com.valneno.module.mine.setting

import android.os.Bundle

import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdMineSettingActivityVideoBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.media.QSMediaSP
import com.open.qskit.skin.QSCommonSkinConfig
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class JDMineSettingVideoActivity : JDBaseActivity() {

    private val binding by lazyCreateBinding(JdMineSettingActivityVideoBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("播放设置")
        // The stored value is applied before the listener is attached, so loading it neither
        // rewrites the preference nor records a click.
        binding.switchView.isChecked = QSMediaSP.getAutoOpenPip()
        binding.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            QSMediaSP.setAutoOpenPip(isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
    }

    override fun getSkinConfigCls(): Class<QSCommonSkinConfig> {
        return QSCommonSkinConfig::class.java
    }

}
