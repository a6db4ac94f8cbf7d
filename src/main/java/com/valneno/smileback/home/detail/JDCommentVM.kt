/*
 * Holds the comment state for one commented object and talks to the comment endpoints through a
 * lazily created Retrofit Api. getCommentList fetches a page, trims duplicates and loads member
 * status inside the observable's map step, then its observer merges the page into commentsData and
 * updates commentCount, commentCurrentPage and hasMoreComment. postComment puts a new comment at
 * the front of that same list and bumps the count. Like and unlike hand their results straight to
 * the caller's observer. checkUserInfo reloads the logged-in user's profile when no avatar is
 * stored.
 */
package com.valneno.smileback.home.detail

import com.valneno.module.member.center.repository.JDMemberCenterRepository
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.smileback.home.detail.model.JDCommentData
import com.valneno.smileback.home.detail.model.JDCommentEntity
import com.valneno.smileback.home.detail.model.JDLikeSetResult
import com.valneno.smileback.live.live.liveRoom.model.UpdateUserInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

class JDCommentVM {

    /**
     * Set from the server's totalCount on each successful page and raised by one locally for each
     * successful post.
     */
    var commentCount = 0
    var hasMoreComment: Boolean = false
        private set
    private val api: Api by lazy {
        JDNetwork.web().create(Api::class.java)
    }
    /**
     * Cleared only when page 1 loads; later pages are appended and posted comments are inserted at
     * index 0.
     */
    var commentsData: MutableList<JDCommentEntity> = ArrayList()
        private set
    /**
     * Gathers user status from every page loaded, since addStatus is called once per fetched page.
     */
    val memberHelper: JDMemberTagView.JDMemberTagHelper = JDMemberTagView.JDMemberTagHelper()
    var commentCurrentPage = 1
        private set

    /**
     * Page 1 replaces the list, and other pages append to it. The listener gets true for any
     * successful response, even an empty one, and false only on failure; commentId is sent only
     * when it is not blank.
     */
    fun getCommentList(page: Int, objectId: String, objectType: Int, pageSize: Int = 10, commentId: String? = null,
                       listener: (success: Boolean) -> Unit) {
        val map = mutableMapOf<String, String>()
        map["currPage"] = page.toString()
        map["objectId"] = objectId
        map["objectType"] = objectType.toString()
        map["pageSize"] = pageSize.toString()
        if (!commentId.isNullOrBlank()) {
            map["commentId"] = commentId
        }
        // This step runs before the observer and edits the response's comment list in place, so
        // onSuccess sees the trimmed page.
        val observable = api.commentList(map).map { it ->

            if (page != 1) {
                // For pages after the first, already-loaded entries whose commentId matches a
                // returned comment are gathered and then removed from the response list, so a page
                // that shifted after new posts does not add repeats.
                val preCommentList = mutableListOf<JDCommentEntity>() // 记录与已加载数据重复的评论
                it.data?.comments?.forEach {
                    commentsData.firstOrNull() { item ->
                        item.commentId == it.commentId
                    }?.let { item ->
                        if (it.commentId == item.commentId) {
                            preCommentList.add(item)
                        }
                    }
                }
                if (preCommentList.isNotEmpty()) {
                    // 删除重复数据
                    it.data?.comments?.removeAll(preCommentList)
                }
            }

            // Member status for the page's authors is fetched synchronously here, so it is already
            // in memberHelper when the comments reach the list.
            val userIds = it.data?.comments?.mapNotNull { item -> item.userId }
            val statusMap = JDMemberCenterRepository().usersStatusBlocking(userIds)
            memberHelper.addStatus(statusMap)

            it
        }
        task(observable, observer = object : JDObserver<JDCommentData>() {
            override fun onSuccess(data: JDCommentData?) {
                val pg = data?.pagenation
                val co = data?.comments
                // If either the pagination or the comment list is missing, the else branch resets
                // the count and paging instead.
                if (pg != null && co != null) {
                    if (page == 1) {
                        commentsData.clear()
                    }
                    commentCount = pg.totalCount ?: 0
                    commentCurrentPage = pg.page ?: 1
                    // For example, page 2 with totalPage 3 gives true; a missing totalPage counts
                    // as 1, so page 1 then gives false.
                    hasMoreComment = commentCurrentPage < (pg.totalPage ?: 1)
                    if (co.isNotEmpty()) {
                        this@JDCommentVM.commentsData.addAll(co)
                        listener.invoke(true)
                    } else { // 当前页也可能没有数据，但是还有下一页
                        if (hasMoreComment) {
                            // An empty page with more to come requests the next page. For example,
                            // an empty page 2 of 4 asks for page 3, and only that later request
                            // calls the listener.
                            val page = ++commentCurrentPage;
                            getCommentList(page, objectId, objectType, pageSize, commentId, listener = listener)
                        } else {
                            listener.invoke(true)
                        }
                    }
                } else {
                    // Only a first-page load clears the list; a missing payload on a later page
                    // keeps what was loaded but still resets paging.
                    if (page == 1) {
                        commentsData.clear()
                    }
                    commentCount = 0
                    commentCurrentPage = 1
                    hasMoreComment = false
                    listener.invoke(true)
                }
            }

            override fun onFail(error: Throwable) {
                listener.invoke(false)
            }
        })
    }

