/*
 * Mutable record of one tracked action; every field has a default, so it can be built empty and
 * filled later.
 */
package com.valneno.module.consult.detail.bean

data class JDCourseUpdateTrackData(

    var userId: String? = null,//用户ID
    var objectId: String? = null, //被操作类型ID
    var objectValue: String? = null,//被操作类型value
    var eventKey: String? = null, //操作按钮Key
    var type: Int? = 0, //点击类型
    var isLogin: Int? = 0,//是否登录
    var ts: String? = null,

)
