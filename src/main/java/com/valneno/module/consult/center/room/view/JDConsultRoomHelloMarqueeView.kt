/*
 * Two-slot marquee for greeting texts that switches on demand instead of on a timer. addString
 * keeps at most two strings. A string already held switches the view to it if it is not showing. A
 * new string is shown directly, appended and shown, or written over the hidden slot before
 * switching.
 */
package com.valneno.module.consult.center.room.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import com.valneno.smileback.R
import com.open.qskit.skin.view.QSSkinTextView

class JDConsultRoomHelloMarqueeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ViewSwitcher(context, attributeSet) {

    private var mData: MutableList<String>? = null
    private var mPosition = 0

    override fun showNext() {
        if (mData.isNullOrEmpty()) {
            return
        }
        var next = mPosition + 1
        if (next >= mData!!.size) {
            next = 0
        }
        val view = nextView
        if (view is QSSkinTextView) {
            view.text = mData!![next]
        }
        mPosition = next
        super.showNext()
    }

    fun addString(string: String) {
        // An existing but empty list is replaced too, so the size checks below start from zero.
        if(mData.isNullOrEmpty()){
            mData = mutableListOf()
        }
        // A duplicate flips the view only when it is not the current entry. With two entries,
        // showNext then lands on it.
        if(mData?.contains(string) == true){
            if(mData?.indexOf(string) != mPosition){
                showNext()
            }
        }else{
            val count = mData?.size ?: 0
            if(count == 0){
                mData?.add(string)
                val view = currentView
                if (view is QSSkinTextView) {
                    view.text = string
                }
                mPosition = 0
            }else if(mData?.size == 1){
                mData?.add(string)
                showNext()
            }else if(mData?.size == 2){
                // With two entries the hidden slot is 1 - mPosition. At position 0, index 1 is
                // replaced and showNext moves to it. At position 1, index 0 is replaced and
                // showNext wraps to 0.
                mData?.removeAt(1 - mPosition)
                mData?.add(1 - mPosition,string)
                showNext()
            }
        }

    }

    init{
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.marquee_enter)
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.marquee_out)
        setFactory {
            val view = QSSkinTextView(context)
            view.setSkinTextColor(0xFF828282L, 0xFF828282L)
            view.textSize = 12f
            view.gravity = Gravity.CENTER_VERTICAL
            view.setLines(2)
            view.ellipsize = TextUtils.TruncateAt.END
            view
        }
    }
}
