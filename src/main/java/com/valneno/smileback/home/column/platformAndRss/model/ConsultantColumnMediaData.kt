/*
 * Wraps a nullable list of JDHomeMediaEntity items as resourceList.
 */
package com.valneno.smileback.home.column.platformAndRss.model

import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity

data class ConsultantColumnMediaData(val resourceList: List<JDHomeMediaEntity>?)
