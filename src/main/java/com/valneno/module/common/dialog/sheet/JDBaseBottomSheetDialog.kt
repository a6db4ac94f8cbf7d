/*
 * Shows content as a bottom sheet that slides in from the bottom of a full-window dialog and
 * slides away before it closes. The constructor inflates the base layout, attaches a
 * QMUIBottomSheetBehavior to the root layout, and registers a callback that finishes a pending
 * close once the sheet reaches the hidden state. cancel() and dismiss() work in two passes: the
 * first call starts the slide and sets mAnimateToCancel or mAnimateToDismiss, and the callback
 * calls the method again once the sheet is hidden. show() clears both flags and expands the sheet,
 * and the addContentView overloads add caller views to the root layout.
 */
package com.valneno.module.common.dialog.sheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valneno.module.common.databinding.JdCommonDialogBaseSheetBinding
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBehavior

open class JDBaseBottomSheetDialog(private val mContext: Context) : QMUIBaseDialog(mContext, R.style.QMUI_BottomSheet) {
    /**
     * Inflated with no parent when the dialog is built, before the init block reads it through
     * getMBaseBinding().
     */
    private val mBaseBinding = JdCommonDialogBaseSheetBinding.inflate(LayoutInflater.from(mContext))
    /**
     * Lazily taken from getMBaseBinding(), which subclasses may override, and first read in the
     * init block.
     */
    open val mRootView: JDBottomSheetRootLayout by lazy {
        getMBaseBinding().mBottomSheetRootView
    }
    private val mBehavior: QMUIBottomSheetBehavior<JDBottomSheetRootLayout> by lazy {
        QMUIBottomSheetBehavior<JDBottomSheetRootLayout>()
    }

    private var mCancelable = true
    private var mOutsideCancelable = true

    /**
     * Set while the sheet animates to the hidden state, so that reaching it
     * finishes the pending cancel or dismiss.
     */
    private var mAnimateToCancel = false
    private var mAnimateToDismiss = false

