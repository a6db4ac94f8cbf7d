/*
 * Gives one blank PhotoView page per message in a list that the caller supplies; no image is
 * loaded into the page. Each page is keyed by its own view and is removed again on destroy. The
 * page count follows the list size, and POSITION_NONE makes `notifyDataSetChanged` rebuild every
 * page.
 */
package com.valneno.smileback.live.live.pictureView

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveImageMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveMessage

class JDLivePicturesViewVpAdapter(val context: Context, val messages: MutableList<JDLiveMessage<JDLiveImageMessage>>) : PagerAdapter() {

    //创建条目
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val message = messages[position]
        // A new PhotoView is created on each call and added to the container as the page.
        val photoView = PhotoView(context)
        if (message.isSelf) {
        }
        container.addView(photoView)
        return photoView
    }

    //判断对象是否相等
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    //销毁条目
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    //获取集合长度
    override fun getCount(): Int {
        return messages.size
    }

    //更新数据
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }


}
