/*
 * Click listener that saves the popup's QR code image through GlideUtils.
 */
package com.valneno.module.course.main

import android.view.View

import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.utils.GlideUtils

class FloatButtonDialogListener(
    private val fragment: JDCourseMainFragment,
    private val activity: JDBaseActivity,
    private val popBean: PlanPopBean,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Saving runs only while the fragment's context is a JDBaseActivity, and it uses the
        // activity given to the constructor.
        if (fragment.context is JDBaseActivity) {
            GlideUtils.save(activity, popBean.qr_code_image, null)
        }
    }
}
