/*
 * Shows one column's detail screen: a collapsing header with avatar, title, subtitle and counts,
 * follow, share, consult and contribution actions, and a ViewPager of content fragments below. The
 * category id read from the launching intent feeds a lazily created JDColumnVM; refreshData asks
 * it for column data and its callback fills the header, picks the background and builds the tabs
 * and fragments for consultant or other columns. Follow state lives in vm.isFollowed.
 * changeFollowStatus changes it through JDFollowVM, and queryFollowStatus reloads it on restart
 * and on login changes. onViewCreated sets the loading status before the first refresh, and
 * initListener's user-listener registration is undone in onDestroy.
 */
package com.valneno.smileback.home.column

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.valneno.module.common.dialog.JDBottomTextDialog
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.valneno.smileback.databinding.JdHomeActivityColumnInfoBinding
import com.valneno.smileback.databinding.JdHomeViewHeaderColumnInfoListBinding
import com.valneno.smileback.home.JDFollowVM
import com.valneno.smileback.home.JDHomeTrackHelper
import com.valneno.smileback.home.RxEvent.FollowEvent
import com.valneno.smileback.home.column.consultant.JDConsultantColumnFragment
import com.valneno.smileback.home.column.platformAndRss.JDPlatformColumnFragment
import com.valneno.smileback.home.detail.dialog.JDMediaShareUtils
import com.valneno.smileback.net.JDResponseException
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2
import kotlin.math.abs

/**
 * Implements the user-changed callback so follow state is re-queried after login or logout, and
 * the tracker interface whose getters at the bottom supply page name, id, item type and URL.
 */
class JDColumnInfoActivity : JDBaseActivity(), JDUserChangedListener, QSScreenAutoTrackerDefault2 {

    /**
     * Becomes true only after the first successful load; onSkinChanged re-applies light status-bar
     * mode only when it is set.
     */
    private var lightStatusBar = false

    /**
     * Falls back to an empty string when the extra is absent; start() never launches with a null
     * or empty id, so normally it holds the id passed there. It keys the view model, follow
     * requests, sharing and the tracking URL.
     */
    private val categoryId by lazy {
        intent.getStringExtra(KEY_CATEGORY_ID).orEmpty()
    }

    /**
     * Created on first access with categoryId; holds columnBasicInfo, isFollowed and the
     * column-type flags that the rest of the activity reads.
     */
    internal val vm by lazy {
        JDColumnVM(categoryId)
    }

    private val binding by lazyCreateBinding(JdHomeActivityColumnInfoBinding::class.java, this)

    private val followVM by lazy { JDFollowVM() }

    /**
     * Both post blocks run after the first layout pass, when the measured heights are known; read
     * here directly they would still be zero. The top view's minimum height (top bar plus mark
     * view) is what the app bar stops at when collapsed, and the top-bar background is resized to
     * match the header image so both show the same drawable at the same size.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding.layoutTopBar.post {
            binding.layoutTopView.minimumHeight =
                binding.layoutTopBar.height + binding.markView.height
        }
        binding.ivBackground.post {
            binding.topBarBackgroundView.updateLayoutParams {
                height = binding.ivBackground.height
            }
        }
        initListener()
        // loading
        binding.statusColumnInfo.setStatus(1)
        refreshData()
    }

    /**
     * A skin switch goes through super first, then light status-bar mode is restored if data has
     * already loaded.
     */
    override fun onSkinChanged(oldSkin: Int, newSkin: Int) {
        super.onSkinChanged(oldSkin, newSkin)
        if (lightStatusBar) {
            changeStatusBar()
        }
    }

