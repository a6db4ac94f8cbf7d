/*
 * Wraps the member-centre HTTP endpoints and unwraps each JDResponse with response(). usersStatus
 * joins two batch requests, member status and identity tags, on user id. status also writes the
 * member flag into JDUserHelper, so calling it changes the current user's state.
 */
package com.valneno.module.member.center.repository

import com.valneno.module.member.center.model.JDMemberCenterCourseData
import com.valneno.module.member.center.model.JDMemberCenterData
import com.valneno.module.member.center.model.JDMemberCenterRecordData
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.member.center.model.JDMemberUserStatusData
import com.valneno.module.member.center.model.JDMemberUserStatusResultData
import com.valneno.module.member.center.model.JDMemberUserStatusTagData
import com.valneno.smileback.common.model.JDPageData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.mvvm.core.response
import kotlinx.coroutines.runBlocking
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDMemberCenterRepository {

    /**
     * The Retrofit proxy is created once per repository instance.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun usersStatus(list: List<String>?): Map<String, JDMemberUserStatusData>? {
        // Using a set drops duplicates and blanks, for example ["a", " ", "a"] becomes {"a"}.
        val ids = mutableSetOf<String>()
        list?.forEach {
            if (it.isNotBlank()) ids.add(it)
        }
        // With no usable id, no request is sent and null is returned.
        if (ids.isEmpty()) return null
        // The two endpoints expect different key names for the same id set.
        val body1 = mapOf("oldUserId" to ids)
        val body2 = mapOf("old_user_ids" to ids)
        val users = api.usersStatus(body1).response().dataOrNull()?.memberUsers
        // This runs after the member request, even when that request gave no users.
        val tagData = api.usersTagStatus(body2).response().dataOrNull()
        // Attach the identity tags to the matching member entries
        if (tagData != null && tagData.user_identity_list.isNotEmpty()) {
            // When users is null the tags are discarded. For an id listed twice in the tags, the
            // last entry wins. The entries are changed in place.
            users?.forEach { u ->
                tagData.user_identity_list.forEach {
                    if (u.key == it.old_user_id) u.value.identities = it.identities
                }
            }
        }
        return users
    }

    /**
     * runBlocking holds the calling thread until both requests finish.
     */
    fun usersStatusBlocking(list: List<String>?): Map<String, JDMemberUserStatusData>? = runBlocking {
        usersStatus(list)
    }

    suspend fun status(): JDMemberCenterStatusData {
        // The !! throws NullPointerException when the response has no data, so the user info is
        // not updated.
        val memberInfo = api.status().response().dataOrNull()!!
        // Only codes "2" and "3" give true, so an expired or halted member is stored as a
        // non-member.
        JDUserHelper.get.updateCurrentUserInfo(member = memberInfo.isMember())
        return memberInfo
    }
    
    /**
     * Prices, benefits, coupons and welfare of the member centre.
     */
    suspend fun center(): JDMemberCenterData = api.center().response().data()

    /**
     * Member low-price courses (member_set "2"), one page of size items.
     */
    suspend fun courseFree(page: Int, size: Int = 10): JDPageData<JDMemberCenterCourseData>? =
        api.course(JDMemberCenterCourseData.TYPE_FREE, page, size).response().dataOrNull()

    /**
     * Member-only courses (member_set "1").
     */
    suspend fun courseSpecial(page: Int, size: Int = 10): JDPageData<JDMemberCenterCourseData>? =
        api.course(JDMemberCenterCourseData.TYPE_SPECIAL, page, size).response().dataOrNull()

    suspend fun memberRecord(page: Int, size: Int = 10): JDMemberCenterRecordData =
        api.memberRecord(page, size).response().data()

    /**
     * Keeps Kotlin from emitting wildcard types such as Map<String, ? extends Object> in the
     * signatures Retrofit reflects on.
     */
    @JvmSuppressWildcards
    interface Api {

        @GET("/vapi/member/center")
        suspend fun center(): JDResponse<JDMemberCenterData>

        @GET("/vapi/member/course/list")
        suspend fun course(@Query("memberSet") memberSet: String, @Query("pageNo") page: Int, @Query("pageSize") size: Int): JDResponse<JDPageData<JDMemberCenterCourseData>?>

        @GET("/vapi/member/record/list")
        suspend fun memberRecord(@Query("pageNo") page: Int, @Query("pageSize") size: Int): JDResponse<JDMemberCenterRecordData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/vapi/member/open/status")
        suspend fun status(): JDResponse<JDMemberCenterStatusData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/vapi/member/identity/batch/v2")
        suspend fun usersStatus(@Body body: Map<String, Any>): JDResponse<JDMemberUserStatusResultData?>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/japi/v1/user/identity/batchGet")
        suspend fun usersTagStatus(@Body body: Map<String, Any>): JDResponse<JDMemberUserStatusTagData?>
    }
}
