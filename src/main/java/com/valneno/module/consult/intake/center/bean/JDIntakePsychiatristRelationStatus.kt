package com.valneno.module.consult.intake.center.bean

/*
* 精神科和咨询师的会话状态
* */
data class JDIntakePsychiatristRelationStatus(
    val image: String? = null,//分享图卡片封面显示的图片
    val title: String? = null,//分享图卡片显示的标题
    val status: Int? = null, //0:无基础会话状态，1:有基础会话状态
    val conversation_link: String? = null,//跳转会话页面的链接
)
