/*
 * RecyclerView that decides, for each gesture, whether its parent may intercept touches. DOWN
 * records the start point and blocks the parent. MOVE keeps it blocked only while this list can
 * scroll along the dominant axis. UP and CANCEL release it.
 */
package com.valneno.smileback.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class JDRecyclerView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
):RecyclerView(context, attributes){
    //触摸点坐标
    private var startX: Float = 0.toFloat()
    private var startY: Float = 0.toFloat()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_MOVE ->{
                val endX = ev.x
                val endY = ev.y
                //计算的X、Y轴移动的距离
                val distanceX = abs(endX - startX)
                val distanceY = abs(endY - startY)
                // Distances are measured from the down point, not the last move; equal travel
                // counts as vertical.
                if(distanceX > distanceY){//横向滑动：自身能横向滚动时不让父控件拦截
                    // The sign gives the direction: start 100 and end 40 give 60, which asks
                    // whether the content can scroll toward its end.
                    parent.requestDisallowInterceptTouchEvent(canScrollHorizontally((startX - endX).toInt()))
                }else{//纵向滑动：自身能纵向滚动时不让父控件拦截
                    parent.requestDisallowInterceptTouchEvent(canScrollVertically((startY - endY).toInt()))
                }
            }
            MotionEvent.ACTION_DOWN ->{
                startX = ev.x
                startY = ev.y
                //请求父布局不拦截本次事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        // Super always runs, so normal scrolling is unaffected; only parent interception changes.
        return super.dispatchTouchEvent(ev)
    }
}
