/*
 * Shows the background-playback checklist. Each row carries an integer status taken from device
 * state. Whenever the window gains focus, checkStatus reads the power, battery, auto-start,
 * background-data, network and picture-in-picture state. It then calls initView, which rebuilds
 * the rows and hands them to the list adapter behind a header adapter.
 */
package com.valneno.module.setting.video

import android.os.Build
import android.os.Bundle

import androidx.recyclerview.widget.ConcatAdapter

import com.blankj.utilcode.util.NetworkUtils
import com.valneno.module.setting.video.adapter.JDSettingVideoAdapter
import com.valneno.module.setting.video.adapter.JDSettingVideoHeaderAdapter
import com.valneno.module.setting.video.model.JDSettingVideoModel
import com.valneno.module.setting.video.utils.BackGroundSettingUtils
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdSettingActivityVideoBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.media.QSMediaSP
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDSettingVideoActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding<JdSettingActivityVideoBinding>()

    private val list: MutableList<JDSettingVideoModel?> = mutableListOf()


    /**
     * Status values before the first check. Each check switches between its own pair of codes
     * (2/3, 4/5, 8/9, 10/11, 12/13, 0/1); runStatus is never reassigned and stays 6.
     */
    private var batteryStatus = 2
    private var selfStatus = 4
    private var runStatus = 6
    private var getDataStatus = 8
    private var internetStatus = 10
    private var powerStatus = 0
    private var pipStatus = 0

    private val headerAdapter = JDSettingVideoHeaderAdapter()
    private val listAdapter = JDSettingVideoAdapter()
    private val concatAdapter = ConcatAdapter(headerAdapter, listAdapter)

    override fun getSkinConfigCls() = QSCommonSkinConfig::class.java
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "播放设置"
    }

    override fun onResume() {
        super.onResume()

    }

    private fun checkStatus() {
        // The == true check treats a null result as false. On vivo devices the code is 0 whatever
        // the power-save state is.
        powerStatus = if (BackGroundSettingUtils.isPowerSaveMode(this) == true || BackGroundSettingUtils.isVivoDevice()) 0 else 1 //省电
        batteryStatus = if (BackGroundSettingUtils.isIgnoringBattery(this)) 3 else 2 //电池优化
        // 5 only when the brand is HUAWEI, ignoring case; every other brand gets 4.
        selfStatus = if ("HUAWEI".equals(Build.BRAND, ignoreCase = true)) 5 else 4 //自启动
        // Here a true result gives the lower code (8), unlike the other checks, where true gives
        // the higher one.
        getDataStatus = if (BackGroundSettingUtils.backgroundGetDataStatus(this)) 8 else 9 //后台获取数据
        internetStatus = if (NetworkUtils.isConnected()) 11 else 10 //是否联网
        pipStatus = if (QSMediaSP.autoOpenPip) 13 else 12 //自动小窗

        initView()
    }

    private fun initView() {
        list.clear()
        // The power-save and battery rows need API 23 or later. Below that the list has five rows,
        // otherwise seven.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            list.add(JDSettingVideoModel("关闭省电模式", "省电模式可能导致APP在后台被冻结无法获取数据甚至停止运行。相关设置通常在「设置-电池-省电模式」", powerStatus)) //关闭省电模式
            list.add(JDSettingVideoModel("忽略电池优化", "省电模式下，应用的运行仍然可能受到限制。为了更好的保证收听体验，请将「晴空」添加到电池优化白名单", batteryStatus))//忽略电池优化
        }
        list.add(JDSettingVideoModel("自启动设置", "将「晴空」加入后台保护名单，可以在一定程度上帮助「晴空」在后台持续运行", selfStatus)) //开启自启动
        list.add(JDSettingVideoModel("后台运行策略", "由于系统会对后台运行的应用自动采取一些限制措施，为保证后台收听不受影响，请按照教程配置后台运行策略", runStatus)) //后台运行行策略
        list.add(JDSettingVideoModel("后台获取数据", "若应用无法在后台拉取新内容，可能影响后台播放，可检查此项并开启", getDataStatus)) //后台获取数据
        list.add(JDSettingVideoModel("联网控制(是否允许4G/WIFI联网）", "若「晴空」不能访问网络，请检查是否已经打开4G/WIFI联网开关", internetStatus)) //是否联网
        list.add(JDSettingVideoModel("播放被中断时自动小窗播放", "退出课程视频播放页切换至APP外时生效", pipStatus)) //自动小窗

        // The header adapter comes first in the ConcatAdapter, so the header sits above the
        // checklist rows.
        binding.rvMenu.adapter = concatAdapter
        listAdapter.submitList(list)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Rechecking on every focus gain picks up setting changes made while the screen was
        // covered.
        if (hasFocus) {
            checkStatus()
        }
    }

    override fun getTrackPageId() = "setting_video"
    override fun getTrackPageItemType() = "user"
    override fun getTrackPageName() = "播放设置"
    override fun getTrackPageUrl() = "/setting_video"

}
