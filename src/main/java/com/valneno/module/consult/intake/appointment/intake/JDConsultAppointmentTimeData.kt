/*
 * Holds bookable consultation slots grouped by day, and turns each day's raw slot list into
 * display data. formatTimes takes the day's dash-separated date and works out its weekday at
 * midnight GMT+8. It then gives each slot a back reference to its day, a time-range label and a
 * flag, and sorts it into morning, afternoon or night by how far it starts past that midnight.
 * With zip it also builds one flat list of header, slot and placeholder rows for display. Call it
 * once per day: the buckets are appended to and never cleared, so a second call adds every slot to
 * them again.
 */
package com.valneno.module.consult.intake.appointment.intake

import com.open.qskit.utils.DateUtils
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class JDConsultAppointmentTimeData(
    val dayList: List<JDIntakeTimeDay>?,
    val gender: Int? = null,
) {

    class JDIntakeTimeDay(
        val date: String?,//日期
        val timeList: List<JDIntakeTimeDayInterval>?,//每天的时间规划
        var week: String?,
        var year: String?,
        var month: String?,
        var day: String?,
        var amList: MutableList<JDIntakeTimeDayInterval>?,
        var pmList: MutableList<JDIntakeTimeDayInterval>?,
        var nightList: MutableList<JDIntakeTimeDayInterval>?,
        var convertList: MutableList<JDIntakeTimeDayInterval>?
    ) {
        //是否已被全部预约
        fun isFull(): Boolean {
            // A day counts as full only when it has no slots at all, whether the list is null or
            // empty; it never looks at beforeDown or gender.
            return timeList == null || timeList.isEmpty()
        }

        //格式数据
        fun formatTimes(zip: Boolean, gender: Int? = null) {
            // Any exception stops formatting without a trace, for example a date with fewer than
            // three dash-separated parts or with a part that is not a number; fields already set
            // keep their values.
            try {
                if(date.isNullOrEmpty()) return
                val list = date!!.split("-")
                year = list[0]
                month = list[1]
                day = list[2]

                //获取转换的星期
                val ca = Calendar.getInstance(Locale.CHINA)
                // The weekday and every later bucket offset are measured from midnight in this
                // fixed zone, whatever the device's own zone is.
                ca.timeZone = TimeZone.getTimeZone("GMT+08")
                ca.set(year!!.toInt(), month!!.toInt() - 1, day!!.toInt(), 0, 0, 0)
                ca[Calendar.MILLISECOND] = 0
                week = formatDayOfWeek(ca[Calendar.DAY_OF_WEEK])
                // This is epoch milliseconds for 00:00 GMT+8 of this day, and each slot's startAt
                // is measured against it.
                val nowInstance = ca.timeInMillis

                //每天的时间规划
                timeList?.forEach {
                    //全信息
                    it.today = this
                    //含义
                    it.type = 0
                    //开始时间
                    it.startFormat =
                        DateUtils.mill2HHmmBJ(it.startAt) + "-" + DateUtils.mill2HHmmBJ(it.endAt)
                    //有老师ID，代表必须指定老师
                    if (!it.cmId.isNullOrEmpty()) it.cmGender = gender
                    //跟今天数据比较，早，中，晚
                    val startMills = (it.startAt ?: 0) - nowInstance
                    // A null startAt counts as 0, which gives a large negative offset, so the slot
                    // gets true here and goes to nightList. Example: a 05:30 slot is 19,800,000 ms
                    // past midnight, which is at most 21,600,000, so it is true.
                    it.beforeDown = (startMills <= 1000 * 60 * 60 * 6)//小于小时6点不给用户预约
                    // The morning range is [5h, 12h) past midnight. Example: 09:30 is 34,200,000
                    // ms, so it goes to amList. Anything before 05:00 falls through to nightList,
                    // as does a slot on another day.
                    if (startMills >= 1000 * 60 * 60 * 5 && startMills < 1000 * 60 * 60 * 12) {
                        if (amList == null) amList = ArrayList()
                        amList?.add(it)
                    } else if (startMills >= 1000 * 60 * 60 * 12 && startMills < 1000 * 60 * 60 * 18) {
                        // The afternoon range is [12h, 18h). Each bucket list is created lazily,
                        // so an empty bucket stays null.
                        if(pmList == null) pmList = ArrayList()
                        pmList?.add(it)
                    } else {
                        if (nightList == null) nightList = ArrayList()
                        nightList?.add(it)
                    }
                }

                //需要分割早中晚
                if (zip && convertList == null) {
                    // Guarded by the null check, so the flat list is built only once even if
                    // formatTimes runs again.
                    convertList = ArrayList()

                    // Each period starts with a header row. When the period has no slots it is
                    // followed by one placeholder row of TYPE_FULL, so all three headers always
                    // appear.
                    convertList?.add(JDIntakeTimeDayInterval(startFormat = "上午", type = JDIntakeTimeDayInterval.Companion.TYPE_GROUP_HEADER))
                    if (amList.isNullOrEmpty()) {
                        convertList?.add(JDIntakeTimeDayInterval(startFormat = "已满", type = JDIntakeTimeDayInterval.Companion.TYPE_FULL))
                    } else {
                        convertList?.addAll(amList!!)
                    }

                    convertList?.add(JDIntakeTimeDayInterval(startFormat = "下午", type = JDIntakeTimeDayInterval.Companion.TYPE_GROUP_HEADER))
                    if (pmList.isNullOrEmpty()) {
                        convertList?.add(JDIntakeTimeDayInterval(startFormat = "已满", type = JDIntakeTimeDayInterval.Companion.TYPE_FULL))
                    } else {
                        convertList?.addAll(pmList!!)
                    }

                    convertList?.add(JDIntakeTimeDayInterval(startFormat = "晚间", type = JDIntakeTimeDayInterval.Companion.TYPE_GROUP_HEADER))
                    if (nightList.isNullOrEmpty()) {
                        convertList?.add(JDIntakeTimeDayInterval(startFormat = "已满", type = JDIntakeTimeDayInterval.Companion.TYPE_FULL))
                    } else {
                        convertList?.addAll(nightList!!)
                    }
                }
            }catch (e : Exception){

            }
        }

        //格式化星期
        private fun formatDayOfWeek(dayOfWeek: Int): String {
            // Maps Calendar weekday constants to short labels. Any other value gives an empty
            // string.
            return when (dayOfWeek) {
                Calendar.MONDAY -> "周一"
                Calendar.TUESDAY -> "周二"
                Calendar.WEDNESDAY -> "周三"
                Calendar.THURSDAY -> "周四"
                Calendar.FRIDAY -> "周五"
                Calendar.SATURDAY -> "周六"
                Calendar.SUNDAY -> "周日"
                else -> ""
            }
        }
    }

    /**
     * Server fields and display fields share this class. Header and placeholder rows are built
     * from it with only startFormat and type set, so their startAt and endAt stay 0.
     */
    class JDIntakeTimeDayInterval constructor(
        val startAt: Long? = 0L,//开始时间戳
        val endAt: Long? = 0L,//结束返回戳
        val id: String? = null,//时间Id
        val cmId: String? = null,//老师ID不为空代表必须指定老师
        var startFormat: String? = null,//自己添加的数据
        var today: JDIntakeTimeDay? = null,//自己添加的数据
        val gender: Int? = null,//接口返回的数据
        var cmGender: Int? = null,//如果有老师ID代表只跟传入gender相等才能忽略 3
        var type: Int? = 0,//自己添加的数据 0 ：只是有时间 1：时间group标题 2：代表已满
        var beforeDown: Boolean? = null,//是否小于6点
    ) {
        //判断是否支持
        fun isSupportGender(gender: Int?): Boolean {
            //如果全部不限 || this不限 || 传入不限
            if (gender == 3 || (this.gender == 3) || gender == this.gender) return true
            // Reached only when neither side is 3 and the two values differ. Two nulls are equal
            // and already return true above.
            return false
        }

        /**
         * Values for type. Real slots get TYPE_TIME, which is also the default.
         */
        companion object {
            const val TYPE_TIME = 0
            const val TYPE_GROUP_HEADER = 1
            const val TYPE_FULL = 2
        }
    }
}
