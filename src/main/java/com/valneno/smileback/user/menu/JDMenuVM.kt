/*
 * Loads the settings menu from the server and turns it into the flat row list the menu adapter
 * shows, and wraps the logout calls. menu flattens the nested sections, puts a separator MenuItem
 * between sections, and adds three local entries after the last section. Network work runs on the
 * io scheduler and results reach the observer on the Android main thread.
 */
package com.valneno.smileback.user.menu

import android.text.TextUtils
import com.valneno.smileback.common.net.Response
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.menu.model.Item
import com.valneno.smileback.user.menu.model.MenuData
import com.valneno.smileback.user.menu.model.MenuItem
import com.valneno.smileback.user.token.JDUserHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.POST

class JDMenuVM {
    /**
     * Built on first use from the JDNetwork.ruby() Retrofit instance.
     */
    private val api: JDMenuApi by lazy {
        JDNetwork.ruby().create(JDMenuApi::class.java)
    }

    /**
     * For sections [[a, b], [c]] the result is a, b, separator, c, then the local entries. If the
     * server sends no sections, the loop never runs, and the local entries are not added.
     */
    fun menu(ob: Observer<List<MenuItem>>) {
        api.menu().map {
            val items = ArrayList<MenuItem>()
            val count = it.data.menu.size
            for (i in 0 until count) {
                val sec = it.data.menu[i]
                // No separator goes before the first section.
                if (i > 0) {
                    items.add(MenuItem())
                }
                for (c in sec) {
                    items.add(MenuItem(c))
                }
                if (i == count - 1) {
                    val append = items()
                    // The size check and the null-safe title access cover an empty last section. Only the first local item is
                    // compared, and it is dropped when its title matches the last server entry.
                    if (items.size > 0 && TextUtils.equals(items[items.size - 1].item?.title, append[0].title)) {
                        append.removeAt(0)
                    }
                    for (c in append) {
                        items.add(MenuItem(c))
                    }
                }
            }
            items
        }.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(ob)
    }

    /**
     * Builds a new mutable list on each call, since menu may remove its first element. The order
     * is about, suggestion, help.
     */
    fun items(): MutableList<Item> {
        val items = ArrayList<Item>()
        items.add(aboutItem())
        items.add(suggestItem())
        items.add(helpItem())
        return items
    }

    private fun aboutItem(): Item {
        val i = Item()
        i.title = "关于晴空"
        i.image = "//img.example/uploads/4934f315395b48f982fd3273b7701b60.png"
        i.link = "/landings/users_about?jdxl_utm_source=position&jdxl_utm_medium=block-2-1"
        return i
    }

    private fun suggestItem(): Item {
        val i = Item()
        i.title = "建议与反馈"
        i.image = "//img.example/uploads/4934f315395b48f982fd3273b7701b60.png"
        i.link = "/form_respondents/new?form_respondent%5Bform_id%5D=264&jdxl_utm_source=position&jdxl_utm_medium=block-1-4"
        return i
    }

    private fun helpItem(): Item {
        val i = Item()
        i.title = "帮助中心"
        i.image = "//img.example/uploads/4934f315395b48f982fd3273b7701b60.png"
        i.link = "/landings/user_help?jdxl_utm_source=position&jdxl_utm_medium=block-1-3"
        return i
    }

    /**
     * Delegates to JDUserHelper and passes true along with the observer.
     */
    fun logout(ob: Observer<Any>) {
        JDUserHelper.get.logout(true, ob)
    }

    /**
     * A response with non-null errors becomes a RuntimeException with the detail text, or an empty
     * message, so it reaches onError. Otherwise a placeholder Any is emitted.
     */
    fun logoutApi(): Observable<Any> {
        return api.logout().map {
            if (it.errors != null) {
                throw RuntimeException(it.errors?.detail?:"")
            } else {
                return@map Any()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * In Retrofit, the menu path begins with a slash, so it resolves from the host root. The
     * logout path has none, so it resolves against the base URL's path.
     */
    interface JDMenuApi {
        @GET("/api/v1/me_v2?page_mes=settings")
        fun menu(): Observable<Response<MenuData>>

        @POST("api/v1/user_accounts/sign_out")
        fun logout(): Observable<Response<Any>>
    }
}
