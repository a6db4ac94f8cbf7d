/*
 * Shows the consult room's tool section as a two-column grid of cards. The holder builds an inner
 * adapter over the item's tools, and that adapter picks one of two view delegates by position.
 * Position 0 gets a large card that shows either one highlighted description or a stacked list of
 * short lines. Later positions get a compact card whose colours, icon and label depend on whether
 * it sits at position 1, position 2 or further on. Both delegates bold and tint the count text
 * inside the description, and keep the tool in the text view's tag so a skin change can rebuild
 * that span. A click records tracking and opens the tool's link, or opens sign-up when the user is
 * logged out.
 */
package com.valneno.module.consult.center.room.holder

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemConsultRoomToolBigBinding
import com.valneno.smileback.databinding.ItemConsultRoomToolBigDescBinding
import com.valneno.smileback.databinding.ItemConsultRoomToolBinding
import com.valneno.smileback.databinding.ViewConsultRoomToolBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.liveSkinChanged
import com.open.qskit.skin.view.QSSkinTextView

/**
 * Binds the tool-section row; the room adapter is kept so the inner click handlers can reach its
 * trackHelper.
 */
class JDRoomToolHolder(
    parent: ViewGroup,
    val mAdapter: JDConsultRoomAdapter
) : JDConsultRoomBaseHolder<ViewConsultRoomToolBinding>(ViewConsultRoomToolBinding::inflate, parent) {

    /**
     * A new layout manager and a new ToolsAdapter are made on every bind, so the grid never reuses
     * the previous item's adapter; a null entity or null tools list gives the inner adapter null
     * data.
     */
    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {
        // Two columns filled top to bottom; the staggered layout lets cards of different heights
        // pack without sharing a row height.
        binding.toolLayout.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.toolLayout.adapter = ToolsAdapter(mAdapter, entity?.tools)
    }

    /**
     * Wraps the tools list and registers the two card delegates, each with its own copy of the
     * same click flow.
     */
    class ToolsAdapter(
        roomAdapter: JDConsultRoomAdapter,
        data: List<JDConsultRoomDataV5.MentalToolVO>?
    ) : BaseMultiTypeAdapter<JDConsultRoomDataV5.MentalToolVO>(data) {

        init {
            // Click flow: a logged-out user is sent to sign-up; a logged-in user on a tool with a
            // null link gets no tracking and no navigation; otherwise both tracking calls run
            // before navigation.
            addDelegate(BigToolDelegate { view, _vo, _ ->
                if (JDUserHelper.isLogin()) {
                    val link = _vo.link
                    if (link != null) {
                        // Records the click under "my_tools" with the tool title put under the
                        // content key.
                        roomAdapter.trackHelper.trackButtonClick("my_tools") {
                            put("content", _vo.title)
                        }
                        roomAdapter.trackHelper.trackSelfActionClick(
                            view,
                            null,
                            link,
                            "my_tools"
                        )
                        // Navigates with the link string exactly as it came in the data.
                        QSRouters.build(view.context).navigation(link)
                    }
                } else
                    view.context.navigation("/sign_up")

            })
            // Same flow as the big card's handler; a change to one needs the same change here.
            addDelegate(DefaultToolDelegate { view, _vo, _ ->
                if (JDUserHelper.isLogin()) {
                    val link = _vo.link
                    if (link != null) {
                        roomAdapter.trackHelper.trackButtonClick("my_tools") {
                            put("content", _vo.title)
                        }
                        roomAdapter.trackHelper.trackSelfActionClick(
                            view,
                            null,
                            link,
                            "my_tools"
                        )
                        QSRouters.build(view.context).navigation(link)
                    }
                } else
                    view.context.navigation("/sign_up")
            })
        }

        override fun getItemType(
            data: JDConsultRoomDataV5.MentalToolVO,
            position: Int
        ): String {
            // Only position 0 is the big card; a list of five tools maps to high, default,
            // default, default, default. These strings must match the values the two delegates
            // return from getItemType.
            return if (position == 0) "high" else "default"
        }
    }

    /**
     * Large card for position 0: an icon chosen by type, an optional label, and either one
     * span-formatted description or a column of desc3 lines.
     */
    class BigToolDelegate(private val onItemClick: (View, JDConsultRoomDataV5.MentalToolVO, Int) -> Unit) :
        BaseTypeDelegate<JDConsultRoomDataV5.MentalToolVO, ItemConsultRoomToolBigBinding>() {
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemConsultRoomToolBigBinding,
            data: JDConsultRoomDataV5.MentalToolVO,
            position: Int
        ) {
            binding.toolName.text = data.title
            // Unknown types pass 0 for both skin variants rather than skipping the call and
            // leaving the previous icon.
            when (data.type) {
                "course" -> binding.ivImage.setSkinSrc(
                    R.drawable.consult_room_tools_course_style1_light,
                    R.drawable.consult_room_tools_course_style1_dark
                )
                "journey" -> binding.ivImage.setSkinSrc(
                    R.drawable.consult_room_tools_journey_style1_light,
                    R.drawable.consult_room_tools_journey_style1_dark
                )
                "professionalTest" -> binding.ivImage.setSkinSrc(
                    R.drawable.consult_room_tools_test_style1_light,
                    R.drawable.consult_room_tools_test_style1_dark
                )
                else -> binding.ivImage.setSkinSrc(0, 0)
            }
            // The label is hidden for a null or empty headTitle, so a recycled card does not keep
            // the previous tool's label.
            if (data.headTitle.isNullOrEmpty())
                binding.label.isVisible = false
            else {
                binding.label.isVisible = true
                binding.label.text = data.headTitle

                // A length above 2 picks the long background: "abc" (3) is long, "ab" (2) is
                // short.
                if (data.headTitle.length > 2) {
                    binding.label.setSkinBackgroundRes(
                        R.drawable.consult_room_tools_label_long_blue_light,
                        R.drawable.consult_room_tools_label_long_blue_dark
                    )
                }
                else
                    binding.label.setSkinBackgroundRes(
                        R.drawable.consult_room_tools_label_short_blue_light,
                        R.drawable.consult_room_tools_label_short_blue_dark
                    )
            }
            // Cleared on every bind, before either branch, so lines from an earlier desc3 never
            // pile up in a recycled view.
            binding.groupDesc.removeAllViews()
            // Fewer than two desc3 entries (null, empty or one) fall back to the single text, so a
            // list with one entry shows desc2 or desc, not that entry.
            if (data.desc3.isNullOrEmpty() || data.desc3.size < 2) {
                binding.toolDesc.isVisible = true
                binding.groupDesc.isGone = true
                setDesc(binding.toolDesc, data)
            } else {
                // Clearing the tag keeps the skin-change listener from rewriting the hidden text
                // with a stale tool.
                binding.toolDesc.tag = null
                binding.toolDesc.isVisible = false
                binding.groupDesc.isVisible = true
                // One inflated line per entry, each inset 8dp from the start and padded 4dp at the
                // bottom.
                for (i in 0 until data.desc3.size) {
                    val params =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            marginStart = dp2px(8)
                        }
                    // Inflated without attaching, because addView below attaches it with the
                    // margin params.
                    val view = ItemConsultRoomToolBigDescBinding.inflate(
                        LayoutInflater.from(binding.groupDesc.context),
                        binding.groupDesc,
                        false
                    )
                    view.content.text = data.desc3[i]
                    view.root.setPadding(0, 0, 0, dp2px(4))
                    binding.groupDesc.addView(view.root, params)
                }
            }
        }

        /**
         * Uses desc2 when it is not null, else desc. When count appears in that text, its first
         * occurrence is made bold and tinted for the current skin; for desc "3 done" and count
         * "3", the span covers indices 0 to 1.
         */
        fun setDesc(view: QSSkinTextView, data: JDConsultRoomDataV5.MentalToolVO) {
            val desc = data.desc2 ?: data.desc
            // All three checks must pass (count non-empty, desc non-empty, desc contains count);
            // otherwise the plain text, possibly null, is shown and the tag is cleared.
            if (!data.count.isNullOrEmpty() && desc.isNullOrEmpty().not() && desc!!.contains(data.count)) {
                // indexOf finds only the first match, so later repeats of count stay plain.
                val startIndex = desc.indexOf(data.count)
                val endIndex = startIndex + data.count.length
                val spannable = SpannableStringBuilder(desc)
                // The colour is read from the skin when the text is built, so after a skin switch
                // it holds the old value until the listener set up in onCreateViewHolder calls
                // this again.
                val color = if (QSSkinManager.isAppDarkSkin())
                    ForegroundColorSpan(Color.parseColor("#FFFAFAFA"))
                else
                    ForegroundColorSpan(Color.parseColor("#FF3D5C89"))
                // Text inserted at either edge does not inherit the bold or the colour.
                spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(color, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.text = spannable
                // The tag records that a skin-dependent span was applied; the skin listener reads
                // it back.
                view.tag = data
            } else {
                view.text = desc
                // A null tag tells the skin listener there is nothing to recolour.
                view.tag = null
            }
        }

        /**
         * Runs once per created holder, so the click binding and the skin listener are set up once
         * and take the current data from the tag instead of holding on to one bound item.
         */
        override fun onCreateViewHolder(holder: BindingViewHolder, binding: ItemConsultRoomToolBigBinding) {
            bindClick(holder, block = onItemClick)
            binding.toolDesc.liveSkinChanged {
                val _vo = binding.toolDesc.tag
                if (_vo is JDConsultRoomDataV5.MentalToolVO) {
                    // Repeats the desc3 check so a card showing the list of lines is not given a
                    // single description.
                    if (_vo.desc3.isNullOrEmpty() || _vo.desc3.size < 2) {
                        setDesc(binding.toolDesc, _vo)
                    }
                }
            }
        }

        /**
         * Must equal the string ToolsAdapter returns for position 0.
         */
        override fun getItemType(): String {
            return "high"
        }
    }

    /**
     * Compact card for every position after 0; positions 1 and 2 each get their own colours, image
     * style and label background, and all later positions share one set.
     */
    class DefaultToolDelegate(private val onItemClick: (View, JDConsultRoomDataV5.MentalToolVO, Int) -> Unit) :
        BaseTypeDelegate<JDConsultRoomDataV5.MentalToolVO, ItemConsultRoomToolBinding>() {

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemConsultRoomToolBinding,
            data: JDConsultRoomDataV5.MentalToolVO,
            position: Int
        ) {
            binding.toolName.text = data.title
            // The position is passed so the count span's colour follows the same position rule as
            // the rest of the card.
            setDesc(binding.toolDesc, data, position)
            // Every branch sets the background, name colour, arrow visibility and description
            // colour, so a recycled view does not keep another position's scheme.
            when (position) {
                1 -> {
                    binding.root.setSkinBackgroundColor(0x33A1ABFF, 0x33A1ABFF)
                    binding.toolName.setSkinTextColor(0xFF393D63, 0xFFE5E7FF)
                    binding.ivNameArrow.isVisible = true
                    binding.ivNameArrow.setSkinTint(0xFF393D63, 0xFFE5E7FF)
                    binding.toolDesc.setSkinTextColor(0xFF848AB6, 0xFF848AB6)
                }
                2 -> {
                    binding.root.setSkinBackgroundColor(0x33EDAE64, 0x33EDAE64)
                    binding.toolName.setSkinTextColor(0xFF6C5425, 0xFFEBD6B6)
                    binding.ivNameArrow.isVisible = true
                    binding.ivNameArrow.setSkinTint(0xFF6C5425, 0xFFEBD6B6)
                    binding.toolDesc.setSkinTextColor(0xFFAF986B, 0xFFAF986B)
                }
                else -> {
                    binding.root.setSkinBackgroundColor(0x1478A2DC, 0x1478A2DC)
                    binding.toolName.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                    // The arrow is hidden here, so its tint is left as it was.
                    binding.ivNameArrow.isGone = true
                    binding.toolDesc.setSkinTextColor(0xFF808080, 0xFF999999)
                }
            }
            // Test, journey and course use a style2 image at position 1 and style3 elsewhere, so a
            // course tool at position 2 shows style3. The other listed types use one image at any
            // position, and unknown types set resource 0.
            when (data.type) {
                "professionalTest" -> {
                    if (position == 1)
                        binding.ivImage.setImageResource(R.drawable.consult_room_tools_test_style2)
                    else
                        binding.ivImage.setImageResource(R.drawable.consult_room_tools_test_style3)
                }
                "journey" -> {
                    if (position == 1)
                        binding.ivImage.setImageResource(R.drawable.consult_room_tools_journey_style2)
                    else
                        binding.ivImage.setImageResource(R.drawable.consult_room_tools_journey_style3)
                }
                "course" -> {
                    if (position == 1)
                        binding.ivImage.setImageResource(R.drawable.consult_room_tools_course_style2)
                    else
                        binding.ivImage.setImageResource(R.drawable.consult_room_tools_course_style3)
                }
                "meditation" -> {
                    binding.ivImage.setImageResource(R.drawable.consult_room_tools_mingxiang)
                }
                "auction" -> {
                    binding.ivImage.setImageResource(R.drawable.consult_room_tools_jiazhiguan)
                }
                "moods" -> {
                    binding.ivImage.setImageResource(R.drawable.consult_room_tools_xinqingriji)
                }
                "lifeLine" -> {
                    binding.ivImage.setImageResource(R.drawable.consult_room_tools_shengmingxian)
                }
                else -> binding.ivImage.setImageResource(0)
            }
            if (data.headTitle.isNullOrEmpty())
                binding.label.isVisible = false
            else {
                binding.label.isVisible = true
                binding.label.text = data.headTitle

                // Same long/short split as the big card (length above 2), but the background
                // resource also follows position: the purple pair at 1, the yellow pair at 2, the
                // blue pair otherwise.
                when {
                    data.headTitle.length > 2 -> {
                        when (position) {
                            1 -> {
                                binding.label.setSkinBackgroundRes(
                                    R.drawable.consult_room_tools_label_long_purple_light,
                                    R.drawable.consult_room_tools_label_long_purple_dark
                                )
                            }
                            2 -> {
                                binding.label.setSkinBackgroundRes(
                                    R.drawable.consult_room_tools_label_long_yellow_light,
                                    R.drawable.consult_room_tools_label_long_yellow_dark
                                )
                            }
                            else -> {
                                binding.label.setSkinBackgroundRes(
                                    R.drawable.consult_room_tools_label_long_blue_light,
                                    R.drawable.consult_room_tools_label_long_blue_dark
                                )
                            }
                        }
                    }
                    else -> {
                        when (position) {
                            1 -> {
                                binding.label.setSkinBackgroundRes(
                                    R.drawable.consult_room_tools_label_short_purple_light,
                                    R.drawable.consult_room_tools_label_short_purple_dark
                                )

                            }
                            2 -> {
                                binding.label.setSkinBackgroundRes(
                                    R.drawable.consult_room_tools_label_short_yellow_light,
                                    R.drawable.consult_room_tools_label_short_yellow_dark
                                )
                            }
                            else -> {
                                binding.label.setSkinBackgroundRes(
                                    R.drawable.consult_room_tools_label_short_blue_light,
                                    R.drawable.consult_room_tools_label_short_blue_dark
                                )
                            }
                        }

                    }
                }
            }
            // The emoji icon is shown only for moods tools. moodType 7, 5, 4, 3 and 1 map to emo_5
            // down to emo_1; any other value, such as 2 or 6, passes 0 for both variants.
            if (data.type == "moods") {
                binding.ivEmo.isVisible = true
                when (data.moodType) {
                    7 -> {
                        binding.ivEmo.setSkinSrc(
                            R.drawable.consult_room_tools_diary_emo_5_black,
                            R.drawable.consult_room_tools_diary_emo_5_white
                        )
                    }
                    5 -> {
                        binding.ivEmo.setSkinSrc(
                            R.drawable.consult_room_tools_diary_emo_4_black,
                            R.drawable.consult_room_tools_diary_emo_4_white
                        )
                    }
                    4 -> {
                        binding.ivEmo.setSkinSrc(
                            R.drawable.consult_room_tools_diary_emo_3_black,
                            R.drawable.consult_room_tools_diary_emo_3_white
                        )
                    }
                    3 -> {
                        binding.ivEmo.setSkinSrc(
                            R.drawable.consult_room_tools_diary_emo_2_black,
                            R.drawable.consult_room_tools_diary_emo_2_white
                        )
                    }
                    1 -> {
                        binding.ivEmo.setSkinSrc(
                            R.drawable.consult_room_tools_diary_emo_1_black,
                            R.drawable.consult_room_tools_diary_emo_1_white
                        )
                    }
                    else -> {
                        binding.ivEmo.setSkinSrc(0, 0)
                    }
                }
            } else
                binding.ivEmo.isGone = true
        }

        /**
         * Same span rule as the big card's setDesc, but the highlight colour in each skin follows
         * position: 1 and 2 have their own colours and all other positions share one.
         */
        fun setDesc(view: QSSkinTextView, data: JDConsultRoomDataV5.MentalToolVO, position: Int) {
            val desc = data.desc2 ?: data.desc
            if (!data.count.isNullOrEmpty() && desc.isNullOrEmpty().not() && desc!!.contains(data.count)) {
                val startIndex = desc.indexOf(data.count)
                val endIndex = startIndex + data.count.length
                val spannable = SpannableStringBuilder(desc)
                val color = if (QSSkinManager.isAppDarkSkin())
                    when (position) {
                        1 -> ForegroundColorSpan(Color.parseColor("#FFE5E7FF"))
                        2 -> ForegroundColorSpan(Color.parseColor("#FFEBD6B6"))
                        else -> ForegroundColorSpan(Color.parseColor("#FFFAFAFA"))
                    }
                else
                    when (position) {
                        1 -> ForegroundColorSpan(Color.parseColor("#FF393D63"))
                        2 -> ForegroundColorSpan(Color.parseColor("#FF6C5425"))
                        else -> ForegroundColorSpan(Color.parseColor("#FF191919"))
                    }
                spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(color, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.text = spannable
                view.tag = data
            } else {
                view.text = desc
                view.tag = null
            }
        }

        /**
         * holder.layoutPosition is read when the skin changes, not at bind time, so the span
         * colour follows where the card sits at that moment.
         */
        override fun onCreateViewHolder(holder: BindingViewHolder, binding: ItemConsultRoomToolBinding) {
            bindClick(holder, block = onItemClick)
            binding.toolDesc.liveSkinChanged {
                val _vo = binding.toolDesc.tag
                if (_vo is JDConsultRoomDataV5.MentalToolVO) {
                    setDesc(binding.toolDesc, _vo, holder.layoutPosition)
                }
            }
        }

        /**
         * Matches the type ToolsAdapter gives to every position after 0.
         */
        override fun getItemType(): String {
            return "default"
        }
    }
}
