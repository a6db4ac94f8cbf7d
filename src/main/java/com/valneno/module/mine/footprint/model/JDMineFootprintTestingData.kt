/*
 * Holds one test footprint entry with its detail record, price and link as received.
 */
package com.valneno.module.mine.footprint.model

class JDMineFootprintTestingData(
    val detailBean: JDMineFootprintDetailData?,
    val tstId: String?,
    val tstTitle: String?,
    val tstImg: String?,
    val tstPrice: Long,
    val tstLinkUrl: String?,
    val tstStatus: String?
)
