/*
 * Card for one recommended book, with a fixed background color. setData loads the cover through
 * Glide, sets the title and introduction text, and makes a tap on the card open the book's link
 * through the router.
 */
package com.valneno.module.consult.intake.center.page.program.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valneno.module.consult.intake.center.bean.JDIntakeJourneyBook
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDIntakeCenterExerciseRmdBookView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : QMUIConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(com.valneno.smileback.R.layout.consult_view_intake_center_indicator, this)
        setBackgroundColor(ContextCompat.getColor(context,com.valneno.module.R.color.switch_thumb_disabled_material_light))
    }

    /**
     * Each call replaces the card's click listener, so a tap follows the most recently bound book.
     */
    fun setData(book: JDIntakeJourneyBook) {
        // The stored image value goes through JDNetwork.getImageURL before it is loaded.
        GlideUtils.loadImage(findViewById<QMUIRadiusImageView2>(com.valneno.smileback.R.id.ivRmdBookImage),
            JDNetwork.getImageURL(book.image))

        findViewById<AppCompatTextView>(com.valneno.smileback.R.id.tvRmdBookTitle).text = book.title
        findViewById<AppCompatTextView>(com.valneno.smileback.R.id.tvRmdBookDesc).text = book.introduce

        onClick {
            QSRouters.build(context).navigation(book.link)
        }
    }
}
