/*
 * Binds each RoleBean to a queue row: an avatar loaded from the URL that JDNetwork.getImageURL
 * builds from headImg, the nickname, and the title tag. When liveType is 1, the status view is
 * turned on and shows online for status 1, linking for status 2, and offline for any other value.
 * For every other liveType, the status view is switched off.
 */
package com.valneno.smileback.live.live.linkMcList

import android.widget.ImageView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.live.live.liveRoom.model.RoleBean
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage

class JDLiveLinkersRvAdapter(private val liveType: Int) : BaseQuickAdapter<RoleBean, BaseViewHolder>(R.layout.jd_live_item_linker_list
        ,null) {

    override fun convert(helper: BaseViewHolder, item: RoleBean?) {
        // A null item sets nothing, so a recycled row keeps whatever it showed before.
        item?.run {
            helper.run {
                getView<ImageView>(R.id.ivMicerIcon).loadImage(JDNetwork.getImageURL(headImg))

                setText(R.id.tvMicerName, nickName)
                    .setText(R.id.viewMicerTag, showTitle)
                if (liveType == 1){
                    //显示在线的状态
                    setGone(R.id.tvMicerStatus,true)
                    when{
                        status == 1 ->  setText(R.id.tvMicerStatus, R.string.live_author_status_online)
                      status == 2 ->
                        setText(R.id.tvMicerStatus, R.string.live_author_status_linking)
                        else ->  setText(R.id.tvMicerStatus, R.string.live_author_status_offline)
                    }
                }else{
                    setGone(R.id.tvMicerStatus,false)
                }
                          }

        }
    }
}
