/*
 * Runs the splash screen, then hands control to JDMainActivity, optionally after showing one
 * full-screen ad. onViewCreated closes a duplicate launcher instance, then waits for the launch
 * helper's callback, which runs init and then start. start sends deep-link, push and IM intents
 * straight on, and otherwise may fetch one ad, load it with Glide and show it with a three-second
 * countdown. Ad load failure, countdown end, skip and ad click all finish through end, which reads
 * adId, adLoadTime and adSkipTime for launch tracking. showAd must set adLoadTime before end runs
 * for the ad durations to be recorded.
 */
package com.valneno.smileback.launch

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.valneno.module.common.launch.JDCommonLaunchHelper
import com.valneno.module.common.share.JDShare
import com.valneno.module.common.update.JDCommonUpdateHelper
import com.valneno.smileback.R
import com.valneno.smileback.app.config.JDAppSkinConfig
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.net.api.ApiException
import com.valneno.smileback.common.net.api.ApiObserver
import com.valneno.smileback.common.net.api.ApiResponse
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.data.JDLauncherEntity
import com.valneno.smileback.databinding.JdLaunchActivityLaunchBinding
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.QSApp
import com.open.qskit.QSAppUtil
import com.open.qskit.QSApplication
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.im.chat.QSIMMessageDispatcher
import com.open.qskit.push.QSPush
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerLauncher
import com.open.qskit.tracker.track.QSTrackerSensorsClick

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * 启动页。注意：应用在打开时会跳转到这个页面，修改时请注意。
 */
class JDLaunchActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {
    private val vm = JDLaunchVM()
    private val vm2 = LaunchVM2()

    /**
     * The empty body replaces the base back handling, so back does nothing while the splash or ad
     * is on screen.
     */
    override fun doOnBackPressed() {}

    private val binding: JdLaunchActivityLaunchBinding by lazyCreateBinding()
    /**
     * Holds the countdown subscription from timer; end and onAdClick dispose it so the countdown
     * cannot call end again.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Filled in init from QSApp and reported by end as the loading time.
     */
    private var launchStartTime: Long = 0

    // 广告展示时间
    private var adLoadTime: Long = 0
    // 广告点击跳过时间
    private var adSkipTime: Long = 0
    // 广告id
    private var adId: String? = null

