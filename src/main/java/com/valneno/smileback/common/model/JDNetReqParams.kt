/*
 * Request body that pairs paging info with an integer type code.
 */
package com.valneno.smileback.common.model

data class JDNetReqParams(val pageReqBean: JDNetReqParamsPageInfo, val type:Int)
