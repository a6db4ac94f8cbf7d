/*
 * Serves as a refresh callback that accepts a response, null or not, and discards it.
 */
package com.valneno.module.course.main.view

import com.valneno.smileback.net.JDResponse

internal object JDCourseUniTopViewRefreshServerResponseHandler : Function1<JDResponse<Any>?, Unit> {

    override fun invoke(response: JDResponse<Any>?) {

        // The response is not used.
    }
}
