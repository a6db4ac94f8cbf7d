/*
 * Footer for the chapter catalogue that inflates its layout into itself and shows either its text
 * or its image, never both.
 */
package com.valneno.module.course.chapter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valneno.smileback.databinding.JdCourseChapterCatalogueFooterViewBinding
import com.open.qskit.extension.inflateBinding

class JDChapterCatalogueFootView : FrameLayout {

    /**
     * This initialiser runs before the constructor body, so the binding's views already exist when
     * their visibility is set.
     */
    private val binding: JdCourseChapterCatalogueFooterViewBinding =
        inflateBinding(JdCourseChapterCatalogueFooterViewBinding::class.java, LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet? = null, isShowText: Boolean? = false) : super(context, attrs) {
        // A null flag is treated like false, so the image is shown.
        if (isShowText == true){
            binding.textFooter.visibility = View.VISIBLE
            binding.imgFooter.visibility = View.GONE
        } else {
            binding.textFooter.visibility = View.GONE
            binding.imgFooter.visibility = View.VISIBLE
        }
    }
}
