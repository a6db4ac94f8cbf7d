package com.valneno.module.consult.intake.form.view.picker

import android.view.View

/**
 * 选择器的 item 视图提供者：布局、数据绑定、选中态刷新
 */
interface IViewProvider<T> {

    //item 布局
    fun resLayout(): Int

    //绑定数据，itemData 为空时是补位的空白项
    fun onBindView(view: View, itemData: T?)

    //选中/未选中时刷新视图
    fun updateView(itemView: View, isSelected: Boolean)
}
