/*
 * Shows the cart's coupon header: setData picks visibility and label from the cart data and wires
 * the label's click to open the coupon list dialog and log two click events, while
 * setVisibleCoupon hides only the label during edit mode.
 */
package com.valneno.module.course.shopcart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.course.shopcart.JDCourseShopCartActivity
import com.valneno.module.course.shopcart.model.JDCourseShopCartAllData
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDCourseShopCartHeaderView(context: Context, attributeSet: AttributeSet?= null)
    : QMUIConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_shop_cart_item_coupon_header, this)
    }

    fun setData(checkAvailable: JDCourseShopCartAllData?) {
        // The view must sit in a JDCourseShopCartActivity, or this cast throws.
        val activity= context as JDCourseShopCartActivity
        // Null data or a has_usable that is false or null hides the whole header.
        if (checkAvailable?.has_usable == true) {
            this.visibility=View.VISIBLE
            if(checkAvailable?.has_available == true){
                findViewById<QSSkinTextView>(R.id.textShopCartHeader).text="领券"
            }else{
                findViewById<QSSkinTextView>(R.id.textShopCartHeader).text="已领券"
            }
        } else {
            this.visibility=View.GONE
        }
        // The click listener is set on every call, even when the header is hidden.
        findViewById<QSSkinTextView>(R.id.textShopCartHeader).onClick(){
            JDCourseShopCartCouponListDialog(context).show()

            JDTrackButtonClick.track(activity, "领券")
            QSTrackerClick(it).track("shop_cart_get_coupon")
        }
    }

    fun setVisibleCoupon(edit:Boolean) {
        findViewById<QSSkinTextView>(R.id.textShopCartHeader).visibility=if(!edit) View.VISIBLE else View.GONE
    }
}
