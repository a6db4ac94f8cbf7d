/*
 * A rounded comment panel for one object, picked by type and objectId, that lists its comments and
 * lets the user post, reply and like. The data lives in the lazily created JDCommentVM, and the
 * adapter is given vm.commentsData itself. Every load or post therefore works on that shared list
 * and then notifies the adapter. refreshComments loads page 1 behind a loading empty view, and the
 * scroll listener fetches later pages while vm.hasMoreComment is true, with setFooter choosing the
 * footer. Set type and objectId before refreshing, because every request reads them.
 */
package com.valneno.smileback.home.detail.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdHomeViewMediaCommentsBinding
import com.valneno.smileback.home.detail.JDCommentVM
import com.valneno.smileback.home.detail.adapter.JDCommentAdapter
import com.valneno.smileback.home.detail.dialog.CommentInputDialog
import com.valneno.smileback.home.detail.model.JDCommentEntity
import com.valneno.smileback.home.detail.model.JDLikeSetResult
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.loadImage
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * 评论布局
 */
class CommentLayoutView constructor(context: Context,
                                    attrs: AttributeSet? = null) :
    QMUIConstraintLayout(context, attrs) {

    /**
     * Inflating with this as the parent attaches the layout straight into this ConstraintLayout.
     */
    private val binding = JdHomeViewMediaCommentsBinding.inflate(LayoutInflater.from(context), this)
    // 评论对象类型
    var type: Int = 0
    // 评论对象id
    var objectId: String = ""
    /**
     * Shown only while a next page is loading, so its visibility also acts as the in-flight flag
     * that stops the scroll listener from starting a second request.
     */
    internal val loadingFooter by lazy {
        ListLoadingFooter(context)
    } // recycler view的加载更多footer
    private val noMoreFooter by lazy {
        JDCommonFooterLogoView(context)
    }
    /**
     * Holds the comment list, the page counter, the total count and the hasMoreComment flag that
     * the rest of this view reads.
     */
    internal val vm by lazy {
        JDCommentVM()
    }
    internal val commentsRvAdapter by lazy(LazyThreadSafetyMode.NONE) { // 评论recyclerView的adapter
        JDCommentAdapter(vm.memberHelper)
    }
    /**
     * Target of a reply: when non-null, its id, userId and userName go with the next post, and the
     * hint names that user.
     */
    internal var replyComment: JDCommentEntity? = null// 回复的评论

    private var onCommentEventListener: OnCommentEventListener? = null

    /**
     * Created on first use, and the context must be an Activity or the cast throws. The first
     * callback sends the typed text, and the second drops the reply target and restores the hint.
     */
    private val commentInputDialog by lazy {
        CommentInputDialog(context as Activity, { dialog, msg ->
            dialog.dismiss()
            postComment(msg)
            // 隐藏评论遮罩
            binding.commentShadow.visibility = View.GONE
        }, {
            // 复原回复对象
            replyComment = null
            setHintText()
        }).apply {
            // 关闭输入弹框时保存输入的内容
            setOnDismissListener {
                // Copies the dialog's text into the inline field on dismiss so a draft survives,
                // and enables send only when that text is non-empty.
                binding.tvComment.setText(this.getInputText())
                binding.tvCommentSend.isEnabled = !binding.tvComment.text.isNullOrEmpty()
                // 隐藏评论遮罩
                binding.commentShadow.visibility = View.GONE
            }
        }
    }

    init {
        // 设置圆角
        setRadius(QMUIDisplayHelper.dp2px(context, 8), 3)
        // 设置背景
        setBackgroundResource(R.color.white)
        // 加载用户头像信息到输入对话框，用于发送评论
        checkUserInfo()

        // 设置recyclerView
        commentsRvAdapter.bindToRecyclerView(binding.rvComments)
        // From here on the code only changes vm.commentsData in place and calls notify methods; it
        // never hands the adapter a new list.
        commentsRvAdapter.setNewData(vm.commentsData)
        // 给回复和点赞加入监听
        commentsRvAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Tapping a comment row starts a reply, but replyComment ignores the user's own
                // comments.
                R.id.jd_home_comment_layout -> {
                    replyComment(position)
                }
                R.id.ivLickStatus -> {
                    changeLikeStatus(position)
                }
            }
        }

        // 点击输入评论框弹出评论输入对话框
        binding.tvComment.onClick {
            judgeShowInputDialog()
        }

        // 点击发送评论
        binding.tvCommentSend.onClick {
            // Send reads the text from the dialog, not from tvComment; the dismiss listener keeps
            // the two in step.
            postComment(commentInputDialog.getInputText())
        }

        // 添加recyclerView的滚动监听
        binding.rvComments.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Only downward scrolls with no load in flight can fetch more. Scrolling up hides the
            // footer, which also lets the next downward scroll load again.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    if (loadingFooter.visibility != View.VISIBLE) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        // Fires once the last visible row is third from the end of the data or
                        // later, e.g. with 20 comments at position 17 or beyond, so a fast fling
                        // past that row still triggers a load.
                        if (vm.hasMoreComment && lastVisibleItem >= commentsRvAdapter.data.size - 3) {
                            // Visibility is checked again under the lock so that two scroll events
                            // cannot both start the same page request.
                            synchronized(this) {
                                if (loadingFooter.visibility != View.VISIBLE) {
                                    loadingFooter.visibility = View.VISIBLE
                                    // 执行加载下一页
                                    fun loadNextPage() {
                                        // The page number comes from vm.commentCurrentPage, so
                                        // after page 2 has loaded this asks for page 3.
                                        vm.getCommentList(vm.commentCurrentPage + 1, objectId, type) { success ->
                                            if (success) {
                                                loadingFooter.visibility = View.GONE
                                                // The whole list is notified because the new page
                                                // changed the shared data. setFooter then picks the
                                                // footer from the updated hasMoreComment.
                                                commentsRvAdapter.notifyDataSetChanged()
                                                setFooter()
                                            } else {
                                                // On failure the footer is hidden, so scrolling
                                                // down again requests the same page.
                                                loadingFooter.visibility = View.GONE
                                            }
                                        }
                                    }
                                    loadNextPage()
                                }
                            }
                        }
                    }
                }
                if (dy < 0) {
                    // 向上滑动
                    loadingFooter.visibility = View.GONE
                }
            }
        })

        // 遮罩点击事件
        binding.layoutLoadingMask.setOnClickListener {
            // 吃掉事件
        }
    }

    /**
     * Logged-out users are sent to the login page instead of seeing the input dialog.
     */
    fun judgeShowInputDialog() {
        // 判断是否登录，登录了点击输入框才会弹出输入对话框
        if (JDUserHelper.get.isLogin()) {
            showInputDialog()
        } else {
            goLogin()
        }
    }

    // 刷新用户信息
    fun checkUserInfo() {
        // The avatar is loaded into both the inline bar and the input dialog only when the check
        // reports true; on false nothing changes.
        vm.checkUserInfo {
            if (it) {
                binding.ivUserIconCommentBottom.loadImage(JDNetwork.getImageURL(JDUserHelper.get.user()?.avatar))
                commentInputDialog.setUserImage(JDNetwork.getImageURL(JDUserHelper.get.user()?.avatar))
            }
        }
    }

    /**
     * 重置界面
     */
    fun clearAllData() {
        // 清空回复对象信息
        this.replyComment = null
        // The hint is reset along with the rows so the input no longer names a user from the
        // cleared data.
        setHintText()
        // 清空评论数据
        vm.commentsData.clear()
        commentsRvAdapter.notifyDataSetChanged()
    }

    /**
     * 刷新评论
     */
    fun refreshComments(commentId: String? = null) {
        // The loading layout is set as the adapter's empty view, so it shows only while the list
        // has no rows, for example right after clearAllData.
        showLoading()
        requestComments(page = 1, targetCommentId = commentId)
    }

    /**
     * 请求数据
     */
    private fun requestComments(page: Int, targetCommentId: String? = null) {
        // On success, listeners get the list and the count before the adapter refreshes. If a
        // target comment id was given, its row is then scrolled to the top.
        vm.getCommentList(page, objectId, type, commentId = targetCommentId) { success ->
            if (success) {
                onCommentEventListener?.onCommentDataReady(vm.commentsData)
                onCommentEventListener?.onCommentCountChanged(vm.commentCount)
                commentsRvAdapter.notifyDataSetChanged()
                setFooter()
                val dataSource = vm.commentsData
                if (dataSource.isEmpty()) {
                    showNoData()
                } else if (!targetCommentId.isNullOrBlank()) {
                    // Finds the row by commentId. A missing id gives -1, and then no scroll
                    // happens.
                    val position = dataSource.indexOfFirst { it.commentId == targetCommentId }
                    if (position >= 0) {
                        val layoutManager = binding.rvComments.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            fun scroll() {
                                layoutManager.scrollToPositionWithOffset(position, 0)
                            }
                            scroll()
                            // Scrolls once now and again after the next layout pass, since the
                            // rows that were just notified may not be laid out yet.
                            binding.rvComments.post { scroll() }
                        }
                    }
                }
            } else {
                showFail()
            }
        }
    }

    /**
     * 发送评论
     */
    internal fun postComment(contents: String) {

        // The mask covers the panel until the callback arrives. For a top-level comment the three
        // reply arguments are null.
        showPostLoading(true)
        vm.postComment(
            contents,
            objectId,
            type,
            replyComment?.commentId,
            replyComment?.userId,
            replyComment?.userName
        ) { success, message ->
            if (success) {
                hidePostLoading(true)
                // 清空输入内容
                commentInputDialog.resetInputContent()
                binding.tvComment.setText(null)
                commentInputDialog.dismiss()
                // 隐藏评论遮罩
                binding.commentShadow.visibility = View.GONE
                // Nothing is fetched here. The adapter redraws from commentsData, so a new comment
                // shows only if the view model put it in that list.
                commentsRvAdapter.notifyDataSetChanged()
                onCommentEventListener?.onCommentCountChanged(vm.commentCount)
                replyComment = null
                setHintText()
            } else {
                hidePostLoading(true)
                QSToastUtil.show(message)
            }
        }
    }

    /**
     * showText controls the posting caption. The like calls pass nothing, so only the mask
     * appears.
     */
    private fun showPostLoading(showText: Boolean = false) {
        binding.run {
            layoutLoadingMask.visibility = View.VISIBLE
            tvPostLoadingText.visibility = if (showText) View.VISIBLE else View.GONE
        }
    }

    private fun hidePostLoading(showText: Boolean = false) {
        binding.run {
            layoutLoadingMask.visibility = View.GONE
            tvPostLoadingText.visibility = if (showText) View.VISIBLE else View.GONE
        }
    }

    /**
     * 回复评论
     */
    private fun replyComment(position: Int) {
        if (JDUserHelper.get.isLogin()) {
            // getItem can give null for a position outside the data, and then the tap does
            // nothing.
            val item = commentsRvAdapter.getItem(position) ?: return
            // Tapping your own comment opens no reply.
            if (judgeCommentIsNotMeSend(item)) {
                replyComment = item
                setHintText()
                showInputDialog()
            }
        } else {
            goLogin()
        }
    }

    /**
     * 更改点赞状态。已经点赞取消点赞，未点赞点赞
     */
    private fun changeLikeStatus(position: Int) {
        if (JDUserHelper.get.isLogin()) {
            val item = commentsRvAdapter.getItem(position) ?: return

            // A null or empty myLikeId means the comment is not liked yet. After a like, the
            // returned likeId is stored so that unlike can send it.
            if (item.myLikeId.isNullOrEmpty()) {
                // 未点赞
                showPostLoading()
                vm.commentLike(item.commentId.orEmpty(), objectId, type, object :
                    JDObserver<JDLikeSetResult>() {
                    override fun onSuccess(data: JDLikeSetResult?) {
                        hidePostLoading()
                        item.myLikeId = data?.likeId
                        // The count is updated locally and null counts as 0, so a first like shows
                        // 1.
                        item.likeCount = (item.likeCount ?: 0) + 1
                        commentsRvAdapter.notifyItemChanged(position)
                    }

                    override fun onFail(error: Throwable) {
                        hidePostLoading()
                        QSToastUtil.show(error.message)
                    }
                })
            } else {
                // 已点赞
                showPostLoading()
                vm.commentUnlike(item.myLikeId.orEmpty(), object : JDObserver<JDLikeSetResult>() {
                    override fun onSuccess(data: JDLikeSetResult?) {
                        hidePostLoading()
                        item.myLikeId = null
                        // When unliking, a null count counts as 1, so it drops to 0 rather than
                        // -1.
                        item.likeCount = (item.likeCount ?: 1) - 1
                        commentsRvAdapter.notifyItemChanged(position)
                    }

                    override fun onFail(error: Throwable) {
                        hidePostLoading()
                        QSToastUtil.show(error.message)
                    }
                })
            }
        } else {
            goLogin()
        }
    }

    /**
     * 显示加载中
     */
    private fun showLoading() {
        // Each call inflates a fresh layout with no parent and replaces the previous empty view.
        val htmlTextLayout = LayoutInflater.from(context)
            .inflate(R.layout.jd_home_view_media_comment_loading, null)
        commentsRvAdapter.setEmptyView(htmlTextLayout)
    }

    /**
     * 显示评论为空
     */
    private fun showNoData() {
        //说明没有评论数据
        val htmlTextLayout = LayoutInflater.from(context)
            .inflate(R.layout.jd_home_view_comment_emnpty, null)
        commentsRvAdapter.setEmptyView(htmlTextLayout)
    }

    /**
     * 显示加载失败
     */
    private fun showFail() {
        val htmlTextLayout = LayoutInflater.from(context)
            .inflate(R.layout.common_view_status_fail, null)

        // Tapping the failure view reloads page 1 with no target comment.
        htmlTextLayout.onClick {
            showLoading()
            refreshComments()
        }
        commentsRvAdapter.setEmptyView(htmlTextLayout)
    }

    private fun judgeCommentIsNotMeSend(item: JDCommentEntity): Boolean {
        // A comment counts as someone else's when its userId differs from the logged-in user's id.
        return item.userId != JDUserHelper.get.userId()
    }

    internal fun setHintText() {
        // In reply mode the hint is the reply string followed by the user name, or the reply
        // string alone if the name is null. The same hint goes to both the inline field and the
        // dialog.
        val hint = if (replyComment != null) {
            context.getString(R.string.reply) + replyComment?.userName.orEmpty()
        } else {
            context.getString(R.string.write_comment)
        }
        binding.tvComment.hint = hint
        commentInputDialog.setInputHint(hint)
    }

    internal fun setFooter() {
        // Both footers are removed first so that only one is ever attached. The loading footer is
        // added hidden and appears only when the scroll listener shows it.
        commentsRvAdapter.removeAllFooterView()
        if (vm.hasMoreComment) {
            // 说明还有更多评论
            loadingFooter.visibility = View.GONE
            commentsRvAdapter.addFooterView(loadingFooter)
        } else {
            commentsRvAdapter.addFooterView(noMoreFooter)
        }
    }

    private fun showInputDialog() {
        // The shadow is hidden again by the dialog's dismiss listener or by its send callback.
        commentInputDialog.show()
        binding.commentShadow.visibility = View.VISIBLE
    }

    /**
     * 跳到登录页面
     */
    private fun goLogin() {
        (context as? JDBaseActivity)?.showLogin(false)
    }

    /**
     * 设置评论数量
     * @param count 评论数量
     */
    fun setCommentCount(count: Int) {
        // Zero or a negative count shows blank text, and 42 shows "42".
        val text = when {
            count <= 0  -> ""
            count > 999 -> "99+"
            else        -> count.toString()
        }
        binding.tvCommentsCount.text = text
    }

    fun setOnCommentEventListener(l: OnCommentEventListener) {
        this.onCommentEventListener = l
    }

    /**
     * onCommentDataReady has an empty default, so implementers may skip it. onClickClose is not
     * called anywhere in this view.
     */
    interface OnCommentEventListener {
        fun onCommentDataReady(data: List<JDCommentEntity>) {}
        fun onCommentCountChanged(count: Int)
        fun onClickClose()
    }

}
