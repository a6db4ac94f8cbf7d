/*
 * A RecyclerView that lays out home-screen tool cards in a two-column grid, with the first card
 * spanning both columns. setData either hands a new list to the existing private adapter or
 * installs a new one, and it returns an estimated pixel height for the caller. The adapter styles
 * each card by position (first, odd or even), builds the description through setDesc, and picks
 * icons by the tool's type. Clicks are tracked before they navigate to the tool's link. The
 * description view's tag holds the tool only when a highlight span was applied, so that a later
 * skin change can rebuild that span.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.home.main.model.JDHomeMainData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeMainToolsItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.router.navigation
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.liveSkinChanged
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import kotlin.math.min

class JDHomeMainToolsView : RecyclerView {

    /**
     * Uses 15dp horizontal padding, no overscroll effect, a zero-size scrollbar and no nested
     * scrolling. The grid is given two spans.
     */
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        setPadding(15.dp2px(), 0, 15.dp2px(), 0)
        overScrollMode = View.OVER_SCROLL_NEVER
        scrollBarSize = 0
        isNestedScrollingEnabled = false
        layoutManager = GridLayoutManager(context, 2).apply {
            // Position 0 takes both spans, so it fills its own row. Every later item takes one
            // span, which pairs items 1 and 2, then 3 and 4, and so on.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) {
                        2
                    } else {
                        1
                    }
                }
            }
        }
    }

    /**
     * Fires the "evaluation" tracking action on every call. The returned height is 86dp per row,
     * with rows counted as 1 + size / 2. For example, 5 items are the full-width first card plus
     * rows of (1,2) and (3,4), so 1 + 5/2 = 3 rows. For 4 items the rows are (0), (1,2) and (3),
     * so 1 + 4/2 = 3 rows. A null or empty list gives 0.
     */
    fun setData(data: List<JDHomeMainData.Tool>?): Int {
        QSTrackerSensorsClick.trackServerAction(this, "evaluation")
        val adapter = this.adapter
        // Reuses the adapter if one is already attached, and only creates a ToolsAdapter on the
        // first call or after a different adapter was set.
        if (adapter is ToolsAdapter) {
            adapter.submitList(data)
        } else {
            setAdapter(ToolsAdapter(data))
        }
        return if (data.isNullOrEmpty()) {
            0
        } else 86.dp2px() * (1 + data.size / 2)
    }

    private class ToolsAdapter(
        list: List<JDHomeMainData.Tool>?
    ) : BaseSingleTypeAdapter<JDHomeMainData.Tool, JdHomeMainToolsItemBinding>(list) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdHomeMainToolsItemBinding
        ) {
            // Each click records two tracking events, one keyed by the link and one by the title,
            // and then routes to data.link.
            bindClick(holder) { view, data, _ ->
                QSTrackerClick.track(view, "psychological_tools") {
                    putItemId(data.link)
                }
                QSTrackerSensorsClick.trackButtonClick(view, "psychological_tools") {
                    put("content", data.title)
                }
                view.navigation(data.link)
            }
            // The highlight colour in setDesc is fixed by the skin that is active when the span is
            // built. On a skin change this rebuilds the text if the tag still holds a tool. The
            // tag is set only on the highlight path, so plain descriptions are skipped here.
            binding.tvToolDesc.liveSkinChanged {
                val data = binding.tvToolDesc.tag as? JDHomeMainData.Tool ?: return@liveSkinChanged
                val desc3 = data.desc3
                if (desc3.isNullOrEmpty() || desc3.size < 2) {
                    setDesc(binding.tvToolDesc, data)
                }
            }
        }

        /**
         * Chooses among three outcomes. A non-empty desc3 wins and is joined into plain text.
         * Otherwise the text is desc2, falling back to desc, with the first occurrence of count
         * shown bold and coloured. If count is missing or is not found, the text is shown as is,
         * and that text can be null.
         */
        fun setDesc(view: QSSkinTextView, data: JDHomeMainData.Tool) {
            val desc3 = data.desc3
            if (desc3.isNullOrEmpty()) {
                val text = data.desc2 ?: data.desc
                val highlightText = data.count
                if (!highlightText.isNullOrEmpty() && !text.isNullOrEmpty() && text.contains(highlightText)) {
                    // Example: with the text "Used by 120 people" and count "120", start is 8 and
                    // end is 11, so only "120" receives the spans.
                    val start = text.indexOf(highlightText)
                    val end = start + highlightText.length
                    val spanWord = SpannableStringBuilder(text).apply {
                        // The span colour follows the current skin at build time, which is why the
                        // view's tag is set below for the skin-change callback.
                        val sp = if (QSSkinManager.isAppDarkSkin()) {
                            ForegroundColorSpan(Color.parseColor("#FFFAFAFA"))
                        } else {
                            ForegroundColorSpan(Color.parseColor("#FF191919"))
                        }
                        setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(sp, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    view.tag = data
                    view.text = spanWord
                } else {
                    view.text = text
                    view.tag = null
                }
            } else {
                // The full-width first card shows every desc3 entry. Other cards show at most the
                // first three. For example, ["a","b","c","d"] at position 1 becomes "a b c".
                val size = if (data.position == 0) {
                    desc3.size
                } else {
                    min(desc3.size, 3)
                }
                val textBuilder = StringBuilder()
                for (index in 0 until size) {
                    // A space is added only once the builder holds text, so empty leading entries
                    // produce no leading space.
                    if (textBuilder.isNotEmpty()) {
                        textBuilder.append(" ")
                    }
                    textBuilder.append(desc3[index])
                }
                view.text = textBuilder
                // Clearing the tag keeps the skin callback from rebuilding a recycled view that
                // now shows plain text.
                view.tag = null
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdHomeMainToolsItemBinding,
            data: JDHomeMainData.Tool,
            position: Int
        ) {
            // The existing layout params are changed in place, and a view without params keeps its
            // size. The first card gets a 228×76dp background and a 114×76dp icon. Other cards get
            // a 133×76dp background and a 96×64dp icon.
            val bgImageLayoutParams = binding.bgImage.layoutParams
            if (bgImageLayoutParams != null) {
                if (position == 0) {
                    bgImageLayoutParams.width = 228.dp2px()
                    bgImageLayoutParams.height = 76.dp2px()
                } else {
                    bgImageLayoutParams.width = 133.dp2px()
                    bgImageLayoutParams.height = 76.dp2px()
                }
            }
            val iconImageLayoutParams = binding.toolImage.layoutParams
            if (iconImageLayoutParams != null) {
                if (position == 0) {
                    iconImageLayoutParams.width = 114.dp2px()
                    iconImageLayoutParams.height = 76.dp2px()
                } else {
                    iconImageLayoutParams.width = 96.dp2px()
                    iconImageLayoutParams.height = 64.dp2px()
                }
            }
            when {
                // Three styles cycle by position: position 0 has its own style, odd positions
                // share a second style, and even positions after 0 share a third. The label
                // background below follows the same split. Each colour call passes a light-skin
                // value and then a dark-skin value.
                position == 0 -> {
                    binding.root.setSkinBackgroundColor(0xFFE7E9F7, 0x33A1ABFF)
                    binding.bgImage.setSkinSrc(
                        R.drawable.jd_home_main_tool_bg1,
                        R.drawable.jd_home_main_tool_bg1_dark
                    )
                }

                position % 2 == 1 -> {
                    binding.root.setSkinBackgroundColor(0xFFFF5ECED, 0x33F5B9BE)
                    binding.bgImage.setSkinSrc(
                        R.drawable.jd_home_main_tool_bg2,
                        R.drawable.jd_home_main_tool_bg2_dark
                    )
                }

                else -> {
                    binding.root.setSkinBackgroundColor(0xFFEAEEF7, 0x3386A6EE)
                    binding.bgImage.setSkinSrc(
                        R.drawable.jd_home_main_tool_bg3,
                        R.drawable.jd_home_main_tool_bg3_dark
                    )
                }
            }
            binding.tvToolTitle.text = data.title
            // The position is written into the model before setDesc because setDesc reads it to
            // decide whether to cap desc3 at three entries. The skin callback later reuses this
            // same object.
            data.position = position
            setDesc(binding.tvToolDesc, data)
            // 情绪
            if (data.type == "moods") {
                // The mood icon appears only for the "moods" type with a non-null moodType. The
                // values 7, 5, 4 and 3 map to drawables 5, 4, 3 and 2, and any other value maps to
                // drawable 1. Every path sets visibility so that a recycled view never keeps a
                // stale icon.
                if (data.moodType == null) {
                    binding.ivEmo.isVisible = false
                } else {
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

                        else -> {
                            binding.ivEmo.setSkinSrc(
                                R.drawable.consult_room_tools_diary_emo_1_black,
                                R.drawable.consult_room_tools_diary_emo_1_white
                            )
                        }
                    }
                }
            } else {
                binding.ivEmo.isVisible = false
            }

            // Unknown types clear the image with resource 0, so a recycled card does not show the
            // previous tool's icon.
            when(data.type) {
                "moods" -> {
                    binding.toolImage.setSkinSrc(
                        R.drawable.jd_home_tools_mood,
                        R.drawable.jd_home_tools_mood_dark
                    )
                }

                "journey" -> {
                    binding.toolImage.setSkinSrc(
                        R.drawable.jd_home_tools_journey,
                        R.drawable.jd_home_tools_journey_dark
                    )
                }

                "meditation" -> {
                    binding.toolImage.setSkinSrc(
                        R.drawable.jd_home_tools_mingxiang,
                        R.drawable.jd_home_tools_mingxiang_dark
                    )
                }

                "course" -> {
                    binding.toolImage.setSkinSrc(
                        R.drawable.jd_home_tools_course,
                        R.drawable.jd_home_tools_course_dark
                    )
                }

                "auction" -> {
                    binding.toolImage.setSkinSrc(
                        R.drawable.jd_home_tools_auction,
                        R.drawable.jd_home_tools_auction_dark
                    )
                }

                "professionalTest" -> {
                    binding.toolImage.setSkinSrc(
                        R.drawable.jd_home_tools_test,
                        R.drawable.jd_home_tools_test_dark
                    )
                }

                "lifeLine" -> {
                    binding.toolImage.setSkinSrc(
                        R.drawable.jd_home_tools_lifeline,
                        R.drawable.jd_home_tools_lifeline_dark
                    )
                }

                else -> {
                    binding.toolImage.setImageResource(0)
                }
            }

            // The label is hidden when headTitle is null or empty. Otherwise its background
            // follows the position colour, with the long variant used for titles of more than two
            // characters. For example, a three-character title gets the long variant and a
            // two-character title gets the short one.
            val headTitle = data.headTitle
            binding.label.text = headTitle
            if (headTitle.isNullOrEmpty()) {
                binding.label.isVisible = false
            } else {
                binding.label.isVisible = true
                if (position == 0) {
                    if (headTitle.length > 2) {
                        binding.label.setSkinBackgroundRes(R.drawable.jd_home_tool_label_purple_long,
                            R.drawable.jd_home_tool_label_purple_long_dark)
                    } else {
                        binding.label.setSkinBackgroundRes(
                            R.drawable.jd_home_tool_label_purple_short,
                            R.drawable.jd_home_tool_label_purple_short_dark
                        )
                    }
                } else if (position % 2 == 1) {
                    if (headTitle.length > 2) {
                        binding.label.setSkinBackgroundRes(R.drawable.jd_home_tool_label_red_long,
                            R.drawable.jd_home_tool_label_red_long_dark)
                    } else {
                        binding.label.setSkinBackgroundRes(
                            R.drawable.jd_home_tool_label_red_short,
                            R.drawable.jd_home_tool_label_red_short_dark
                        )
                    }
                } else {
                    if (headTitle.length > 2) {
                        binding.label.setSkinBackgroundRes(R.drawable.jd_home_tool_label_blue_long,
                            R.drawable.jd_home_tool_label_blue_long_dark)
                    } else {
                        binding.label.setSkinBackgroundRes(
                            R.drawable.jd_home_tool_label_blue_short,
                            R.drawable.jd_home_tool_label_blue_short_dark
                        )
                    }
                }
            }
        }
    }
}
