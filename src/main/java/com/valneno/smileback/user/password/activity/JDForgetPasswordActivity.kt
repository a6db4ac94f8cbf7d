/*
 * Hosts the forget-password screen: reads the account, area code, optional set-password type and
 * campaign (utm) map from the launching Intent, then builds a JDForgetPasswordAdapter for a view
 * pager under a tab view. The opening mode decides the layout: with a set-password type the tab
 * view is hidden and the pager is locked on its first page; without one the tabs are shown,
 * swiping is allowed and the start page depends on whether an AreaCode was passed. The two
 * companion start overloads are the entry points, and each fills a different set of extras for
 * these two modes.
 */
package com.valneno.smileback.user.password.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valneno.module.user.databinding.JdUserActivityForgetPasswordBinding
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.module.auth.model.AreaCode
import com.valneno.smileback.user.password.adapter.JDForgetPasswordAdapter
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDForgetPasswordActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding: JdUserActivityForgetPasswordBinding by lazyCreateBinding()

    /**
     * Values read from the Intent in onViewCreated; each stays null when its extra is absent.
     */
    private var mAccount: String? = null
    private var mAreaCode: AreaCode? = null
    private var mAdapter: JDForgetPasswordAdapter? = null
    private var openType: String? = null
    private var openAreaCode: String? = null
    private var utmMap: Map<String, String>? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        setTitle("")
        mAccount = intent.getStringExtra(EXTRA_ACCOUNT)
        // The safe cast yields null rather than throwing when the extra is missing or of another
        // type.
        mAreaCode = intent.getSerializableExtra(EXTRA_AREA_CODE) as? AreaCode
        openType = intent.getStringExtra(EXTRA_SET_TYPE)
        openAreaCode = intent.getStringExtra(EXTRA_AREA_CODE_SET)
        utmMap = intent.getSerializableExtra(INTENT_EXTRA_UTM_MAP) as? Map<String, String>
        // The map handed to the adapter is whatever QSTracker.replaceUtmMap returns; the ten
        // lookups below read that result and give null for any missing key.
        utmMap = QSTracker.replaceUtmMap(utmMap)
        val utmSource = utmMap?.get("utm_source")
        val utmMedium = utmMap?.get("utm_medium")
        val utmCampaign = utmMap?.get("utm_campaign")
        val utmContent = utmMap?.get("utm_content")
        val utmTerm = utmMap?.get("utm_term")
        val jdxlUtmSource = utmMap?.get("jdxl_utm_source")
        val jdxlUtmMedium = utmMap?.get("jdxl_utm_medium")
        val jdxlUtmCampaign = utmMap?.get("jdxl_utm_campaign")
        val jdxlUtmContent = utmMap?.get("jdxl_utm_content")
        val jdxlUtmTerm = utmMap?.get("jdxl_utm_term")

        binding.accountTypeView.setupWithViewPager(binding.viewPager)

        // Only the area-code argument differs between branches: the set-type mode passes the raw
        // string from EXTRA_AREA_CODE_SET, the other mode passes mAreaCode's code.
        mAdapter = if (openType != null) {
            JDForgetPasswordAdapter(
                this,
                mAccount,
                openAreaCode,
                openType,
                utmSource,
                utmMedium,
                utmCampaign,
                utmContent,
                utmTerm,
                jdxlUtmSource,
                jdxlUtmMedium,
                jdxlUtmCampaign,
                jdxlUtmContent,
                jdxlUtmTerm
            )
        } else {
            JDForgetPasswordAdapter(
                this,
                mAccount,
                mAreaCode?.code,
                openType,
                utmSource,
                utmMedium,
                utmCampaign,
                utmContent,
                utmTerm,
                jdxlUtmSource,
                jdxlUtmMedium,
                jdxlUtmCampaign,
                jdxlUtmContent,
                jdxlUtmTerm
            )
        }
        binding.viewPager.adapter = mAdapter
        // A non-null openType is the only switch between modes; it is set only by the second start
        // overload when its type argument is non-null.
        if (openType != null) {
            binding.titleView.visibility = View.VISIBLE
            binding.accountTypeView.visibility = View.GONE
            // Swiping is disabled so the user stays on page 0 while the tab view is hidden.
            binding.viewPager.setUserInputEnabled(false)
            binding.viewPager.currentItem = 0
        } else {
            binding.titleView.visibility = View.GONE
            binding.accountTypeView.visibility = View.VISIBLE
            binding.accountTypeView.setForgetPasswordUI()
            binding.viewPager.setUserInputEnabled(true)
            // For example, the first start overload called with areaCode = null opens on item 1,
            // while a non-null AreaCode opens on item 0.
            if (mAreaCode == null) {
                binding.viewPager.currentItem = 1
            } else {
                binding.viewPager.currentItem = 0
            }
        }

        binding.topBarView.addLeftBackImageButton().onClick {
            doOnBackPressed()
        }

        // Tapping anywhere on the root dismisses the soft keyboard.
        binding.root.onClick {
             dismissKeyboard()
        }
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun getSkinConfigCls(): Class<QSCommonSkinConfig> {
        return QSCommonSkinConfig::class.java
    }

    /**
     * Both click trackers fire before super so the back tap is recorded before the screen handles
     * the back action.
     */
    override fun doOnBackPressed() {
        QSTrackerClick(this, "返回").track("back_button")
        QSTrackerSensorsClick.trackButtonClick(this, "back_button")

        super.doOnBackPressed()
    }

    /**
     * These four overrides give the page id, name, item type and URL that identify this screen for
     * tracking.
     */
    override fun getTrackPageId(): String {
        return "user_forget_pwd"
    }

    override fun getTrackPageName(): String {
        return "忘记密码"
    }

    override fun getTrackPageItemType(): String {
        return "user"
    }

    override fun getTrackPageUrl(): String {
        return "/user/reset_password"
    }

    companion object {

        private const val EXTRA_ACCOUNT = "account"
        private const val EXTRA_AREA_CODE = "areaCode"
        private const val EXTRA_SET_TYPE="setPwdType"
        private const val EXTRA_AREA_CODE_SET="setAreaCode"
        private const val INTENT_EXTRA_UTM_MAP = "utm_map"

        /**
         * Sets no EXTRA_SET_TYPE, so the screen opens in the tabbed mode; the AreaCode is stored
         * as a Serializable extra.
         */
        fun start(activity: JDBaseActivity, account: String?, areaCode: AreaCode?,utmMap:HashMap<String,String>?=null) {
            val intent = Intent(activity, JDForgetPasswordActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT, account)
                putExtra(EXTRA_AREA_CODE, areaCode)
                putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
            }
            activity.show(intent)
        }
        /**
         * The area code here goes under EXTRA_AREA_CODE_SET, which is read only when type is
         * non-null; with type = null the screen falls back to tabbed mode with no AreaCode, so it
         * opens on item 1.
         */
        fun start(activity: JDBaseActivity, account: String?, areaCode: String?,type:String?,utmMap:HashMap<String,String>?=null) {
            val intent = Intent(activity, JDForgetPasswordActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT, account)
                putExtra(EXTRA_AREA_CODE_SET, areaCode)
                putExtra(EXTRA_SET_TYPE, type)
                putExtra(INTENT_EXTRA_UTM_MAP, utmMap)

            }
            activity.show(intent)
        }
    }
}