    /**
     * Records the ad's exposure in start, before Glide has loaded the image.
     */
    private val exposureHelper = QSTrackerExposure(this)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // If the task already has activities and this instance came from the launcher icon, it
        // closes at once so the existing task comes back instead of a second splash.
        if (!isTaskRoot) {
            val intentAction = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN == intentAction
            ) {
                finish()
                return
            }
        }
        // The ad area stays hidden until showAd has an image ready.
        binding.launchAdContainer.visibility = View.INVISIBLE
        // The callback receives whether this is the first launch. On a first launch, the login
        // screen runs before start(true), which never shows an ad.
        JDCommonLaunchHelper.launch(this) { firstLaunch ->
            JDMainConsultGuideSp.init(firstLaunch)
            if (firstLaunch) {
                // The agreement has just been accepted, so the SDKs held back until now start.
                (Utils.getApp() as QSApplication).onCreateLazy(true, QSAppUtil.isMainProcess())
                init()
                JDLoginActivity.startLogin(this, false) {
                    start(true)
                }
            } else {
                init()
                start(false)
            }
            QSTrackerSensorsClick.trackPageBrowser(context = this)
        }
    }

    /**
     * setIntent stores the new intent, so a later start reads the data of this intent, not the
     * first one. The companion start uses SINGLE_TOP, which can send an intent here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            setIntent(intent)
        }
    }

    private fun init() {
        JDCommonUpdateHelper.requestUpdateInfo(JDUserHelper.get.userIdOrNull())
        vm.initOldTokenIfNeed()
        // The observer's methods are empty, so the device registration result and any error are
        // ignored here.
        vm2.deviceInit(DeviceUtils.getUniqueDeviceId(), object : ApiObserver<ApiResponse<*>>() {
            override fun onError(e: ApiException) {

            }

            override fun onStart() {

            }

            override fun onSuccess(data: ApiResponse<*>) {

            }

        })
        JDShare.initShareLinkHost()
        launchStartTime = QSApp.launchStartTime()
        // Sends a launcher tracking event with code 7.
        QSTrackerLauncher().track(7)
    }

    /**
     * On a normal launch, a data URI, a push intent or an IM intent each skip the ad and finish
     * this screen. The first handler that accepts the intent wins.
     */
    fun start(firstLaunch: Boolean) {
        if (!firstLaunch) {
            val data = intent.data
            if (data != null) {
                JDMainActivity.start(this, data)
                finish()
                return
            } else {
                if (QSPush.handleLaunchIntentJumpLinkHandlerActivity(this, intent)) {
                    finish()
                    return
                }
                if (QSIMMessageDispatcher.handleLaunchIntentJumpLinkHandlerActivity(
                        this,
                        intent
                    )
                ) {
                    finish()
                    return
                }
            }
        }
        // An ad shows only if this is not the first launch, an entry came back, and both img and
        // linkUrl are non-empty. Otherwise the flow ends at once.
        val data = JDLauncherHelper.getRandomOnce()
        if (isDestroyed) return
        //展示广告
        if (!firstLaunch && data != null && !TextUtils.isEmpty(data.img) && !TextUtils.isEmpty(data.linkUrl)) {
            exposureHelper.display(
                binding.launchAd,
                "ops_0001",
                0,
                data.bannerId,
                "openscreen"
            )
            // A failed load goes straight to end. A loaded image is shown only if the activity is
            // still alive, because the load finishes asynchronously.
            Glide.with(this).load(JDNetwork.getImageURL(data.img))
                .into(object : CustomViewTarget<ImageView, Drawable>(binding.launchAd) {

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        end(null, false)
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        if (!isFinishing && !isDestroyed) {
                            showAd(data, resource)
                        }
                    }

                    // Left empty, so the drawable set by showAd stays in place.
                    override fun onResourceCleared(placeholder: Drawable?) {

                    }

                })
        } else {
            end(null, firstLaunch)
        }
    }

    //展示广告
    fun showAd(ad: JDLauncherEntity, resource: Drawable) {
        adId = ad.bannerId
        // uptimeMillis is the base for both ad durations in end. Once set, it is no longer zero,
        // which tells end that an ad was shown.
        adLoadTime = SystemClock.uptimeMillis()
        binding.launchAdContainer.visibility = View.VISIBLE
        //跳过布局距离顶部增加状态栏高度
        val statusBarHeight = QSAppUtil.getStatusBarHeight()
        // The skip button is pushed down by the status bar height so it is not hidden under the
        // status bar.
        binding.jdLaunchSkipLayout.setPadding(0, statusBarHeight, 0, 0)
        // A null or blank boText falls back to the default detail label.
        binding.detailView.text = if (ad.boText.isNullOrBlank()) "点击了解详情" else ad.boText
        binding.launchAd.setImageDrawable(resource)
        binding.detailBgView.loadImage(R.drawable.jd_launch_ad_bg)
        binding.detailView.onClick {
            onAdClick(it, ad)
        }
        binding.launchAdSkip.onClick {
            onAdSkip()
        }
        timer()
    }

    //倒计时
    private fun timer() {
        // Emits 0, 1, 2 and 3 at 0, 1, 2 and 3 seconds. The map turns these into 3, 2, 1 and 0.
        // The label shows 3, 2 and 1, and onComplete after the last item ends the flow about three
        // seconds after the ad appears.
        Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
            .map { 3 - it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    timerDisposable = d
                }

                override fun onNext(time: Long) {
                    // Zero is not shown because completion follows right after it.
                    if (time <= 0) return
                    binding.launchAdSkip.text = getString(R.string.launch_skip, time.toString())
                }

                // A timer error ends the flow in the same way as completion.
                override fun onError(e: Throwable) {
                    end(null, false)
                }

                override fun onComplete() {
                    end(null, false)
                }
            })
    }

    //结束流程
    fun end(url: String?, firstLaunch: Boolean) {
        val launcher = QSTrackerLauncher()
        launcher.loadingTime(launchStartTime)
        launcher.openAdId(adId)
        // An adLoadTime of zero means no ad was shown, so no display time is sent.
        if (adLoadTime != 0L) {
            launcher.openAdMs(SystemClock.uptimeMillis() - adLoadTime)
        }
        // adSkipTime is set only by a skip or a click. For example, a load at 10000 and a skip at
        // 11500 give 1500 ms.
        if (adSkipTime > 0) {
            launcher.openAdSkipMs(adSkipTime - adLoadTime)
        }
        launcher.track(3)

        // Disposing here stops a later onComplete from calling end a second time after a skip or
        // click.
        timerDisposable?.dispose()
        timerDisposable = null

        // A null url opens the main screen plainly. A click passes the ad's linkUrl through.
        JDMainActivity.start(this, url)
        finish()
    }

    private fun onAdClick(v: View, entity: JDLauncherEntity) {
        // Disposed before tracking so the countdown cannot finish and start the main screen
        // without the link.
        timerDisposable?.dispose()
        JDTrackAdvertisingClick.track(
            this,
            entity.bannerId,
            entity.title,
            entity.contentType,
            "开屏",
            0,
            entity.linkUrl,
            0
        )
        QSTrackerClick.trackAppOpsClick(
            v,
            "ops_0001",
            entity.bannerId,
            "openscreen",
            0
        )
        // A click is also stored as the skip moment, so end reports how long the ad was seen
        // before the click.
        adSkipTime = SystemClock.uptimeMillis()
        end(entity.linkUrl, false)
    }

    private fun onAdSkip() {
        adSkipTime = SystemClock.uptimeMillis()
        end(null, false)
    }

    companion object {
        fun start(context: Context, url: String?) {
            // A null or blank url becomes a null Uri, so the intent carries no data and start
            // takes the ad path.
            start(context, if (url.isNullOrBlank()) null else Uri.parse(url))
        }

        fun start(context: Context, uri: Uri?) {
            val intent = Intent(context, JDLaunchActivity::class.java)
            if (uri != null) {
                intent.data = uri
            }
            // CLEAR_TOP with SINGLE_TOP removes the activities above an existing instance and
            // sends it the intent through onNewIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig?> {
        return JDAppSkinConfig::class.java
    }

    override fun getTrackPageId(): String {
        return "launch"
    }

    override fun getTrackPageName(): String {
        return "启动页"
    }

    override fun getTrackPageItemType(): String {
        return "launch"
    }

    override fun getTrackPageUrl(): String {
        return "/launch"
    }

    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }

    override fun getScreenUrl(): String {
        val screenUrl = super.getScreenUrl()
        // Adds "app_launch" to the end of the base class's screen URL.
        return "${screenUrl}app_launch"
    }

    override fun getTrackProperties(): JSONObject {
        val jsonObject = super.getTrackProperties()
        // Sets title and screen-name properties with the literal dollar prefix on each tracked
        // event.
        jsonObject.put("\$title", "启动页")
        jsonObject.put("\$screen_name", "Launch")
        return jsonObject
    }
}
