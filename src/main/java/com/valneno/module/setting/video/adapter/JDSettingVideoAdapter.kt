/*
 * Renders each video setting row and handles its taps, both driven by the model's integer type.
 * onBindViewHolder shows one of three widgets for the type: a status label, an on/off switch or an
 * action button. onCreateViewHolder registers one click handler per holder that routes the same
 * type codes to system settings, guide screens or the picture-in-picture preference. Types 12 and
 * 13 are the only ones the click handler rewrites, so bind and click stay in step through the
 * model's type field.
 */
package com.valneno.module.setting.video.adapter

import android.view.View
import com.valneno.module.setting.video.model.JDSettingVideoModel
import com.valneno.module.setting.video.utils.BackGroundSettingUtils
import com.valneno.smileback.databinding.JdSettingVideoMenuItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.media.QSMediaSP
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil

class JDSettingVideoAdapter : BaseSingleTypeAdapter<JDSettingVideoModel, JdSettingVideoMenuItemBinding>() {
    /**
     * Each branch sets the visibility of all three of button, textType and switchView, so a row
     * never relies on what the binding showed before; a type with no branch here, such as 7, keeps
     * whatever the binding last displayed.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdSettingVideoMenuItemBinding, data: JDSettingVideoModel, position: Int) {
        binding.titleView.text = data.title
        binding.textContent.text = data.content
        when(data.type) {
            3 -> {//已忽略
                binding.button.visibility = View.GONE
                binding.textType.visibility = View.VISIBLE
                binding.switchView.visibility = View.GONE
                binding.textType.text = "已忽略"
            }
            1 -> {//关闭
                binding.button.visibility = View.GONE
                binding.textType.visibility = View.VISIBLE
                binding.switchView.visibility = View.GONE
                binding.textType.text = "已关闭"
            }
            9 -> {//允许
                binding.button.visibility = View.GONE
                binding.textType.visibility = View.VISIBLE
                binding.switchView.visibility = View.GONE
                binding.textType.text = "已允许"
            }
            11 -> {//允许
                binding.button.visibility = View.GONE
                binding.textType.visibility = View.VISIBLE
                binding.switchView.visibility = View.GONE
                binding.textType.text = "已允许"
            }
            // Only types 12 and 13 appear as a switch, and its checked state mirrors the type: 12
            // is unchecked and 13 is checked.
            12 -> {//不自动开启画中画 开关样式
                binding.button.visibility = View.GONE
                binding.textType.visibility = View.GONE
                binding.switchView.visibility = View.VISIBLE
                binding.switchView.setChecked(false)
            }
            13 ->{//自动开启画中画 开关样式
                binding.button.visibility = View.GONE
                binding.textType.visibility = View.GONE
                binding.switchView.visibility = View.VISIBLE
                binding.switchView.setChecked(true)
            }
            6 ->{//使用教程
                binding.button.visibility = View.VISIBLE
                binding.button.text = "查看教程"
                binding.textType.visibility = View.GONE
                binding.switchView.visibility = View.GONE
            }
            5 ->{//查看教程
                binding.button.visibility = View.VISIBLE
                binding.button.text = "查看教程"
                binding.textType.visibility = View.GONE
                binding.switchView.visibility = View.GONE
            }
            0, 2, 4, 8, 10 -> {//快速设置
                binding.button.visibility = View.VISIBLE
                binding.button.text = "快速设置"
                binding.textType.visibility = View.GONE
                binding.switchView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdSettingVideoMenuItemBinding) {
        // The click is bound to layoutBt. The status-only types 1, 3, 9 and 11 have no branch
        // below, so tapping those rows does nothing.
        bindClick(holder, binding.layoutBt) { view, item: JDSettingVideoModel, position ->
            when(item.type) {
                0 -> {
                    BackGroundSettingUtils.jump(getContext(),"powerSaving")
                }
                2 -> {
                    BackGroundSettingUtils.setBatteryOptimizations(getContext())
                }
                4 -> {
                    BackGroundSettingUtils.jump(getContext(),"autoStart")
                }
                8 -> {
                    BackGroundSettingUtils.jumpNetworkOrBgGetData(getContext())
                }
                // Opens the same screen as type 8, and also asks the user by toast to turn on the
                // network and check the app's network permission.
                10 -> {
                    BackGroundSettingUtils.jumpNetworkOrBgGetData(getContext())
                    QSToastUtil.show("请打开手机网络连接并检查app联网控制权限")
                }
                6 -> {//使用教程
                    QSRouters.build(context).navigation("/setting/video_guide/run")
                }
                5 -> {//自行添加的教程说明
                    QSRouters.build(context).navigation("/setting/video_guide/self")
                }
                // Toggle: saves the new preference, flips the switch directly instead of
                // rebinding, and rewrites item.type so the next tap and bind see the opposite
                // state. For example, a tap on type 13 stores false, unchecks the switch and sets
                // 12, and a second tap goes back to 13.
                13 -> {//自动开启画中画
                    QSMediaSP.setAutoOpenPip(false)
                    binding.switchView.setChecked(false)
                    item.type = 12
                }
                12 -> {//不自动开启画中画
                    QSMediaSP.setAutoOpenPip(true)
                    binding.switchView.setChecked(true)
                    item.type = 13
                }
            }
        }
    }

}
