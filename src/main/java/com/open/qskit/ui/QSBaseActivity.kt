/*
 * Builds the activity's content view either as a top bar over a content container or as a bare
 * inset layout, and subclasses then fill and adjust it. onCreate picks a skin manager, reports the
 * first skin, builds the view, calls onViewCreated and only then registers the skin listener that
 * onDestroy removes. The top bar properties apply themselves to topBar and container inside their
 * setters, so before onCreateView assigns those views a setter only stores its value. Lifecycle
 * flags, a lazily created result helper and data store, and one loading dialog reference make up
 * the remaining shared state.
 */
package com.open.qskit.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.blankj.utilcode.util.SizeUtils
import com.open.qskit.QSApp
import com.open.qskit.QSAppUtil
import com.open.qskit.R
import com.open.qskit.extension.BindingHolder
import com.open.qskit.extension.QSNavShadow
import com.open.qskit.extension.dismiss
import com.open.qskit.net.QSBaseVM
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

open class QSBaseActivity : QMUIActivity(), BindingHolder, QSDataStoreProvider {
    companion object {
        const val KEY_ANIM = "qs_key_anim"
    }

    var topBar: QMUITopBarLayout? = null
    var container: ViewGroup? = null
    // Callers use both the property and the accessor form of leftBackView, navHidden and
    // navShadow, so the accessors get other JVM names.
    @get:JvmName("leftBackViewValue")
    var leftBackView: QMUIAlphaImageButton? = null

    fun getLeftBackView() = leftBackView

    /**
     * Clears the left side, then adds each view with its own RelativeLayout params (mutated in
     * place so the height becomes MATCH_PARENT) or with new WRAP_CONTENT by MATCH_PARENT params,
     * plus a 5dp left margin; assigning null just leaves the side empty.
     */
    var leftItems: Array<View>? = null
        set(items) {
            topBar?.removeAllLeftViews()
            items?.forEach {
                // The let yields the adjusted params, or null when the view has none or has
                // another params type. For example, a view carrying LinearLayout params gets fresh
                // RelativeLayout params and loses its old ones.
                val layoutParam: RelativeLayout.LayoutParams = if (
                    it.layoutParams?.let { layoutParams ->
                        if (layoutParams is RelativeLayout.LayoutParams) {
                            layoutParams.apply {
                                height = RelativeLayout.LayoutParams.MATCH_PARENT
                            }
                        } else {
                            null
                        }
                    } == null
                ) {
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                } else {
                    it.layoutParams as RelativeLayout.LayoutParams
                }.apply {
                    this.leftMargin = SizeUtils.dp2px(5F)
                }
                topBar?.addLeftView(it, it.id, layoutParam)
            } ?: topBar?.removeAllLeftViews()
            field = items
        }
    /**
     * Same placement rules as leftItems, but with a 5dp right margin on each view.
     */
    var rightItems: Array<View>? = null
        set(items) {
            topBar?.removeAllRightViews()
            items?.forEach {
                val layoutParam: RelativeLayout.LayoutParams = if (
                    it.layoutParams?.let {
                        if (it is RelativeLayout.LayoutParams) {
                            it.apply {
                                height = RelativeLayout.LayoutParams.MATCH_PARENT
                            }
                        } else {
                            null
                        }
                    } == null
                ) {
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                } else {
                    it.layoutParams as RelativeLayout.LayoutParams
                }.apply {
                    this.rightMargin = SizeUtils.dp2px(5F)
                }
                topBar?.addRightView(it, it.id, layoutParam)
            }
            field = items
        }
    /**
     * Hiding removes the bar and pulls the container to the top with no padding or margin; showing
     * restores status-bar padding and a top margin of the bar height. The container's params must
     * be MarginLayoutParams or the cast throws.
     */
    var navHidden: Boolean = false
        @JvmName("navHiddenValue")
        set(value) {
            topBar?.visibility = if (value) View.GONE else View.VISIBLE
            container?.also {
                val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                if (value) {
                    it.fitsSystemWindows = false
                    it.setPadding(0, 0, 0, 0)
                    lp.topMargin = 0
                } else {
                    it.fitsSystemWindows = true
                    it.setPadding(0, QSAppUtil.getStatusBarHeight(), 0, 0)
                    lp.topMargin = QMUIResHelper.getAttrDimen(this, R.attr.qmui_topbar_height)
                }
                // Reassigning the params makes the changed top margin take effect.
                it.layoutParams = lp
            }
            field = value
        }
    fun setNavHidden(hidden: Boolean) {
        navHidden = hidden
    }

