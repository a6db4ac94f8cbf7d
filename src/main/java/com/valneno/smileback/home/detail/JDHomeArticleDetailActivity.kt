/*
 * Shows one article: it loads the article detail through the media view model, renders the HTML
 * body in a WebView, and wires a bottom bar for likes, comments, sharing and a goods
 * recommendation sheet. onViewCreated builds the top bar, WebView and listeners, then calls
 * requestData and requestFirstComment. Comment count, like count and like state are kept in fields
 * and copied to several views through small setter methods. Scrolling raises a reading-progress
 * ratio that judgeTaskComplete compares against 0.8 to report the read. Like changes are posted on
 * the Rx bus and like events from other screens are applied back here, while follow state is
 * queried again on restart and when the user changes.
 */
package com.valneno.smileback.home.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.ScreenUtils
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.common.web.web.JDSimpleWebChromeClient
import com.valneno.module.common.web.web.JDSimpleWebOnLongClickListener
import com.valneno.module.common.web.web.JDSimpleWebViewClient
import com.valneno.module.mine.footprint.repository.JDMineFootprintRepository
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdHomeActivityArticleDetailBinding
import com.valneno.smileback.databinding.JdHomeArticleViewTitleBinding
import com.valneno.smileback.home.JDFavouritesVM
import com.valneno.smileback.home.JDFollowVM
import com.valneno.smileback.home.JDHomeTrackHelper
import com.valneno.smileback.home.RxEvent.CollectEvent
import com.valneno.smileback.home.RxEvent.FollowEvent
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.home.detail.adapter.JDArticleBottomCommentRvAdapter
import com.valneno.smileback.home.detail.dialog.CommentInputDialog
import com.valneno.smileback.home.detail.dialog.JDMediaShareUtils
import com.valneno.smileback.home.detail.model.JDCommentEntity
import com.valneno.smileback.home.detail.view.CommentLayoutView
import com.valneno.smileback.home.detail.view.JDHomeActVideoView
import com.valneno.smileback.home.detail.view.JDMediaBottomView
import com.valneno.smileback.home.detail.view.JDMediaRecommendView
import com.valneno.smileback.home.main.host.model.JDHomeStatusChangeResult
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.QSApp
import com.open.qskit.extension.io
import com.open.qskit.extension.isFullScreen
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.main
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.DateUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

import kotlin.math.min

/**
 * 文章详情
 */
class JDHomeArticleDetailActivity : JDBaseActivity(), JDUserChangedListener, QSScreenAutoTrackerDefault2 {

    private val commentVM by lazy { JDCommentVM() }
    private val followVM by lazy { JDFollowVM() }
    /**
     * Falls back to an empty string when the extra is absent, and onViewCreated finishes the
     * screen when the id is blank.
     */
    private val objectId by lazy { intent.getStringExtra("objectId") ?: "" }
    /**
     * Defaults to 0 when the extra is absent, although start always writes a value, using 1 when
     * none is given.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    private val vm by lazy { JDHomeMediaVM() }
    private val favouritesVM by lazy { JDFavouritesVM() }
    private val binding by lazyCreateBinding<JdHomeActivityArticleDetailBinding>()

    /**
     * Created with the activity and shared by canTipView, recommendView and the display check in
     * onResume.
     */
    private val exposureHelper = QSTrackerExposure(this)

    // topbar
    private var topBarTitleBinding: JdHomeArticleViewTitleBinding? = null
    /**
     * Added to the top bar in onViewCreated, so it stays null when there is no top bar.
     */
    private var topBarShare: View? = null

    /**
     * key and progressId both come from the launch intent; judgeTaskComplete needs both of them
     * before it uses the health-center report.
     */
    private var key: String? = null
    private var progressId: String? = null
    /**
     * Highest reading ratio seen so far. The scroll listener only ever raises it, so scrolling
     * back up never lowers it.
     */
    private var progress: Double = 0.0

    /**
     * favoritesStatus is the last like state the server confirmed; the bottom view is reset to it
     * whenever a toggle is refused or fails.
     */
    private var favoritesStatus = false
    /**
     * Set while a like request is in flight so a second tap cannot send a second request.
     */
    private var favouriteRequesting = false
    private var commentCount = 0
    private var favoriteCount = 0

