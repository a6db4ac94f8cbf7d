/*
 * Pairs one page of collected entities with its paging metadata.
 */
package com.valneno.smileback.user.collection.model

data class JDCollectData (
    var list: List<JDCollectEntity>?,
    val pagenation: Pagenation?
)
