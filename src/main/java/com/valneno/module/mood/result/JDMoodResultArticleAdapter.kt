/*
 * Binds article items into rows that show a title, a subtitle and an image with a placeholder. On
 * tap, each row records two click events tagged with the item's contentId and then routes to the
 * item's link.
 */
package com.valneno.module.mood.result

import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.mood.main.JDMoodMainCreateResult
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMoodResultItemArticleBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDMoodResultArticleAdapter : BaseQuickAdapter<JDMoodMainCreateResult.Article, BaseViewHolder>(R.layout.jd_mood_result_item_article) {

    override fun convert(helper: BaseViewHolder, item: JDMoodMainCreateResult.Article?) {
        // A null item returns early, so the row keeps whatever the views held before.
        val value = item ?: return
        val view = helper.itemView
        val binding = view.findBinding<JdMoodResultItemArticleBinding>()
        binding.titleView.text = value.title
        binding.textView.text = value.subTitle
        binding.imageView.loadImage(value.avatar, placeholder = R.drawable.jd_mood_result_placeholder)
        // Only the row at layout position 0 hides its divider; every later row shows it.
        binding.lineView.visibility = if (helper.layoutPosition == 0) View.GONE else View.VISIBLE
        binding.root.onClick {
            QSTrackerClick.track(it, "passagecard")
            QSTrackerSensorsClick.trackButtonClick(it, "passagecard") {
                put("item_id", value.contentId)
            }
            // Navigation is the last step, after both tracking calls, and uses the tapped view's
            // context.
            QSRouters.build(it.context).navigation(value.linkUrl)
        }
    }

}
