package com.valneno.smileback.user.course.model

/**
 *Des:我的课程
 */
data class MyCourseListBean(
        val id: String?, //用户课程 id
        val course_id: String?, //课程 Id
        val title: String?,//	    课程标题
        val image_url: String?,//	    展示图片
        val valid_time_desc: String?, //课程时效描述
        val repurchase_status: Int?, //   是否可复购 0 不可复购，1 可复购
        val chapter_count: String?, //课程章节数量
        val finish_chapter_count: String?, //完成章节数量
        val progress: Int?, //   整型	    课程学习进度	百分制
        val hw_count: Int?,//	整型	    作品数量
        val finish_hw_count: Int?, //整型	    完成作品数
        val nice_hw_count: Int?,//	整型	    优秀作品数
        val last_learn_time: String?, //学习时间
        val create_time: String?, //分配课程时间
        val valid_end_time: String?, //课程过期时间
        val user_course_present: UserCoursePresent?, //礼物课程信息
        val evaluation_vo: Evaluation?, //课程评价
        val diploma_info: DiplomaInfo? //证书信息
)
