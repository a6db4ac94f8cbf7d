/*
 * Holds one counselor footprint entry as received, plus a level badge derived from the identity
 * string.
 */
package com.valneno.module.mine.footprint.model

import com.valneno.smileback.R

class JDMineFootprintCounselorData(
    val detailBean: JDMineFootprintDetailData?,
    val id: String?,
    val realName: String?,
    val introduction: String?,
    val thumb_url: String?,
    val consultationType: String?,
    val identity: String?,
    val consultationPrice: String?,
    val location: String?,
    val storeName: String?,
    val consultationTime: String?,
    val available: String?,
    val csltLinkUrl: String?,
    val settleType: Int?
) {
    val levelImage: Int
        get() {
            // Maps each known identity to its level badge drawable, e.g. "matureCounselor" gives
            // level4. Null or any other identity gives 0, which callers must treat as no image.
            return when (identity) {
                "traineeCounselor" -> R.drawable.jd_mine_footprint_experts_level3
                "matureCounselor" -> R.drawable.jd_mine_footprint_experts_level4
                "noviceCounselor" -> R.drawable.jd_mine_footprint_experts_level2
                "studentCounselor" -> R.drawable.jd_mine_footprint_experts_level1
                else -> 0
            }
        }
}
