package com.valneno.smileback.user.about

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valneno.module.common.JDCommonConstants
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.update.JDCommonUpdateHelper
import com.valneno.module.common.update.JDCommonUpdateVersion
import com.valneno.module.common.utils.TXLogFileSaveUtils
import com.valneno.smileback.R
import com.valneno.smileback.app.config.JDAppSkinConfig
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.net.JDXLClient
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.ui.QSEnvActivity
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.alpha.QMUIAlphaConstraintLayout
import com.qmuiteam.qmui.kotlin.skin
import java.util.Calendar

/**
 * 关于
 */
class JDAboutActivity : JDBaseActivity(), View.OnClickListener, QSScreenAutoTrackerDefault {

    /**
     * Built with this activity and used only by the logo tap handler.
     */
    private val logUtils = TXLogFileSaveUtils(this)

    override fun onCreateSubViewId(): Int {
        return R.layout.activity_about
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("关于简单心理")
        // These four views share this activity as their listener, so what they do is decided by
        // the id branches in onClick.
        findViewById<QMUIAlphaConstraintLayout>(R.id.layoutUpdate).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.about_me).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.about_agreement).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.about_privacy_policy).setOnClickListener(this)
        // The version shown is read from the installed package.
        findViewById<AppCompatTextView>(R.id.about_current_version).text = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<AppCompatTextView>(R.id.about_copyright).text = getString(R.string.about_copyright, Calendar.getInstance().get(Calendar.YEAR).toString())
        findViewById<AppCompatTextView>(R.id.market_view).onClick {
            // 数据采集 按钮点击
            JDTrackButtonClick.track(this@JDAboutActivity, "打分鼓励")
            // 数据采集 页面浏览
            JDTrackPageBrowser.track(this@JDAboutActivity) {
                put("window_name", "好评引导")
            }
            QSTrackerClick(it).track("show_pop")
            // Because setCancelAble(false) is set, the dialog can only be closed through one of
            // its two buttons, and each button dismisses it first.
            JDCenterDialogBuilder(this@JDAboutActivity)
                .setTitle("喜欢我们就给个鼓励吧")
                .setConfirmBtn("给个好评") { dialog: JDCenterBaseDialog ->
                    dialog.dismiss()
                    // If no installed app handles the market URI, startActivity throws and the
                    // toast is shown instead; the tracking calls below run either way.
                    try {
                        val uri = Uri.parse("market://details?id=$packageName")
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        // NEW_TASK opens the market page in its own task rather than on top of
                        // this activity's stack.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(goToMarket)
                    } catch (e: Throwable) {
                        QSToastUtil.show("尚未安装应用市场，无法评分")
                    }
                    JDTrackButtonClick.track(this@JDAboutActivity, "给个好评")
                    QSTrackerClick(this, "给个好评").track("jump_market")
                }.setCancelBtn("我要吐槽") { dialog: JDCenterBaseDialog ->
                    dialog.dismiss()
                    // Only logged-in users reach the feedback form; otherwise the login screen is
                    // shown and the form is not opened from here afterwards.
                    if (JDUserHelper.get.isLogin()) {
                        QSRouters.build(this@JDAboutActivity).navigation(JDNetwork.getWebURL("/form_respondents/new?form_respondent%5Bform_id%5D=264&jdxl_utm_source=position&jdxl_utm_medium=block-4-2"))
                    } else {
                        showLogin(false)
                    }
                    JDTrackButtonClick.track(this@JDAboutActivity, "我要吐槽")
                    QSTrackerClick(this, "我要吐槽").track("jump_suggest")
                }
                .setCancelAble(false)
                .build().show()
        }
        // Hidden debug entry: invisible and disabled
        findViewById<FloatingActionButton>(R.id.main_debug)?.let {
            // An alpha of 0 hides the button while keeping it in the layout, and because it is
            // disabled the main_debug branch of onClick is reached only if something re-enables
            // it.
            it.alpha = 0f
            it.isEnabled = false
            it.setOnClickListener(this)
        }

        // The user id may be null for guests; onStart and onFail do nothing, so after a failed
        // request the status text keeps whatever the layout gave it.
        JDCommonUpdateHelper.requestUpdateInfo(JDUserHelper.get.userIdOrNull(), object : JDCommonUpdateHelper.OnUpdateListener {
            override fun onStart() {
            }

            override fun onSuccess(version: JDCommonUpdateVersion?) {
                // A null version and a version whose canUpdate() is false both fall into the
                // up-to-date branch.
                if (version?.canUpdate() == true) {
                    findViewById<AppCompatTextView>(R.id.textUpdateStatus).text = "有新版本可更新"
                    // The colour is set through a skin theme attribute rather than a fixed value,
                    // so it follows skin changes.
                    findViewById<AppCompatTextView>(R.id.textUpdateStatus).skin {
                        textColor(R.attr.jd_user_mine_about_red)
                    }
                } else {
                    findViewById<AppCompatTextView>(R.id.textUpdateStatus).text = "当前为最新版本"
                    findViewById<AppCompatTextView>(R.id.textUpdateStatus).skin {
                        textColor(R.attr.jd_user_mine_main_gray)
                    }
                }
            }

            override fun onFail(e: Throwable) {
            }
        })
        findViewById<AppCompatImageView>(R.id.about_logo).setOnClickListener {
            logUtils.checkShare()
        }

    }

    override fun onResume() {
        super.onResume()
        // The page view is recorded on every resume, so coming back to this screen counts as a new
        // view.
        JDTrackPageBrowser.track(this)
    }

    override fun onClick(v: View?) {
        // A null view has a null id, which matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.layoutUpdate -> {
                // Unlike the passive requestUpdateInfo at creation, this is the user-triggered
                // check, which receives the activity.
                JDCommonUpdateHelper.checkUpdate(this, JDUserHelper.get.userIdOrNull())
            }
            R.id.about_me -> {
                WebActivity.showWeb("about", this)
            }
            R.id.about_agreement -> run {
                WebActivity.showWeb(JDXLClient.URL_AGREEMENT, this)
            }
            R.id.about_privacy_policy -> {
                WebActivity.showWeb(JDCommonConstants.applePrivacyUrl(), this)
            }
            R.id.main_debug -> {
                show(QSEnvActivity::class.java)
            }
        }
    }

    /**
     * Gives the skin framework the app's skin configuration class for this screen.
     */
    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> = JDAppSkinConfig::class.java

    // ----------------
    // 数据埋点
    // ----------------
    override fun getTrackPageId(): String = "users_about"
    /**
     * These fixed values identify this screen to the tracking framework for both manual and
     * automatic page tracking.
     */
    override fun getTrackPageItemType(): String? = "user"
    override fun getTrackPageName(): String? = "关于简单心理"
    override fun getTrackPageUrl(): String? = "/landings/users_about"
    override fun getTrackAutoTitle(): CharSequence? = "关于简单心理"
    override fun getTrackAutoPageName(): String? = "关于简单心理"
    override fun getTrackAutoScreenUrl(): String? = "/landings/users_about"

}
