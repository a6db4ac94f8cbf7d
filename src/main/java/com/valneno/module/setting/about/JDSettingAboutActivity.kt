package com.valneno.module.setting.about

import android.content.Intent
import android.net.Uri
import android.view.View
import com.valneno.module.common.JDCommonConstants
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.update.JDCommonUpdateHelper
import com.valneno.module.common.update.JDCommonUpdateVersion
import com.valneno.module.common.utils.TXLogFileSaveUtils
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.databinding.JdSettingAboutActivityBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import java.util.Calendar

class JDSettingAboutActivity : JDBaseActivity(), View.OnClickListener, QSScreenAutoTrackerDefault2 {
    /**
     * Created on first access, which happens in onViewCreated.
     */
    private val binding: JdSettingAboutActivityBinding by lazyCreateBinding(JdSettingAboutActivityBinding::class.java, this)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        title = "关于简单心理"

        // The four rows share this activity as listener, so onClick's when over view ids decides
        // what each does; an id missing from that when does nothing.
        binding.layoutUpdate.setOnClickListener(this)
        binding.aboutMe.setOnClickListener(this)
        binding.aboutAgreement.setOnClickListener(this)
        binding.aboutPrivacyPolicy.setOnClickListener(this)

        binding.aboutCurrentVersion.text = "11.1.0"
        // The year comes from the device clock when the view is created.
        binding.aboutCopyright.text =
            getString(
                R.string.about_copyright, Calendar.getInstance().get(Calendar.YEAR).toString()
            )

        binding.marketView.onClick {
            JDTrackButtonClick.track(this@JDSettingAboutActivity, "打分鼓励")
            QSTrackerSensorsClick.trackPageBrowser(it.context) {
                put("window_name", "好评引导")
            }
            QSTrackerClick(it).track("show_pop")

            JDCenterDialogBuilder(this@JDSettingAboutActivity)
                .setTitle("喜欢我们就给个鼓励吧")
                .setConfirmBtn("给个好评") { dialog ->
                    dialog.dismiss()
                    // Catching Throwable covers a device with no activity for the market: URI,
                    // where startActivity throws and the toast explains that no market is
                    // installed.
                    try {
                        val uri = Uri.parse("market://details?id=$packageName")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (e: Throwable) {
                        QSToastUtil.show("尚未安装应用市场，无法评分")
                    }
                    // Tracking sits after the try, so it is recorded whether or not the market
                    // opened.
                    JDTrackButtonClick.track(this@JDSettingAboutActivity, "给个好评")
                    QSTrackerClick(this, "给个好评").track("jump_market")
                }
                .setCancelBtn("我要吐槽") { dialog ->
                    dialog.dismiss()
                    // Only a logged-in user goes straight to the feedback form; otherwise
                    // showLogin(false) is called and the form is not opened afterwards.
                    if (JDUserHelper.get.isLogin()) {
                        QSRouters.build(this@JDSettingAboutActivity).navigation(
                            JDNetwork.getWebURL("/form_respondents/new?form_respondent%5Bform_id%5D=264&jdxl_utm_medium=block-4-2")
                        )
                    } else {
                        showLogin(false)
                    }
                    JDTrackButtonClick.track(this@JDSettingAboutActivity, "我要吐槽")
                    QSTrackerClick(this, "我要吐槽").track("jump_suggest")
                }
                .setCancelAble(false)
                .build()
                .show()
        }

        // 版本信息
        JDCommonUpdateHelper.requestUpdateInfo(JDUserHelper.get.userIdOrNull(),
            object : JDCommonUpdateHelper.OnUpdateListener {
                override fun onStart() {

                }

                override fun onSuccess(version: JDCommonUpdateVersion?) {
                    // A null version makes the comparison false, so it shows the latest-version
                    // text just like a version that cannot update.
                    if (version?.canUpdate() == true) {
                        binding.textUpdateStatus.text = "有新版本可更新"
                        // The literal exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt()
                        // yields the ARGB int that setTextColor takes.
                        binding.textUpdateStatus.setTextColor(0xFFFF6868.toInt())
                    } else {
                        binding.textUpdateStatus.text = "当前为最新版本"
                        binding.textUpdateStatus.setTextColor(0xFF7D7E80.toInt())
                    }
                }

                // On failure the status label keeps the text the layout gave it.
                override fun onFail(e: Throwable) {
                    // do nothing
                }

            })
        binding.aboutLogo.setOnClickListener {
            logUtils.checkShare()
        }

    }


    /**
     * A null view gives a null id, which matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutUpdate -> {
                JDCommonUpdateHelper.checkUpdate(this, JDUserHelper.get.userIdOrNull())
            }

            R.id.about_me -> {
                QSRouters.build(this).navigation("/about")
            }

            R.id.about_agreement -> {
                QSRouters.build(this).navigation(JDCommonConstants.serviceAgreementUrl())
            }

            R.id.about_privacy_policy -> {
                QSRouters.build(this).navigation(JDCommonConstants.applePrivacyUrl())
            }
        }
    }

    /**
     * These four overrides give the page identity used by the screen tracker.
     */
    override fun getTrackPageId(): String {
        return "users_about"
    }

    override fun getTrackPageName(): String {
        return "关于简单心理"
    }

    override fun getTrackPageUrl(): String {
        return "/landings/users_about"
    }

    override fun getTrackPageItemType(): String {
        return "user"
    }

    override fun isEnableSkin(): Boolean {
        return true
    }
    /**
     * Property initializers run at construction, so logUtils is set before onViewCreated's logo
     * listener can use it, even though it is declared last.
     */
    private var logUtils: TXLogFileSaveUtils = TXLogFileSaveUtils(this);
}