    /**
     * Set only when the loaded article has a video address; it is used for pausing, leaving full
     * screen and releasing the player.
     */
    private var videoView: JDHomeActVideoView? = null

    /**
     * Keeps the field, the bottom bar, the comment sheet and the section title in step; the first
     * call also creates the lazy commentView.
     */
    private fun setCommentCount(value: Int) {
        commentCount = value
        binding.bottomView.setCommentCount(value)
        commentView.setCommentCount(value)
        binding.commentTitle.text = "评论（$value）"
    }

    private fun setFavoriteCount(value: Int) {
        favoriteCount = value
        binding.bottomView.setLikeCount(value)
    }

    private fun setFavoritesStatus(value: Boolean) {
        favoritesStatus = value
        binding.bottomView.setFavoritesStatus(value)
    }

    // 底部评论框
    private val commentInputDialog by lazy {
        // The first callback dismisses the dialog and posts the text as a new top-level comment;
        // the second callback does nothing.
        CommentInputDialog(this, { dialog, contents ->
            dialog.dismiss()
            postOnlyComment(contents)
        }, {
        }, R.style.CommonDialog)
    }

    // 评论弹框
    private val commentView by lazy {
        // Copies the lazily read objectId and type, so it must not be created before the intent is
        // available.
        CommentLayoutView(this).apply {
            objectId = this@JDHomeArticleDetailActivity.objectId
            type = this@JDHomeArticleDetailActivity.type
        }
    }
    /**
     * SOFT_INPUT_ADJUST_NOTHING keeps the keyboard from resizing the sheet. Every dismiss fetches
     * the first comment page again, so the inline preview and count pick up changes made inside
     * the sheet.
     */
    private val commentSheet by lazy {
        JDBaseBottomSheetDialog(this).also {
            val window = it.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            it.addContentView(commentView, 0.9f)
            it.setRadius(QMUIDisplayHelper.dp2px(this, 10))
            it.setAllowDrag(true)
            it.setOnDismissListener {
                this.requestFirstComment()
            }
        }
    }

    // 推荐购买弹框
    private val recommendView by lazy { JDMediaRecommendView(this) }

    private val recommendSheet by lazy {
        QMUIBottomSheet(this).also {
            recommendView.onCancelClick = {
                it.dismiss()
            }
            // The height is two thirds of the screen; for example, a 2400 px screen gives 1600 px,
            // using integer division.
            it.addContentView(recommendView, QMUIPriorityLinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 2 / 3))
            it.setRadius(QMUIDisplayHelper.dp2px(this, 10))
            it.behavior.setAllowDrag(true)
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        key = intent.getStringExtra("key")
        progressId = intent.getStringExtra("progressId")

        // A blank id closes the screen before any view, listener or request is set up.
        if (objectId.isBlank()) {
            finish()
            return
        }
        // 标题
        JdHomeArticleViewTitleBinding.inflate(layoutInflater).apply {
            // Hidden until requestData succeeds and fills in the avatar and name.
            root.visibility = View.GONE
            root.layoutParams = RelativeLayout.LayoutParams(-1, -1)
            // Reads vm.categoryId at click time, so it uses whatever column the last loaded
            // article set.
            val jumpAction: (View) -> Unit = {
                JDColumnInfoActivity.start(this@JDHomeArticleDetailActivity, vm.categoryId)
            }
            topBarImageView.onClick(block = jumpAction)
            topBarNameView.onClick(block = jumpAction)
            // Following needs a login; otherwise the login screen is shown and nothing else
            // happens.
            topBarFollowView.onClick {
                if (JDUserHelper.get.isLogin()) {
                    changeFollowStatus(it)
                } else {
                    showLogin(false)
                }
            }
            topBar?.setCenterView(root)
            topBarTitleBinding = this
        }
        topBarShare = topBar?.addRightImageButton(R.drawable.jd_common_share, View.generateViewId())
        topBarShare?.onClick { showShareDialog(it) }

        binding.mWebView.settings.apply {
            // Appends the app tag and version name to the WebView's existing user agent.
            userAgentString += " " + QSApp.getAppUserAgentTag() + "/" + QSApp.getAppVersionName()
            javaScriptEnabled = true
            blockNetworkImage = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.mWebView.webViewClient = object : JDSimpleWebViewClient(this@JDHomeArticleDetailActivity, true, true) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Clears the container's minimum height once the page has rendered, so it wraps
                // the real content height.
                binding.webContainer.minimumHeight = 0
            }
        }
        binding.mWebView.webChromeClient = JDSimpleWebChromeClient(this)
        binding.mWebView.setOnLongClickListener(JDSimpleWebOnLongClickListener(this, binding.mWebView))

