package com.open.qskit.extension

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.open.qskit.R

/**
 * ViewBinding扩展函数
 */
inline fun <reified VB : ViewBinding> BindingHolder.binding() = lazyCreateBinding<VB>(
    VB::class.java, bindingHolder = this
)

inline fun <reified VB : ViewBinding> ViewGroup.binding() =
    inflateBinding<VB>(VB::class.java, LayoutInflater.from(context), parent = this, attachToParent = true)

inline fun <reified VB : ViewBinding> RecyclerView.ViewHolder.binding() =
    findBinding<VB>(VB::class.java, itemView)

inline fun <reified VB : ViewBinding> inflater(context: Context) =
    inflateBinding<VB>(VB::class.java, LayoutInflater.from(context), null, false)

fun <VB : ViewBinding> lazyCreateBinding(
    bindingCls: Class<VB>, bindingHolder: BindingHolder
): Lazy<VB> {
    // NONE skips synchronization, so first access must come from a single thread.
    return lazy(LazyThreadSafetyMode.NONE, initializer = {
        val bindingParentView = (bindingHolder as BindingHolder).bindingParentView
        val inflater = LayoutInflater.from(bindingParentView.context)
        inflateBinding(bindingCls, inflater, parent = bindingParentView, attachToParent = true)
    })
}

fun <VB : ViewBinding> findBinding(
    bindingCls: Class<VB>, rootView: View
): VB {
    // The binding is cached in the view's tag, so a reused itemView returns the same binding
    // instead of calling bind again.
    return (rootView.getTag(R.id.qs_view_binding) as VB?) ?: bindBinding(bindingCls, rootView).apply {
        rootView.setTag(R.id.qs_view_binding, this)
    }
}

fun <VB : ViewBinding> inflateBinding(
    bindingCls: Class<VB>, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
): VB {
    // A view is attached only when a parent exists.
    val autoAdd = attachToParent && parent != null
    if (autoAdd) {
        try {
            // The two-argument inflate exists on bindings with a merge root and always attaches.
            // Any failure falls back to the three-argument form.
            return bindingCls.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java
            ).invoke(null, inflater, parent) as VB
        } catch (_: Throwable) {
        }
    }
    // 没有父View时不能附加到父View
    return bindingCls.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    ).invoke(null, inflater, parent, autoAdd) as VB
}

private fun <VB : ViewBinding> bindBinding(bindingCls: Class<VB>, rootView: View): VB {
    return bindingCls.getMethod("bind", View::class.java).invoke(null, rootView) as VB
}
