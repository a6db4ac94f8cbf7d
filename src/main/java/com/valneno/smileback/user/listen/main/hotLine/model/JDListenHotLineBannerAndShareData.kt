/*
 * Pairs a required banner list with one required share entity; neither may be null.
 */
package com.valneno.smileback.user.listen.main.hotLine.model

data class JDListenHotLineBannerAndShareData(
    val banner: List<JDListenHotLineBannerEntity>,
    val share: JDListenHotLineShareEntity,
)
