package com.valneno.module.consult.intake.center.bean

/**
 * 数据
 */
data class JDIntakeCenterData(
    val workList: List<JDIntakeAssessWork>? = null,//工作卡片列表 可选
    //当前工作卡片的索引 "0"
    //当前工作在进入的时候，若list里有为提交的，即index就是第一个为提交的工作卡片的索引，若都提交了，则为list.size - 1,
    //若为空，即index为"0"
    var currentWorkIndex: Int = 0,
    val cmVo: CaseManagerVo? = null,//个案经理 可选
    val books: List<JDIntakeVentricleData.Book>? = null, //咨询书 可选
    val consultantsModuleStatus: Int? = null, //顾问模块状态 0：空态，不显示模块；1：有顾问；2.只有助理  可选
    val consultants: List<JDIntakeVentricleData.Consultant>? = null, //顾问 可选
    val journeyMaps: List<JDIntakeVentricleData.JourneyMap>? = null,//咨询之旅内容 可选
    val journeyStatus: Int? = null,//咨询之旅状态 0，进入页面就不展示这个模块 1有旅程 2.旅游模式是空，展示体验把老师合作关系 可选
    val journeyName: String?, //旅程名称
    val journeyIcon: String?, //旅程图标
    val journeySubtitle: String?, //旅程简述
    val psychiatry: JDIntakeVentricleData.Psychiatry? = null,//精神科，心理治疗师内容 可选
    val psychiatryStatus: Int? = null,//精神科，心理治疗师状态，0：全部不展示； 1：精神科可用，2：精神科不可用，3：精神科类型为空，4：预约专家按钮展示，预约精神科跳转
    val recordCard: JDIntakeVentricleData.RecordCard? = null, //启动应用 可选

    val renewalLink: String? = null, //续航按钮的跳转链接
    var journeyOneMapMaxStepNum: Int = 4//非空 只有一个旅程时，此值才用，最多展示4个旅程的步骤, 默认4个
)
