package com.valneno.module.consult.center.room.bean

import androidx.annotation.Keep

class JDConsultRoomData {

    /**
     * 服务子单元数据
     *
     * @property cmImage 子单元图片地址路径
     * @property cmId 子单元id
     * @property cmName 子单元名称
     * @property type 子单元类型 0列表 1徽章
     */
    data class StationVo(
        val cmImage: String? = null,
        val cmId: String? = null,
        val cmName: String? = null,
        val type: Int? = null
    )

    /**
     * 同步计划任务
     *
     * @property backImage 任务详情弹窗展示的背景图片
     * @property des 任务的核心描述（主标题）
     * @property des2 任务完成后（核心描述主标题隐藏），核心描述副标题
     * @property icon 节点icon标识，由后台返回
     * @property status 任务状态，表示节点激活或完成状态
     *
     * 2: 无效状态 1：激活状态 4：完成状态 7:可填写 8:提交中 9：预约(咨询师)
     * @property tips 任务底部的提示说明文案
     * @property unlock 当前任务是否是解锁状态
     * @property workData 当前对应的采集信息
     * @property workLogId 咨询记录可以提示进展时使用
     * @property workName 任务类型名称
     * @property workName2 任务类型名称
     * @property workNodeId 记录当前已激活的任务类型（节点标识）
     * @property progressId 进程id
     * @property progressStatus 0 查看结果 1 更改日期
     * @property workType 特定任务标识，由前端自己维护属性行为
     * 表单 101，测评 102，咨询 117，档案详情 103，联系客服 104，看NPS 105，搜索更多咨询师 106，查看推荐 107，
     * 督导 108, 跳转个案整理 109,协调师寄语 110,协调师寄语+ 111,视频通话 112,无界面逻辑 200，

     * @property nodeType 0未完成 1完成 2隐藏
     */
    data class PlanWorkVo(

        val backImage: String? = null,
        val des: String? = null,
        val des2: String? = null,
        val icon: String? = null,
        val status: Int? = null,
        val tips: String? = null,
        val unlock: Boolean? = null,
        val workData: WorkData? = null,
        val workLogId: Int? = null,
        val workName: String? = null,
        val workName2: String? = null,
        val workNodeId: Int? = null,
        val progressId: String? = null,
        val workType: Int? = null,
        val nodeType: Int? = null,
        val progressStatus: Int?
    ) {
        /**
         * @property formId 表单id
         * @property formResultId 表单结果id
         * @property interviewData 访谈的数据
         * @property planId 计划任务id
         * @property testingData 测评的数据
         * @property testingId 测评id
         */
        @Keep
        data class WorkData(
            val formId: Any? = null,
            val formResultId: Any? = null,
            val interviewData: Any? = null,
            val planId: Int? = null,
            val testingData: Any? = null,
            val testingId: Any? = null
        )
    }

    /**
     * 等待页-测评指导 数据
     *
     * @property tdesc 底部提示文案
     * @property tid 测评id列表
     * @property tname 卡片说明文本
     */
    data class TestingGuide(
        val tdesc: String? = null,
        val tid: ArrayList<String>? = null,
        val tname: String? = null
    )

}