    /**
     * A null shadow resets the bar to colour 0, alpha 0 and elevation 0.
     */
    var navShadow: QSNavShadow? = QSNavShadow()
        @JvmName("navShadowValue")
        set(value) {
            topBar?.also {
                value?.also { shadow ->
                    it.setShadowColor(shadow.color)
                    it.setShadowAlpha(shadow.alpha)
                    it.setShadowElevation(shadow.elevation)
                } ?: run {
                    it.setShadowColor(0)
                    it.setShadowAlpha(0f)
                    it.setShadowElevation(0)
                }
            }
            field = value
        }
    fun setNavShadow(shadow: QSNavShadow?) {
        navShadow = shadow
    }

    /**
     * Read only in onCreateView, so it must be set before super.onCreate runs to drop the back
     * button.
     */
    open var backHidden = false
    /**
     * True between onResume and onPause; loaded turns true at the first resume and is never reset.
     */
    var showing: Boolean = false
        private set

    fun isShowing(): Boolean {
        return showing
    }

    private var loaded: Boolean = false
    fun isLoaded(): Boolean {
        return loaded
    }

    /**
     * Created on first access; onActivityResult forwards to it only if something has already
     * created it.
     */
    private var _activityResultHelper: QSActivityResultHelper? = null
    val activityResultHelper: QSActivityResultHelper
        get() = _activityResultHelper ?: QSActivityResultHelper().also {
            _activityResultHelper = it
        }


    private var _dataStore: QSDataStore? = null
    override val dataStore: QSDataStore
        get() = _dataStore ?: QSDataStore().also {
            _dataStore = it
        }

    /**
     * A null from isEnableFontScale leaves the configuration alone; true applies the app font
     * scale and false forces 1. Example: system scale 1.3 with false gives appScale 1, which
     * differs, so an override with fontScale 1 is applied.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        (isEnableFontScale())?.also { enable ->
            newBase?.also {
                val cg = it.resources.configuration
                var scale = cg.fontScale
                val appScale = if (enable) QSApp.getFontScale() else 1f
                if (appScale != scale) {
                    val config = Configuration(cg)
                    config.fontScale = appScale
                    applyOverrideConfiguration(config)
                }
            }
        }
    }

    /**
     * Throws if called before onCreateView has assigned container.
     */
    override fun getBindingParentView(): ViewGroup {
        return container!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The old skin is passed as -1 on this first report; without a manager the new skin is
        // reported as 1.
        val skinManager = QSSkinManager.getSkinManager(getSkinConfigCls())
        if (skinManager != null) {
            setSkinManager(skinManager)
            onSkinChanged(-1, QSSkinManager.currentSkinIndex())
        } else {
            onSkinChanged(-1, 1)
        }
        val view = onCreateView()
        setContentView(view)
        onViewCreated(view)
        // Registered after the view exists, so skin callbacks from the manager never reach a
        // half-built activity.
        getSkinManager()?.addSkinChangeListener(mOnSkinChangeListener)
    }

    open fun getSkinConfigCls(): Class<out QSBaseSkinConfig>? {
        return if (isEnableSkin()) {
            QSCommonSkinConfig::class.java
        } else {
            null
        }
    }

    /**
     * The dialog is dismissed while the window is still alive, because a dialog left showing on a
     * destroyed activity leaks its window.
     */
    override fun onDestroy() {
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
        super.onDestroy()
        getSkinManager()?.removeSkinChangeListener(mOnSkinChangeListener)
    }

