/*
 * Stores guide and notification flags in a private SharedPreferences file, and each property reads
 * or writes its own key on every access. Boolean guide flags default to true until something sets
 * them false, and every write goes through apply(). isCanShowMsgNotify compares the current time
 * with the timestamp that closeMsgNotify saves.
 */
package com.valneno.smileback.main.main

import android.annotation.SuppressLint
import android.content.Context

import com.blankj.utilcode.util.Utils

/**
 * 管理首页引导页
 */
@SuppressLint("ApplySharedPref")
object JDMainConsultGuideSp {
    /**
     * Created on first access to the object, using the Application returned by Utils.getApp().
     */
    private val sp = Utils.getApp().getSharedPreferences("jdxl_main_consult_guide_config", Context.MODE_PRIVATE)

    fun init(isFirstLaunch: Boolean) {
        // On first launch the guide flag is cleared, so a fresh install does not show that guide;
        // on later launches the stored value is left as it is.
        if (isFirstLaunch) {
            needShow = false
        }
    }

    /**
     * Null until a router string has been saved; JDMainViewModel saves one after each successful
     * fetch.
     */
    var mainRouter: String?
        get() = sp.getString("main_router", null)
        set(value) = sp.edit().putString("main_router", value).apply()

    var needShow: Boolean
        get() = sp.getBoolean("need_show", true)
        set(value) = sp.edit().putBoolean("need_show", value).apply()

    /**
     * 返回是否可消息通知，
     * 从未关闭过返回true，关闭超过30天返回true，否则还需等待
     */
    val isCanShowMsgNotify: Boolean
        get() {
            val lastCloseMills = sp.getLong("close_msg_notify", 0)
            // Zero means closeMsgNotify has never been called, so the notification may show.
            if (lastCloseMills == 0L) {
                return true
            }
            // Within 30 days of the last close, in either direction of time, showing is held back:
            // closed 10 days ago gives false, 31 days ago gives true.
            val isInTime = Math.abs(System.currentTimeMillis() - lastCloseMills) <= 30 * 24 * 60 * 60 * 1000L
            return !isInTime
        }

    fun closeMsgNotify() {
        // Records the close time in milliseconds, which restarts the 30-day wait.
        sp.edit().putLong("close_msg_notify", System.currentTimeMillis()).apply()
    }

    //课程切换
    var needShowListenSwitch: Boolean
        get() = sp.getBoolean("need_show_listen_switch", true)
        set(value) = sp.edit().putBoolean("need_show_listen_switch", value).apply()

    var needShowClassRoom: Boolean
        get() = sp.getBoolean("need_show_class_room", true)
        set(value) = sp.edit().putBoolean("need_show_class_room", value).apply()

    var needShowClassRoomTab1: Boolean
        get() = sp.getBoolean("need_show_class_room_tab1", true)
        set(value) = sp.edit().putBoolean("need_show_class_room_tab1", value).apply()

    var needShowClassRoomTab2: Boolean
        get() = sp.getBoolean("need_show_class_room_tab2", true)
        set(value) = sp.edit().putBoolean("need_show_class_room_tab2", value).apply()

    //我的页 优惠券、足迹引导；音频定时引导
    var needShowCoupon: Boolean
        get() = sp.getBoolean("need_show_coupon", true)
        set(value) = sp.edit().putBoolean("need_show_coupon", value).apply()

    var needShowFootprint: Boolean
        get() = sp.getBoolean("need_show_footprint", true)
        set(value) = sp.edit().putBoolean("need_show_footprint", value).apply()

    var needShowTimer: Boolean
        get() = sp.getBoolean("need_show_timer", true)
        set(value) = sp.edit().putBoolean("need_show_timer", value).apply()

    //首页 工具、心情、菜单引导
    var needShowTool: Boolean
        get() = sp.getBoolean("need_show_tool", true)
        set(value) = sp.edit().putBoolean("need_show_tool", value).apply()

    var needShowMood: Boolean
        get() = sp.getBoolean("need_show_mood", true)
        set(value) = sp.edit().putBoolean("need_show_mood", value).apply()

    var needShowToolMood: Boolean
        get() = sp.getBoolean("need_show_tool_mood", true)
        set(value) = sp.edit().putBoolean("need_show_tool_mood", value).apply()

    var showHomeMenuGuide: Boolean
        get() = sp.getBoolean("show_home_menu_guide", true)
        set(value) = sp.edit().putBoolean("show_home_menu_guide", value).apply()
}
