/*
 * Turns the server's grouped settings menu into one flat list of rows and adds fixed local entries
 * to it. Groups are separated by empty MenuItem() rows. The video and font-size entries go after
 * the first group, and the about, feedback and help entries go at the end. logoutItems builds the
 * same local entries without a network call. menu and logoutApi both run their request on the io
 * scheduler and deliver results on the Android main thread.
 */
package com.valneno.module.setting.menu

import android.text.TextUtils

import com.valneno.smileback.user.menu.model.Item
import com.valneno.smileback.user.menu.model.MenuData
import com.valneno.smileback.user.menu.model.MenuItem
import com.valneno.smileback.common.net.Response
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.http.GET
import retrofit2.http.POST

class JDSettingMenuVM {
    /**
     * Created on the first call to menu or logoutApi, so building this class does no network
     * setup.
     */
    private val api by lazy { JDNetwork.ruby().create(JDMenuApi::class.java) }

    fun menu(observer: Observer<List<MenuItem>>) {
        api.menu()
                .map {
                    // Example: groups [[a,b],[c]] give a, b, blank, video, font, blank, c, about,
                    // suggest, help. A single group gives a, b, blank, video, font, about,
                    // suggest, help. An empty menu list yields an empty result, with none of the
                    // local entries.
                    val menuItems = ArrayList<MenuItem>()
                    val count = it.data.menu.count()
                    it.data.menu.forEachIndexed { index, list ->
                        if (index > 0) {
                            // An item-less MenuItem acts as the gap between groups; its item is
                            // null, which the title check below allows for.
                            menuItems.add(MenuItem())
                        }
                        list.forEach { menuItems.add(MenuItem(it)) }

                        //处理视频设置入口
                        if (index == 0) {
                            menuItems.add(MenuItem())
                            menuItems.add(MenuItem(videoSettingItem()))
                            menuItems.add(MenuItem(fontSizeSettingItem()))
                        }

                        if (index == count - 1) {
                            val settingItems = items()
                            // TextUtils.equals tolerates null titles. If the last server row
                            // already has the about title, the local about entry is dropped so it
                            // does not appear twice.
                            if (menuItems.isNotEmpty() && TextUtils.equals(menuItems[menuItems.size - 1].item?.title, settingItems[0].title)) {
                                settingItems.removeAt(0)
                            }
                            settingItems.forEach { menuItems.add(MenuItem(it)) }
                        }
                    }
                    menuItems
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Same local entries as menu, but video and font-size come first and the single blank row
     * follows them.
     */
    fun logoutItems(): List<MenuItem> {
        val logoutItems = ArrayList<MenuItem>()
        logoutItems.add(MenuItem(videoSettingItem()))
        logoutItems.add(MenuItem(fontSizeSettingItem()))
        logoutItems.add(MenuItem())
        items().forEach { logoutItems.add(MenuItem(it)) }
        return logoutItems
    }

    fun logout(observer: Observer<Any>) {
        // Passes true and the caller's observer straight to JDUserHelper; this class does no
        // request of its own here.
        JDUserHelper.get.logout(true, observer)
    }

    /**
     * An error in the response body ends the stream with onError.
     */
    fun logoutApi(): Observable<Any> {
        return api.logout()
                .map {
                    val errors = it.errors
                    if (errors == null) {
                        // Success emits a bare Any because the body is not used; a null detail
                        // still fails, with an empty message.
                        Any()
                    } else {
                        throw RuntimeException(errors.detail ?: "")
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds a new mutable list on each call, so removeAt in menu changes only that call's copy.
     */
    private fun items(): MutableList<Item> {
        val items = ArrayList<Item>()
        items.add(aboutItem())
        items.add(suggestItem())
        items.add(helpItem())
        return items
    }

    /**
     * All five local entries share the same image; their links are app-relative paths rather than
     * full URLs.
     */
    private fun videoSettingItem(): Item {
        val item = Item()
        item.title = "播放优化设置"
        item.image = "//img.cdn.example/uploads/4934f315395b48f982fd3273b7701b60.png"
        item.link = "/local_video_setting"
        return item
    }

    private fun fontSizeSettingItem(): Item {
        val item = Item()
        item.title = "字体大小"
        item.image = "//img.cdn.example/uploads/4934f315395b48f982fd3273b7701b60.png"
        item.link = "/local_setting_fontSize"
        return item
    }

    private fun aboutItem(): Item {
        val item = Item()
        item.title = "关于晴空"
        item.image = "//img.cdn.example/uploads/4934f315395b48f982fd3273b7701b60.png"
        item.link = "/landings/users_about?jdxl_utm_medium=block-2-1"
        return item
    }

    private fun suggestItem(): Item {
        val item = Item()
        item.title = "建议与反馈"
        item.image = "//img.cdn.example/uploads/4934f315395b48f982fd3273b7701b60.png"
        item.link = "/form_respondents/new?form_respondent%5Bform_id%5D=264&jdxl_utm_medium=block-1-4"
        return item
    }

    private fun helpItem(): Item {
        val item = Item()
        item.title = "帮助中心"
        item.image = "//img.cdn.example/uploads/4934f315395b48f982fd3273b7701b60.png"
        item.link = "/landings/user_help?jdxl_utm_medium=block-1-3"
        return item
    }

    interface JDMenuApi {
        @GET("/api/v1/me_v2?page_mes=settings")
        fun menu(): Observable<Response<MenuData>>

        /**
         * 退出登录
         */
        @POST("api/v1/user_accounts/sign_out")
        fun logout(): Observable<Response<Any>>
    }

}
