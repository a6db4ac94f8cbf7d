/*
 * Runs a recharge screen where the user types a whole-number amount and continues to a payment
 * screen. On creation it builds the title bar and input handling, then requests init data through
 * vm. The status view is set to 1 before each request, to 4 on success and to 2 on failure, and
 * tapping it repeats the request. The input filter keeps the text numeric, the text watcher
 * enables the button only for a positive amount, and the click handler checks the amount against
 * maxRechargeAmount before opening JDRechargePayActivity.
 */
package com.valneno.smileback.module.user

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.valneno.smileback.R
import com.valneno.smileback.app.AppContext
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.view.IconMsgView
import com.valneno.smileback.main.MainVM
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.module.user.model.DepositBannerBean
import com.valneno.smileback.module.user.model.JDRechargeInit
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.msg.MsgActivity
import com.open.qskit.extension.isInt
import com.open.qskit.extension.show
import com.open.qskit.utils.DoubleUtils
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import kotlinx.android.synthetic.main.activity_jd_recharge.*

class JDRechargeActivity : JDBaseActivity() {

    private val vm by lazy { JDWalletVM() }
    // The shown code only reads this limit and never changes it. The same value feeds both the tip
    // text and the click check, so the displayed maximum and the enforced maximum stay equal.
    private var maxRechargeAmount = 50000L

