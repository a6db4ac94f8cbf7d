/*
 * Feeds a RecyclerView with comment rows that can repeat without end. With more than three
 * comments, the adapter reports a huge count and maps each position back onto the list by
 * remainder, so scrolling keeps cycling through them. Three or fewer are shown once. Each row
 * shows the user name, a colon and the content, with the name colored. updateData swaps the whole
 * list and redraws.
 */
package com.valneno.smileback.home.detail.view.videoCommentPoll

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.common.StringUtils
import com.valneno.smileback.home.detail.model.JDCommentEntity

class AutoPollCommentAdapter(var mData: List<JDCommentEntity>) :
    RecyclerView.Adapter<AutoPollCommentAdapter.CommentHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.jd_home_item_video_comment_poll, parent, false)
        return CommentHolder(view)
    }

    override fun getItemCount(): Int {
        // For example, 5 comments give Int.MAX_VALUE rows, while 3 give exactly 3.
        return if (mData.size <= 3) mData.size else Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        // With 5 comments, position 12 maps to index 12 % 5 = 2.
        val data =
            if (position < mData.size) mData[position] else mData[position % mData.size]
        holder.textView.let {
            it.text = StringUtils.getColorSpan(
                "${data.userName}: ${data.contents}",
                data.userName,
                ContextCompat.getColor(it.context, R.color.jd_whith60)
            )
        }
    }

    fun updateData(data: List<JDCommentEntity>) {
        mData = data
        notifyDataSetChanged()
    }

    class CommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: AppCompatTextView = itemView.findViewById(R.id.tvCommentInfo)
    }
}
