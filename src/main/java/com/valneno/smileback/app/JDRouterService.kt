/*
 * Routing handlers that QSRouters dispatches a QSRouterRequest to. Each one reads the request
 * bundle, either the raw URL or named keys, and then opens a screen, runs an account bind, opens
 * the customer-service chat or launches a WeChat mini program. The handlers keep no shared state
 * between calls, and @JvmStatic lets Java callers invoke them as static methods. bind and
 * openSmallApp need an Activity, so they return silently when there is no top activity. The
 * customer-service handler pushes its options to Unicorn first; for a logged-in user it then
 * uploads user info and opens the chat only after that upload succeeds.
 */
package com.valneno.smileback.app

import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.common.web.JDWebActivity
import com.valneno.smileback.R
import com.valneno.smileback.app.config.JDQiYuConfig
import com.valneno.smileback.common.net.Response
import com.valneno.smileback.home.detail.JDHomeArticleDetailActivity
import com.valneno.smileback.home.detail.JDHomeAudioDetailActivity
import com.valneno.smileback.home.detail.JDHomeVideoDetailActivity
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.login_register.LoginAuthorize
import com.valneno.smileback.user.login_register.LoginRegisterVM
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.toImageUrl
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.unicorn.api.UICustomization
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.api.customization.title_bar.TitleBarConfig
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

object JDRouterService {

    @JvmStatic
    fun mainTab(routerRequest: QSRouterRequest) {
        // Only Uri.path decides the tab, so host and query are ignored. A missing or blank URL
        // ends here without navigating.
        val urlString = routerRequest.bundle.getString(QSRouters.KEY_RAW_URL)
        if (urlString.isNullOrBlank()) return
        val parseUrl = Uri.parse(urlString)
        // Any path not listed stays on tab 0. For example, "/users/me" and "/users/home" both give
        // 4, while "/other" gives 0.
        var tab = 0
        when (parseUrl.path) {
            "/uni" -> tab = 2
            "/users/me", "/users/home" -> tab = 4
            "/main_consult" -> tab = 1
            "/conversation_users" -> tab = 3
        }
        // The whole bundle goes along with the tab, so JDMainActivity can read any extra keys from
        // the route.
        JDMainActivity.start(routerRequest.context, tab, routerRequest.bundle)
    }


    /**
     * type：1 文章，2 视频，3 音频
     */
    @JvmStatic
    fun columnsContents(routerRequest: QSRouterRequest) {
        // Nothing opens when objectId is null or empty, when type is absent (it defaults to -1),
        // or when type is outside 1–3. Articles receive the whole bundle. Video and audio receive
        // the individual values and are started from the top activity rather than from the request
        // context.
        val bundle = routerRequest.bundle
        val objectId = bundle.getString("objectId")
        val type = bundle.getInt("type", -1)
        val commentId = bundle.getString("commentId")

        if (objectId.isNullOrEmpty()) return
        if (type == -1) return

        val path = bundle.getString(QSRouters.KEY_RAW_URL)
        val key = bundle.getString("key")
        val progressId = bundle.getString("progressId")

        if (type == 1) {
            JDHomeArticleDetailActivity.startRouter(routerRequest.context, bundle)
        } else if (type == 2) {
            JDHomeVideoDetailActivity.start(ActivityUtils.getTopActivity(), objectId, null, null, false, commentId, path, key, progressId)
        } else if (type == 3) {
            JDHomeAudioDetailActivity.start(ActivityUtils.getTopActivity(), objectId, null, null, false, commentId, path, key, progressId)
        }
    }


    @JvmStatic
    fun bind(routerRequest: QSRouterRequest) {
        // The loading dialog and the authorization both need an Activity, so without a top
        // activity the bind is skipped.
        val activity = ActivityUtils.getTopActivity() ?: return
        val progressDialog = QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(StringUtils.getString(R.string.bind_ing))
                .create()

        // The delegate gets the SINA authorization result. On completion, its args are passed to
        // LoginRegisterVM.bind, and the loading dialog stays up until the server answers or the
        // call fails.
        val authorize = LoginAuthorize(activity, object : LoginAuthorize.Delegate {
            override fun onComplete(type: LoginRegisterVM.ValidType, args: Map<String, String>) {
                progressDialog.show()
                LoginRegisterVM().bind(type, args, object : Observer<Response<Any>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: Response<Any>) {
                        progressDialog.dismiss()
                        // A null errors field counts as success. If the top activity is a
                        // JDWebActivity, its page is refreshed so it can show the new binding.
                        if (response.errors == null) {
                            QSToastUtil.show(R.string.bind_successful)
                            if (activity is JDWebActivity) {
                                activity.refreshPage()
                            }
                        } else {
                            val error = response.errors?.detail
                            // A server error with an empty detail falls back to the generic
                            // unknown-error toast.
                            if (TextUtils.isEmpty(error)) {
                                QSToastUtil.show(R.string.common_unknown_error)
                            } else {
                                QSToastUtil.show(error)
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        // The dialog is also dismissed here, so it closes on both the response
                        // path and the error path.
                        progressDialog.dismiss()
                        QSToastUtil.show(t.message)
                    }

                    override fun onComplete() {}
                })
            }

            override fun onCancel() {
                QSToastUtil.show(R.string.bind_cancel)
            }

            override fun onError(errorContent: String) {
                QSToastUtil.show(errorContent)
            }
        })
        // Authorization starts only after the dialog and delegate exist; its outcome arrives
        // through the delegate above.
        authorize.authorize(SHARE_MEDIA.SINA)
    }

