/*
 * Shows the settings menu as a RecyclerView list backed by JDSettingMenuAdapter, with
 * JDSettingMenuVM supplying the rows. When the user is logged in, a logout footer is added and the
 * rows are fetched through vm.menu on every onResume. When the user is logged out, a fixed list
 * from vm.logoutItems is set once and refresh does nothing. Row taps go through onItemClick to the
 * adapter's handleItem for navigation, then to trackMenu. Logout runs as a chain: footer click,
 * confirmation dialog, logout(), then vm.logout, whose success hides the loading dialog and calls
 * dismiss().
 */
package com.valneno.module.setting.menu

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.smileback.user.menu.model.Item
import com.valneno.smileback.user.menu.model.MenuItem
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.net.ResponseError
import com.valneno.smileback.databinding.JdSettingMenuActivityBinding
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class JDSettingMenuActivity : JDBaseActivity(), BaseQuickAdapter.OnItemClickListener,
    QSScreenAutoTrackerDefault2 {

    private val binding: JdSettingMenuActivityBinding by lazyCreateBinding()

    private val adapter: JDSettingMenuAdapter = JDSettingMenuAdapter()

    private val vm by lazy { JDSettingMenuVM() }

    /**
     * Controls only whether the blocking loading dialog appears. It turns false only after a
     * successful load, so after a failed first load the next resume shows the dialog again.
     */
    private var firstLoad: Boolean = true

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle(R.string.jd_user_setting_title)

        binding.menuList.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(binding.menuList)
        adapter.onItemClickListener = this

        // The login state is read once here, so the logout footer exists only if the user was
        // logged in when the view was created.
        if (JDUserHelper.get.isLogin) {

            //Footer logout.
            val view = LayoutInflater.from(this).inflate(R.layout.jd_setting_menu_item_footer, null)
            adapter.addFooterView(view)
            view.findViewById<View>(R.id.menu_logout).onClick {
                QSTrackerClick(it).track("logout")
                MineTrackHelper.track(this@JDSettingMenuActivity).track("quit")
                showLogoutDialog()
            }
        } else {
            // Logged-out rows are set here directly, because refresh skips the network call when
            // no user is logged in.
            val list: List<MenuItem> = vm.logoutItems()
            adapter.setNewData(list)
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        if (JDUserHelper.get.isLogin) {
            vm.menu(object : Observer<List<MenuItem>> {
                override fun onSubscribe(d: Disposable) {
                    // Later resumes reload without the dialog, and the previous rows stay on
                    // screen until the new data arrives.
                    if (firstLoad) {
                        showLoadingDialog()
                    }
                }

                override fun onNext(menuItems: List<MenuItem>) {
                    hideLoadingDialog()
                    // setNewData replaces all rows rather than appending, so each resume shows the
                    // latest list from the view model.
                    adapter.setNewData(menuItems)
                    firstLoad = false
                }

                override fun onError(e: Throwable) {
                    hideLoadingDialog()
                    // ResponseError.errorCloud turns the failure into a user message. The existing
                    // rows are left as they were.
                    QSToastUtil.show(ResponseError.errorCloud(e).detail)
                }

                override fun onComplete() {

                }
            })
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Position indexes adapter.data directly. Rows whose MenuItem has no item are ignored, so
        // they neither navigate nor track.
        val item: Item = (this.adapter.data[position] as MenuItem).item ?: return
        QSTrackerClick(view).track("list_enter")

        // Navigation uses a fresh adapter instance's handleItem, which reads only the Item and the
        // activity passed to it.
        JDSettingMenuAdapter().handleItem(item, this)

        trackMenu(item.title)
    }

    private fun trackMenu(title: String) {
        // Items with an empty title are not tracked. Every other title, whether or not it matches
        // a branch in the when below, reaches MineTrackHelper.
        if (title.isEmpty()) {
            return
        }
        when (title) {
            "关于简单心理" -> {
            }
            "账号与绑定" -> {
            }
            "修改密码" -> {
            }
            "安全验证" -> {
            }
            "帮助中心" -> {
            }
            "消息提醒" -> {
            }
            "订阅日历" -> {
            }
            "建议与反馈" -> {
            }
        }
        MineTrackHelper.track(this).track(title)
    }

    private fun showLogoutDialog() {
        val activity = this
        AlertDialog.Builder(this)
                .setMessage(R.string.user_tip_logout)
                .setNegativeButton(R.string.user_logout_cancel, null)
                .setPositiveButton(R.string.user_logout_continue) { dialog, which ->
                    activity.logout()
                    // The dialog click is reported to Sensors after logout() has started its
                    // request.
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }
                .show()
    }

    private fun logout() {
        // The loading dialog stays up until vm.logout reports either a result or an error.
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
                QSToastUtil.show(e.message)
            }

            override fun onComplete() {

            }
        })
    }

    override fun onBack() {
        // Both trackers record the back press before super.onBack handles it.
        QSTrackerClick(this, "返回").track("back_button")
        MineTrackHelper.track(this).track("back_button")
        super.onBack()
    }

    override fun getSkinConfigCls(): Class<QSCommonSkinConfig> {
        return QSCommonSkinConfig::class.java
    }

    /**
     * These four values identify this page to the QSScreenAutoTrackerDefault2 auto tracker.
     */
    override fun getTrackPageName(): String {
        return "设置"
    }

    override fun getTrackPageId(): String {
        return "mine_setting"
    }

    override fun getTrackPageItemType(): String {
        return "user"
    }

    override fun getTrackPageUrl(): String {
        return "/users/settings"
    }
}
