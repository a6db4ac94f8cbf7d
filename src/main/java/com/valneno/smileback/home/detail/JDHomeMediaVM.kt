/*
 * Loads one media item's detail and keeps the loaded fields in mutable properties for the screen
 * to read. It also sends a few small side requests. mediaDetail posts the type and objectId and,
 * for articles, wraps the HTML in the map step. It then copies the result into the fields, calls
 * the listener, and reuses the same params to post addBroadcast. isSelf and showFollow read those
 * fields, so they give default answers until a load has succeeded. consultCardInfo turns a Base64
 * image string into a Bitmap before its callback runs, and healthCenterOperator and
 * articleReadRecord share one in-progress flag.
 */
package com.valneno.smileback.home.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.valneno.smileback.home.detail.model.JDArticleAnchorCardInfo
import com.valneno.smileback.home.detail.model.JDCommentData
import com.valneno.smileback.home.detail.model.JDMediaAdvert
import com.valneno.smileback.home.detail.model.JDMediaDetailData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.JDResponseException
import com.valneno.smileback.net.quicklyTask2
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver
import com.tencent.qcloud.core.util.Base64Utils
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class JDHomeMediaVM {
    fun getRecommendData(): List<JDMediaAdvert>? {
        return recommendData
    }

    /**
     * Two lazily built instances of the same Api interface, one from JDNetwork.op() and one from
     * JDNetwork.web(); here only authorCardInfo goes through opApi, and every other call goes
     * through api.
     */
    private val opApi: Api by lazy { JDNetwork.op().create(Api::class.java) }

    private val api: Api by lazy { JDNetwork.web().create(Api::class.java) }
    /**
     * [type]
     * 1：文章 */
    fun mediaDetail(
        objectId: String,
        type: Int,
        listener: ((success: Boolean, data: JDMediaDetailData?, msg: String?) -> Unit)
    ) {
        // LinkedHashMap keeps insertion order, so the body lists type before objectId; the same
        // map object is sent again to addBroadcast after a success.
        val params = LinkedHashMap<String?, String?>().apply {
            this["type"] = type.toString()
            this["objectId"] = objectId
        }
        // The map step runs before the observer, so for type 1 both mediaData and the listener
        // already see the wrapped HTML; other types keep content unchanged.
        api.resource(params).map {
            if (type == 1) {
                it.data?.let { data -> data.content = formatHtml(data.content) }
            }
            it
        }.task(
            object : JDObserver<JDMediaDetailData>() {
                override fun onSuccess(data: JDMediaDetailData?) {
                    // Every field is overwritten, with null when data is null, so values from an
                    // earlier item do not survive a reload; mIsFollowed falls back to false.
                    mediaData = data
                    recommendData = data?.advertList
                    title = data?.title
                    subTitle = data?.subTitle
                    avater = data?.headImageUri
                    categoryId = data?.categoryId
                    categoryName = data?.categoryTitle
                    columnType = data?.columnType
                    contentLabel = data?.contentLabel
                    mIsFollowed = data?.followOrNot ?: false
                    authorUserId = data?.userId

                    listener(true, data, null)

                    // Fired only after the listener has run; subscribe() with no handlers discards
                    // the result.
                    api.addBroadcast(params).io().subscribe()
                }

                // The fields are not touched on failure, so they keep whatever an earlier success
                // stored.
                override fun onFail(jdRxError: Throwable) {
                    // These response codes are reported to the caller as success, with the message
                    if (jdRxError is JDResponseException && (jdRxError.code == 900007 || jdRxError.code == 900005)) {
                        listener(true, null, jdRxError.message)
                    } else {
                        listener(false, null, jdRxError.message)
                    }
                    jdRxError.printStackTrace()
                }
            })
    }

    var mediaData: JDMediaDetailData? = null

    @JvmField var title: String? = null
    var subTitle: String? = null
    var avater: String? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var authorUserId: String? = null
    var columnType: String? = null
    var contentLabel: String? = null
    var mIsFollowed = false
    @JvmField var recommendData :  List<JDMediaAdvert>? = null

    /**
     * False until a detail load has set mediaData; after that it compares the author id with the
     * signed-in user id from JDUserHelper.
     */
    fun isSelf(): Boolean {
        return mediaData != null && mediaData?.userId == JDUserHelper.get.userId()
    }

    /**
     * Before any load, both checks are false, so this returns true; it becomes false once the item
     * is followed or belongs to the current user.
     */
    fun showFollow(): Boolean = !mIsFollowed && !isSelf()

    /**
     * Null or empty input gives "", and input starting with "<html>" in any letter case is
     * returned as is. Anything else becomes the body of a page with no-referrer and viewport meta
     * tags and a style that scales images to the page width. For example, "<p>hi</p>" becomes a
     * full document whose body is "<p>hi</p>".
     */
    private fun formatHtml(content: String?): String {
        if (content == null || content.isEmpty()) return ""
        return if (content.startsWith("<html>", true)) {
            content
        } else
            """
                <html>
                    <head>
                        <meta name="referrer" content="never"/>
                        <meta name="viewport" content="width=device-width,initial-scale=1.0,user-scalable=no"/>
                        <style type="text/css">img{max-width: 100% !important;width: auto !important;height: auto !important;}</style>
                    </head>
                    <body>$content</body>
                </html> 
            """.trimIndent()
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun consultCardInfo(
        id: String?,
        callBack: ((bitmap: Bitmap?) -> Unit)
    ) {
        // A null or empty id returns without ever calling callBack.
        if (id.isNullOrEmpty()) return

        opApi.authorCardInfo(id)
            .map {
                val imgData = it.imgData?.trim()
                // Only text containing a comma is decoded: for "a,b" the part after the first
                // comma, "b", is Base64-decoded; otherwise imgData and bitmap stay as the response
                // had them.
                if (!imgData.isNullOrEmpty() && imgData.contains(",")) {
                    val content = imgData.split(",")[1]
                    val decode = Base64Utils.decode(content)
                    val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                    // Once bitmap is set, imgData is cleared, so the response carries the image in
                    // one form only.
                    it.imgData = null
                    it.bitmap = bitmap
                }
                it
            }
            .task(object : QSObserver<JDArticleAnchorCardInfo>() {
                override fun onResponse(response: JDArticleAnchorCardInfo) {
                    // bitmap can be null when no comma was present or when BitmapFactory could not
                    // decode the bytes.
                    callBack(response.bitmap)
                }

                override fun onFail(jdRxError: Throwable) {
                    callBack(null)
                }
            })
    }

    /**
     * Retrofit paths starting with "/" resolve against the host root, while those without it
     * resolve against the base URL's path.
     */
    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/detail/resource")
        fun resource(
            @Body params: Map<String?, String?>
        ): Observable<JDResponse<JDMediaDetailData>>

        @GET("/articleCard/{id}")
        fun authorCardInfo(
            @Path("id") id: String
        ): Observable<JDArticleAnchorCardInfo>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/comment/commentList")
        fun commentList(
            @Body params: Map<String?, String?>
        ): Observable<JDResponse<JDCommentData?>>


        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/detail/addBroadcast")
        fun addBroadcast(
            @Body params: Map<String?, String?>
        ): Observable<JDResponse<JDMediaDetailData>>

        @POST("/capi/consultation/consultants/healthCenter/status/operator")
        fun healthCenterOperator(@Body params: Map<String, String>): Observable<JDResponse<Any?>>

        @POST("/xapi/posts/api/readRecord/submit")
        fun articleReadRecord(@Body params: Map<String, String>): Observable<JDResponse<Any?>>
    }

    /**
     * One flag guards both healthCenterOperator and articleReadRecord, and while it is set, either
     * call returns at once. It is reset only when a request reports failure, so after a success,
     * later calls on this instance are skipped.
     */
    var onUpLoadingProgress = false

    fun healthCenterOperator(key: String, progressId: String) {
        if (onUpLoadingProgress) return
        onUpLoadingProgress = true

        // The status entry is the current epoch time in milliseconds, sent as text.
        api.healthCenterOperator(
            mapOf(
                "key" to key,
                "status" to System.currentTimeMillis().toString(),
                "progressId" to progressId
            )
        ).quicklyTask2 { success, _, _ ->
            if (!success) {
                onUpLoadingProgress = false
            }
        }
    }

    fun articleReadRecord(objectId: String, type: Int) {
        if (onUpLoadingProgress) return
        onUpLoadingProgress = true
        api.articleReadRecord(mapOf("objectId" to objectId, "type" to type.toString())).quicklyTask2 { success, _, _ ->
            if (!success) {
                onUpLoadingProgress = false
            }
        }
    }
}
