/*
 * Describes one step of the intake assessment, with its background image, status, node id and
 * type, optional work data and unlock flag; the companion constants name the status codes and the
 * node-type codes.
 */
package com.valneno.module.consult.intake.center.bean

data class JDIntakeAssessWork(
    val backImage: String? = null,//工作节点背景图
    val des: String? = null,
    val status: Int? = null,//状态，0：默认；1：进行中；2；完成
    val tips: String? = null,
    val workData: JDIntakeWorkData? = null,
    val workLogId: String? = null,
    val workName: String? = null,
    val workNodeId: Int? = null,
    val workType: Int? = null,
    val unlock: Boolean? = false
)
{


    companion object {
        /**
         * 状态，0：默认；1：进行中；2；完成
         */
        const val STATUS_DEFAULT = 0
        const val STATUS_ING = 1
        const val STATUS_FINISH = 2

        /**
         * 节点类型，1. 个人基本信息采集；2. 测评
         */
        const val TYPE_MYSELF_INFO = 1
        const val TYPE_TEST = 2
        /**
         * Codes 3 and 4 continue the same node-type numbering after personal info and assessment.
         */
        const val TYPE_VIDEO = 3
        const val TYPE_PROGRAM = 4
    }
}
