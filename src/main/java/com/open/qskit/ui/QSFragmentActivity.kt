/*
 * Base fragment activity that attaches the skin manager picked by getSkinConfigCls, reports skin
 * changes, tracks whether it has resumed and is in the foreground, and forwards activity results.
 * onCreate reports the starting skin once with -1 as the old value. After that, a listener relays
 * later changes until onDestroy removes it. Results go first to the global QSActivityResultHelper
 * handler, then to the per-activity helper if one was created.
 */
package com.open.qskit.ui

import android.content.Intent
import android.os.Bundle
import com.open.qskit.R
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.qmuiteam.qmui.skin.QMUISkinManager

open class QSFragmentActivity : QMUIFragmentActivity() {

    private var activityResultHelper: QSActivityResultHelper? = null
    private val mOnSkinChangeListener = QMUISkinManager.OnSkinChangeListener { manager: QMUISkinManager, oldSkin: Int, newSkin: Int ->
        onSkinChanged(oldSkin, newSkin)
    }

    /**
     * Returns null by default. Subclasses override it to choose a skin config.
     */
    open fun getSkinConfigCls(): Class<out QSBaseSkinConfig>? {
        return null
    }

    override fun getContextViewId(): Int {
        return R.id.qs_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val skinManager = QSSkinManager.getSkinManager(getSkinConfigCls())
        if (skinManager != null) {
            setSkinManager(skinManager)
            onSkinChanged(-1, QSSkinManager.currentSkinIndex())
        } else {
            // When there is no skin manager, subclasses still get one callback, with 1 as the new
            // skin.
            onSkinChanged(-1, 1)
        }
        getSkinManager()?.addSkinChangeListener(mOnSkinChangeListener)
    }

    open fun onSkinChanged(oldSkin: Int, newSkin: Int) {
        QSSkinManager.onActivitySkinChanged?.invoke(this, oldSkin, newSkin)
    }

    override fun onResume() {
        super.onResume()
        isShowing = true
        isLoaded = true
    }

    override fun onDestroy() {
        super.onDestroy()
        getSkinManager()?.removeSkinChangeListener(mOnSkinChangeListener)
    }

    override fun onPause() {
        super.onPause()
        isShowing = false
    }

    /**
     * Set on the first resume and never reset. isShowing, in contrast, follows every resume and
     * pause.
     */
    var isLoaded = false
        private set

    var isShowing = false
        private set

    /**
     * Created lazily, so only activities that ask for a helper get per-instance result callbacks.
     */
    fun getActivityResultHelper(): QSActivityResultHelper {
        if (activityResultHelper == null) {
            activityResultHelper = QSActivityResultHelper()
        }
        return activityResultHelper!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        QSActivityResultHelper.onGlobalActivityResult(this, requestCode, resultCode, data)
        if (activityResultHelper != null) {
            activityResultHelper!!.onActivityResult(requestCode, resultCode, data)
        }
    }
}
