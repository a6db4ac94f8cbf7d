/*
 * Supplies a view callback that ignores every view it receives.
 */
package com.valneno.smileback.course.detail

import android.view.View
import kotlin.jvm.functions.Function1

internal object JDCourseDetailOffsetChangedHandler : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Intentionally does nothing
    }

}
