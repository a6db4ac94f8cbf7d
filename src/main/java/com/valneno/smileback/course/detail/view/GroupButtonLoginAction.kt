/*
 * Post-login step for the group-buying button. It stops if footer.showProductLimitationUrl returns
 * true. Otherwise it joins an existing group when joinGroup holds one, or else pays to open a new
 * group.
 */
package com.valneno.smileback.course.detail.view

import android.view.View
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDGroupBuying
import kotlin.jvm.internal.Ref

internal class GroupButtonLoginAction(
    private val footer: JDCourseDetailFooterView,
    private val info: JDCourseBaseInfo,
    private val joinGroup: Ref.ObjectRef<JDGroupBuying>,
    private val activity: JDCourseDetailActivity,
    private val clickedView: View
) : () -> Unit {

    override fun invoke() {
        if (footer.showProductLimitationUrl(info)) return
        if (joinGroup.element != null) {
            activity.joinGroup(clickedView, info)
        } else {
            activity.payGroupOn(clickedView, info)
        }
    }
}
