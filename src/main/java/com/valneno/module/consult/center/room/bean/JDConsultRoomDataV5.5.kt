package com.valneno.module.consult.center.room.bean

// This file shows part of the class JDConsultRoomDataV5. This part holds three nested data holders: intake work data, counseling info and psychiatry info.
// Members used here, declared in other parts of the class:
// class RecommendConsultant
class JDConsultRoomDataV5 {

    /**
     * moduleName has no default, so every caller must pass it, even as null.
     */
    data class IntakeWorkData(
        val workName: String? = null,
        val workLogId: String? = null,
        val desc: String? = null,
        val workType: Int? = null, //10:咨询前接待流水。20:用户测试流水;
        val testingId: String? = null,
        val productId: String? = null,
        val testingOrderId: String? = null,
        val progressId: String? = null, //接待流程 ID
        val storeId: String? = null, //封禁时 订单 id
        val status: Int? = null, //接待状态 1:未完成 2:已完成
        val intakeType: Int? = null, // 接待类型 1:再次接待 0可再次接待的 2禁止再次接待的。
        val doneTime: String? = null,
        val moduleName: String?
    ) {
        /**
         * Only status 2 counts as complete, so both null and 1 (unfinished) return false.
         */
        fun isComplete(): Boolean {
            return status != null && status == 2
        }

        /**
         * A testingId holding a comma (several ids) counts as tracking; a null or single id gives
         * false.
         */
        fun isTracking():Boolean{
            return testingId != null && testingId.contains(",")
        }

    }

    data class CounselingInfoVo(
        val buttonCopyWriting: String? = null,
        var consultantsModuleStatus: Int? = null, //1:推荐咨询师，2：关闭模块
        val denomination: Long? = null,
        val pushUrl: String? = null,
        val recommendConsultantList: List<RecommendConsultant>? = null, //推荐列表
        val title: String? = null,
        val frequency: String? = null
    ) {
        /**
         * A null status counts as not closed, so only the value 2 closes the module.
         */
        fun isClose(): Boolean {
            return consultantsModuleStatus != null && consultantsModuleStatus == 2
        }
    }

    data class PsychiatryInfoVo(
        val duration: String? = null,
        val image: String? = null,
        val mode: String? = null,
        val name: String? = null,
        var price: String? = null,
        val progressId: Int? = null,
        val work: String? = null,
        val title: String? = null,
        val frequency: String? = null,
        val link: String? = null
    )

}
