/*
 * Wraps the carousel base class with a fixed image adapter that shares the banner's own mutable
 * list, so callers replace content through setNewData rather than by supplying a new adapter. The
 * adapter is built lazily and attached in init, together with a flat rectangular indicator and a
 * page margin. Click and display callbacks are registered on the adapter, and both
 * JDHomeBannerEntity and BannerModel items are converted to JDHomeBannerEntity before they reach
 * the caller's lambdas. Most setters return the banner itself so calls can be chained.
 */
package com.valneno.smileback.main.main.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.MarginPageTransformer
import com.valneno.smileback.common.model.BannerModel
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener

/**
 *# 广告 Banner
 */
class JDBanner constructor(context: Context, attributeSet: AttributeSet? = null) :
    Banner<Any, JDBannerImageAdapter<Any>>(context, attributeSet) {

    /**
     * The adapter holds this list by reference. setNewData and clearAllBanner change it in place
     * and then notify the adapter. It must be declared before init, because init creates the lazy
     * adapter, which reads it.
     */
    private val mData: MutableList<Any> = ArrayList()

    /**
     * Reads the base class's private mBannerRadius by reflection so item corners match the
     * banner's configured radius. If the field is missing or not accessible, the exception is
     * printed and the radius stays 0. The float is truncated when passed on, so 7.9 becomes 7.
     */
    private val bannerAdapter: JDBannerImageAdapter<Any> by lazy {
        var bannerRadius = 0f
        try {
            val mBannerRadius = Banner::class.java.getDeclaredField("mBannerRadius")
            mBannerRadius.isAccessible = true
            bannerRadius = mBannerRadius.getFloat(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        JDBannerImageAdapter<Any>(data = mData, radius = bannerRadius.toInt())
    }

    init {
        adapter = bannerAdapter
        val indicator = RectangleIndicator(context)
        setIndicator(indicator)
        // Bars are 2dp tall and 20dp wide whether selected or not, so only colour marks the
        // current page: 40% alpha white for other pages and opaque white for the current one.
        indicator.indicatorConfig.apply {
            radius = 0
            height = QMUIDisplayHelper.dp2px(context, 2)
            selectedWidth = QMUIDisplayHelper.dp2px(context, 20)
            normalWidth = QMUIDisplayHelper.dp2px(context, 20)
            normalColor = Color.parseColor("#66FFFFFF")
            selectedColor = Color.WHITE
        }
        setPageMargin(QMUIDisplayHelper.dp2px(context, 8))
    }

    /**
     * 设置数据
     */
    fun setNewData(data: List<Any>?): JDBanner {
        mData.clear()
        // Null or empty input leaves the list empty, but the adapter is still notified and the
        // pager still repositions.
        if (!data.isNullOrEmpty()) {
            mData.addAll(data)
        }
        bannerAdapter.notifyDataSetChanged()
        // Jumps without animation to adapter position 1 after the data change, then refreshes the
        // indicator for the new page count.
        viewPager2.setCurrentItem(1, false)
        setIndicatorPageChange()
        return this
    }

    /**
     * 清空数据
     */
    fun clearAllBanner(): JDBanner {
        mData.clear()
        bannerAdapter.notifyDataSetChanged()
        stop()
        return this
    }

    /**
     * 设置 BannerView 点击事件
     */
    fun setOnBannerClickListener(listener: (JDHomeBannerEntity, Int) -> Unit): JDBanner {
        // Items of any other type produce no callback. A BannerModel is converted with its link
        // used as both linkUrl and title.
        bannerAdapter.setOnBannerListener { data, position ->
            when (data) {
                is JDHomeBannerEntity -> {
                    listener.invoke(data, position)
                }
                is BannerModel -> {
                    listener.invoke(
                        JDHomeBannerEntity(
                            linkUrl = data.link,
                            img = data.image,
                            title = data.link
                        ), position
                    )
                }
            }
        }
        return this
    }

    /**
     * 设置 BannerView 曝光监听
     */
    fun setOnDisplayListener(
        listener: (View, Int, JDHomeBannerEntity) -> Unit,
        onPageSelectedChange: (() -> Unit)? = null
    ) {
        // Each call adds one more page listener, so repeated calls stack onPageSelected callbacks,
        // while the display listener below is replaced each time.
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                onPageSelectedChange?.invoke()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // Invoked from the adapter's onBindView, so it reports pages as they are bound, not as
        // they are selected.
        bannerAdapter.onDisplayListener = { view, position, data ->
            when (data) {
                is JDHomeBannerEntity -> {
                    listener.invoke(view, position, data)
                }
                is BannerModel -> {
                    listener.invoke(
                        view,
                        position,
                        JDHomeBannerEntity(
                            img = data.image,
                            title = data.link,
                            linkUrl = data.link
                        )
                    )
                }
            }
        }
    }

    /**
     * 设置 Banner Page 间距
     */
    fun setPageMargin(margin: Int): JDBanner {
        // ViewPager2 keeps a single page transformer, so this replaces any transformer set
        // earlier.
        val marginPagesTransform = MarginPageTransformer(margin)
        viewPager2.setPageTransformer(marginPagesTransform)
        return this
    }

    /**
     * 设置占位图
     */
    fun setPlaceHolder(holder: Int?): JDBanner {
        bannerAdapter.bannerPlaceHolder = holder
        return this
    }

    /**
     * 设置宽高比
     */
    fun setRatio(ratio: String?) {
        // A null or empty ratio leaves the layout params untouched.
        if (ratio.isNullOrEmpty()) {
            return
        }
        // Takes effect only when the params are ConstraintLayout params; otherwise, or if params
        // are null, nothing changes. The "H," prefix computes height from width, so "16:9" at a
        // 360dp width gives about 202dp of height.
        this.layoutParams.let {
            (it as? ConstraintLayout.LayoutParams)?.dimensionRatio = "H,$ratio"
        }
    }

}
