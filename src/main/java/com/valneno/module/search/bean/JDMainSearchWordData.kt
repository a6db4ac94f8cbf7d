/*
 * Search word with optional image and link, serializable through Java object serialization.
 */
package com.valneno.module.search.bean

import java.io.Serializable

class JDMainSearchWordData  (
    val wordId: String?,
    val searchWord: String?,
    val imageUrl: String?,
    val linkUrl: String?): Serializable
