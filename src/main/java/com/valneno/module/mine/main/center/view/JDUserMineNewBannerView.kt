/*
 * Constraint layout that only inflates its fixed banner layout into itself on creation; it has no
 * data binding or public methods.
 */
package com.valneno.module.mine.main.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.valneno.smileback.R

class JDUserMineNewBannerView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_mine_user_new_banner_view, this)
    }
}
