package com.open.qskit.net

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * An Rx observer of one request: onResponse gets the answer, onFail the error (as ApiException,
 * whose cause is the original error). With an activity, fragment or empty view it shows the
 * loading text while the request runs.
 */
abstract class QSObserver<T : Any> : Observer<T> {

    /**
     * An error of a request, with a message for the user.
     */
    class ApiException(message: String?, cause: Throwable?) : Exception(message, cause)

    private var activity: WeakReference<Activity>? = null
    private var fragment: WeakReference<Fragment>? = null
    private var emptyView: WeakReference<QMUIEmptyView>? = null
    private var loading: String? = null
    private var loadingDialog: Dialog? = null

    constructor()

    constructor(activity: Activity, loading: String) {
        this.activity = WeakReference(activity)
        this.loading = loading
    }

    constructor(fragment: Fragment, loading: String) {
        this.fragment = WeakReference(fragment)
        this.loading = loading
    }

    constructor(view: QMUIEmptyView, loading: String) {
        this.emptyView = WeakReference(view)
        this.loading = loading
    }

    open fun onStart() {}

    abstract fun onResponse(response: T)

    open fun onFail(error: Throwable) {
        error.printStackTrace()
    }

    override fun onSubscribe(d: Disposable) {
        showLoading()
        onStart()
    }

    override fun onNext(t: T) {
        hideLoading(null)
        onResponse(t)
    }

    override fun onError(e: Throwable) {
        val error = if (e is ApiException) e else ApiException(ExceptionEngine.handleException(e).message, e)
        hideLoading(error.message)
        onFail(error)
    }

    override fun onComplete() {
        hideLoading(null)
    }

    private fun showLoading() {
        val text = loading ?: return
        emptyView?.get()?.let {
            it.setLoadingShowing(true)
            it.setTitleText(text)
            it.setDetailText(null)
            it.show()
            return
        }
        val host = activity?.get() ?: fragment?.get()?.activity ?: return
        if (host.isFinishing) return
        loadingDialog = QMUITipDialog.Builder(host)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(text)
            .create(false)
            .also { it.show() }
    }

    /**
     * @param error the message an empty view shows after a failure; null hides it
     */
    private fun hideLoading(error: String?) {
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        loadingDialog = null
        emptyView?.get()?.let {
            if (error == null) {
                it.hide()
            } else {
                it.setLoadingShowing(false)
                it.setTitleText(error)
                it.show()
            }
        }
    }
}
