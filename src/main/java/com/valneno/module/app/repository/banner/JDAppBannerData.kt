/*
 * Holds a banner response and adapts it to the common banner adapter. The whole object acts as a
 * BannerEntity, and each Info item acts as an ImageEntity that exposes its image, tag and link
 * fields.
 */
package com.valneno.module.app.repository.banner

import com.valneno.module.common.adapter.JDCommonBannerAdapter
import com.valneno.module.common.view.JDCommonBannerView

class JDAppBannerData(
    val ratio: String?,
    val banner: List<Info>?,
    val kingKong: List<Info>?
) : JDCommonBannerAdapter.BannerEntity {

    override fun bannerHRatio(): String? {
        return ratio
    }

    override fun bannerList(): List<JDCommonBannerView.ImageEntity>? {
        // Info implements ImageEntity, so the list is returned as it is. kingKong is not reached
        // through any override here.
        return banner
    }

    /**
     * Always null, so only the ratio field, through bannerHRatio, gives the banner its proportion.
     */
    override fun bannerRatio(): String? {
        return null
    }

    class Info(
        val bannerId: String?,
        val contentId: String?,
        val contentType: String?,
        val img: String?,
        val subScript: String?,
        val linkUrl: String?,
        val title: String?
    ) : JDCommonBannerView.ImageEntity {

        override fun bannerImageUrl(): String? {
            return img
        }

        override fun bannerTagUrl(): String? {
            return subScript
        }

        override fun bannerLinkUrl(): String? {
            return linkUrl
        }
    }
}
