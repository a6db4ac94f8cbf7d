/*
 * Inflates a layout holding a single image and loads the intro's intro_content into it as the
 * image source.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.model.JDIntroInfo
import com.open.qskit.extension.loadImage

/*
    describe: 图片控件
 */
class JDIntroImageView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_widget_intro_image, this)
    }

    /*
        设置数据
     */
    fun setData(data: JDIntroInfo?) {
        // A null data passes a null source to loadImage.
        findViewById<ImageView>(R.id.course_image_view).loadImage(data?.intro_content)
    }

}
