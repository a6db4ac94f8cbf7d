/*
 * Paging position and page size, nested inside JDNetReqParams.
 */
package com.valneno.smileback.common.model

data class JDNetReqParamsPageInfo(val currPage: Int, val pageSize: Int)
