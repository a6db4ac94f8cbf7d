/*
 * Keeps the shopping-cart badge counts for the signed-in user, for valid items and unpaid-balance
 * items, in two LiveData fields. In init the object registers itself as a user-change listener,
 * and a user change resets both counts to zero. When the new user is not null, it then calls
 * refresh, which does nothing unless a user is logged in. Refresh fetches both numbers through the
 * inner repository on GlobalScope and writes them back on success. The text getters turn the
 * counts into badge strings.
 */
package com.valneno.module.course.shopcart

import androidx.lifecycle.MutableLiveData
import com.valneno.module.course.detail.bean.JDCourseShopCartNum
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import kotlinx.coroutines.GlobalScope
import retrofit2.http.GET
import retrofit2.http.Query

object JDCourseShopCartHelper : JDUserChangedListener {

    internal val repository = ShopCartRepository()

    override fun onUserRefresh(user: JDUser?) {
        super.onUserRefresh(user)
    }

    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        // The reset comes before refresh so the previous user's numbers are not shown while the
        // new request is running.
        countLiveData.value = 0
        unPaidCountLiveData.value = 0
        if (user != null) {
            refresh()
        }
    }

    var countLiveData = MutableLiveData<Int>()
    val count: Int get() = countLiveData.value ?: 0
    /**
     * The value is null for zero (no badge), so 0 gives null, 7 gives "7" and 150 gives "99+".
     */
    val countText: String? get() {
        val count = count
        return if (count == 0) {
            null
        } else if (count > 99) {
            "99+"
        } else {
            "$count"
        }
    }

    var unPaidCountLiveData = MutableLiveData<Int>()
    private val unpaidCount: Int get() = unPaidCountLiveData.value ?: 0
    val unpaidCountText: String? get() {
        val unpaidCount = unpaidCount
        return if (unpaidCount == 0) {
            null
        } else if (unpaidCount > 99) {
            "99+"
        } else {
            "$unpaidCount"
        }
    }

    /**
     * Runs on first access of the object, so no user changes are heard before something touches
     * the helper.
     */
    init {
        JDUserHelper.get.addUserChangedListener(this)
    }

    fun refresh(get_unpaid_balance: Boolean? = false) {
        if (!JDUserHelper.get.isLogin()) {
            return
        }
        GlobalScope.execute {
            repository.getShopCartNum(get_unpaid_balance)
        }.observeForever {
            onSuccess {
                // Checked again because the user may log out while the request is in flight, and
                // writing then would overwrite the zeros set by onUserChanged.
                if (!JDUserHelper.get.isLogin()) {
                    return@onSuccess
                }
                countLiveData.value = it.valid_num ?: 0
                unPaidCountLiveData.value = it.unpaid_balance_num ?: 0
            }
        }
    }

    internal class ShopCartRepository {
        private val api: Api = JDNetwork.java().create(Api::class.java)

        suspend fun getShopCartNum(get_unpaid_balance: Boolean? = false): JDCourseShopCartNum {
            // The !! throws a NullPointerException when the response carries no data.
            return api.getShopCartNum(get_unpaid_balance).response().dataOrNull()!!
        }

        interface Api {

            @GET("/jcourse/v2/course/shoppingCart/nums")
            suspend fun getShopCartNum(@Query("get_unpaid_balance") get_unpaid_balance: Boolean?): JDResponse<JDCourseShopCartNum>


        }
    }

}
