/*
 * Caches an OAID from an optional provider and shares one provider request among all callers
 * waiting on it. queryOaid queues each callback while a fetch is pending, and the provider's
 * answer fills the cache and flushes the queue.
 */
package com.open.qskit.tracker

class QSOaidHelper(val provider: QSOaidProvider?) {
    private val callbacks: MutableList<(String?) -> Unit> by lazy { ArrayList<(String?) -> Unit>() } // 获取过程中，再次调用，加入此列表，等当前获取完成一起回调
    private var onGetting = false

    var hasGetOaid = false
    var oaid: String? = null

    fun queryOaid(callback: (String?) -> Unit) {
        // With no provider, callers get null at once; after a result, the cached value, even null,
        // is returned without asking again.
        if (hasGetOaid || provider == null) {
            callback.invoke(oaid)
        } else {
            callbacks.add(callback)
            // 为防止重复调用
            if (onGetting) {
                return
            }
            invokeGetOaid()
        }
    }

    private fun invokeGetOaid() {
        onGetting = true
        provider?.getOaid { oaid ->
            try {
                this.oaid = oaid
                hasGetOaid = true

                // The flag is reset before the callbacks run, and the loop range is fixed at the
                // list size it sees at that point.
                onGetting = false
                for (i in 0 until callbacks.size) {
                    if (i >= callbacks.size) break
                    callbacks[i].invoke(this.oaid)
                }
                callbacks.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
