/*
 * Backs the consultant detail screen: the page, column and name card requests go through execute
 * into UiStateLiveData fields the screen observes, while the other requests run through
 * owner.execute and hand results to callbacks observed with that owner. consultantId is lateinit
 * and is set by refreshPage or by the caller; the URL builders, the one-argument
 * requestRmdConsultants and refreshPage's default all read it, so it must be set first.
 * followStatus is shared state: queryFollowStatus fills it, and changeFollowStatus sends its
 * current value to the repository and flips it on success. The order URLs all pass through
 * judgeAppendUtmAndReturn, which adds the jdxlUtm fields.
 */
package com.valneno.module.consult.detail.viewmodel

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.module.consult.detail.bean.ConsultTimeInterval
import com.valneno.module.consult.detail.bean.JDConsultantDetailColumnData
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.bean.JDConsultantDetailRmdEntity
import com.valneno.module.consult.detail.bean.JDConsultantNoticeData
import com.valneno.module.consult.detail.bean.JDExpertDetailPageData
import com.valneno.module.consult.detail.bean.JDExpertsCardDara
import com.valneno.module.consult.detail.repostority.JDConsultRepository
import com.valneno.module.consult.recommend.main.model.JDConsultantRmdData
import com.valneno.module.consult.search.model.JDConsulListEntity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.utils.QSToastUtil
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Holds one consultant's page at a time; calling refreshPage with another id replaces consultantId
 * for every later call that reads it.
 */
class JDConsultDetailViewModel : ViewModel() {

    private val repository = JDConsultRepository()

    /**
     * Carries null when repository.detail gives no data, so observers must handle an empty
     * success.
     */
    val pageLiveData = UiStateLiveData<JDConsultantDetailData?>()
    // The same detail with the rows of the expert detail list built from it.
    val pageLiveDataNew = UiStateLiveData<JDExpertDetailPageData>()
    /**
     * Gets null instead of a request when the page is the user's own.
     */
    val columnLiveData = UiStateLiveData<JDConsultantDetailColumnData?>()
    val nameCardLiveData = UiStateLiveData<JDExpertsCardDara?>()
    /**
     * True means followed; read by changeFollowStatus to choose the request and flipped only after
     * a success.
     */
    val followStatus = MutableLiveData<Boolean>()

    /**
     * Reading this before refreshPage or a direct assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consultantId: String
    /**
     * The five UTM fields are only used by judgeAppendUtmAndReturn, and only when jdxlUtmSource is
     * non-empty.
     */
    var jdxlUtmSource: String? = null
    var jdxlUtmContent: String? = null
    var jdxlUtmMedium: String? = null
    var jdxlUtmCampaign: String? = null
    var jdxlUtmTerm: String? = null

    /**
     * One detail request feeds both page live data, so each observer sees the same result.
     */
    fun refreshPage(self: Boolean = false, consultantId: String = this.consultantId) {
        this.consultantId = consultantId
        // LAZY means the request starts at the first await; both execute blocks await this same
        // Deferred on Dispatchers.IO, and it is bound to viewModelScope.
        val detail = viewModelScope.async(Dispatchers.IO, CoroutineStart.LAZY) {
            repository.detail(self, consultantId)
        }
        execute(pageLiveData) {
            detail.await()
        }
        execute(pageLiveDataNew) {
            val data = detail.await()
            // A null detail gives a null row list.
            JDExpertDetailPageData(data, data?.let { formatList(it) })
        }
    }

    /**
     * The rows of the expert detail list, in tab order. Column, time, notice and recommended
     * experts always have a row: their data comes later and the row redraws then.
     */
    private fun formatList(data: JDConsultantDetailData): List<ExpertContentMultiEntity> {
        // The seven rows without conditions are introduction, good at, professional, column, time,
        // notice and recommended experts; for example, a detail with books and workProcess only
        // gives those seven plus books and process method, nine rows.
        val types = mutableListOf(ExpertContentMultiEntity.TYPE_INTRODUCTION, ExpertContentMultiEntity.TYPE_GOOD_AT)
        types += ExpertContentMultiEntity.TYPE_PROFESSIONAL
        if (!data.books.isNullOrEmpty()) types += ExpertContentMultiEntity.TYPE_BOOKS
        types += ExpertContentMultiEntity.TYPE_COLUMN
        // Either room photos or room videos are enough for the room row.
        if (!data.consultingRoomPhotos.isNullOrEmpty() || !data.consultingRoomVideos.isNullOrEmpty()) {
            types += ExpertContentMultiEntity.TYPE_ROOM
        }
        if (!data.impressionFormatList.isNullOrEmpty()) types += ExpertContentMultiEntity.TYPE_IMPRESSION
        if (!data.workProcess.isNullOrEmpty()) types += ExpertContentMultiEntity.TYPE_PROCESS_METHOD
        if (!data.specialSetting.isNullOrEmpty()) types += ExpertContentMultiEntity.TYPE_SPECIAL_PRICE
        if (!data.toVisitorSentence.isNullOrEmpty()) types += ExpertContentMultiEntity.TYPE_SEND_WORD
        types += ExpertContentMultiEntity.TYPE_TIME
        types += ExpertContentMultiEntity.TYPE_NOTICE
        types += ExpertContentMultiEntity.TYPE_RMD_EXPERT
        // Every row holds the whole detail plus its type, so each row reads only the fields it
        // needs.
        return types.map { ExpertContentMultiEntity(data, it) }
    }

