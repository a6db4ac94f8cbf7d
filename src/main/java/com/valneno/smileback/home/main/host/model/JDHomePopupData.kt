/*
 * Groups an optional popup, a floating item and a start page list of link entities.
 */
package com.valneno.smileback.home.main.host.model

data class JDHomePopupData(
    val popup: JDHomeLinkEntity? = null,
    val floatInfo: JDHomeLinkEntity? = null,
    val startPage: List<JDHomeLinkEntity>? = null
)
