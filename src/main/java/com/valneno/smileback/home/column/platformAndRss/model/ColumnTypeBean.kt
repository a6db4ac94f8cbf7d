package com.valneno.smileback.home.column.platformAndRss.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*
 * 专栏类型参数
 */
@Parcelize
data class ColumnTypeBean(val type: Int, val showText: String) : Parcelable
