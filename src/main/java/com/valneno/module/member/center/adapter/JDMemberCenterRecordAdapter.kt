/*
 * Renders record rows with image, title and creation time, plus a marker shown only for given
 * records. Rows carry no click handling.
 */
package com.valneno.module.member.center.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.member.center.model.JDMemberCenterRecordData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL
import java.text.SimpleDateFormat
import java.util.Locale

class JDMemberCenterRecordAdapter : BaseQuickAdapter<JDMemberCenterRecordData.RecordItemData, BaseViewHolder>(R.layout.jd_member_center_item_record) {

    override fun convert(helper: BaseViewHolder, item: JDMemberCenterRecordData.RecordItemData?) {
        if (item == null) {
            return
        }
        val imageView = helper.getView<ImageView>(com.valneno.module.R.id.image_view)
        imageView.setImageURL(JDNetwork.getImageURL(item.image))
        helper.setText(com.valneno.module.R.id.title_view, item.title)
        // A new formatter is built per bind with the device locale and a 24-hour clock.
        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds and throws
        // IllegalArgumentException for anything else.
        helper.setText(R.id.time_view, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(item.createTime))
        val typeView = helper.getView<View>(R.id.type_view)
        // Visibility is set in both branches because rows are reused. GONE rather than INVISIBLE
        // means the marker takes no space when hidden.
        typeView.visibility = if (item.isGive) View.VISIBLE else View.GONE
    }

}
