/*
 * Base fragment that builds its view either as a top bar over a content container or as a bare
 * inset layout, and gives that container to binding-based subclasses through getBindingParentView.
 * onCreateView chooses the layout and sets topBar and container, which the setters for navHidden,
 * navShadow, leftItems, rightItems and title then use; values set before the view exists are only
 * stored, and only navShadow is applied again afterwards. One loading dialog is created lazily,
 * reused with its text replaced, and dismissed on hide or destroy.
 */
package com.open.qskit.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.blankj.utilcode.util.SizeUtils
import com.open.qskit.QSAppUtil
import com.open.qskit.R
import com.open.qskit.extension.BindingHolder
import com.open.qskit.extension.QSNavShadow
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

open class QSBaseFragment : QMUIFragment(), BindingHolder, QSDataStoreProvider {


    private var mLoadingDialog: Dialog? = null


    open var backHidden: Boolean = false

    /**
     * Hiding removes the bar and clears the container's status-bar padding and top margin. Showing
     * restores padding equal to the status bar height and a top margin equal to
     * qmui_topbar_height, so the content sits below the bar.
     */
    var navHidden: Boolean = false
        set(value) {
            topBar?.visibility = if (value) View.GONE else View.VISIBLE
            container?.let { container ->
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                if (value) {
                    container.fitsSystemWindows = false
                    container.setPadding(0, 0, 0, 0)
                    layoutParams.topMargin = 0
                } else {
                    container.fitsSystemWindows = true
                    container.setPadding(0, QSAppUtil.getStatusBarHeight(), 0, 0)
                    layoutParams.topMargin =
                        QMUIResHelper.getAttrDimen(this.context, R.attr.qmui_topbar_height)
                }
                // Assigning the params back makes the margin change take effect.
                container.layoutParams = layoutParams
            }
            field = value
        }

    var topBar: QMUITopBarLayout? = null

    /**
     * A null shadow is stored but leaves the bar's current shadow settings unchanged.
     */
    open var navShadow: QSNavShadow? = QSNavShadow()
        set(value) {
            value?.let {
                topBar?.let { topBar ->
                    topBar.setShadowColor(value.color)
                    topBar.setShadowAlpha(value.alpha)
                    topBar.setShadowElevation(value.elevation)
                }
            }
            field = value
        }

    open fun hasTopBar(): Boolean {
        return false
    }

    private var _dataStore: QSDataStore? = null

    /**
     * Created on first read and cached, so every later read returns the same store.
     */
    override val dataStore: QSDataStore
        get() {
            return _dataStore ?: QSDataStore().also { _dataStore = it }
        }

    override fun canDragBack(context: Context?, dragDirection: Int, moveEdge: Int): Boolean {
        return false
    }

    var container: ViewGroup? = null
    override fun onCreateView(): View {
        var hasTopBar = hasTopBar()
        // a sub view layout always gets the top bar container
        onCreateSubViewId()?.let { hasTopBar = true }
        // The qs_container layout supplies both the bar (qs_nav) and the content container
        // (qs_container).
        if (hasTopBar) {
            val rootView: View =
                LayoutInflater.from(context).inflate(R.layout.qs_container, null);
            topBar = rootView.findViewById(R.id.qs_nav)
            container = rootView.findViewById(R.id.qs_container)
            topBar?.let { topBar ->
                if (!backHidden) {
                    topBar.addLeftBackImageButton()
                        .setOnClickListener(View.OnClickListener { v: View ->
                            onLeftBackPressed(v)
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        })
                }
            }
            // Self-assignment runs the setter again now that topBar exists, so a shadow set
            // earlier reaches the bar.
            navShadow = navShadow
            // onCreateSubViewId is called a second time here, so an override should return the
            // same id on both calls.
            onCreateSubViewId()?.let {
                LayoutInflater.from(context).inflate(it, container)
            }
            return rootView
        } else {
            // Without a bar, the inset layout is both the root and the container; onCreateViewId
            // is read only on this path.
            val mView = QMUIWindowInsetLayout(context).also {
                container = it
            }
            onCreateViewId()?.let {
                LayoutInflater.from(context).inflate(it, mView)
            }
            return mView
        }
    }