    private fun changeStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    /**
     * Must run only once per activity, because it also registers this activity as a user listener,
     * which onDestroy removes exactly once.
     */
    private fun initListener() {
        binding.backView.onClick {
            dismiss()
        }
        binding.tvColumnDesc.onClick {
            showNotesDialog()
        }
        // Reads vm.columnBasicInfo at click time, so it shares whatever the last successful load
        // put there.
        binding.shareView.onClick {
            QSTrackerClick(it).track("share")
            val columnBasicInfo = vm.columnBasicInfo
            JDMediaShareUtils.shareColumn(this, columnBasicInfo.title, columnBasicInfo.headImageUri, columnBasicInfo.subtitle, categoryId, this.vm.columnBasicInfo.columnType, this.vm.columnBasicInfo.title)
        }
        // Alpha is the collapsed fraction: an offset of -150 with a scroll range of 300 gives 0.5,
        // and full collapse gives 1. At offset 0 the compact name-and-follow row is removed from
        // layout. The header image is shifted down by as much as the app bar moves up, so it stays
        // still on screen.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            binding.layoutNameAndFollow.visibility = if (verticalOffset == 0) View.GONE else View.VISIBLE
            binding.layoutNameAndFollow.alpha = alpha
            binding.ivBackground.translationY = -verticalOffset.toFloat()
        })
        // Retry puts the status back to loading first, so a repeated failure shows the full fail
        // page again instead of only a toast.
        binding.statusColumnInfo.onClick {
            binding.statusColumnInfo.setStatus(1)
            refreshData()
        }
        // One handler serves both follow buttons: a logged-out user is sent to login, a followed
        // column asks for confirmation first, and an unfollowed one is followed at once.
        val function: (View) -> Unit = {
            if (JDUserHelper.get.isLogin()) {
                if (vm.isFollowed) {
                    cancelFollow()
                } else {
                    changeFollowStatus(it)
                }
            } else {
                showLogin(false)
            }
        }
        binding.btnFollowSmall.onClick(block = function)
        binding.btnFollow.onClick(block = function)
        // The callback's nullable argument supplies the toast text when no consultant URL is
        // available, with a fixed fallback message when it has none.
        binding.layoutConsult.onClick {
            vm.queryConsultInfo {
                val consultantUrl = vm.columnBasicInfo.consultantUrl
                if (consultantUrl.isNullOrEmpty())
                    QSToastUtil.show(it?.message ?: "该咨询师已下架")
                else
                    QSRouters.build(this).navigation(vm.columnBasicInfo.consultantUrl)
            }
        }
        binding.btnContribution.onClick {
            this.navigation(vm.columnBasicInfo.contributionUrl)
        }
        JDUserHelper.get.addUserChangedListener(this@JDColumnInfoActivity)
    }

    /**
     * The dialog's cancel button performs the unfollow and the confirm button keeps following.
     * btnFollow is passed as the tracked view even when the small button was tapped.
     */
    private fun cancelFollow() {
        JDCenterDialogBuilder(this@JDColumnInfoActivity)
            .setTitle("确定要取消关注？")
            .setCancelBtn("取消关注") {
                it.dismiss()
                changeFollowStatus(binding.btnFollow)
            }
            .setConfirmBtn("继续关注"){
                it.dismiss()
            }
            .build().show()
    }

    /**
     * The callback gets success, the page data and any throwable. Success fills the whole header
     * and replaces the pager adapter; failure behaves differently depending on whether the status
     * view is still in its loading state.
     */
    private fun refreshData() {
        vm.refreshColumnData { success, data, throwable ->
            if (success) {
                // success
                binding.statusColumnInfo.setStatus(4)
                lightStatusBar = true
                changeStatusBar()

                binding.backView.setSkinTint(0xFF19191A, 0xFF19191A)
                binding.shareView.setSkinTint(0xFF19191A, 0xFF19191A)
                binding.shareView.visibility = View.VISIBLE

                binding.avatarView.loadImage(vm.columnBasicInfo.headImageUri)
                binding.avatarViewSmall.loadImage(vm.columnBasicInfo.headImageUri)
                // Consultant columns get circular avatars; all others get rounded corners of 8dp
                // on the large avatar and 4dp on the small one.
                if (vm.isConsult) {
                    binding.avatarView.setCircle(true)
                    binding.avatarViewSmall.setCircle(true)
                } else {
                    binding.avatarView.setRadius(dp2px(8))
                    binding.avatarViewSmall.setRadius(dp2px(4))
                }
                binding.avatarMarkView.visibility = if (vm.isBlog) View.VISIBLE else View.GONE
                binding.tvColumnName.text = vm.columnBasicInfo.title
                binding.tvColumnNameSmall.text = vm.columnBasicInfo.title
                binding.tvColumnDesc.visibility =
                    if (!vm.columnBasicInfo.subtitle.isNullOrBlank()) View.VISIBLE else View.GONE
                binding.tvColumnDesc.text =
                    HtmlUtil.sampleFormatHtml(vm.columnBasicInfo.subtitle)

                // Null counts are shown as "0".
                binding.followCountView.text = (vm.columnBasicInfo.attentionCount ?: 0).toString()
                binding.collectCountView.text = (vm.columnBasicInfo.favoritesCount ?: 0).toString()

                // 背景图
                val backgroundRes = if (vm.isConsult) {
                    R.drawable.jd_home_column_bg_consultant
                } else if (vm.isBlog) {
                    R.drawable.jd_home_column_bg_blog
                } else {
                    R.drawable.jd_home_column_bg_column
                }
                binding.ivBackground.setImageResource(backgroundRes)
                binding.topBarBackgroundView.setImageResource(backgroundRes)

                // 关注、投稿
                if (vm.isSelf()) {
                    // INVISIBLE rather than GONE keeps the buttons' space, so the header layout
                    // does not shift on one's own column.
                    binding.btnFollow.isInvisible = true
                    binding.btnFollowSmall.isInvisible = true
                    binding.btnContribution.isInvisible = true
                } else {
                    binding.btnFollow.isVisible = true
                    binding.btnFollowSmall.isVisible = true
                    // The contribution button appears only when the column has a non-empty
                    // contribution URL.
                    binding.btnContribution.isVisible = !vm.columnBasicInfo.contributionUrl.isNullOrEmpty()
                    setFollowBtnStatus(vm.isFollowed)
                }

                // 预约咨询
                binding.layoutConsult.isVisible = false

                // 顶部TabLayout、底部 ViewPager
                val fragments = arrayListOf<Fragment>()
                // Cleared first so a later successful refresh does not stack a second header above
                // the pager.
                binding.topSpaceView.removeAllViews()
                // With selectedBean the pager gets two fragments (index 0 and 1) and a tab segment
                // bound to it; without it, a static label stands in for the tabs and only the
                // index-1 fragment is added.
                if (vm.isConsult) {
                    if (data?.selectedBean != null) { // 同时存在"精选、全部"两个标签
                        fragments.add(JDConsultantColumnFragment.newInstance(categoryId, data, 0))
                        val parentTabLayout = QMUITabSegment2(this@JDColumnInfoActivity)
                        parentTabLayout.setItemSpaceInScrollMode(dp2px(30))
                        parentTabLayout.setMode(0)
                        parentTabLayout.updateParentTabBuilder {
                            it.setTextSize(dp2px(14), dp2px(14))
                            it.setColor(R.color.jd_skin_text_text_light, R.color.jd_skin_text_title_light)
                            it.setColorAttr(R.attr.qs_skin_text_text, R.attr.qs_skin_text_title)
                            it.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
                        }
                        val tabBuilder = parentTabLayout.tabBuilder()
                        parentTabLayout.addTab(tabBuilder.setText("精选内容").build(this@JDColumnInfoActivity))
                        parentTabLayout.addTab(tabBuilder.setText("全部内容").build(this@JDColumnInfoActivity))
                        parentTabLayout.setIndicator(JDUserFollowIndicator(dp2px(22).toFloat(), dp2px(3).toFloat()))
                        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(40))
                        layoutParams.marginStart = dp2px(20)
                        layoutParams.topMargin = dp2px(10)
                        // Binds the tabs to vpColumn; the adapter is assigned after this at the
                        // end of the success branch.
                        parentTabLayout.setupWithViewPager(binding.vpColumn)
                        binding.topSpaceView.addView(parentTabLayout, layoutParams)
                    } else { // 只有一个"全部"标签（没有"精选内容"）
                        val appCompatTextView = AppCompatTextView(this)
                        appCompatTextView.text = "全部内容"
                        appCompatTextView.textSize = 14f
                        appCompatTextView.typeface = Typeface.DEFAULT_BOLD
                        appCompatTextView.gravity = Gravity.CENTER
                        appCompatTextView.setTextColor(ContextCompat.getColor(this, R.color.jd_skin_text_title_light))
                        appCompatTextView.skin {
                            textColor(R.attr.qs_skin_text_title)
                        }
                        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(40))
                        layoutParams.marginStart = dp2px(20)
                        layoutParams.topMargin = dp2px(10)
                        binding.topSpaceView.addView(appCompatTextView, layoutParams)
                    }

                    // 分割线
                    val appCompatImageView = AppCompatImageView(this)
                    appCompatImageView.setBackgroundColor(ContextCompat.getColor(this, R.color.jd_skin_line_light))
                    appCompatImageView.skin {
                        background(R.attr.qs_skin_color_line)
                    }
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(0.5f))
                    binding.topSpaceView.addView(appCompatImageView, layoutParams)

                    fragments.add(JDConsultantColumnFragment.newInstance(categoryId, data, 1))
                    // 更新浮动按钮
                    binding.layoutConsult.isVisible = !vm.isSelf()
                } else {
                    // Inflated straight into topSpaceView. The update count is shown only when
                    // total is positive: a total of 12 shows "12", while null or 0 hides the
                    // label.
                    val topSpaceView = inflateBinding(JdHomeViewHeaderColumnInfoListBinding::class.java, LayoutInflater.from(binding.topSpaceView.context), binding.topSpaceView, true)
                    val total = data?.total ?: 0
                    val expurgatoryCount = total > 0
                    topSpaceView.tvUpdateCount.isVisible = expurgatoryCount
                    if (expurgatoryCount) {
                        topSpaceView.tvUpdateCount.text = total.toString()
                    }
                    fragments.add(JDPlatformColumnFragment.newInstance(categoryId, data))
                }
                // A new adapter on every success replaces the previous fragment set.
                val adapter = JDColumnInfoVPAdapter(this, fragments)
                binding.vpColumn.adapter = adapter
            } else {
                // The full fail page is used only while the status is still loading, that is on
                // the first load or a retry. Code 900005 selects the column-not-exist layout, and
                // any other error gets the generic fail layout. Otherwise only a toast is shown.
                binding.shareView.visibility = View.GONE
                // still on the initial loading state
                if (binding.statusColumnInfo.getStatus() == 1) {
                    if (throwable is JDResponseException && throwable.code == 900005) {
                        binding.statusColumnInfo.setFailLayoutId(R.layout.jd_home_column_not_exit)
                    } else {
                        binding.statusColumnInfo.setFailLayoutId(R.layout.common_view_status_fail)
                    }
                    // fail
                    binding.statusColumnInfo.setStatus(2)
                } else {
                    QSToastUtil.show(throwable?.message)
                }
            }
        }
    }

    /**
     * Shows the subtitle as plain text, while the header shows it HTML-formatted; null title or
     * subtitle become empty strings.
     */
    private fun showNotesDialog() {
        JDBottomTextDialog.Builder(this@JDColumnInfoActivity)
            .title(vm.columnBasicInfo.title.orEmpty())
            .text(vm.columnBasicInfo.subtitle.orEmpty())
            .show()
    }

    /**
     * Does nothing while btnFollow is not visible, for example on one's own column. When logged
     * out, the buttons show "not followed" but vm.isFollowed is left unchanged.
     */
    private fun queryFollowStatus() {
        if (binding.btnFollow.visibility != View.VISIBLE) return
        if (JDUserHelper.get.isLogin()) {
            followVM.queryFollowStatus(categoryId) {
                vm.isFollowed = it
                setFollowBtnStatus(it)
            }
        } else {
            setFollowBtnStatus(false)
        }
    }

    /**
     * Both buttons are disabled while the request runs, so rapid taps cannot send overlapping
     * toggles; they are re-enabled in the callback whatever the outcome. The current state goes to
     * the request, and only a successful response flips it.
     */
    private fun changeFollowStatus(view: View) {
        binding.btnFollowSmall.isEnabled = false
        binding.btnFollow.isEnabled = false
        followVM.changeFollowStatus(categoryId, vm.isFollowed) { success, message ->
            if (success) {
                vm.isFollowed = !vm.isFollowed
                setFollowBtnStatus(vm.isFollowed)
                if (vm.isFollowed) {
                    QSToastUtil.show(R.string.home_followed_toast)
                    JDHomeTrackHelper.trackButtonClick(this, "关注")
                    QSTrackerClick(view).putItemId(categoryId).track("follow")
                } else {
                    QSToastUtil.show(R.string.home_follow_cancel_toast)
                    JDHomeTrackHelper.trackButtonClick(this, "取消关注")
                    QSTrackerClick(view).putItemId(categoryId).track("cancel_follow")
                }
                // Broadcasts the new state with this class's simple name as the source, so other
                // screens listening on the bus can update their own follow display.
                QSRxBus.post(
                    FollowEvent(
                        categoryId,
                        vm.isFollowed,
                        this.javaClass.simpleName
                    )
                )
            } else {
                QSToastUtil.show(message)
            }
            binding.btnFollowSmall.isEnabled = true
            binding.btnFollow.isEnabled = true
        }
    }

    /**
     * Keeps the large and small buttons showing the same state.
     */
    private fun setFollowBtnStatus(isFollowed: Boolean) {
        setFollowBtnStatus(binding.btnFollow, isFollowed)
        setFollowBtnStatus(binding.btnFollowSmall, isFollowed)
    }

    /**
     * Text, background and text colour are all picked from the single isFollowed flag.
     */
    private fun setFollowBtnStatus(textView: QSSkinButtonView, isFollowed: Boolean) {
        textView.text = getString(if (isFollowed) com.valneno.smileback.R.string.home_followed else com.valneno.smileback.R.string.home_details_follow)
        textView.setBackgroundColor(if (isFollowed) 0xFFA2A5AD else 0xFF171D33)
        textView.setTextColor((if (isFollowed) 0xFFC5C7CC else 0xFFFAFAFA).toInt())
    }

    /**
     * Coming back from another screen, such as login or the consultant page, reloads the follow
     * state, which may have changed meanwhile.
     */
    override fun onRestart() {
        super.onRestart()
        queryFollowStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        JDUserHelper.get.removeUserChangedListener(this@JDColumnInfoActivity)
    }

    /**
     * Login or logout re-queries the follow state, subject to the same visibility check.
     */
    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        queryFollowStatus()
    }

    override fun isEnableSkin(): Boolean = true

    override fun hasTopBar(): Boolean = false

    override fun isNeedElevation(): Boolean = false

    override fun getTrackPageName() = "栏目详情页"

    override fun getTrackPageId() = "column_detail"

    override fun getTrackPageItemType() = "content"

    /**
     * The tracking URL ends with the category id and is empty-suffixed if the extra was missing.
     */
    override fun getTrackPageUrl() = "/columns/authors/" + categoryId

    companion object {

        private const val KEY_CATEGORY_ID = "categoryId"

        /**
         * Returns quietly for a null context or a null or empty id, so callers need no checks of
         * their own.
         */
        fun start(context: Context?, categoryId: String?) {
            if (context == null || categoryId.isNullOrEmpty()) return
            val intent = Intent(context, JDColumnInfoActivity::class.java).apply {
                putExtra(KEY_CATEGORY_ID, categoryId)
            }
            context.show(intent)
        }

    }

}
