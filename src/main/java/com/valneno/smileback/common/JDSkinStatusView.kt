/*
 * Switches a frame layout between loading, empty and failure placeholder views, driven by the
 * status callbacks. Each callback updates the private status code, and then showStatusLayout
 * removes all children and inflates the layout that matches that code, or hides the view when no
 * layout applies. Layout ids, the optional texts and the image are read once from XML attributes
 * in init. The layout setters re-render at once using the current status. After hideLoading marks
 * success, the show methods are ignored unless force loading was configured.
 */
package com.valneno.smileback.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valneno.module.common.R
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.skin.view.QSSkinFrameLayout

/**
 * @description: 皮肤状态控制
 */
class JDSkinStatusView(
    context: Context,
    attrs: AttributeSet? = null
) : QSSkinFrameLayout(context, attrs), UiStatusStateCallback.StatusViewCallback {

    private val statusLoading = 0

    private val statusEmpty = 1

    private val statusFail = 2

    private val statusSuccess = 3

    /**
     * Starts at -1, which matches no layout, so the view stays gone until the first callback.
     */
    private var status = -1

    private var loadingLayoutId: Int? = null

    private var failLayoutId: Int? = null

    private var noDataLayoutId: Int? = null

    /**
     * When true, loading, empty and fail may replace a successful state; otherwise the show
     * methods do nothing once success is reached.
     */
    private var forceLoading: Boolean = false

    private var loadText: String? = null

    private var noDataText: String? = null

    private var noDataImage: Int? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.JDSKinStatusView, 0, 0)
        loadingLayoutId = typedArray.getResourceId(
            R.styleable.JDSKinStatusView_status_loading_layout,
            R.layout.common_view_status_loading
        )
        failLayoutId = typedArray.getResourceId(
            R.styleable.JDSKinStatusView_status_fail_layout,
            R.layout.common_view_status_fail
        )
        noDataLayoutId = typedArray.getResourceId(
            R.styleable.JDSKinStatusView_status_empty_layout,
            R.layout.common_view_status_no_data
        )
        forceLoading =
            typedArray.getBoolean(R.styleable.JDSKinStatusView_status_force_loading, false)
        loadText = typedArray.getString(R.styleable.JDSKinStatusView_status_load_text)
        noDataText = typedArray.getString(R.styleable.JDSKinStatusView_status_empty_text)
        // A resource id of 0 means the attribute was absent; it maps to null, so the layout's own
        // image is kept.
        noDataImage =
            typedArray.getResourceId(R.styleable.JDSKinStatusView_status_empty_image, 0)
                .takeIf { it != 0 }
        // The typed array is recycled only after every attribute has been read from it.
        typedArray.recycle()
        // 在编辑模式下，不展示布局
        if (isInEditMode) {
            visibility = View.GONE
        } else {
            showStatusLayout()
        }
    }

    private fun showStatusLayout() {
        // Clearing first keeps a single status layout inflated; every call re-inflates, even when
        // the status is unchanged.
        this.removeAllViews()
        var layoutId: Int? = null
        if (status == statusLoading) {
            layoutId = loadingLayoutId
        } else if (status == statusEmpty) {
            layoutId = noDataLayoutId
        } else if (status == statusFail) {
            layoutId = failLayoutId
        }
        if (layoutId != null) {
            visibility = View.VISIBLE
            // The skin day and night colors are applied only when no background was given, so a
            // background set in XML takes precedence.
            if (background == null) {
                val background = 0x00000000FFFFFFFF
                val nightBackground = 0x00000000FF171D33
                setSkinBackgroundColor(background, nightBackground)
            }
            LayoutInflater.from(context).inflate(layoutId, this, true)
            // The text and image overrides apply only to the default layouts, matched by resource
            // id; a custom layout passed to a setter is inflated as is.
            if (layoutId == R.layout.common_view_status_loading) {
                // loading
                loadText?.let {
                    val loadTextView =
                        findViewById<TextView>(R.id.loading_text_view)
                    loadTextView.text = loadText
                }
            } else if (layoutId == R.layout.common_view_status_no_data) { // no data
                noDataImage?.let {
                    val imageView = findViewById<ImageView>(R.id.no_data_image_view)
                    imageView.setImageResource(noDataImage!!)
                }
                noDataText?.let {
                    val textView = findViewById<TextView>(R.id.no_data_text_view)
                    textView.text = noDataText
                }
            }
        } else {
            // Success and the initial -1 have no layout, so the whole view is hidden.
            visibility = View.GONE
        }
    }

    fun setLoadingLayout(layoutId: Int) {
        loadingLayoutId = layoutId
        showStatusLayout()
    }

    fun setNoDataLayout(layoutId: Int) {
        noDataLayoutId = layoutId
        showStatusLayout()
    }

    fun setFailLayoutId(layoutId: Int) {
        failLayoutId = layoutId
        showStatusLayout()
    }

    fun isLoading(): Boolean {
        return status == statusLoading
    }

    fun isFail(): Boolean {
        return status == statusFail
    }

    fun isNoData(): Boolean {
        return status == statusEmpty
    }

    fun isSuccess(): Boolean {
        return status == statusSuccess
    }

    override fun showLoading() {
        // Repeating the current state returns early and skips a needless re-inflate.
        if (isLoading()) {
            return
        }
        if (forceLoading || !isSuccess()) {
            status = statusLoading
            showStatusLayout()
        }
    }

    override fun hideLoading() {
        // Always accepted, even from loading or fail, and leads to the view being hidden.
        status = statusSuccess
        showStatusLayout()
    }

    override fun showNoData() {
        if (isNoData()) {
            return
        }
        if (forceLoading || !isSuccess()) {
            status = statusEmpty
            showStatusLayout()
        }
    }

    override fun showFail() {
        if (isFail()) {
            return
        }
        if (forceLoading || !isSuccess()) {
            status = statusFail
            showStatusLayout()
        }
    }
}
