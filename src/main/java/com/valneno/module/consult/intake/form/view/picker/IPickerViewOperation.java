/*
 * Supplies a picker's layout settings and restyles each item view, given its position and whether
 * it is the selected one.
 */
package com.valneno.module.consult.intake.form.view.picker;

import android.view.View;

/**
 * 选择器的数据操作接口
 */
public interface IPickerViewOperation {
    //item可见数
    int getVisibleItemNumber();

    //选择线颜色
    int getLineColor();

    //更新视图
    void updateView(View itemView, boolean isSelectItem, int position);

    //选中项偏移
    int getSelectedItemOffset();

    //默认选中位置
    int getDefaultSelectItemPosition();

    int getItemHeight();

}