    @Deprecated("del", ReplaceWith("binding()"))
    open fun onCreateViewId(): Int? {
        return null;
    }


    @Deprecated("del", ReplaceWith("binding()"))
    open fun onCreateSubViewId(): Int?{
        return null;
    }

    override fun getBindingParentView(): ViewGroup {
        // container is null until onCreateView has run, so a call before that throws.
        return container!!;
    }

    /**
     * Both this and isLoaded report only whether the fragment is resumed.
     */
    fun isShowing(): Boolean{
        return isResumed
    }

    fun isLoaded():Boolean{
        return isResumed
    }


    var leftItems: Array<View>? = null
        set(leftItems) {
            // Old left views are removed first. Each item keeps its RelativeLayout params with the
            // height forced to match the parent, or else gets new wrap-width, match-height params,
            // plus a 5dp left margin.
            topBar?.removeAllLeftViews()
            leftItems?.let{
                for (item in leftItems) {
                    var layoutParams = item.layoutParams
                    if (layoutParams != null && layoutParams is RelativeLayout.LayoutParams) {
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    layoutParams.leftMargin = SizeUtils.dp2px(5f)
                    // The item's own id is passed as the view id, so items without an id all share
                    // the same value.
                    topBar?.addLeftView(
                        item,
                        item.id /* view id */,
                        layoutParams
                    )
                }
            }  ?: kotlin.run {
                topBar?.removeAllLeftViews()
            }
            field = leftItems
        }

    var rightItems: Array<View>? = null
        set(rightItems) {
            // This mirrors leftItems, with a 5dp right margin instead.
            topBar?.removeAllRightViews()
            rightItems?.let{
                for (item in rightItems) {
                    var layoutParams = item.layoutParams
                    if (layoutParams != null && layoutParams is RelativeLayout.LayoutParams) {
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    layoutParams.rightMargin = SizeUtils.dp2px(5f)
                    topBar?.addRightView(
                        item,
                        item.id /* view id */,
                        layoutParams
                    )
                }
            }
            field = rightItems
        }


    open var title: String? = null
        set(title) {
            topBar?.setTitle(title)
            field = title
        }


    open fun onLeftBackPressed(view: View) {
        onBackPressed()
    }


    fun showLoadingDialog(){
        showLoadingDialog(getString(R.string.qs_loading))
    }

    fun showLoadingDialog(@StringRes messageId: Int){
        showLoadingDialog(getString(messageId))
    }

    /**
     * Does nothing while the fragment has no context. The first call builds a loading tip dialog
     * with create(false). Later calls reuse that dialog and only swap its text.
     */
    fun showLoadingDialog(message:String?){
        this.context?.let {
            if (mLoadingDialog == null) {
                mLoadingDialog = QMUITipDialog.Builder(it)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(message)
                    .create(false)
            } else {
                // The dialog exposes no text setter here, so its first TextView is found by
                // walking the window's view tree.
                getTextView(mLoadingDialog?.window?.decorView)?.let { view ->
                    view.text = message
                }
            }
            mLoadingDialog?.show()
        }
    }

    /**
     * Depth-first search in child order that returns the first TextView found. It returns null for
     * a null view or a tree without one.
     */
    private fun getTextView(view: View?): TextView? {
        if (view is ViewGroup) {
            val childCount = view.childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    getTextView(view.getChildAt(i))?.let {
                        return it
                    }
                }
            }
        } else if (view is TextView) {
            return view
        }
        return null
    }

    fun hideLoadingDialog(){
        mLoadingDialog?.let {
            it.dismiss()
            // Clearing the field makes the next show build a new dialog instead of reusing the
            // dismissed one.
            mLoadingDialog = null
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before the fragment is torn down, so its window does not outlive
        // its host.
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
        super.onDestroy()
    }

}
