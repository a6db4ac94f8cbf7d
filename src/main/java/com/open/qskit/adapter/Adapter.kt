package com.open.qskit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.open.qskit.extension.inflateBinding
import java.lang.reflect.ParameterizedType

/**
 * 获取视图绑定
 *
 * @param VB 视图绑定类型
 * @param cls 声明了泛型参数的类
 * @param indexArgument 视图绑定类型在泛型参数中的下标
 * @param parent 父布局
 * @return 创建出的视图绑定
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> getAdapterBinding(cls: Class<*>, indexArgument: Int, parent: ViewGroup): VB {
    // Only the direct superclass's type arguments are read, so cls must extend a generic class
    // with concrete arguments, or this cast throws.
    return (cls.genericSuperclass as ParameterizedType).let {
        // indexArgument must be within the superclass's type argument list, and that argument must
        // be a plain class rather than a type variable.
        val type = it.actualTypeArguments[indexArgument] as Class<VB>
        val inflater = LayoutInflater.from(parent.context)
        inflateBinding(type, inflater, parent, false)
    }
}
