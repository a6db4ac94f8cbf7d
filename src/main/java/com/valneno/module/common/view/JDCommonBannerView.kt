/*
 * A banner carousel of image items, built on the base Banner. The constructor reads XML attributes
 * to set the page margin, corner radius, loop time and the rectangle indicator's margins, sizes
 * and colors. The nested adapter binds each item: it loads the main image, shows a tag image only
 * when one exists, and on click lets a registered listener consume the tap or else navigates to
 * the item's link. Corner rounding is stored in the adapter and applied to each item, so changing
 * it rebinds every page. The ratio helpers change the dimension ratio only when the view sits in a
 * ConstraintLayout.
 */
package com.valneno.module.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.common.R
import com.valneno.module.common.databinding.JdCommonViewBannerImageBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils

class JDCommonBannerView : Banner<JDCommonBannerView.ImageEntity, JDCommonBannerView.ImageAdapter> {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.JDCommonBannerView)
        // The page margin defaults to 10dp, and this attribute array is recycled before the base
        // Banner styleable is read.
        setPageMargin(ta.getDimensionPixelSize(R.styleable.JDCommonBannerView_banner_page_margin, 10.dp2px()))
        ta.recycle()
        val indicator = RectangleIndicator(context)
        setIndicator(indicator)
        // With no primary constructor, Kotlin runs property initializers before this body, so
        // bannerAdapter already exists here.
        setAdapter(bannerAdapter)
        // The margins, spacing, sizes and colors below are written into this config object after
        // the indicator has been attached.
        val indicatorConfig = indicator.indicatorConfig
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Banner)
        val bannerRadius = typedArray.getDimensionPixelSize(R.styleable.Banner_banner_radius, 8.dp2px()).toFloat()
        // The base banner's own rounding is cleared; corners are drawn by the item views instead
        super.setBannerRound(0f)
        setBannerRound(bannerRadius)
        setLoopTime(typedArray.getInt(R.styleable.Banner_banner_loop_time, 5000).toLong())
        // A shared margin (default 5dp) is the fallback for each side that has no attribute of its
        // own; setting only marginBottom to 8dp gives 5, 5, 5 and 8dp.
        val indicatorMargin = typedArray.getDimensionPixelSize(R.styleable.Banner_banner_indicator_margin, 5.dp2px())
        indicatorConfig.margins.leftMargin = typedArray.getDimensionPixelSize(
            R.styleable.Banner_banner_indicator_marginLeft,
            indicatorMargin
        )
        indicatorConfig.margins.topMargin = typedArray.getDimensionPixelSize(
            R.styleable.Banner_banner_indicator_marginTop,
            indicatorMargin
        )
        indicatorConfig.margins.rightMargin = typedArray.getDimensionPixelSize(
            R.styleable.Banner_banner_indicator_marginRight,
            indicatorMargin
        )
        indicatorConfig.margins.bottomMargin = typedArray.getDimensionPixelSize(
            R.styleable.Banner_banner_indicator_marginBottom,
            indicatorMargin
        )
        indicatorConfig.indicatorSpace = typedArray.getDimensionPixelSize(
            R.styleable.Banner_banner_indicator_space,
            4.dp2px()
        )
        indicatorConfig.normalWidth = typedArray.getDimensionPixelSize(
            R.styleable.Banner_banner_indicator_normal_width,
            12.dp2px()
        )
        indicatorConfig.selectedWidth = typedArray.getDimensionPixelSize(
            R.styleable.Banner_banner_indicator_selected_width,
            12.dp2px()
        )
        indicatorConfig.height = typedArray.getDimensionPixelSize(
            R.styleable.Banner_banner_indicator_height,
            2.dp2px()
        )
        // The radius defaults to the bar height, so the default 2dp bar gets 2dp rounded ends.
        indicatorConfig.radius = typedArray.getDimensionPixelSize(
            R.styleable.Banner_banner_indicator_radius,
            indicatorConfig.height
        )
        indicatorConfig.normalColor =
            typedArray.getColor(R.styleable.Banner_banner_indicator_normal_color, 0x80FFFFFF.toInt())
        indicatorConfig.selectedColor =
            typedArray.getColor(R.styleable.Banner_banner_indicator_selected_color, -0x1)
        typedArray.recycle()
    }

    /**
     * One adapter instance backs the pages, the click listener, the display listener and both
     * rounding setters.
     */
    private val bannerAdapter = ImageAdapter()

    /**
     * The current transformer is kept so that a later call can remove it instead of stacking a
     * second margin.
     */
    private var marginPageTransformer: MarginPageTransformer? = null

    /**
     * Any earlier margin transformer is removed first, and a margin of zero or less adds none;
     * setPageMargin(20) followed by setPageMargin(0) leaves no page spacing.
     */
    fun setPageMargin(@Px margin: Int) {
        if (marginPageTransformer != null) {
            removeTransformer(marginPageTransformer!!)
            marginPageTransformer = null
        }
        if (margin > 0) {
            val transformer = MarginPageTransformer(margin)
            addPageTransformer(transformer)
            marginPageTransformer = transformer
        }
    }

    /**
     * Wraps lambdas in a listener object; onPageSelected is required and comes last so it can be
     * passed as a trailing lambda, while the other two default to no-ops.
     */
    fun addOnPageChangeListener(
        onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit = { _, _, _ -> },
        onPageScrollStateChanged: (state: Int) -> Unit = {},
        onPageSelected: (position: Int) -> Unit
    ) {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onPageScrolled.invoke(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                onPageSelected.invoke(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                onPageScrollStateChanged.invoke(state)
            }
        })
    }

    /**
     * If the listener returns true, the click is consumed and navigation is skipped; if it returns
     * false, the item's link is opened.
     */
    fun setOnBannerClickListener(listener: (view: View, item: ImageEntity, position: Int) -> Boolean) {
        bannerAdapter.onBannerClickListener = listener
    }

    /**
     * Finds the page view through the pager's first child, its RecyclerView, in a posted task. The
     * pager position is mapped to a real data index with the loop setting and realCount. No
     * callback fires if either the view or the data is missing, and each call registers one more
     * callback.
     */
    fun setOnDisplayListener(listener: (view: View, index: Int, item: ImageEntity) -> Unit) {
        val recyclerView = viewPager2.getChildAt(0) as RecyclerView
        val manager = recyclerView.layoutManager
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewPager2.post {
                    manager?.findViewByPosition(position)?.let { view ->
                        val realPosition = BannerUtils.getRealPosition(isInfiniteLoop, position, realCount)
                        bannerAdapter.getData(realPosition)?.let { item ->
                            listener(view, realPosition, item)
                        }
                    }
                }
            }
        })
    }

    /**
     * Leaves the base view unrounded and stores the radius in the adapter, whose setter rebinds
     * every item with the new corners.
     */
    override fun setBannerRound(radius: Float): JDCommonBannerView {
        bannerAdapter.radius = radius
        return this!!
    }

    /**
     * Handled the same way as setBannerRound, so both rounding entry points round the items.
     */
    override fun setBannerRound2(radius: Float): JDCommonBannerView {
        bannerAdapter.radius = radius
        return this!!
    }

    /**
     * A null or empty ratio is ignored, and other layout params are left unchanged but still
     * reassigned; inside a ConstraintLayout, "16:9" becomes the dimension ratio.
     */
    fun setRatio(ratio: String?) {
        if (ratio.isNullOrEmpty()) return
        val params = layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            params.dimensionRatio = ratio
        }
        layoutParams = params
    }

    /**
     * Prefixes "H," so the ratio is applied to the height, e.g. "2:1" becomes "H,2:1".
     */
    fun setHRatio(ratio: String?) {
        if (ratio.isNullOrEmpty()) return
        setRatio("H,${ratio}")
    }

    /**
     * The contract that banner items implement; any of the three URLs may be null.
     */
    interface ImageEntity {

        fun bannerImageUrl(): String?

        fun bannerLinkUrl(): String?

        fun bannerTagUrl(): String?
    }

    class ImageAdapter : BannerAdapter<ImageEntity, BannerImageHolder>(null) {

        var onBannerClickListener: ((view: View, item: ImageEntity, position: Int) -> Boolean)? = null

        /**
         * Assigning the radius triggers a full rebind, so pages already shown also pick up the new
         * corners.
         */
        var radius: Float = 0f
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
            val binding = JdCommonViewBannerImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BannerImageHolder(binding)
        }

        /**
         * Null items are skipped; the position passed to the click listener is the one given to
         * this bind.
         */
        override fun onBindView(holder: BannerImageHolder, data: ImageEntity?, position: Int, size: Int) {
            if (data == null) return
            val image: String? = data.bannerImageUrl()
            val tag: String? = data.bannerTagUrl()
            holder.binding.root.setRadius(radius)
            holder.binding.imageView.loadImage(image)
            // Visibility is set on every bind, so a reused holder never keeps a tag from an
            // earlier item.
            holder.binding.tagView.isVisible = !tag.isNullOrBlank()
            if (!tag.isNullOrBlank()) {
                holder.binding.tagView.loadImage(tag)
            }
            // The click handler is replaced on each bind, so it always captures this bind's item
            // and position.
            holder.binding.root.onClick {
                val handle = onBannerClickListener?.invoke(it, data, position)
                if (handle == true) return@onClick
                it.navigation(data.bannerLinkUrl())
            }
        }
    }

    class BannerImageHolder(
        val binding: JdCommonViewBannerImageBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