    fun requestColumnData(consultantId: String, self: Boolean = false) {
        execute(columnLiveData) {
            //本人不请求会客厅数据，返回null
            if (self) null
            else repository.column(consultantId)
        }
    }

    /**
     * As with the column, self skips the request and posts null.
     */
    fun requestNameCard(consultantId: String, self: Boolean = false) {
        execute(nameCardLiveData) {
            if (self) null
            else repository.nameCard(consultantId)
        }
    }

    /**
     * 获取咨询前须知
     * @param owner LifecycleOwner
     * @param onSuccess Function1<@ParameterName(name = "data") JDConsultantNoticeData, Unit>
     * @param onException Function1<@ParameterName(name = "error") Throwable, Unit>
     */
    fun requestNotice(
        owner: LifecycleOwner,
        onException: (error: Throwable) -> Unit = {},
        onSuccess: (data: JDConsultantNoticeData?) -> Unit,
    ) {
        // The result is observed with owner, so the callbacks follow that owner's lifecycle rather
        // than viewModelScope.
        owner.execute {
            repository.notice()
        }.observe(owner) {
            // onSuccess may receive null data; callers must allow for it.
            it.onSuccess { result -> onSuccess(result) }
            it.onFail { error -> onException(error) }

        }
    }

    /**
     * 获取咨询相关推荐
     * @param owner LifecycleOwner
     * @param onSuccess Function1<@ParameterName(name = "data") List<JDConsultantDetailRmdEntity>, Unit>
     * @param onException Function1<@ParameterName(name = "error") Throwable, Unit>
     */
    fun requestRmdConsultants(
        owner: LifecycleOwner,
        consultantId: String,
        onException: (error: Throwable) -> Unit,
        onSuccess: (data: List<JDConsultantDetailRmdEntity>?) -> Unit,
    ) {
        owner.execute {
            repository.similars(consultantId)
        }.observe(owner) {
            it.onSuccess { result -> onSuccess(result) }
            it.onFail { error -> onException(error) }
        }
    }

    /**
     * The similar consultants of this consultant as consultant list rows; a failure gives an
     * empty list.
     */
    fun requestRmdConsultants(owner: LifecycleOwner, onSuccess: (data: List<JDConsulListEntity>) -> Unit) {
        // A failed request is reported as an empty list, and a null success list becomes empty
        // too, so the caller never sees an error.
        requestRmdConsultants(owner, consultantId, { onSuccess(emptyList()) }) { list ->
            onSuccess(list.orEmpty().map {
                JDConsulListEntity(
                    avatarUrl = it.avatar,
                    thumbUrl = it.avatar,
                    cities = it.location?.let { location -> listOf(location) },
                    consultationType = it.consultation_type,
                    id = it.id,
                    introduction = it.summaryString,
                    realName = it.realname,
                )
            })
        }
    }

    /**
     * 检查排期与咨询师状态
     * @param owner LifecycleOwner
     * @param timeId 排期id
     * @param consultantId 咨询师id
     * @param callback 是否通过、错误信息、错误路径
     */
    fun checkTimeAndStatus(
        owner: LifecycleOwner,
        timeId: String?,
        consultantId: String,
        callback: (allowed: Boolean, errorMessage: String?, paramName: String?) -> Unit,
    ) {
        owner.execute {
            // A null timeId is sent as an empty string.
            repository.checkTimeAndStatus(consultantId, timeId.orEmpty())
        }.observe(owner) {
            // The check passes only when data.errors is null, which includes a null data; any
            // errors object fails with its message and path.
            it.onSuccess { check ->
                val errors = check.data?.errors
                if (errors != null) {
                    callback(false, errors.message, errors.path)
                } else {
                    callback(true, null, null)
                }
            }
            // A failed request denies with the error's message and no path.
            it.onFail { error ->
                callback(false, error.message, null)
            }
        }
    }

    /**
     * 咨询列表
     * @param owner LifecycleOwner
     * @param onSuccess Function1<@ParameterName(name = "data") JDConsultantRmdData, Unit>
     * @param onFail Function1<@ParameterName(name = "error") Throwable, Unit>
     */
    fun requestRecommendList(
        owner: LifecycleOwner,
        onSuccess: (data: JDConsultantRmdData?) -> Unit,
        onFail: (error: Throwable) -> Unit,
    ) {
        owner.execute {
            repository.rmdResult()
        }.observe(owner) {
            it.onSuccess { result -> onSuccess(result) }
            it.onFail { error -> onFail(error) }
        }
    }