        binding.bottomView.setOnClickChildListener(object : JDMediaBottomView.OnnClickChildListener {

            override fun onClickGoods(view: View) {
                QSTrackerClick(view).putItemId(objectId).track("can")
                showRecommendSheet()
                //广告点击
                JDHomeTrackHelper.trackSimpleAdvertisingClick(this@JDHomeArticleDetailActivity, "罐头")
            }

            override fun onClickShare(view: View) {
                showShareDialog(view)
            }

            // Without a login, the confirmed like state is re-applied to the bottom view before
            // the login prompt is shown.
            override fun onClickLike(view: View) {
                if (JDUserHelper.get.isLogin()) {
                    changeFavoritesStatusStatus(view)
                } else {
                    binding.bottomView.setFavoritesStatus(favoritesStatus)
                    showLogin(false)
                }
            }

            // Only opening the editor needs a login; browsing comments does not.
            override fun onClickComment(view: View, openEidt: Boolean) {
                if (openEidt && !JDUserHelper.get.isLogin()) {
                    showLogin(false)
                    return
                }
                showCommentDialog(view, openEidt)
            }

            override fun onClickOnlyComment(openEdit: Boolean) {
                if (openEdit && !JDUserHelper.get.isLogin()) {
                    showLogin(false)
                    return
                }
                showCommentOnlyDialog()
            }
        })
        commentView.setOnCommentEventListener(object : CommentLayoutView.OnCommentEventListener {
            override fun onClickClose() {
                commentSheet.dismiss()
            }

            override fun onCommentCountChanged(count: Int) {
                setCommentCount(count)
            }
        })
        binding.seeAllCommentView.onClick {
            showCommentDialog(it)
        }
        // Progress is (viewport height + scrollY) / content height. For example, a 1600 px
        // viewport scrolled to 2400 px over a 5000 px box gives 0.8, which meets the read
        // threshold.
        binding.layoutContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 0 && binding.layoutBox.height > 0) {
                val scrollerProgress = (binding.layoutContent.height + scrollY).toDouble() / binding.layoutBox.height
                if (scrollerProgress > progress) {
                    progress = scrollerProgress
                }
            }
            // Runs on every scroll event, so once progress reaches 0.8 the read report is
            // requested again on each scroll.
            judgeTaskComplete()

            // Only the first advert in the list is passed to the tip view.
            binding.canTipView.checkScrollY(vm.mediaData?.advertList?.getOrNull(0), exposureHelper, scrollY)
        })
        // Tapping the status view retries both the article request and the comment request.
        binding.articleStatusView.onClick {
            requestData()
            requestFirstComment()
        }
        binding.advertImageView.onClick {
            // The URL may be null if the article has not loaded yet.
            val url = vm.mediaData?.categoryAdvertisingUrl
            QSTrackerClick.trackAppOpsClick(it, "ops_0034", url, "content", 0)
            QSRouters.build(this@JDHomeArticleDetailActivity).navigation(url)
        }

        // Applies like changes that match this objectId, categoryId and type. Events whose eventID
        // equals this class's simple name are skipped, so this screen's own posts are not applied
        // twice; any other instance of this activity is skipped the same way.
        QSRxBus(this).apply {
            disposables.add(QSRxBus.mBus
                .ofType(CollectEvent::class.java)
                .io()
                .main()
                .subscribe { event ->
                    if (event.eventID != this@JDHomeArticleDetailActivity.javaClass.simpleName && event.isTheSame(objectId, vm.categoryId, type)) {
                        setFavoritesStatus(event.favoritesStatus)
                    }
                })
        }

        // Registered here and removed in onDestroy.
        JDUserHelper.get.addUserChangedListener(this)

        requestData()
        requestFirstComment()
    }

    /**
     * The avatar is filled in only when checkUserInfo reports true; the dialog is shown without
     * waiting for that check.
     */
    private fun showCommentOnlyDialog() {
        checkUserInfo()
        commentInputDialog.show()
        commentInputDialog.setInputHint(getString(R.string.write_comment))
    }

    private fun checkUserInfo() {
        commentVM.checkUserInfo {
            if (it) {
                commentInputDialog.setUserImage(JDNetwork.getImageURL(JDUserHelper.get.user()?.avatar))
            }
        }
    }

    /**
     * 回复评论 or 发布评论
     */
    private fun postOnlyComment(contents: String, commentId: String? = null) {
        // On success, the input is cleared and closed, the sheet list is reloaded around
        // commentId, and the inline preview is rebuilt. On failure, the server message is shown as
        // a toast.
        commentVM.postComment(contents, objectId, type) { isSuccess, errorMessage ->
            if (isSuccess) {
                commentInputDialog.resetInputContent()
                commentInputDialog.dismiss()
                commentView.refreshComments(commentId)
                showFirstComment(commentVM.commentsData)   // the page's own list: the post put the new comment at its head
                commentInputDialog.setInputHint(getString(R.string.write_comment))
            } else {
                QSToastUtil.show(errorMessage)
            }
        }
    }

    private fun requestData() {
        // Every result path hides the loading view, shows no-data, or shows the failure view.
        binding.articleStatusView.showLoading()
        vm.mediaDetail(objectId, type) { isSuccess, data, errorMessage ->
            if (isSuccess) {
                if (data != null) {

                    // 足迹  common_article_scan
                    JDMineFootprintRepository.footprintReportRequest(3, data.categoryId.toString() + "_" + data.contentId.toString() + "_" + data.type.toString())
                    binding.integralView.startBrowse("common_article_scan", data.categoryId.toString() + "_" + data.contentId.toString() + "_" + data.type.toString())
                    binding.articleStatusView.hideLoading()
                    binding.bottomView.visibility = View.VISIBLE

                    // 顶bar
                    topBarTitleBinding?.apply {
                        root.visibility = View.VISIBLE
                        topBarImageView.loadImage(data.headImageUri, placeholder = R.drawable.jd_home_column_avatar_placeholder)
                        topBarNameView.text = data.categoryTitle
                    }
                    binding.articleTitle.text = data.title
                    binding.tvArticleTime.text = DateUtils.mill2Date(data.createTime, "yyyy年MM月dd日")

                    val baseURL = JDNetwork.baseURL()
                    // A null or empty body loads an empty page instead of passing null to the
                    // WebView.
                    val content = if (data.content.isNullOrEmpty()) {
                        ""
                    } else {
                        data.content
                    }
                    binding.mWebView.apply {
                        loadDataWithBaseURL(baseURL, content, "text/html", "utf-8", null)
                    }
                    // A null count becomes 0 and a null like flag becomes not liked.
                    setFavoriteCount(data.favoriteCount?.toInt() ?: 0)
                    setFavoritesStatus(data.favoriteOrNot ?: false)
                    if (data.advertList.isNullOrEmpty()) {
                        binding.bottomView.setGoodsToggleShow(false)
                    } else {
                        binding.bottomView.setGoodsToggleShow(true).setGoodsToggleImage(data.canImgUrlBlack)
                    }
                    setFollowBtnStatus()
                    // showPosition picks the layout above the article when true and below it when
                    // false; the chosen layout is made visible and the new player is added into
                    // it.
                    if (data.fileOriginalAddress.isNullOrBlank().not()) {
                        var frameLayout: FrameLayout
                        if (data.showPosition()) {
                            frameLayout = binding.jdHomeArticleVideoTopLayout
                        } else {
                            frameLayout = binding.jdHomeArticleVideoBottomLayout
                        }
                        frameLayout.visibility = View.VISIBLE
                        val jdHomeActVideoView = JDHomeActVideoView(this)
                        jdHomeActVideoView.enableHideToggle = true
                        jdHomeActVideoView.setViewData(data.fileOriginalAddress ?: "", data.cover ?: "", data.duration?.toLong() ?: 0)
                        frameLayout.addView(jdHomeActVideoView)
                        videoView = jdHomeActVideoView
                    }
                    binding.advertImageView.visibility = if (data.categoryAdvertisingImg.isNullOrBlank().not()) View.VISIBLE else View.GONE
                    if (binding.advertImageView.visibility == View.VISIBLE) {
                        binding.advertImageView.loadImage(data.categoryAdvertisingImg)
                    }
                    // Checks reading progress again 500 ms after loading, without waiting for the
                    // next scroll event.
                    binding.layoutContent.postDelayed({
                        judgeTaskComplete()
                    }, 500)
                } else {
                    binding.bottomView.visibility = View.INVISIBLE
                    binding.articleStatusView.showNoData()
                }
                // 咨询卡片
                val groupFlag = data?.categorySortId == 3
                if (groupFlag) {
                    vm.consultCardInfo(vm.authorUserId) { bitmap ->
                        if (bitmap == null) {
                            binding.consultCard.visibility = View.GONE
                        } else {
                            binding.consultCard.visibility = View.VISIBLE
                            val layoutParams = binding.consultCard.layoutParams
                            // 宽度最多 500dp，且两侧各留 20dp，高度按图片比例计算
                            val cardWidth = min(QMUIDisplayHelper.dp2px(this, 500), QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dp2px(this, 40))
                            layoutParams.width = cardWidth
                            layoutParams.height = (cardWidth * (bitmap.height.toFloat() / bitmap.width.toFloat())).toInt()

                            binding.consultCard.setImageBitmap(bitmap)

                            binding.consultCard.onClick {
                                // Opens the author's expert page, passing this page's tracking id
                                // as the utm content.
                                QSRouters.build(this).navigation("/experts/${vm.authorUserId}?jdxl_utm_content=${getTrackPageId()}")
                            }
                        }
                    }
                } else {
                    binding.consultCard.visibility = View.GONE
                }

            } else {
                binding.bottomView.visibility = View.INVISIBLE
                binding.articleStatusView.showFail()
            }
        }
    }

    // 初次加载评论
    private fun requestFirstComment() {
        // Requests page 1 with 10 items. On failure the count becomes 0 but any preview already
        // shown stays.
        commentVM.getCommentList(1, objectId, type, 10) { isSuccess ->
            if (isSuccess) {
                setCommentCount(commentVM.commentCount)
                showFirstComment(commentVM.commentsData)
            } else {
                setCommentCount(0)
            }
        }
    }

    private fun showFirstComment(data: MutableList<JDCommentEntity>) {
        if (data.isNotEmpty()) {
            binding.layoutFirstComment.visibility = View.VISIBLE
            // The adapter wraps the view model's list directly, so later changes to that list show
            // up when the adapter is rebuilt.
            binding.rvBottomComment.adapter = JDArticleBottomCommentRvAdapter(data, commentVM.memberHelper)
        } else {
            binding.layoutFirstComment.visibility = View.GONE
        }
    }

    /**
     * 更新收藏状态
     */
    private fun changeFavoritesStatusStatus(view: View) {
        // While a request is running, the confirmed state is re-applied and the tap is ignored.
        if (favouriteRequesting) {
            binding.bottomView.setFavoritesStatus(favoritesStatus)
            return
        }
        favouriteRequesting = true
        // Sends "0" to remove a like and "1" to add one; click tracking is only recorded when
        // adding.
        val favouriteOrNot = if (favoritesStatus) "0" else "1"
        if (!favoritesStatus) {
            JDHomeTrackHelper.trackLickClick(this, vm.title)
            QSTrackerClick(view).putItemId(objectId).track("collect")
        }
        favouritesVM.requestChangeFavouritesStatus("1", favouriteOrNot, objectId, type,
                object : JDObserver<JDHomeStatusChangeResult>() {
                    override fun onSuccess(data: JDHomeStatusChangeResult?) {
                        favouriteRequesting = false
                        // Flips the confirmed state and moves the count by one; for example, 5
                        // while not liked becomes liked with 6. The result is then posted with
                        // this class's name so this screen's own subscriber skips it.
                        setFavoritesStatus(!favoritesStatus)
                        if (favoritesStatus) {
                            setFavoriteCount(favoriteCount + 1)
                        } else {
                            setFavoriteCount(favoriteCount - 1)
                        }
                        QSRxBus.post(CollectEvent(objectId, vm.categoryId, type, favoritesStatus, this@JDHomeArticleDetailActivity.javaClass.simpleName))
                    }

                    override fun onFail(error: Throwable) {
                        favouriteRequesting = false
                        // Re-applying the unchanged state undoes any toggle the bottom view
                        // showed.
                        setFavoritesStatus(favoritesStatus)
                        QSToastUtil.show(error.message)
                    }
                })
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes follow state when returning from another screen, such as after a login or a
        // column page.
        queryFollowStatus()
    }

    /**
     * 判断是否要弹出评论框
     */
    override fun onResume() {
        super.onResume()

        // Each extra is removed once it has been used, so later resumes do not reopen the sheet.
        // openComment takes priority over commentId, and the exposure check runs only when neither
        // opens the sheet.
        if (intent.getBooleanExtra("openComment", false)) {
            intent.removeExtra("openComment")
            showCommentDialog(null)
        } else {
            val commentId = intent.getStringExtra("commentId")
            if (commentId.isNullOrBlank().not()) {
                intent.removeExtra("commentId")
                showCommentDialog(null, commentId = commentId)
            } else {
                exposureHelper.checkDisplay()
            }
        }
    }

    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        queryFollowStatus()
    }

    /**
     * 显示 评论弹窗
     */
    private fun showCommentDialog(view: View?, openEdit: Boolean = false, commentId:String? = null) {
        // view is null when called from onResume. The sheet is cleared and reloaded around
        // commentId before it is shown; the editor opens after 300 ms, and only if the activity is
        // still alive.
        QSTrackerClick(view).putItemId(objectId).track("comment")
        commentView.clearAllData()
        commentView.refreshComments(commentId)
        commentSheet.show()
        if (openEdit) {
            commentView.postDelayed({
                if (!isDestroyed) {
                    commentView.judgeShowInputDialog()
                }
            }, 300)
        }
        JDHomeTrackHelper.trackCommentClick(this, vm.title)
    }

    /**
     * 展示 推荐购买
     */
    private fun showRecommendSheet() {
        // Nothing is shown until the view model has recommendation data.
        vm.recommendData?.let {
            recommendView.setData(it, exposureHelper)
            recommendSheet.show()
        }
    }

    /**
     * 显示 分享弹窗
     */
    private fun showShareDialog(view: View) {
        QSTrackerClick(view).track("share")
        JDMediaShareUtils.shareColumnContent(this, this, vm.title, vm.avater, vm.subTitle, objectId, type, vm.columnType, vm.categoryName)
        JDHomeTrackHelper.trackForwardClick(this, vm.title)
    }

    private fun queryFollowStatus() {
        // The server is queried only for a logged-in user viewing someone else's column; otherwise
        // the button is just redrawn from the current view model state.
        if (JDUserHelper.get.isLogin() && !vm.isSelf()) {
            followVM.queryFollowStatus(vm.categoryId) { isFollowed ->
                vm.mIsFollowed = isFollowed
                setFollowBtnStatus()
            }
        } else {
            setFollowBtnStatus()
        }
    }

    private fun changeFollowStatus(view: View) {
        // The button stays disabled until the callback runs and is re-enabled whether the request
        // succeeded or failed. isFollowed is captured before the request and then inverted on
        // success.
        topBarTitleBinding?.topBarFollowView?.isEnabled = false
        val isFollowed = vm.mIsFollowed
        followVM.changeFollowStatus(vm.categoryId, isFollowed) { isSuccess, errorMessage ->
            if (isSuccess) {
                vm.mIsFollowed = !isFollowed
                setFollowBtnStatus()
                if (vm.mIsFollowed) {
                    QSToastUtil.show(R.string.home_followed_toast)
                    JDHomeTrackHelper.trackButtonClick(this, "关注")
                    QSTrackerClick(view).putItemId(objectId).track("follow")
                } else {
                    QSToastUtil.show(R.string.home_follow_cancel_toast)
                    JDHomeTrackHelper.trackButtonClick(this, "取消关注")
                    QSTrackerClick(view).putItemId(objectId).track("cancel_follow")
                }
                // Broadcasts the new follow state tagged with this class name so other screens can
                // update.
                QSRxBus.post(FollowEvent(vm.categoryId, vm.mIsFollowed, javaClass.simpleName))
            } else {
                QSToastUtil.show(errorMessage)
            }
            topBarTitleBinding?.topBarFollowView?.isEnabled = true
        }
    }

    // 设置 TopBar Follow状态
    private fun setFollowBtnStatus() {
        topBarTitleBinding?.apply {
            // Exactly one of the follow and followed views is visible at any time.
            val showFlag = vm.showFollow()
            topBarFollowView.visibility = if (showFlag) View.VISIBLE else View.GONE
            topBarHasFollowView.visibility = if (showFlag) View.GONE else View.VISIBLE
        }
    }

    // 阅读进度达到 80% 视为读完
    private fun judgeTaskComplete() {
        if (progress >= 0.8) {
            // The health-center report needs both key and progressId; otherwise a plain article
            // read record is sent.
            if (key.isNullOrEmpty().not() && progressId.isNullOrEmpty().not()) {
                vm.healthCenterOperator(key!!, progressId!!)
            } else {
                vm.articleReadRecord(objectId, 1)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pauses playback whenever the screen is no longer visible.
        videoView?.pause()
    }

    override fun doOnBackPressed() {
        videoView?.let {
            // Back first leaves video full screen; only the next back press closes the page.
            if (isFullScreen()) {
                it.cancelFullScreen()
                return
            }
        }
        super.doOnBackPressed()
    }

    override fun onDestroy() {

        // Stops page loading, unregisters the user listener and releases the player before the
        // base class tears down.
        binding.mWebView.stopLoading()
        JDUserHelper.get.removeUserChangedListener(this)
        videoView?.recycleDisplayView()
        super.onDestroy()
    }

    override fun getTrackPageId(): String = "column_article_detail"

    override fun getTrackPageItemType(): String = "content"

    /**
     * For example, objectId "abc" with type 1 gives "/columns/contents/abc?type=1", and the item
     * id below gives "1_abc".
     */
    override fun getTrackPageUrl(): String = "/columns/contents/$objectId?type=$type"

    override fun getTrackPageItemId(): String = "${type}_${objectId}"

    override fun getTrackPageName(): String = "文章详情页"

    companion object {

        /**
         * Returns without launching when there is no context or the id is null or empty. A null
         * type is stored as 1.
         */
        fun start(context: Context?, objectId: String?, type: Int? = 1, openComment:Boolean = false, commentId:String? = null, routerUrl:String? = null, key:String? = null, progressId:String? = null) {
            context ?: return
            if (objectId.isNullOrEmpty()) return
            val intent = Intent(context, JDHomeArticleDetailActivity::class.java)
            intent.putExtra("objectId", objectId)
            intent.putExtra("type", type ?: 1)
            intent.putExtra("openComment", openComment)
            intent.putExtra("commentId", commentId)
            intent.putExtra(QSRouters.KEY_RAW_URL, routerUrl)
            intent.putExtra("key", key)
            intent.putExtra("progressId", progressId)
            context.show(intent)
        }

        /**
         * Copies the router bundle as-is. The id is not checked here; onViewCreated finishes the
         * screen if it is blank.
         */
        fun startRouter(context: Context?, bundle: Bundle) {
            context ?: return
            val intent = Intent(context, JDHomeArticleDetailActivity::class.java)
            intent.putExtras(bundle)
            context.show(intent)
        }
    }
}
