package com.valneno.module.consult.forest.center.bean

/**
 * unlock defaults to false; every other field defaults to null.
 */
data class JDForestAssessWork(
    val backImage: String? = null,//背景图
    val des: String? = null,// 描述文字
    val status: Int? = null,//当前work 状态：0:未开始 1：进行中 2：已完成
    val tips: String? = null,
    val workData: JDForestWorkData? = null,
    val workLogId: String? = null,//workid
    val workName: String? = null,//work名称
    val workNodeId: Int? = null,
    val workType: Int? = null,//work 类型 1：基本信息 2：测评 3：视频 4：课程
    val unlock: Boolean? = false
){

    /**
     * status holds the STATUS_* values and workType the TYPE_* values; type 5 is not listed in the
     * workType field comment.
     */
    companion object {

//        正常（锁或未开始）

        const val STATUS_DEFAULT = 0

//        当前项

        const val STATUS_ING = 1

//        已完成（锁或已完成）

        const val STATUS_FINISH = 2


//        基础信息

        const val TYPE_MYSELF_INFO = 1

        const val TYPE_TEST = 2

        const val TYPE_VIDEO = 3
//        课程

        const val TYPE_PROGRAM = 4

//        画面咨询

        const val TYPE_INTERVIEW_OFFLINE = 5

    }
}
