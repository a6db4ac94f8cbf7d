/*
 * Binds each favourited course to a list row, filling in its title, cover, counts, a price area
 * and an invalid overlay. The price area's layout depends on how many price entries the item has
 * and, for a single entry, on that entry's type. Tapping a row routes to the item's link.
 * Long-pressing opens a one-entry menu; choosing the entry stores the item as pending removal and
 * passes it to onItemLongClickListener. The caller is then expected to call removeCollectCourse,
 * which deletes that pending item from the list.
 */
package com.valneno.module.mine.collect.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.mine.collect.model.JDMineCourseCollectData
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdMineCollectItemCourseBinding
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/**
 *  收藏课程
 */
class JDMineCollectCourseAdapter : BaseQuickAdapter<JDMineCourseCollectData, BaseViewHolder>(R.layout.jd_mine_collect_item_course) {

    /**
     * Invoked from the menu entry in showMenu, not on the long press itself, so it runs only after
     * the user picks the cancel-favourite option.
     */
    var onItemLongClickListener: ((mData: JDMineCourseCollectData) -> Unit)? = null

    //需要删除的数据
    private var needRemoveItem: JDMineCourseCollectData? = null

    /**
     * Every assignment redraws all bound rows through notifyDataSetChanged, even when the value is
     * unchanged.
     */
    var status: JDMemberCenterStatusData? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Deletes the item stored by showMenu. indexOf compares with equals, so a null pending item or
     * one no longer in data gives -1 and nothing is removed. The pending item is cleared either
     * way, so a second call removes nothing.
     */
    fun removeCollectCourse() {
        val index = data.indexOf(needRemoveItem)
        if (index >= 0) {
            remove(index)
        }
        needRemoveItem = null
    }

