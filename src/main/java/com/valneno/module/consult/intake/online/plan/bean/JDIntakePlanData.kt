/*
 * Serializable model of an intake plan: names, description and closing text, a treatment target,
 * and a list of plan items, each of which may carry recommended counselors, a journey bag or a
 * course. Every nested type also implements Serializable, because one non-serializable field would
 * make serializing the whole tree fail. The derived flags read only the raw status and tagStatus
 * values. progressId sits outside the constructor, so it starts null and has to be set after the
 * object is built.
 */
package com.valneno.module.consult.intake.online.plan.bean

import java.io.Serializable

class JDIntakePlanData(
    val status: String?,
    val userName: String?,
    val cmName: String?,
    val description: String?,
    val endWords: String?,
    val target: Target?,
    val programmeList: List<Plan>?
): Serializable {

    /**
     * 状态为1时视为已确认
     */
    val isConfirm: Boolean
        get() = status == "1"

    /**
     * 治疗目标
     */
    class Target(
        val title: String?,
        val text: String?,
        val textHtml: String?,
    ): Serializable

    /**
     * 方案接口返回数据数组 programmeList
     */
    class Plan(
        val type: String?,
        val tag: String?,
        val title: String?,
        val text: String?,
        val explain: String?,
        val consultants: List<Counselor>?,
        val journeyInfo: Bag?,
        val book: Course?,
    ) : Serializable {



        /**
         * 推荐咨询师
         */
        class Counselor(
            val id: String?,
            val realName: String?,
            val thumbUrl: String?,
            val linkUrl: String?,
            val settledType: Int?,
            val consultationPrice: String?,
            val consultationTime: String?,
            val expertDirection: String?,
            val introduction: String?,
            val work: String?,
        ) : Serializable {

            /**
             * Returns linkUrl when it is non-null. Otherwise it builds a path from settledType: 2
             * gives "/proprietary/$id", 3 gives "/forester/$id", and any other value gives
             * "/experts/$id". That includes null, since this is a plain let and not ?.let.
             * Example: linkUrl null, settledType 3 and id "42" yield "/forester/42". The result is
             * never null.
             */
            val detailUrl: String?
                get() = linkUrl ?: (settledType.let {
                    when (it) {
                        2 -> "/proprietary/$id"
                        3 -> "/forester/$id"
                        else -> "/experts/$id"
                    }
                })
        }

        /**
         * 你的治疗/成长旅程包
         */
        class Bag(
            val id: String?,
            val journeyName: String?,
            val subtitle: String?,
            val icon: String?,
            val count: Int,
            val stageCount: Int,
            val tagStatus: Int,
        ): Serializable {
            /**
             * 是否显示标签
             */
            val isShowTag: Boolean
                get() = tagStatus == 1
        }

        /**
         * 免费 AI 小课
         */
        class Course(
            val image: String?,
            val title: String?,
            val introduce: String?,
            val link: String?,
            val tagStatus: Int,
        ): Serializable {
            /**
             * 是否显示标签
             */
            val isShowTag: Boolean
                get() = tagStatus == 1
        }
    }

    var progressId: String? = null
}
