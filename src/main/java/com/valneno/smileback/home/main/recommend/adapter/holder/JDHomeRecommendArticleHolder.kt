/*
 * Fills an article row from a JDHomeMediaEntity through its view binding: category, avatar, title,
 * view and favourite counts, and an optional cover image. The base holder's convert runs first.
 * The two click ids registered at the end let the adapter's child-click handling react to taps on
 * the avatar and the category name.
 */
package com.valneno.smileback.home.main.recommend.adapter.holder

import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeItemRecommendArticleBinding
import com.valneno.smileback.home.main.recommend.adapter.JDHomeRecommendRvAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.utils.FormatUtil

class JDHomeRecommendArticleHolder(adapter: JDHomeRecommendRvAdapter, view: View) : JDHomeRecommendBaseHolder(adapter, view) {

    companion object {
        @JvmField
        val layoutId = R.layout.jd_home_item_recommend_article
    }

    override fun convert(item: JDHomeMediaEntity?) {
        super.convert(item)
        if (item == null) {
            return
        }
        // If no binding is found, the fields are left as they were, but the click ids below are
        // still registered.
        itemView.findBinding<JdHomeItemRecommendArticleBinding>()?.apply {

            // 分类
            nameView.text = item.categoryName

            // 头像
            headView.loadImage(item.avatar)
            // 标题
            titleView.text = item.title
            // 浏览 & 收藏
            countView.text = ("${FormatUtil.peopleW(item.viewCount)}浏览 • ${FormatUtil.peopleW(item.favoritesCount)}收藏")
            // 文章图片地址
            item.subCoverAddress.let {
                with(imageView) {
                    // A null or blank address hides the image with GONE, which also frees its
                    // space. VISIBLE has to be set back because a recycled view may have been
                    // hidden by an earlier item.
                    if (it.isNullOrBlank()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        loadImage(it)
                    }
                }
            }
        }
        this.addOnClickListener(R.id.head_view)
        this.addOnClickListener(R.id.name_view)
    }
}
