/*
 * Click handler for the group-buying button. It defers its work until the user is logged in by
 * passing a GroupButtonLoginAction to JDUserHelper.startByLogin.
 */
package com.valneno.smileback.course.detail.view

import android.view.View
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDGroupBuying
import com.valneno.smileback.user.token.JDUserHelper
import kotlin.jvm.internal.Ref

internal class GroupButtonClickListener(
    private val activity: JDCourseDetailActivity,
    private val footer: JDCourseDetailFooterView,
    private val info: JDCourseBaseInfo,
    private val joinGroup: Ref.ObjectRef<JDGroupBuying>
) : (View, View) -> Unit {

    /**
     * joinGroup is a shared reference, so the action sees its value when it runs, not its value at
     * click time.
     */
    override fun invoke(receiver: View, view: View) {
        JDUserHelper.startByLogin(
            activity,
            GroupButtonLoginAction(
                footer,
                info,
                joinGroup,
                activity,
                view
            )
        )
    }
}
