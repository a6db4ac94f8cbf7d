package com.open.qskit.ui

/**
 * Values a page keeps for its own lifetime (e.g. tracking flags), by key.
 */
class QSDataStore {

    private val data = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        data[key] = value
    }

    fun get(key: String): Any? {
        return data[key]
    }

    fun remove(key: String): Any? {
        return data.remove(key)
    }
}
