package com.valneno.module.consult.center.room.bean

class JDConsultRoomData {
    data class HeartRoomVo(private val progressId: String? = null) {

        data class JourneyInfoVo(
            val journeyMaps: List<JourneyMap?>? = null,
            val journeyStatus: Int? = null,
            val journeyName: String?,
            val journeyIcon: String?,
            val journeySubtitle: String?,
            val progressId: String?,
            var journeyOneMapMaxStepNum: Int? = 4,
        ) {

            // status: 1 = completed, 2 = unlocked
            data class JourneyMap(
                val journeyId: String? = null,
                val status: Int? = null,
                val steps: List<Step?>? = null,
                val title: String? = null,
                var journeyName: String? = null,
                var mapId: String? = null,
                var rank: Int = 0,
            ) {

                /**
                 * rank defaults to 1 here, but a map's rank defaults to 0.
                 */
                data class Step(
                    val id: String? = null,
                    val journeyId: String? = null,
                    val mapId: String? = null,
                    val status: Int? = null,
                    val stepType: Int? = null,
                    val title: String? = null,
                    var rank: Int? = 1,
                ) {
                    /**
                     * A null status makes all three flags false, even though statusStr still
                     * labels it not unlocked.
                     */
                    val isLock: Boolean
                        get() = status != null && status == 3

                    val isUnlock: Boolean
                        get() = status != null && status == 2

                    val isCompleted: Boolean
                        get() = status != null && status == 1

                    /**
                     * Only 1 and 2 get their own labels; null, 3 and any other code all fall
                     * through to the "not unlocked" text, so a locked step and an unknown status
                     * read the same.
                     */
                    val statusStr: String
                        get() = if (status == null || status != 1) {
                            if (status == null || status != 2) {
                                "未解锁"
                            } else {
                                "已解锁"
                            }
                        } else {
                            "已完成"
                        }
                }

                val isUnlock: Boolean
                    get() = status != null && status == 2

                val isCompleted: Boolean
                    get() = status != null && status == 1

                /**
                 * Same mapping as Step.statusStr; a map has no isLock, so any status other than 1
                 * or 2 shows as not unlocked.
                 */
                val statusStr: String
                    get() = if (status == null || status != 1) {
                        if (status == null || status != 2) {
                            "未解锁"
                        } else {
                            "已解锁"
                        }
                    } else {
                        "已完成"
                    }
            }
        }
    }
}