    init {
        // The sheet can only be dragged away or hidden while the dialog is cancelable, except
        // for the slide that dismiss() starts.
        // onSetCancelable keeps the two in step.
        mBehavior.isHideable = mCancelable
        mBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A pending cancel and a plain drag-away both end in cancel(), which now sees
                // STATE_HIDDEN and calls through to the superclass; only a pending dismiss ends in
                // dismiss().
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (mAnimateToCancel) {
                        cancel()
                    } else if (mAnimateToDismiss) {
                        dismiss()
                    } else {
                        cancel()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // With a peek height of 0 and the collapsed state skipped, a downward drag goes straight
        // to hidden rather than resting at a partly shown position.
        mBehavior.peekHeight = 0
        mBehavior.setAllowDrag(true)
        mBehavior.skipCollapsed = true
        setRadius(10.dp2px())
        // The root view must already sit in the CoordinatorLayout with
        // CoordinatorLayout.LayoutParams, or this cast throws.
        val lp = mRootView.layoutParams as CoordinatorLayout.LayoutParams
        lp.behavior = mBehavior
        getMBaseBinding().mTouchOutside.onClick {
            // An outside tap cancels only when all of these hold: outside taps are allowed, the
            // sheet is not mid-drag, the dialog is cancelable and showing, and the window closes
            // on outside touch.
            if (mOutsideCancelable
                && mBehavior.state != BottomSheetBehavior.STATE_DRAGGING
                && mCancelable && isShowing && shouldWindowCloseOnTouchOutside()) {
                cancel()
            }
        }
        // consume clicks on the sheet so they don't reach the outside area
        mRootView.onClick {
        }
        // The base layout fills the whole window, and the behavior sets where the sheet sits
        // within it.
        super.setContentView(getMBaseBinding().root, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Views of the sheet's own content, so looked up as present.
     */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    open fun getMBaseBinding(): JdCommonDialogBaseSheetBinding {
        return mBaseBinding
    }

    val rootView: JDBottomSheetRootLayout
        get() = mRootView

    val behavior: QMUIBottomSheetBehavior<JDBottomSheetRootLayout>
        get() = mBehavior

    /**
     * Uses the skin manager of [mContext] when it is a [QMUIActivity].
     */
    fun useContextSkinManager() {
        if (mContext is QMUIActivity) {
            setSkinManager(mContext.skinManager)
        }
    }

    override fun onSetCancelable(cancelable: Boolean) {
        super.onSetCancelable(cancelable)
        mCancelable = cancelable
        // Keeps the behavior's hideable flag in step with cancelability, so a non-cancelable sheet
        // cannot be dragged away.
        mBehavior.isHideable = cancelable
    }

    fun setOutSideCancelable(cancelable: Boolean) {
        mOutsideCancelable = cancelable
    }

    fun setAllowDrag(allowDrag: Boolean) {
        mBehavior.setAllowDrag(allowDrag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the window and its content already exist when the flags
        // and layout are applied.
        setWindowInfo()
    }

    open fun setWindowInfo() {
        window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Sends the window insets to the root view again now that the system bar flags have
        // changed.
        ViewCompat.requestApplyInsets(mRootView)
    }

    override fun onStart() {
        super.onStart()
        // A sheet left hidden by an earlier close is moved back to collapsed, so the expand that
        // show() posts has a visible state to start from.
        if (mBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * For example, with the sheet expanded, the first call sets the flag and starts the slide; on
     * STATE_HIDDEN the callback calls cancel() again, which takes this branch and closes the
     * dialog.
     */
    override fun cancel() {
        if (mBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            mAnimateToCancel = false
            super.cancel()
        } else {
            mAnimateToCancel = true
            mBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun dismiss() {
        if (mBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            mAnimateToDismiss = false
            // Hideable is forced on during the slide so a non-cancelable sheet can still leave,
            // then reset to mCancelable here once it is hidden.
            mBehavior.isHideable = mCancelable
            super.dismiss()
        } else {
            mAnimateToDismiss = true
            mBehavior.isHideable = true
            mBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Set the corner radius for top left and top right.
     */
    fun setRadius(radius: Int) {
        mRootView.setRadius(radius, 3)
    }

    override fun show() {
        super.show()
        if (mBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            // Posted to the next animation frame so it runs after the dialog view has been
            // attached, and the sheet animates up from its current state.
            mRootView.postOnAnimation { mBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
        }
        // Clears any pending close so a later hide is not read as a leftover cancel or dismiss.
        mAnimateToCancel = false
        mAnimateToDismiss = false
    }

    fun addContentView(view: View, layoutParams: QMUIPriorityLinearLayout.LayoutParams) {
        // A MATCH_PARENT height is capped at 90% of the screen; for example, a 2000 px screen
        // gives 1800 px.
        if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.height = (QMUIDisplayHelper.getScreenHeight(context) * 0.9).toInt()
        }
        mRootView.addView(view, layoutParams)
    }

    fun addContentView(view: View) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view fills the width and takes its
        // natural height.
        val layoutParams = ViewGroup.LayoutParams(-1, -2)
        mRootView.addView(view, layoutParams)
    }

    fun addContentView(layoutResId: Int, heightPercent: Float) {
        // Inflated without a parent, so the layout's own root size is dropped and the height comes
        // from heightPercent.
        val view = LayoutInflater.from(context).inflate(layoutResId, null)
        addContentView(view, heightPercent)
    }

    fun addContentView(view: View, heightPercent: Float) {
        // The height is a fraction of the screen height; for example, 0.5 on a 2000 px screen
        // gives 1000 px.
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (QMUIDisplayHelper.getScreenHeight(context) * heightPercent).toInt()
        )
        mRootView.addView(view, layoutParams)
    }

    fun addContentView(layoutResId: Int) {
        // Inflated straight into the root view, so the layout's own XML size is kept.
        LayoutInflater.from(mRootView.context)
            .inflate(layoutResId, mRootView, true)
    }
}
