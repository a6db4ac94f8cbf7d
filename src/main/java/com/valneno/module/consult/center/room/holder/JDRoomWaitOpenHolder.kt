/*
 * Shows a page banner of rooms waiting to be opened, with an open-room button below it. The
 * constructor configures the banner once: margins between pages, a rectangle indicator, a 5-second
 * loop and skin-driven indicator colors. It also wires the button. covert stores the entity for
 * that button, sizes the banner by page count, installs a fresh PageAdapter and reapplies
 * indicator colors for the current skin. PageAdapter styles each page by its type string and fills
 * its description list with either NumberedDescAdapter or PointDescAdapter.
 */
package com.valneno.module.consult.center.room.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultRoomWaitOpenBinding
import com.valneno.smileback.databinding.ViewConsultRoomWaitOpenItemBinding
import com.valneno.smileback.databinding.ViewConsultRoomWaitOpenItemDesc1Binding
import com.valneno.smileback.databinding.ViewConsultRoomWaitOpenItemDesc2Binding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.liveSkinChanged
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RectangleIndicator

class JDRoomWaitOpenHolder(parent: ViewGroup, val mAdapter: JDConsultRoomAdapter
) : JDConsultRoomBaseHolder<ViewConsultRoomWaitOpenBinding>(ViewConsultRoomWaitOpenBinding::inflate, parent) {
    /**
     * This is read when the button is clicked, because that listener is set only once in init. It
     * is null until the first covert, and after a rebind it refers to the latest entity.
     */
    private var entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty? = null

    init {
        binding.vpOpenInfo.viewPager2.setPageTransformer(MarginPageTransformer(20.dp2px))
        binding.vpOpenInfo.setIndicator(RectangleIndicator(parent.context))
        binding.vpOpenInfo.setLoopTime(5 * 1000L)
        // This re-colors the indicator whenever the skin changes while the holder exists. covert
        // additionally applies colors from QSSkinManager's state on every bind.
        binding.vpOpenInfo.liveSkinChanged { this.setIndicatorColor(it) }
        binding.btnOpenRoom.onClick {
            mAdapter.listener.onClickOpenRoom(it, entity)
        }
    }

    /**
     * The dark and light skins each get their own normal/selected color pair for the indicator.
     */
    private fun setIndicatorColor(dark: Boolean) {
        if (dark) {
            binding.vpOpenInfo.setIndicatorNormalColor(Color.parseColor("#0FFFFFFF"))
            binding.vpOpenInfo.setIndicatorSelectedColor(Color.parseColor("#4DFFFFFF"))
        } else {
            binding.vpOpenInfo.setIndicatorNormalColor(Color.parseColor("#0A000000"))
            binding.vpOpenInfo.setIndicatorSelectedColor(Color.parseColor("#1A000000"))
        }
    }

    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {
        this.entity = entity

        // More than one page uses the taller height: 2 rooms give 193dp, while 1, 0 or a null list
        // give 174dp.
        val itemCount = entity?.openRooms?.size ?: 0
        if (itemCount > 1) {
            binding.vpOpenInfo.layoutParams.height = 193.dp2px
        } else {
            binding.vpOpenInfo.layoutParams.height = 174.dp2px
        }
        binding.vpOpenInfo.adapter = PageAdapter(entity?.openRooms)
        setIndicatorColor(QSSkinManager.isAppDarkSkin())
    }

    class ViewHolder(val binding: ViewConsultRoomWaitOpenItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Each page is bound from an OpenRoomVo. Its type decides the title, the line color, the
     * corner image, the description adapter and whether the bottom layout is shown.
     */
    class PageAdapter(data: List<JDConsultRoomDataV5.OpenRoomVo>?) : BannerAdapter<JDConsultRoomDataV5.OpenRoomVo, ViewHolder>(data) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
            val binding = ViewConsultRoomWaitOpenItemBinding.inflate(LayoutInflater.from(parent?.context))
            // The binding is inflated without a parent, so it gets no layout params. ViewPager2
            // requires each page to be match_parent in both directions.
            binding.root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT,
            )
            return ViewHolder(binding)
        }

        override fun onBindView(holder: ViewHolder?, data: JDConsultRoomDataV5.OpenRoomVo?, position: Int, size: Int) {
            // A null holder or null data skips binding, and the page keeps whatever it showed
            // before.
            holder ?: return
            data ?: return
            val binding = holder.binding
            // This title comes from tittle. Only "intake" keeps it, because "forest" and "consult"
            // overwrite it with fixed text.
            binding.title.text = data.tittle
            // A type other than these three sets only the title, leaving the line, image, list and
            // bottom layout as they were from the recycled page.
            when (data.type) {
                "intake" -> {
                    binding.vLine.setSkinBackgroundColor(0xb383a0cb, 0xb383a0cb)
                    binding.ivBR.setSkinSrc(R.drawable.consult_room_wait_access_img_light, R.drawable.consult_room_wait_access_img_dark)
                    binding.rvDescList.adapter = NumberedDescAdapter(data.content)
                    // The bottom layout is shown only for "consult" pages.
                    binding.layoutBottomOtherDesc.isVisible = false
                }

                "forest" -> {
                    binding.title.text = "简单森林"
                    binding.vLine.setSkinBackgroundColor(0xb3768779, 0xb3768779)
                    binding.ivBR.setSkinSrc(R.drawable.consult_room_wait_forst_img_light, R.drawable.consult_room_wait_forst_img_dark)
                    binding.rvDescList.adapter = PointDescAdapter(data.content, true)
                    binding.layoutBottomOtherDesc.isVisible = false
                }

                "consult" -> {
                    binding.title.text = "心理咨询"
                    binding.vLine.setSkinBackgroundColor(0xb383a0cb, 0xb383a0cb)
                    binding.ivBR.setSkinSrc(R.drawable.consult_room_wait_consult_img_light, R.drawable.consult_room_wait_consult_img_dark)
                    binding.rvDescList.adapter = PointDescAdapter(data.content, false)
                    binding.layoutBottomOtherDesc.isVisible = true
                }
            }
        }
    }

    /**
     * Renders the steps as a numbered list: position 0 shows "1", position 1 shows "2", and so on.
     */
    class NumberedDescAdapter(data: List<String>?) : BaseSingleTypeAdapter<String, ViewConsultRoomWaitOpenItemDesc1Binding>(data) {
        override fun onBindViewHolder(holder: BindingViewHolder, binding: ViewConsultRoomWaitOpenItemDesc1Binding, data: String, position: Int) {
            binding.tvDescNo.text = (position + 1).toString()
            binding.tvDescContent.text = data
            // isInvisible keeps the dash line's space while hiding it, so only the first row lacks
            // the line and the rows stay aligned.
            binding.ivDashLine.isInvisible = position == 0
        }

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: ViewConsultRoomWaitOpenItemDesc1Binding) {
        }
    }

    /**
     * Renders the descriptions as bullet rows. forest is true only for "forest" pages and selects
     * that page's bullet color; "consult" pages get the other color.
     */
    class PointDescAdapter(data: List<String>?, val forest: Boolean) : BaseSingleTypeAdapter<String, ViewConsultRoomWaitOpenItemDesc2Binding>(data) {
        override fun onBindViewHolder(holder: BindingViewHolder, binding: ViewConsultRoomWaitOpenItemDesc2Binding, data: String, position: Int) {
            binding.tvDescContent.text = data
            if (forest) {
                binding.ivPoint.setSkinBackgroundColor(0x80768779, 0x80768779)
            } else {
                binding.ivPoint.setSkinBackgroundColor(0x9983a0cb, 0x9983a0cb)
            }
        }

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: ViewConsultRoomWaitOpenItemDesc2Binding) {
        }
    }
}