    /**
     * 查看某一用户的收藏状态
     *  */
    fun queryFollowStatus(owner: LifecycleOwner, userId: String) {
        // Logged-out users count as not following and no request is made.
        if (!JDUserHelper.get.isLogin()) {
            followStatus.postValue(false)
            return
        }
        owner.execute {
            repository.queryFollowStatus(userId)
        }.observe(owner) {
            // Null data or a null showStatus counts as not following, and so does a failed
            // request.
            it.onSuccess { data -> followStatus.postValue(data?.showStatus ?: false) }
            it.onFail {  followStatus.postValue(false) }
        }
    }

    /**
     * 切换关注状态
     * @param onBack 成功/失败回调
     *  */
    fun changeFollowStatus(owner: LifecycleOwner, userId: String, onBack: () -> Unit) {
        // The same callback runs on success and on failure, so the caller cannot tell which
        // outcome happened.
        changeFollowStatus(owner, userId, onBack, onBack)
    }

    /**
     * onSuccess runs after the follow state flips; onFail after the error toast.
     */
    fun changeFollowStatus(owner: LifecycleOwner, userId: String, onSuccess: () -> Unit, onFail: () -> Unit) {
        owner.execute {
            // The current state goes to the repository, with null read as not following, so it can
            // tell whether to follow or unfollow.
            repository.changeFollowStatus(userId, followStatus.value == true)
        }.observe(owner) {
            it.onSuccess {
                // The flip turns null into true and reads the value again instead of reusing the
                // value sent.
                followStatus.postValue(!(followStatus.value ?: false))
                onSuccess()
            }
            // The failure callback runs after the toast, so the caller is released either way.
            it.onFail { error -> QSToastUtil.show(error.message); onFail()}
        }
    }


    /**
     *  获取全息档案拼接咨询下单页的uri
     *
     * @param interval ConsultTimeInterval 时间排期表
     * @param counselingType Int （2 是视频
     * @return String
     */
    fun zipCounselingNewUrl(interval: ConsultTimeInterval, counselingType: Int): String {
        // Example: consultantId 16500, interval id 7, type_id 3 and counselingType 2 give
        // "/counselings/new/16500?orderable_id=7&type_id=3&counseling_type=video"; any other
        // counselingType gives direct, and a null id or type_id leaves that value empty.
        return judgeAppendUtmAndReturn(
            "/counselings/new/${consultantId}" +
                    "?orderable_id=${interval.id ?: ""}" +
                    "&type_id=${interval.type_id ?: ""}" +
                    "&counseling_type=${if (counselingType == 2) "video" else "direct"}"
        )
    }

    /** 协调期 */
    fun zipCounselingCoordinateUrl(): String {
        // orderable_id is fixed at 0, with no interval.
        return judgeAppendUtmAndReturn("/counselings/new/${consultantId}?orderable_id=0")
    }

    /** 续约 */
    fun zipCounselingRenewUrl(): String {
        // The bare path; any query comes only from the UTM fields.
        return judgeAppendUtmAndReturn("/counselings/new/${consultantId}")
    }

    /**
     * 判断是否需要拼接咨询下单的URL -> 存在UTM参数则拼接
     * @param url first "/counselings/new/16500" other: "/ping/say?ping=xxxx"
     * @return String
     */
    fun judgeAppendUtmAndReturn(url: String, otherParam: ((Uri.Builder) -> Unit)? = null): String {
        // buildUpon keeps any query already in url, and appendQueryParameter adds after it and
        // encodes each value.
        val uriBuilder: Uri.Builder = Uri.parse(url).buildUpon()
        // Content, medium, campaign and term are only added when source is present, each skipped
        // if null or empty; for example, source "a" with term "b" turns "/counselings/new/16500"
        // into "/counselings/new/16500?jdxl_utm_source=a&jdxl_utm_term=b".
        if (!jdxlUtmSource.isNullOrEmpty()) {
            uriBuilder.appendQueryParameter("jdxl_utm_source", jdxlUtmSource)
            if (!jdxlUtmContent.isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("jdxl_utm_content", jdxlUtmContent)
            }
            if (!jdxlUtmMedium.isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("jdxl_utm_medium", jdxlUtmMedium)
            }
            if (!jdxlUtmCampaign.isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("jdxl_utm_campaign", jdxlUtmCampaign)
            }
            if (!jdxlUtmTerm.isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("jdxl_utm_term", jdxlUtmTerm)
            }
        }
        // otherParam runs after the UTM fields, so any parameters it adds come last.
        otherParam?.invoke(uriBuilder)
        return uriBuilder.toString()
    }

}