    override fun onCreateSubViewId() = R.layout.activity_jd_recharge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        //请求API数据
        sendApiForInitData()
    }

    private fun initView() {
        setTitle(R.string.recharge)
        //消息模块
        addMsgView()
        //充值按钮
        setRechargeBtnStatus()
    }

    private fun initListener() {
        // only digits, at most 10 characters, no leading zeros
        etRechargeAmount.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence {
                // Returning an empty string drops the typed or pasted text. Empty source is a
                // deletion, and returning "" keeps the deletion. Example: with 8 characters
                // present, pasting "123" over nothing gives 8 - 0 + 3 = 11, which is over 10, so
                // the paste is rejected. Once the field holds 10 characters, every insertion is
                // refused, even one that would replace a selection.
                if (source.isNullOrEmpty() || !source.isInt() || etRechargeAmount.text.length >= 10 ||
                    etRechargeAmount.text.length - (dend - dstart) + (end - start) > 10) {
                    return ""
                }
                // A single "0" is refused only when the current text already parses to zero. This
                // stops "00" from forming, but a zero typed into an empty field is still accepted.
                if (source.length == 1 && source == "0" && etRechargeAmount.text.length > 0) {
                    if (etRechargeAmount.text.toString().toInt() == 0) {
                        return ""
                    }
                }
                return source
            }
        })
        // Only afterTextChanged does work, so the button state is recomputed after every accepted
        // edit.
        etRechargeAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setRechargeBtnStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Only phone links react. They open the dialer with the number prefilled and do not place
        // the call.
        linkTvCusSer.setOnLinkClickListener(object : QMUILinkTextView.OnLinkClickListener {
            override fun onTelLinkClick(phoneNumber: String?) {
                phoneNumber?.let {
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")).apply {
                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(this)
                    }
                }
            }

            override fun onMailLinkClick(mailAddress: String?) {

            }

            override fun onWebUrlLinkClick(url: String?) {

            }
        })
        // The debounce comes first, so rapid double taps start the payment screen only once.
        btnRecharge.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val amount = etRechargeAmount.text.toString().trim()
            if (!amount.isInt()) {
                return@setOnClickListener
            }
            // Example: "60000" is greater than 50000, so a toast is shown and navigation stops.
            // The isInt check above ensures toLong gets a numeric string.
            if (amount.toLong() > maxRechargeAmount) {
                UIUtils.makeToast(this@JDRechargeActivity, R.string.recharge_amount_over_time)
                return@setOnClickListener
            }
            // The untrimmed field text is passed on, not the trimmed amount.
            JDRechargePayActivity.start(this, etRechargeAmount.text.toString())
        }
        rechargeStatusView.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            sendApiForInitData()
        }
    }

    private fun sendApiForInitData() {
        rechargeStatusView.setStatus(1)
        vm.rechargeInit(object : JDObserver<JDRechargeInit>() {
            override fun onSuccess(data: JDRechargeInit?) {
                // When data is null, the tip and banner are left untouched, but the status still
                // moves to 4 and the keyboard is shown.
                data?.let {
                    tvMaxAmountTips.text =
                        String.format(getString(R.string.recharge_max_amount_tip), maxRechargeAmount)
                    // The image loader must be set before setBannerData, because start() renders
                    // images through it.
                    if (it.bannerBeans.isNullOrEmpty()) {
                        bannerLayout.visibility = View.GONE
                    } else {
                        bannerLayout.visibility = View.VISIBLE
                        setBannerImgLoader()
                        setBannerData(it.bannerBeans)
                    }
                }
                rechargeStatusView.setStatus(4)
                //显示键盘
                QMUIKeyboardHelper.showKeyboard(etRechargeAmount, 100)
            }

            override fun onFail(error: Throwable) {
                rechargeStatusView.setStatus(2)
            }
        })
    }

    //设置banner图片加载器
    private fun setBannerImgLoader() {
        rechargeBanner.setImageLoader(object : ImageLoader() {
            // Items handed to setImages are the DepositBannerBean objects themselves. Their img
            // path is turned into a full URL here, and anything of another type is left blank.
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                if (path is DepositBannerBean) {
                    val imgUrl = JDNetwork.getImageURL(path.img)
                    Glide.with(imageView).load(imgUrl).into(imageView)
                }
            }

            // Each banner page gets a borderless image view with small rounded corners.
            override fun createImageView(context: Context): ImageView {
                val imageView = QMUIRadiusImageView(context)
                imageView.setBorderWidth(0)
                imageView.setSelectedBorderWidth(0)
                imageView.setCornerRadius(context.resources.getDimensionPixelOffset(R.dimen.corners_small))
                return imageView
            }
        })
    }

    private fun setBannerData(banners: List<DepositBannerBean>?) {
        rechargeBanner.setImages(banners)
        rechargeBanner.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                // The position is used to index the same list passed to setImages, so a click
                // opens that banner's link in the web screen.
                banners?.get(position)?.let { banner ->
                    WebActivity.showWeb(banner.linkUrl, this@JDRechargeActivity)
                }
            }
        })
        rechargeBanner.start()
    }

    private fun addMsgView() {
        val msgView = IconMsgView(this)
        msgView.setOnClickListener {
            // The tap is tracked before the login check, so it counts even when the user is logged
            // out and sees the login prompt instead.
            MineTrackHelper.track(this@JDRechargeActivity).track("notification")
            if (AppContext.getInstance().currentUser == null) {
                showLogin(false)
                return@setOnClickListener
            }
            show(MsgActivity::class.java)
        }
        val socketManager = MainVM.getInstance().socketManager
        // Observing with this activity as lifecycle owner ties updates to the screen's lifetime. A
        // null unread count shows as 0.
        socketManager.unreadLiveData.observe(this, Observer { unreadNumber ->
            msgView.setBadgeNumber(unreadNumber ?: 0)
        })
        addRightView(msgView)
    }

    private fun setRechargeBtnStatus() {
        // Checking the length first avoids parsing an empty string. Example: "0" disables the
        // button, while "5" enables it.
        val hasAmount = etRechargeAmount.text.length > 0 && etRechargeAmount.text.toString().toLong() > 0
        btnRecharge.isEnabled = hasAmount
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context does nothing. A JDBaseActivity launches through its own show(), and
            // any other context uses plain startActivity.
            if (context == null) {
                return
            }
            if (context is JDBaseActivity) {
                context.show(Intent(context, JDRechargeActivity::class.java))
            } else {
                context.startActivity(Intent(context, JDRechargeActivity::class.java))
            }
        }
    }
}
