/*
 * Holds one page of collected items with its pagination info.
 */
package com.valneno.module.mine.collect.model

data class JDCollectData (
    var list: List<JDCollectEntity?>?,
    val pagenation: Pagenation?
)