    /**
     * The optional parent and source-user fields are sent only when they are non-null.
     */
    fun postComment(
        contents: String,// 评论内容
        objectId: String,// 对象id
        objectType: Int,// 对象类型
        parentId: String? = null,// 父评论id
        sourceUserId: String? = null,// 被回复的用户id
        sourceUserName: String? = null,// 被回复的用户name
        listener: (success: Boolean, msg: String?) -> Unit,

        ) {
        val map = mutableMapOf<String, String>()
        map["contents"] = contents
        map["objectId"] = objectId
        map["objectType"] = objectType.toString()
        parentId?.let {
            map["parentId"] = it
        }
        sourceUserId?.let {
            map["sourceUserId"] = it
        }
        sourceUserName?.let {
            map["sourceUserName"] = it
        }
        task(api.postComment(map), observer = object : JDObserver<JDCommentEntity>() {
            override fun onSuccess(data: JDCommentEntity?) {
                data?.let {
                    commentsData.add(0, it)
                }
                // The count goes up even when the server returns no comment body, though then
                // nothing is added to the list.
                commentCount += 1
                listener.invoke(true, "success")
            }

            override fun onFail(error: Throwable) {
                listener.invoke(false, error.message)
            }
        })

    }

    /**
     * Leaves this object's state untouched; the caller's observer gets the like result and must
     * update any comment itself.
     */
    fun commentLike(
        commentId: String,
        objectId: String,
        objectType: Int,
        observer: JDObserver<JDLikeSetResult>
    ) {
        val map = mutableMapOf<String, String>()
        map["commentId"] = commentId
        map["objectId"] = objectId
        map["objectType"] = objectType.toString()
        val observable = api.postLike(map)
        task(observable, observer = observer)
    }

    fun commentUnlike(
        likeId: String,
        observer: JDObserver<JDLikeSetResult>
    ) {
        val map = mutableMapOf<String, String>()
        map["likeId"] = likeId
        val observable = api.unlike(map)
        task(observable, observer = observer)
    }

    /**
     * Each POST sends its map as a JSON body; userInfo is a plain GET.
     */
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/comment/commentList")
        fun commentList(@Body map: Map<String, String>): Observable<JDResponse<JDCommentData>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/comment/comment")
        fun postComment(@Body map: Map<String, String>): Observable<JDResponse<JDCommentEntity>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/comment/like")
        fun postLike(@Body map: Map<String, String>): Observable<JDResponse<JDLikeSetResult>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/comment/unlike")
        fun unlike(@Body map: Map<String, String>): Observable<JDResponse<JDLikeSetResult>>

        @GET("japi/v1/user/info")
        fun userInfo(): Observable<JDResponse<UpdateUserInfo>>
    }

    /**
     * Calls the listener with false when logged out and with true when an avatar is already
     * stored, so a network request is made only for a logged-in user without an avatar.
     */
    fun checkUserInfo(updateListener: ((success: Boolean) -> Unit)? = null) {
        val login = JDUserHelper.get.isLogin()
        if (login) {
            val user = JDUserHelper.get.user()
            val avatar = user?.avatar
            if (avatar.isNullOrEmpty()) {
                // retry(3) resubscribes up to three more times after an error before onFail is
                // reached.
                val observable = api.userInfo().retry(3)
                task(observable, observer = object : JDObserver<UpdateUserInfo>() {
                    override fun onSuccess(data: UpdateUserInfo?) {
                        // A null payload throws here, so updateUserInfo and the listener are both
                        // skipped on this path.
                        data
                            ?: throw RuntimeException("data error")
                        JDUserHelper.get.updateUserInfo(
                            data.old_id,
                            data.nick_name,
                            data.avatar,
                            data.phone,
                            data.nation_code
                        )
                        updateListener?.invoke(true)
                    }

                    override fun onFail(error: Throwable) {
                        updateListener?.invoke(false)
                    }
                })
            } else {
                updateListener?.invoke(true)

            }
        } else {
            updateListener?.invoke(false)
        }
    }
}
