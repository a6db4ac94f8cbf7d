/*
 * Builds the ordered list of share targets, each pairing a theme attribute for its icon with a
 * label and a media value. There are two fixed layouts. The link layout has WeChat, Moments, Weibo
 * and QQ, with an optional poster entry first and an optional copy-link entry last. The poster
 * layout has the same four followed by a save-image entry.
 */
package com.open.qskit.share.posterShare

import androidx.annotation.AttrRes
import com.open.qskit.share.R

data class PosterShareMethodEntity(
    @AttrRes val localIcon: Int,
    val methodName: String,
    val media: POSTER_SHARE_MEDIA
) {
    companion object {
        fun getDataForShareLink(
            addButtonText: String?,
            hasPoster: Boolean,
            hasLink: Boolean
        ): List<PosterShareMethodEntity> {
            val data = mutableListOf<PosterShareMethodEntity>()
            // The entry needs both a non-empty label and hasPoster; the label becomes the entry's
            // text.
            if (!addButtonText.isNullOrEmpty() && hasPoster) {
                data.add(
                    PosterShareMethodEntity(
                        R.attr.jd_share_btn_card,
                        addButtonText,
                        POSTER_SHARE_MEDIA.POSTER
                    )
                )
            }
            data.add(
                PosterShareMethodEntity(
                    R.attr.jd_share_btn_wechat,
                    "微信",
                    POSTER_SHARE_MEDIA.WECHAT
                )
            )
            data.add(
                PosterShareMethodEntity(
                    R.attr.jd_share_btn_friend,
                    "朋友圈",
                    POSTER_SHARE_MEDIA.FRIEND
                )
            )
            data.add(
                PosterShareMethodEntity(
                    R.attr.jd_share_btn_weibo,
                    "微博",
                    POSTER_SHARE_MEDIA.WEIBO
                )
            )
            data.add(PosterShareMethodEntity(R.attr.jd_share_btn_qq, "QQ", POSTER_SHARE_MEDIA.QQ))
            // Example: addButtonText null with hasPoster and hasLink true gives five entries,
            // WECHAT through LINK, and no poster entry.
            if (hasLink) {
                data.add(
                    PosterShareMethodEntity(
                        R.attr.jd_share_btn_link,
                        "复制链接",
                        POSTER_SHARE_MEDIA.LINK
                    )
                )
            }

            return data
        }


        /**
         * It takes no flags, so it always returns the same five entries in the same order.
         */
        fun getDataForSharePoster(): List<PosterShareMethodEntity> {
            val data = mutableListOf<PosterShareMethodEntity>()

            data.add(
                PosterShareMethodEntity(
                    R.attr.jd_share_btn_wechat,
                    "微信",
                    POSTER_SHARE_MEDIA.WECHAT
                )
            )
            data.add(
                PosterShareMethodEntity(
                    R.attr.jd_share_btn_friend,
                    "朋友圈",
                    POSTER_SHARE_MEDIA.FRIEND
                )
            )
            data.add(
                PosterShareMethodEntity(
                    R.attr.jd_share_btn_weibo,
                    "微博",
                    POSTER_SHARE_MEDIA.WEIBO
                )
            )
            data.add(PosterShareMethodEntity(R.attr.jd_share_btn_qq, "QQ", POSTER_SHARE_MEDIA.QQ))
            data.add(
                PosterShareMethodEntity(
                    R.attr.jd_share_btn_save,
                    "保存图片",
                    POSTER_SHARE_MEDIA.SAVE
                )
            )


            return data
        }
    }
}