    override fun convert(helper: BaseViewHolder, item: JDMineCourseCollectData?) {
        if (item == null) return
        val itemBinding = helper.itemView.findOrCreateBinding<JdMineCollectItemCourseBinding>()
        itemBinding.titleView.text = item.courseName
        itemBinding.imageView.loadImage(item.imageUrl)
        itemBinding.textItemCourseNum.text = item.timeOrChapters
        itemBinding.textItemCourseNum.visibility =
            if (item.timeOrChapters.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemBinding.textItemCoursePlayNum.text = item.learnNoStr
        itemBinding.textItemCoursePlayNum.visibility =
            if (item.learnNoStr.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The divider appears only when both count texts are showing. For example, with
        // timeOrChapters set but learnNoStr empty, the divider is hidden.
        itemBinding.lineItem.visibility =
            if (itemBinding.textItemCourseNum.visibility == View.VISIBLE && itemBinding.textItemCoursePlayNum.visibility == View.VISIBLE) View.VISIBLE else View.GONE


        // priceInfo's size picks the layout. Null or empty hides both price areas. One entry shows
        // only the course price, styled by its type. Two entries use the first as a member price
        // and the second as the course price. Three or more hide both, as the final else does.
        if (item.priceInfo.isNullOrEmpty()) {
            itemBinding.layoutVipPrice.visibility = View.GONE
            itemBinding.layoutCoursePrice.visibility = View.GONE
        } else if (item.priceInfo?.size == 1) {
            itemBinding.layoutVipPrice.visibility = View.GONE
            itemBinding.layoutCoursePrice.visibility = View.VISIBLE
            val data = item.priceInfo!![0]
            // Each branch sets all four sub-layouts so that exactly one shows, because recycled
            // rows keep the last state. price is a string parsed with toInt, so it must hold a
            // whole number; a null price shows as 0.
            when (data.type) {
                1 -> {
                    //快闪
                    itemBinding.layoutFlash.visibility = View.VISIBLE
                    itemBinding.layoutNormalPrice.visibility = View.GONE
                    itemBinding.layoutTeam.visibility = View.GONE
                    itemBinding.layoutDefault.visibility = View.GONE
                    itemBinding.textItemCourseFlashPrice.text =
                        "¥${FormatUtil.formatPrice(data.price?.toInt() ?: 0)}"
                }
                4 -> {
                    //拼团
                    itemBinding.layoutTeam.visibility = View.VISIBLE
                    itemBinding.layoutFlash.visibility = View.GONE
                    itemBinding.layoutNormalPrice.visibility = View.GONE
                    itemBinding.layoutDefault.visibility = View.GONE
                    itemBinding.textItemCourseTeamPrice.text =
                        "¥${FormatUtil.formatPrice(item.priceInfo!![0].price?.toInt() ?: 0)}"
                }
                5 -> {
                    //售价
                    itemBinding.layoutNormalPrice.visibility = View.VISIBLE
                    itemBinding.layoutTeam.visibility = View.GONE
                    itemBinding.layoutFlash.visibility = View.GONE
                    itemBinding.layoutDefault.visibility = View.GONE
                    itemBinding.textItemCoursePrice.text =
                        "¥${FormatUtil.formatPrice(data.price?.toInt() ?: 0)}"
                    // Type 5 hides the suffix tag and the type tag, because it shares these views
                    // with types 90 and 91, which turn them on.
                    itemBinding.textItemPriceMoreTag.visibility = View.GONE
                    itemBinding.textItemCourseType.visibility = View.GONE
                }
                90 -> {
                    //起价
                    itemBinding.layoutNormalPrice.visibility = View.VISIBLE
                    itemBinding.layoutTeam.visibility = View.GONE
                    itemBinding.layoutFlash.visibility = View.GONE
                    itemBinding.layoutDefault.visibility = View.GONE
                    itemBinding.textItemCoursePrice.text =
                        "¥${FormatUtil.formatPrice(data.price?.toInt() ?: 0)}"
                    // Type 90 uses the same normal layout as type 5 but shows the 起 tag after the
                    // price.
                    itemBinding.textItemPriceMoreTag.visibility = View.VISIBLE
                    itemBinding.textItemPriceMoreTag.text = "起"
                    itemBinding.textItemCourseType.visibility = View.GONE
                }
                91 -> {
                    //定金
                    itemBinding.layoutNormalPrice.visibility = View.VISIBLE
                    itemBinding.layoutTeam.visibility = View.GONE
                    itemBinding.layoutFlash.visibility = View.GONE
                    itemBinding.layoutDefault.visibility = View.GONE
                    itemBinding.textItemCoursePrice.text =
                        "¥${FormatUtil.formatPrice(data.price?.toInt() ?: 0)}"
                    itemBinding.textItemPriceMoreTag.visibility = View.GONE
                    // Type 91 shows the 定金 tag in place of the suffix.
                    itemBinding.textItemCourseType.visibility = View.VISIBLE
                    itemBinding.textItemCourseType.text = "定金"
                }
                else -> {
                    // Any other type, such as 2 or 3, falls back to the default layout. Its intro
                    // and suffix texts come from the entry and are hidden when empty.
                    itemBinding.layoutDefault.visibility = View.VISIBLE
                    itemBinding.layoutNormalPrice.visibility = View.GONE
                    itemBinding.layoutTeam.visibility = View.GONE
                    itemBinding.layoutFlash.visibility = View.GONE
                    itemBinding.textDefaultPrice.text =
                        "¥${FormatUtil.formatPrice(data.price?.toInt() ?: 0)}"
                    itemBinding.textDefaultIntro.visibility =
                        if (data.defaultText.isNullOrEmpty()) View.GONE else View.VISIBLE
                    itemBinding.textDefaultIntro.text = data.defaultText ?: ""
                    itemBinding.textDefaultPriceEnd.visibility =
                        if (data.defaultSuffix.isNullOrEmpty()) View.GONE else View.VISIBLE
                    itemBinding.textDefaultPriceEnd.text = data.defaultSuffix
                }
            }
        } else if (item.priceInfo?.size == 2) {
            // The member price is shown only when the first entry has type 2 and a non-empty
            // price; otherwise the member area stays hidden.
            if (item.priceInfo!![0].type == 2) {
                if (item.priceInfo!![0].price.isNullOrEmpty()) {
                    itemBinding.layoutVipPrice.visibility = View.GONE
                } else {
                    itemBinding.layoutVipPrice.visibility = View.VISIBLE
                    itemBinding.memberPriceView.text =
                        "¥${FormatUtil.formatPrice(item.priceInfo!![0].price?.toInt() ?: 0)}"
                }

            } else {
                itemBinding.layoutVipPrice.visibility = View.GONE
            }

            // The second entry always uses the normal layout, whatever its type. Its tag and
            // suffix come from defaultText and defaultSuffix instead of fixed strings.
            if (item.priceInfo!![1].price.isNullOrEmpty()) {
                itemBinding.layoutCoursePrice.visibility = View.GONE
            } else {
                itemBinding.layoutCoursePrice.visibility = View.VISIBLE
                val info = item.priceInfo!![1]
                itemBinding.layoutNormalPrice.visibility = View.VISIBLE
                itemBinding.layoutTeam.visibility = View.GONE
                itemBinding.layoutFlash.visibility = View.GONE
                itemBinding.layoutDefault.visibility = View.GONE

                itemBinding.textItemCoursePrice.visibility =
                    if (info.price.isNullOrEmpty()) View.GONE else View.VISIBLE
                itemBinding.textItemCoursePrice.text =
                    "¥${FormatUtil.formatPrice(info.price?.toInt() ?: 0)}"
                itemBinding.textItemCourseType.visibility =
                    if (info.defaultText.isNullOrEmpty()) View.GONE else View.VISIBLE
                itemBinding.textItemCourseType.text = info.defaultText ?: ""
                itemBinding.textItemPriceMoreTag.text = info.defaultSuffix
                itemBinding.textItemPriceMoreTag.visibility =
                    if (info.defaultSuffix.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        } else {
            itemBinding.layoutVipPrice.visibility = View.GONE
            itemBinding.layoutCoursePrice.visibility = View.GONE
        }

        // Both branches set the overlay and the alpha, so a recycled row that was invalid is
        // restored to full opacity.
        if (item.isInvalid) {
            itemBinding.invalidView.visibility = View.VISIBLE
            itemBinding.imageView.alpha = 0.5F
        } else {
            itemBinding.invalidView.visibility = View.GONE
            itemBinding.imageView.alpha = 1F
        }

        // Listeners are set again on every bind so they capture the row's current item and not one
        // from an earlier binding.
        itemBinding.root.onClick {
            QSRouters.build(it.context).navigation(item.linkUrl)
        }
        itemBinding.root.setOnLongClickListener {
            showMenu(it.context, item)
            // Returning true consumes the long press, so the click handler does not also fire.
            true
        }

    }

    /**
     * Builds a menu with a single cancel-favourite entry. Removal itself is left to the listener's
     * owner, who calls removeCollectCourse.
     */
    private fun showMenu(context: Context, item: JDMineCourseCollectData) {
        val menuDialog = QMUIDialog.MenuDialogBuilder(context)
        val items = arrayOf(context.getString(R.string.home_cancel_collect))
        menuDialog.addItems(items) { dialog, _ ->
            //删除收藏
            dialog.dismiss()
            // The item must be stored before the listener runs, so that a removeCollectCourse call
            // made inside the listener finds it.
            needRemoveItem = item
            onItemLongClickListener?.invoke(item)
        }.show()
    }


}