    @JvmStatic
    fun showCustomer(routerRequest: QSRouterRequest) {
        val user = JDUserHelper.user()
        var avatarHeader: String
        // With no user or an empty avatar, a bundled resource URI is used. Otherwise the avatar
        // goes through toImageUrl. The !! is reached only when isNullOrEmpty was false, so both
        // user and avatar are non-null there.
        if (user?.avatar.isNullOrEmpty()) {
            avatarHeader = "res://2131232103"
        } else {
            avatarHeader = user?.avatar!!.toImageUrl()
        }

        val uiCustomization = UICustomization()
        uiCustomization.titleCenter = true
        uiCustomization.titleBackBtnIconResId = R.drawable.qs_left
        uiCustomization.leftAvatar = "res://2131232744"
        uiCustomization.rightAvatar = avatarHeader

        val ysfOptions = YSFOptions()
        ysfOptions.sdkEvents = JDQiYuConfig.getSDKEvents()
        ysfOptions.isPullMessageFromServer = true
        ysfOptions.uiCustomization = uiCustomization
        // Links tapped inside chat messages are handed back to QSRouters, so router URLs in
        // messages open in-app screens.
        ysfOptions.onMessageItemClickListener = YSFOptions.OnMessageItemClickListener { context, url ->
            QSRouters.build(context).navigation(url)
        }

        val titleBarConfig = TitleBarConfig()
        titleBarConfig.titleBarRightHumanBtnBack =
                R.drawable.jd_manual_customer_service
        ysfOptions.titleBarConfig = titleBarConfig


        // The options are applied before either branch below opens the service activity.
        Unicorn.updateOptions(ysfOptions)

        if (user != null) {
            var baseUrl =
                    JDNetwork.baseURL(JDNetwork.Base.JAVA).replace("www", "boss")
            val ysfUserInfo = YSFUserInfo()
            ysfUserInfo.userId = user.uid

            /******************** 扩展字段 ****************** */
            val ysfData = ArrayList<Any>()
            // A null name is stored as "-" by getCustomerDefaultData.
            ysfData.add(getCustomerDefaultData("real_name", user.name))
            if (!avatarHeader.isBlank()) {
                ysfData.add(getCustomerDefaultData("avatar", avatarHeader))
            }
            // Field 0 links to the user-detail page, with the uid passed in the hash route. Field
            // 1 shows the uid itself and has no link.
            ysfData.add(getCustomerCustomData(
                    0, "profile", "用户详情", "点击打开",
                    "$baseUrl#/user-fastuserinfo?user_id=${user.uid}"))
            ysfData.add(getCustomerCustomData(
                    1, "userId", "用户ID", user.uid
            ))

            // Gson serializes the list as a JSON array of maps, e.g.
            // [{"key":"real_name","value":"-"},...].
            ysfUserInfo.data = GsonUtils.toJson(ysfData)
            /******************** 扩展字段 ****************** */

            Unicorn.setUserInfo(ysfUserInfo, object : RequestCallback<Void> {
                // The chat opens only after the user info is accepted. A failure or an exception
                // shows a toast and no chat opens.
                override fun onSuccess(param: Void?) {
                    Unicorn.openServiceActivity(routerRequest.context, routerRequest.context.getString(R.string.msg_customer), null)
                }

                override fun onFailed(code: Int) {
                    QSToastUtil.show("打开失败")
                }

                override fun onException(exception: Throwable) {
                    QSToastUtil.show("打开异常")
                }
            })
        } else {
            // Visitors who are not logged in open the chat without any user info being set.
            Unicorn.openServiceActivity(routerRequest.context, routerRequest.context.getString(R.string.msg_customer), null)
        }
    }

    /**
     * 标准字段
     * @param key 默认key值
     * @param value 默认value值，为空时填 "-"
     */
    private fun getCustomerDefaultData(key: String, value: String?, hidden: Boolean? = null): Map<String, Any> {
        // When hidden is null, the hidden key is left out entirely rather than written as null.
        // For example, ("real_name", null) yields {key=real_name, value=-}.
        val data = mutableMapOf<String, Any>()
        data["key"] = key
        data["value"] = value ?: "-"
        if (hidden != null) {
            data["hidden"] = hidden
        }
        return data
    }

    /**
     * 自定义字段
     * @param index 序号
     * @param key 自定义key值
     * @param label 默认展示文本
     * @param value 当前类型label值，为空时填 "-"
     * @param href 链接地址
     */
    private fun getCustomerCustomData(index: Int,
                                      key: String,
                                      label: String,
                                      value: String?,
                                      href: String? = null
    ): Map<String, Any> {
        // This builds the same map shape plus index and label. href is added only when it is
        // non-blank, so the profile entry becomes a link and the userId entry does not.
        val data = mutableMapOf<String, Any>()
        data["index"] = index
        data["key"] = key
        data["label"] = label
        data["value"] = value ?: "-"
        if (!href.isNullOrBlank())
            data["href"] = href
        return data
    }

    @JvmStatic
    fun openSmallApp(request: QSRouterRequest) {
        // A mini program cannot be launched without a top activity. app_id and path are read
        // as-is, and app_id may be null if the route omits it.
        val activity = ActivityUtils.getTopActivity() ?: return
        val appId = request.bundle.getString("app_id")
        val path = request.bundle.getString("path")

        //通过WXAPIFactory工厂，获取IWXAPI的实例
        val api = WXAPIFactory.createWXAPI(activity, "WECHAT_APP_ID")
        // The request targets the release build of the mini program named by app_id. A null or
        // empty path leaves the SDK default in place.
        val req = WXLaunchMiniProgram.Req()
        req.userName = appId //小程序原始id
        if (!path.isNullOrEmpty()) {
            req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE //可选打开 开发版，体验版和正式版
        api.sendReq(req)    // 通过 调用 api 接口的 sendReq 方法，来调起小程序
    }
}
