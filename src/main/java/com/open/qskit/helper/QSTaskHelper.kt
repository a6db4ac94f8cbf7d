/*
 * Runs queued tasks one at a time, each usually tied to a lifecycle owner. push initialises a
 * task, which registers it as an observer of that lifecycle, and appends it to the queue. showNext
 * then picks the first queued task whose lifecycle is resumed, or that has none, and calls its
 * onShow. The shown task stays in the queue as current until it calls next, which removes it and
 * lets showNext pick again. A resume retries showing, a destroy finishes the task, and a dialog
 * task advances when its dialog is dismissed.
 */
package com.open.qskit.helper

import android.app.Dialog
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ThreadUtils
import java.util.LinkedList

/**
 * 任务队列
 */
class QSTaskHelper {
    /**
     * Holds the waiting tasks and also the shown one, which only next removes, so residueSize
     * counts the current task too.
     */
    private val queue = LinkedList<Task>()
    /**
     * Set while a task's onShow has run and it has not called next yet; while it is non-null
     * nothing else is shown.
     */
    private var current: Task? = null

    /**
     * 使用对话框作为任务
     *
     * @param dialog 对话框
     */
    fun pushDialog(owner: LifecycleOwner, dialog: Dialog?) {
        if (dialog == null) {
            return
        }

        pushDialog(owner) { dialog }
    }

    /**
     * 使用对话框作为任务
     *
     * @param creator 创建对话框
     */
    fun pushDialog(owner: LifecycleOwner, creator: () -> Dialog) {
        push(owner, object : Task() {

            private var dialog: Dialog? = null

            override fun init(helper: QSTaskHelper, lifecycle: Lifecycle?) {
                super.init(helper, lifecycle)

                // The creator runs inside init, so the dialog is built at push time, not when the
                // task is shown.
                val create = creator()
                dialog = create.apply {
                    // Dismissal, by the user or by the destroy handler below, finishes the task
                    // and advances the queue.
                    setOnDismissListener {
                        next()
                    }
                }
            }

            override fun onShow() {
                dialog?.show()
                // Once shown, only the dialog's dismissal moves the queue on.
            }

            /**
             * 任务在[onShow]前被清除，将取消弹出
             */
            override fun onCancel() {
                dialog = null
            }

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Dismissing fires the listener, which calls next; the super call then calls
                    // next again, but the finished flag turns that into a no-op.
                    dialog?.dismiss()
                }
                super.onStateChanged(source, event)
            }
        })
    }

    /**
     * 使用 lambda 作为任务
     *
     * 注：在lambda任务中需要执行 [Task.next] 任务才会顺利执行下一个任务
     * @param task 任务
     */
    fun push(owner: LifecycleOwner? = null, task: Task.() -> Unit) {
        push(owner, object : Task() {
            override fun onShow() {
                // The block runs with the Task as receiver so it can call next itself; if it never
                // does, the queue stalls.
                task()
            }
        })
    }

    /**
     * 将任务加入任务队列
     *
     * @param task 任务
     */
    fun push(owner: LifecycleOwner? = null, task: Task) {
        task.init(this, owner?.lifecycle)
        // False only when the lifecycle is already DESTROYED; a task without a lifecycle is always
        // added.
        if (task.isCanAdd()) {
            queue.addLast(task)
            showNext()
        }
    }

    /**
     * 执行下一个任务
     *
     * @param task 当前任务
     */
    internal fun next(task: Task) {
        queue.remove(task)
        // A task that finishes without having been shown is only removed and does not advance the
        // queue.
        if (current == task) {
            current = null
            showNext()
        }
    }

    /**
     * 从任务队列中取出任务进行执行
     */
    internal fun showNext() {
        // Posted to the UI thread even with zero delay, so the selection runs on the main thread
        // after the caller returns.
        ThreadUtils.runOnUiThreadDelayed({
            // 如果队列正在执行任务，则忽略
            if (current != null) {
                return@runOnUiThreadDelayed
            }

            // Tasks whose lifecycle is below RESUMED are skipped, not removed: with A (owner
            // paused) then B (no lifecycle) queued, B shows first and A waits for its owner's
            // ON_RESUME.
            for (task in queue) {
                if (task.isCanShow()) {
                    current = task
                    task.onShow()
                    break
                }
            }
        }, 0)
    }

    /**
     * 清空任务队列
     */
    fun cancelAll() {
        queue.clear()

        current?.let {
            it.onCancel()
            current = null
        }
    }

    fun cancelAll(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        // Matches by lifecycle identity, so only tasks pushed with this owner are dropped and
        // tasks without a lifecycle stay queued.
        queue.removeAll { it.isCurrent(lifecycle) }
        current?.let {
            if (it.isCurrent(lifecycle)) {
                it.onCancel()
                current = null
                showNext()
            }
        }
    }

    fun residueSize(): Int {
        return queue.size
    }

    abstract class Task : LifecycleEventObserver {
        private lateinit var helper: QSTaskHelper
        private var lifecycle: Lifecycle? = null
        /**
         * Makes next take effect once, even when both a dismiss and a destroy call it.
         */
        private var finished = false

        open fun init(helper: QSTaskHelper, lifecycle: Lifecycle?) {
            this.helper = helper
            this.lifecycle = lifecycle?.apply {
                addObserver(this@Task)
            }
        }

        internal fun isCurrent(lifecycle: Lifecycle): Boolean {
            return this.lifecycle == lifecycle
        }

        /**
         * 表示是否可以继续向队列加入任务
         */
        internal fun isCanAdd(): Boolean {
            return lifecycle?.currentState?.isAtLeast(Lifecycle.State.INITIALIZED) ?: true
        }

        /**
         * 表示这个任务当前能否被执行
         */
        internal fun isCanShow(): Boolean {
            return lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
        }

        /**
         * 当前任务是否可以展示了，是必须要子类实现的方法
         *
         * 注：如果不实现 [Task.next] 方法切换到下一个任务，剩余任务将不会被执行
         */
        abstract fun onShow()

        /**
         * 这个任务被清除时回调
         */
        open fun onCancel() {
            // do nothing
        }

        /**
         * 执行队列中的下一个任务
         */
        @MainThread
        fun next() {
            if (finished) {
                return
            }

            finished = true

            lifecycle?.removeObserver(this)
            helper.next(this)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                // A resumed owner may unblock a waiting task of this or another owner, so the
                // whole queue is rescanned.
                Lifecycle.Event.ON_RESUME -> {
                    // 重新加载任务队列中的下一个任务
                    helper.showNext()
                }
                // A destroyed owner finishes the task, removing it and releasing the queue if it
                // was current.
                Lifecycle.Event.ON_DESTROY -> {
                    next()
                }
                else -> {
                    // do nothing
                }
            }
        }
    }
}
