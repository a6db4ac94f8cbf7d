/*
 * Shows one intro image, loaded with Glide from the image URL built from intro_content, with a
 * shared placeholder shown while it loads.
 */
package com.valneno.smileback.module.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valneno.smileback.R
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.module.course.model.JDIntroInfo
import com.valneno.smileback.net.JDNetwork

class JDIntroImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_widget_intro_image, this)
    }

    fun setData(data: JDIntroInfo?) {
        val imageView = findViewById<ImageView>(R.id.course_image_view)
        // Glide.with(imageView) ties the request to the view's lifecycle. Calling into() on the
        // same view replaces any earlier request, so repeated setData calls show only the latest
        // image.
        Glide.with(imageView)
            .load(JDNetwork.getImageURL(data?.intro_content))
            .placeholder(UIUtils.PLACEHOLDER)
            .into(imageView)
    }
}
