/*
 * Creates ViewBinding objects by reflection on the generated class's static inflate and bind
 * methods, with overloads for reified types, Class receivers and Java names. inflateBinding builds
 * new views, either attached to a parent or detached. lazyCreateBinding defers inflation into a
 * parent until first access. findBinding binds an existing view once and stores the binding in
 * that view's qs_view_binding tag, so later lookups reuse it. Every Lazy here uses
 * LazyThreadSafetyMode.NONE, so first access is not synchronized and should stay on one thread.
 */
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

/**
 * Inflates and attaches on every call, unlike BindingHolder.binding, which is lazy.
 */
inline fun <reified VB : ViewBinding> ViewGroup.binding() =
    inflateBinding<VB>(VB::class.java, LayoutInflater.from(context), parent = this, attachToParent = true)

/**
 * Uses the tag cache, so rebinding the same itemView reflects only once.
 */
inline fun <reified VB : ViewBinding> RecyclerView.ViewHolder.binding() =
    findBinding<VB>(VB::class.java, itemView)

/**
 * The binding of a list row's itemView, bound once and kept in the view's tag.
 */
inline fun <reified VB : ViewBinding> View.findOrCreateBinding() = findBinding(VB::class.java, this)

fun <VB : ViewBinding> View.findOrCreateBinding(bindingCls: Class<VB>) = findBinding(bindingCls, this)

fun <VB : ViewBinding> findOrCreateBinding(bindingCls: Class<VB>, rootView: View) = findBinding(bindingCls, rootView)

/**
 * With a null parent nothing is attached, and the root's layout_ attributes get no parent to
 * resolve against.
 */
inline fun <reified VB : ViewBinding> inflater(context: Context) =
    inflateBinding<VB>(VB::class.java, LayoutInflater.from(context), null, false)

/**
 * bindingParentView is read only on first access, so the holder's parent view must be ready by
 * then rather than when the delegate is created.
 */
fun <VB : ViewBinding> lazyCreateBinding(
    bindingCls: Class<VB>, bindingHolder: BindingHolder
): Lazy<VB> {
    return lazy(LazyThreadSafetyMode.NONE, initializer = {
        val bindingParentView = bindingHolder.bindingParentView
        val inflater = LayoutInflater.from(bindingParentView.context)
        inflateBinding(bindingCls, inflater, parent = bindingParentView, attachToParent = true)
    })
}

inline fun <reified VB : ViewBinding> BindingHolder.lazyCreateBinding(): Lazy<VB> =
    lazyCreateBinding(VB::class.java, bindingHolder = this)

fun <VB : ViewBinding> BindingHolder.lazyCreateBinding(bindingCls: Class<VB>): Lazy<VB> =
    lazyCreateBinding(bindingCls, bindingHolder = this)

@JvmName("lazyCreateBindingOf")
inline fun <reified VB : ViewBinding> lazyCreateBinding(bindingHolder: BindingHolder): Lazy<VB> =
    lazyCreateBinding(VB::class.java, bindingHolder)

/**
 * Inflated into parent on first use.
 */
inline fun <reified VB : ViewBinding> lazyCreateBinding(parent: ViewGroup, attachToParent: Boolean): Lazy<VB> =
    lazy(LazyThreadSafetyMode.NONE) {
        inflateBinding(VB::class.java, LayoutInflater.from(parent.context), parent, attachToParent)
    }

/**
 * With a null parent, inflateBinding never attaches, whatever attachToParent says.
 */
fun <VB : ViewBinding> lazyCreateBinding(
    bindingCls: Class<VB>, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
): Lazy<VB> = lazy(LazyThreadSafetyMode.NONE) { inflateBinding(bindingCls, inflater, parent, attachToParent) }

inline fun <reified VB : ViewBinding> View.findBinding(): VB = findBinding(VB::class.java, this)

fun <VB : ViewBinding> View.findBinding(bindingCls: Class<VB>): VB = findBinding(bindingCls, this)

@JvmName("findBindingOf")
fun <VB : ViewBinding> Class<VB>.findBinding(rootView: View): VB = findBinding(this, rootView)

@JvmName("findBindingIn")
inline fun <reified VB : ViewBinding> findBinding(rootView: View): VB = findBinding(VB::class.java, rootView)

inline fun <reified VB : ViewBinding> RecyclerView.ViewHolder.findBinding(): VB = findBinding(VB::class.java, itemView)

inline fun <reified VB : ViewBinding> RecyclerView.ViewHolder.findBinding(block: VB.() -> Unit): VB =
    findBinding(VB::class.java, itemView).apply(block)

/**
 * The first call per view runs bind and stores the result in the tag. Later calls return the
 * stored binding without reflection. For example, an adapter calling this in every
 * onBindViewHolder binds each recycled itemView only once.
 */
fun <VB : ViewBinding> findBinding(
    bindingCls: Class<VB>, rootView: View
): VB {
    return (rootView.getTag(R.id.qs_view_binding) as VB?) ?: bindBinding(bindingCls, rootView).apply {
        rootView.setTag(R.id.qs_view_binding, this)
    }
}

fun <VB : ViewBinding> inflateBinding(
    bindingCls: Class<VB>, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
): VB {
    // Attaching needs both the flag and a parent. For example, attachToParent=true with
    // parent=null skips the two-argument form and calls inflate(inflater, null, false).
    val autoAdd = attachToParent && parent != null
    if (autoAdd) {
        try {
            // The two-argument inflate exists on bindings with a merge root and always attaches.
            // A missing method falls back to the three-argument form.
            return bindingCls.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java
            ).invoke(null, inflater, parent) as VB
        } catch (_: NoSuchMethodException) {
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

@JvmName("inflateBindingOf")
fun <VB : ViewBinding> Class<VB>.inflateBinding(
    inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
): VB = inflateBinding(this, inflater, parent, attachToParent)

/**
 * The inflater comes from this group's context, and the group is the parent.
 */
fun <VB : ViewBinding> ViewGroup.inflateBinding(bindingCls: Class<VB>, attachToParent: Boolean): VB =
    inflateBinding(bindingCls, LayoutInflater.from(context), this, attachToParent)

inline fun <reified VB : ViewBinding> ViewGroup.inflateBinding(
    inflater: LayoutInflater = LayoutInflater.from(context), attachToParent: Boolean = true
): VB = inflateBinding(VB::class.java, inflater, this, attachToParent)

inline fun <reified VB : ViewBinding> inflateBinding(parent: ViewGroup, attachToParent: Boolean = true): VB =
    inflateBinding(VB::class.java, LayoutInflater.from(parent.context), parent, attachToParent)

inline fun <reified VB : ViewBinding> inflateBinding(
    inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = true
): VB = inflateBinding(VB::class.java, inflater, parent, attachToParent)

private fun <VB : ViewBinding> bindBinding(bindingCls: Class<VB>, rootView: View): VB {
    // bind is static on the generated class, so it is invoked with a null receiver and the root
    // view as its only argument.
    return bindingCls.getMethod("bind", View::class.java).invoke(null, rootView) as VB
}
