package com.valneno.module.home.main.model

import com.valneno.module.home.calendar.JDHomeCalendarItem
import com.valneno.module.search.bean.JDMainSearchWordData
import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.home.main.host.model.JDHomeFollowTipData
import com.valneno.smileback.home.main.host.model.JDHomeTagData

/**
 *  常规版首页数据类。
 *  banner & bannerOps: 都是Banner数据类。
 *  schedule: 是首页-咨询日历
 *  tag: 首页-心理学习
 *  followTip: 首页-待缴费提醒
 *  search: 首页搜索框的搜索词数据
 */
class JDHomeData(
    val banner: JDHomeBannerData,
    val schedule: List<JDHomeCalendarItem>?,
    val tag: JDHomeTagData,
    val followTip: JDHomeFollowTipData,
    val search: JDMainSearchWordData?,
    val bannerOps: JDHomeBannerData
)
