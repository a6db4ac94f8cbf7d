package com.valneno.smileback.schedule.model

/**
 * 任务卡片数据
 */
data class JDUserTaskInfo(
    val icon: String? = null,//图标
    val title: String? = null,//标题
    val text: String? = null,//副标题
    val image: String? = null,//图片
    val link: String? = null,//点击链接
    val meta: List<JDUserTaskItem>? = null//预定信息如时间 地址
) {

    /**
     * 名称
     */
    var nameItem: JDUserTaskItem? = null

    /**
     * 时间
     */
    var timeItem: JDUserTaskItem? = null

    /**
     * 地址
     */
    var addressItem: JDUserTaskItem? = null

    /**
     * 其他
     */
    var otherItem: JDUserTaskItem? = null

}
