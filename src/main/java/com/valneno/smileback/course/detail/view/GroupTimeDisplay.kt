/*
 * Forwards each countdown value and its type to the group timer view.
 */
package com.valneno.smileback.course.detail.view

internal class GroupTimeDisplay(
    private val view: JDTimeView,
    private val type: Int
) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        view.setTime(millis, type)
    }
}
