/*
 * Adds no behaviour to QSSkinLinearLayout; the optional attrs parameter lets it be built from XML
 * layouts or from code.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.util.AttributeSet

import com.open.qskit.skin.view.QSSkinLinearLayout

class JDCourseUniGrowRoadItemView constructor(context: Context, attrs: AttributeSet? = null) :
    QSSkinLinearLayout(context, attrs)
