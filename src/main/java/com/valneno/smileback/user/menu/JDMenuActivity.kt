/*
 * Shows the settings menu in a RecyclerView with divider header and footer views, and adds a
 * logout footer when a user is logged in. Logged-in users get their items from vm.menu through an
 * RxJava Observer, with a loading dialog until a list arrives; logged-out users get the local list
 * from vm.items, wrapped in MenuItem. Item taps and logout go through tracking calls, and logout
 * asks for confirmation before calling vm.logout. The remaining overrides give page identifiers
 * and properties to the analytics trackers, and the title and screen name depend on whether a
 * current user exists.
 */
package com.valneno.smileback.user.menu

import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.smileback.R
import com.valneno.smileback.app.AppContext
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.net.ResponseError
import com.valneno.smileback.databinding.ActivityMenuBinding
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.menu.model.MenuItem
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.track.QSTrackerClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject

class JDMenuActivity : JDBaseActivity(), View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener, QSScreenAutoTrackerDefault {

    private val binding: ActivityMenuBinding by lazyCreateBinding()

    /**
     * onSubscribe shows the loading dialog only while this is false, that is, before any menu list
     * has arrived.
     */
    private var mSuccess = false
    private val adapter = JDMenuAdapter()
    private val vm: JDMenuVM by lazy { JDMenuVM() }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        setTitle(R.string.jd_user_setting_title)

        // The header and footer are divider lines, and the logout footer added in setData comes
        // after the divider footer, so it sits below it.
        adapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.line_horizontal, null))
        adapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.line_horizontal, null))
        adapter.onItemClickListener = this
        setData()
    }

    /**
     * 设置数据
     */
    private fun setData() {
        if (JDUserHelper.get.isLogin()) {
            val footerView = LayoutInflater.from(this).inflate(R.layout.menu_footer, null)
            adapter.addFooterView(footerView)
            footerView.findViewById<View>(R.id.menu_logout).setOnClickListener(this)
            // onNext replaces the adapter data with the received list, onError hides the loading
            // dialog and toasts the error detail, and onComplete does nothing.
            vm.menu(object : Observer<List<MenuItem>> {
                override fun onSubscribe(d: Disposable) {
                    if (!mSuccess) {
                        showLoadingDialog()
                    }
                }

                override fun onNext(menuItems: List<MenuItem>) {
                    mSuccess = true
                    hideLoadingDialog()
                    adapter.setNewData(menuItems)
                }

                override fun onError(e: Throwable) {
                    hideLoadingDialog()
                    UIUtils.makeToast(this@JDMenuActivity, ResponseError.errorCloud(e).detail)
                }

                override fun onComplete() {

                }
            })
        } else {
            // Without a login there is no request and no logout footer, and each raw item is
            // wrapped in a MenuItem.
            val items = vm.items()
            val data = ArrayList<MenuItem>()
            for (i in items.indices) {
                data.add(MenuItem(items[i]))
            }
            adapter.setNewData(data)
        }

        // The layout manager is set and the adapter, with its headers and footers, is attached
        // after the data is in place.
        binding.menuList.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(binding.menuList)
    }

    override fun onClick(v: View?) {
        // The view is asserted non-null, and only the logout id has its own handling.
        when (v!!.id) {
            R.id.menu_logout -> {
                QSTrackerClick(v).track("logout")
                MineTrackHelper.track(this).track("quit")
                showLogoutDialog()
            }
        }
        // Every click, including ones not matched above, is reported to Sensors Data.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes adapter.data directly, and entries whose item is null return before any
        // tracking.
        val entity = this.adapter.data[position] as MenuItem
        val item = entity.item ?: return
        QSTrackerClick(view).track("list_enter")
        JDMenuAdapter().handleItem(item, this)
        trackMenu(item.title)
    }

    private fun trackMenu(title: String) {
        // Empty titles are not tracked, and any other title is sent as the event name below, since
        // the listed titles take no action of their own.
        if (TextUtils.isEmpty(title)) return
        when (title) {
            "帮助中心",
            "建议与反馈",
            "关于简单心理",
            "消息提醒",
            "修改密码",
            "安全验证",
            "账号与绑定",
            "订阅日历" -> {
            }
        }
        MineTrackHelper.track(this).track(title)
    }

    /**
     * 显示退出对话框
     */
    private fun showLogoutDialog() {
        // Cancel has a null listener and only closes the dialog, while continue runs logout and
        // then reports the dialog click.
        AlertDialog.Builder(this)
            .setMessage(R.string.user_tip_logout)
            .setNegativeButton(R.string.user_logout_cancel, null)
            .setPositiveButton(R.string.user_logout_continue) { dialog: DialogInterface?, which: Int ->
                logout()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .show()
    }

    /**
     * 账号退出
     */
    private fun logout() {
        // The loading dialog stays up until vm.logout answers: onNext hides it and calls the
        // dismiss extension, and onError hides it and toasts the exception message.
        showLoadingDialog(getString(R.string.user_logout_ing))
        vm.logout(object : Observer<Any> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(response: Any) {
                hideLoadingDialog()
                dismiss()
            }

            override fun onError(e: Throwable) {
                hideLoadingDialog()
                UIUtils.makeToast(this@JDMenuActivity, e.message)
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 神策相关
     */
    override fun getTrackPageId(): String = "mine_setting"
    override fun getTrackPageItemType(): String = "user"
    override fun getTrackPageName(): String = "设置"
    override fun getTrackPageUrl(): String = "/users/settings"

    /**
     * Gives the logged-in or logged-out page title based on whether AppContext has a current user.
     */
    private val trackTitle: String
        get() = if (AppContext.getInstance().currentUser == null) "设置-未登录"
        else "设置-已登录"

    private val trackScreenName: String
        get() = if (AppContext.getInstance().currentUser == null) "set"
        else "set_login"

    /**
     * Appends "set" or "set_login" to the parent screen URL, following the same login check.
     */
    override fun getScreenUrl(): String =
        super.getScreenUrl() + trackScreenName

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject =
        super.getTrackProperties().apply {
            // The Sensors Data preset $title and $screen_name keys are set, and page_name repeats
            // the screen name.
            put("\$title", trackTitle)
            put("\$screen_name", trackScreenName)
            put("page_name", trackScreenName)
        }

    override fun onBack() {
        // Both back-button events are sent before super.onBack runs.
        QSTrackerClick(this, "返回").track("back_button")
        MineTrackHelper.track(this).track("back_button")
        super.onBack()
    }

}
