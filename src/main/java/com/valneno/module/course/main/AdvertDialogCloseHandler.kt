/*
 * Close callback for the popup that only reports the entry's bannerId as closed through the
 * fragment.
 */
package com.valneno.module.course.main

import com.valneno.smileback.home.main.host.model.JDHomeLinkEntity

class AdvertDialogCloseHandler(
    private val fragment: JDCourseMainFragment,
    private val entity: JDHomeLinkEntity,
) : () -> Unit {
    override fun invoke() {
        fragment.sendApiForCloseFloat(entity.bannerId)
    }

}
