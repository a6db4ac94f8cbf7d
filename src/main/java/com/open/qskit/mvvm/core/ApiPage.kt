package com.open.qskit.mvvm.core

/**
 * One page of a paged list.
 */
interface ApiPage<T> {

    fun page(): Int

    fun hasMore(): Boolean

    fun list(): List<T>?
}

/**
 * A page built from a list, its page number and the number of pages.
 */
class SimpleApiPage<T>(
    private val list: List<T>?,
    private val page: Int,
    private val totalPage: Int
) : ApiPage<T> {

    override fun page(): Int = page

    override fun hasMore(): Boolean = page < totalPage

    override fun list(): List<T>? = list
}
