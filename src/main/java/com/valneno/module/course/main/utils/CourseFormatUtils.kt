/*
 * Formats a head count, shortening values of 1000 or more to thousands with a k suffix.
 */
package com.valneno.module.course.main.utils

import java.text.DecimalFormat

object CourseFormatUtils {

    fun people(people: Long): String {
        if (people < 1000) {
            return people.toString()
        }
        // The optional # digit gives 1530 as 1.5k and 1000 as 1k.
        val format = DecimalFormat("0.#k")
        return format.format(people / 1000.0)
    }
}
