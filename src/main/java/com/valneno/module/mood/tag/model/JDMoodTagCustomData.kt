package com.valneno.module.mood.tag.model

import com.valneno.module.mood.main.JDMoodMainData

/**
 * 创建自定义二级情绪的结果
 */
class JDMoodTagCustomData(val isSuccess: Boolean, val customTag: JDMoodMainData.MoodTag?, val customMoodEvent: JDMoodMainData.EventTag?)
