package com.valneno.smileback.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import com.valneno.smileback.common.track.JDTrackCommonParam
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.QSNavShadow
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.show
import com.open.qskit.extension.showResult
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.ui.QSBaseActivity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.json.JSONException
import org.json.JSONObject

open class JDBaseActivity : QSBaseActivity(),
    ScreenAutoTracker,
    JDTrackCommonParam {

    override var trackCommonParams: Map<String, Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // On restore, saved fragment state is cleared under both the direct key and the
        // saved-state registry bundle before super.onCreate, so those fragments are not recreated
        // from it.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null)
            savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
                ?.remove("android:support:fragments")
            val key = "android:viewHierarchyState"
            val bundle = savedInstanceState.getBundle(key)
            val array = bundle?.get("android:views") as SparseArray<*>?
            if (array != null) {
                // Walks backwards so removeAt does not shift entries still to be visited.
                for (index in (array.size() - 1) downTo 0) {
                    val view = array.valueAt(index)
                    // ViewPager2 saved states are matched by class name and dropped, so they are
                    // not reapplied on restore.
                    if (view?.javaClass?.name == "androidx.viewpager2.widget.ViewPager2\$SavedState") {
                        array.removeAt(index)
                    }
                }
            }
        }
        // Runs before super.onCreate, so overrides of isNeedBack() must not rely on anything set
        // up there.
        backHidden = !isNeedBack()
        super.onCreate(savedInstanceState)
        navShadow = if (isNeedElevation()) QSNavShadow() else null
    }

    override fun doOnBackPressed() {
        onBack()
    }

    override fun getScreenUrl(): String {
        return getTrackAutoScreenUrl() ?: ""
    }

    /**
     * The page's address as Sensors' automatic page view reports it; none by default.
     */
    open fun getTrackAutoScreenUrl(): String? = null

    /**
     * The page's title and name as Sensors' automatic page view reports them; none by default.
     */
    open fun getTrackAutoTitle(): CharSequence? = null

    open fun getTrackAutoPageName(): String? = null

    open fun getTrackAutoPageId(): String? = null

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        // Activities that implement QSScreenAutoTrackerDefault report its properties; others send
        // only their auto title, page name and page id, when set.
        return if (this is QSScreenAutoTrackerDefault) {
            getSensorsTrackProperties()
        } else JSONObject().apply {
            getTrackAutoTitle()?.let { put("\$title", it.toString()) }
            getTrackAutoPageName()?.let { put("\$screen_name", it) }
            getTrackAutoPageId()?.let { put("page_id", it) }
        }
    }

    open fun onBack() {
        dismiss()
    }

    open fun addRightView(view: View) {
        if (topBar == null) return
        // -1 is View.NO_ID; a view without an id gets a generated one before it is passed to the
        // top bar.
        val rightViewId = if (view.id == -1) {
            View.generateViewId()
        } else {
            view.id
        }
        val layoutParams = RelativeLayout.LayoutParams(
            WRAP_CONTENT, WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        topBar?.addRightView(view, rightViewId, layoutParams)
    }

    open fun isNeedBack(): Boolean = true

    open fun isNeedElevation(): Boolean = true

    open fun showLogin(mark: Boolean) {
        QSRouters.build(this)
            .navigation("/sign_up?mark=$mark")
    }

    override fun canDragBack(): Boolean = false

    /**
     * The older screens' names of the QSAnimType animations; id is the value they put in intents.
     */
    enum class AnimType(val id: Int, val type: QSAnimType) {
        PUSH(0, QSAnimType.Push),
        MODAL(1, QSAnimType.Modal),
        FADE(2, QSAnimType.Fade)
    }

    fun show(intent: Intent, animType: AnimType) {
        show(intent, animType.type)
    }

    fun show(cls: Class<out Activity>, animType: AnimType) {
        show(cls, animType.type)
    }

    /**
     * The older screens' show: opens the page with the push animation.
     */
    fun show(intent: Intent) {
        show(intent, QSAnimType.Push)
    }

    fun show(cls: Class<out Activity>) {
        show(cls, QSAnimType.Push)
    }

    /**
     * Closes this page with the animation it was opened with.
     */
    fun dismiss() {
        dismiss(null)
    }

    /**
     * Closes this page as dismiss() does; non-null data goes back to the opener as an OK result.
     * Pages that must let go of something on closing override this one.
     */
    open fun dismiss(data: Intent?) {
        (this as Context).dismiss(data)
    }

    /**
     * Puts the view (e.g. a tab segment) in the middle of the top bar; hideTitle drops the title
     * text first.
     */
    fun setTitleView(view: View, hideTitle: Boolean) {
        topBar?.also {
            if (hideTitle) {
                it.removeCenterViewAndTitleView()
            }
            it.setCenterView(view)
        }
    }

    /**
     * The animation this page closes with.
     */
    fun setAnimType(animType: AnimType) {
        intent.putExtra(KEY_ANIM, animType.type)
    }

    @Deprecated("")
    fun interface ResultDelegate {
        fun onResult(activity: JDBaseActivity, data: Intent?)
    }

    /**
     * Shows the page for a result, as JDBaseFragment.showOld does: the delegate hears only of
     * RESULT_OK.
     */
    fun show(intent: Intent, delegate: ResultDelegate) {
        showResult(intent) {
            if (it.resultCode == Activity.RESULT_OK) {
                delegate.onResult(this, it.data)
            }
        }
    }

    open fun dismissKeyboard() {
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        currentFocus?.let {
            val inputMethod = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethod.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

}
