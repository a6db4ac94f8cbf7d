package com.valneno.module.consult.intake.plan.bean

import java.io.Serializable

/**
 * Serializable, so every nested type it holds must also be Serializable, or serializing the whole
 * object fails.
 */
class JDIntakePlanData(
    val status: String?, // 方案确认状态（1是确认）
    val userName: String?, // 用户姓名
    val cmName: String?, // 咨询师姓名
    val description: String?, // 方案说明
    val endWords: String?, // 方案结束语
    val target: Target?, // 初期咨询目标
    val programmeList: List<Plan>?,
) : Serializable {
    /**
     * Mutable and outside the constructor, so it can be assigned after the object is built.
     */
    var progressId: String? = null //方案id

    /**
     * True only when status is exactly "1"; null or any other value counts as unconfirmed.
     */
    val isConfirm: Boolean
        get() {
            return status == "1"
        }

    class Target(
        val title: String?,
        val text: String?,
        val textHtml: String?,
    ) : Serializable

    /**
     * Which of consultants, journeyInfo or book is filled depends on the kind of plan; the others
     * may be null.
     */
    class Plan(
        val type: String?, // 推荐模式的类型  admin:后台推荐    preset：预设根据标签推荐
        val tag: String?, // 推荐标签
        val title: String?, // 方案标题
        val text: String?, // 方案说明文字
        val explain: String?, // 方案说明文字
        val consultants: List<Counselor>?, // 老师列表  单次咨询有数据
        val journeyInfo: Bag?, // 咨询计划==旅程  修复计划有数据
        val book: Course?, // 推荐课程  其他有数据
    ) : Serializable {
        class Counselor(
            val id: String?, // 咨询师id
            val realName: String?, // 咨询师姓名
            val thumbUrl: String?, // 咨询师头像
            val linkUrl: String?, // 咨询师个人介绍页面
            val consultationPrice: String?, // 会员价格
            val consultationTime: String?, // 接待时长
            val expertDirection: String?,
            val introduction: String?, // 介绍
            val work: String?, // 上岗工作年限
        ) : Serializable

        class Bag(
            val id: String?, // 旅程id
            val journeyName: String?, // 旅程名称
            val subtitle: String?, // 副标题
            val icon: String?, // 图标
            val count: Int, // 课程完成数量
            val stageCount: Int, // 课程数量
            val tagStatus: Int, // 是否显示标签（0：都不显示  1 = 显示角标，2：显示文案）
        ) : Serializable {
            /**
             * Only tagStatus 1 (corner badge) gives true; 0 and 2 (show text) both give false, so
             * text mode needs its own check.
             */
            val isShowTag: Boolean get() = (tagStatus == 1)
        }

        class Course(
            val image: String?, // 课程封面图
            val title: String?, // 课程名称
            val introduce: String?, // 课程简介
            val link: String?, // 课程链接地址  如果调用到课程播放页面  不要拼链接
            val tagStatus: Int, // 是否显示标签（0：都不显示  1 = 显示角标，2：显示文案）
        ) : Serializable {
            /**
             * Same rule as Bag.isShowTag.
             */
            val isShowTag: Boolean get() = (tagStatus == 1)
        }
    }
}