    private fun onCreateView(): View {
        // A non-null onCreateViewId forces the bare layout even when hasTopBar is true.
        var hasTopBar = hasTopBar()
        // a full-screen layout id replaces the top bar layout
        onCreateViewId()?.also {
            hasTopBar = false
        }
        if (hasTopBar) {
            val rootView = LayoutInflater.from(this).inflate(R.layout.qs_container, null)
            topBar = rootView.findViewById(R.id.qs_nav)
            container = rootView.findViewById(R.id.qs_container)
            if (!backHidden) {
                // The back button calls onLeftBackPressed first and then reports the click to the
                // analytics helper.
                leftBackView = topBar!!.addLeftBackImageButton().also {
                    it.setOnClickListener { v ->
                        onLeftBackPressed(v)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                }
            }
            // Assigning the property to itself reruns its setter now that topBar exists, applying
            // the preset shadow.
            this.navShadow = navShadow
            // The sub-layout is inflated into the container below the bar, while onCreateViewId
            // inflates into the bare root.
            onCreateSubViewId()?.also {
                LayoutInflater.from(this).inflate(it, container)
            }
            return rootView
        } else {
            // Without a bar, the inset layout is both root and container and takes the skin
            // background colour.
            val rootView = QMUIWindowInsetLayout(this)
            rootView.skin {
                background(R.attr.qs_skin_color_background)
            }
            container = rootView
            onCreateViewId()?.also {
                LayoutInflater.from(this).inflate(it, container)
            }
            return rootView
        }
    }

    @Deprecated("del", ReplaceWith("binding()"))
    open fun onCreateViewId(): Int? = null

    @Deprecated("del", ReplaceWith("binding()"))
    open fun onCreateSubViewId(): Int? = null

    /**
     * The top bar title is cut with an ellipsis at the end; super still runs so the activity's own
     * title is updated too.
     */
    override fun setTitle(title: CharSequence?) {
        topBar?.also {
            it.setTitle(title?.toString())?.also { tv ->
                tv.setEllipsize(TextUtils.TruncateAt.END)
            }
        }
        super.setTitle(title)
    }

    override fun setTitle(titleId: Int) {
        topBar?.also {
            it.setTitle(titleId)?.also { tv ->
                tv.setEllipsize(TextUtils.TruncateAt.END)
            }
        }
        super.setTitle(titleId)
    }

    open fun hasTopBar(): Boolean {
        return true
    }

    open fun onViewCreated(rootView: View) {}

    open fun isEnableFontScale(): Boolean? {
        return null
    }

    open fun isEnableSkin(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        showing = true
        loaded = true
    }


    override fun onPause() {
        super.onPause()
        showing = false
    }

    open fun onLeftBackPressed(view: View) {
        onBackPressed()
    }

    override fun getDragDirection(
        swipeBackLayout: SwipeBackLayout,
        viewMoveAction: SwipeBackLayout.ViewMoveAction,
        downX: Float,
        downY: Float,
        dx: Float,
        dy: Float,
        slopTouch: Float
    ): Int {
        return 0
    }

    private val mOnSkinChangeListener =
        QMUISkinManager.OnSkinChangeListener { _, oldSkin, newSkin ->
            onSkinChanged(oldSkin, newSkin)
        }

    /**
     * Forwards every skin change to the global hook if one is set; overrides should call super to
     * keep it.
     */
    open fun onSkinChanged(oldSkin: Int, newSkin: Int) {
        QSSkinManager.onActivitySkinChanged?.invoke(this, oldSkin, newSkin)
    }

    override fun doOnBackPressed() {
        dismiss()
    }

    /**
     * The global handler runs before the per-activity helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        QSActivityResultHelper.onGlobalActivityResult(this, requestCode, resultCode, data)
        _activityResultHelper?.onActivityResult(requestCode, resultCode, data)
    }

    private var mLoadingDialog: Dialog? = null

    open fun showLoadingDialog() {
        showLoadingDialog(getString(R.string.qs_loading))
    }

    fun showLoadingDialog(@StringRes messageId: Int) {
        showLoadingDialog(getString(messageId))
    }

    /**
     * Any open dialog is dismissed first, and nothing is shown while the activity is finishing.
     */
    fun showLoadingDialog(message: String) {
        hideLoadingDialog()
        if (isFinishing) {
            return
        }
        // When a dialog is kept, its message is swapped in place; otherwise a new loading tip
        // dialog is built and stored.
        val dialog = mLoadingDialog?.also { existing ->
            existing.window?.decorView?.let { view -> getTextView(view) }?.also {
                it.text = message
            }
        } ?: QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(message).create(false).also {
                mLoadingDialog = it
            }
        dialog.show()
    }

    /**
     * Depth-first search that returns the first TextView in child order, or null if there is none.
     * Example: decor holding a frame with an ImageView and then a TextView returns that TextView.
     */
    private fun getTextView(view: View): TextView? {
        if (view is ViewGroup) {
            val viewGroup = view
            val count = viewGroup.childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val child: View = viewGroup.getChildAt(i)
                    getTextView(child)?.also {
                        return it
                    }
                }
            }
        } else if (view is TextView) {
            return view
        }
        return null
    }

    /**
     * Dropping the reference means the next show builds a fresh dialog.
     */
    open fun hideLoadingDialog() {
        mLoadingDialog?.also {
            it.dismiss()
            mLoadingDialog = null
        }
    }

    fun <T : QSBaseVM> create(): T? {
        return null
    }

}
