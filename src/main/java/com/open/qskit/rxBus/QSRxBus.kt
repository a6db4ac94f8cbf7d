package com.open.qskit.rxBus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The app-wide event bus. An instance holds the subscriptions of one owner; they end when the
 * owner is destroyed, or on dispose().
 */
class QSRxBus(val owner: LifecycleOwner? = null) {

    val disposables = CompositeDisposable()

    init {
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose()
            }
        })
    }

    /**
     * Calls block on the main thread for every posted event of type T meant for this owner.
     */
    inline fun <reified T : Any> toObservable(crossinline block: (T) -> Unit): Disposable {
        val disposable = mBus.ofType(T::class.java)
            .filter { isForOwner(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ block(it) }, { it.printStackTrace() })
        disposables.add(disposable)
        return disposable
    }

    fun isForOwner(event: Any): Boolean {
        val target = (event as? QSBaseRxEvent)?.targetEvent ?: return true
        return owner == null || target.isInstance(owner)
    }

    fun dispose() {
        disposables.clear()
    }

    companion object {

        val mBus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

        fun post(event: Any) {
            mBus.onNext(event)
        }
    }
}
