/*
 * A focusable popup that lists course tags in a vertical RecyclerView backed by a
 * CourseTypeAdapter. Tapping a row records it as selected in the adapter, closes the popup and
 * then hands the adapter's selected tag to the registered listener. setData replaces the whole tag
 * list, and setSelected marks a row from code.
 */
package com.valneno.smileback.course.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.R;
import com.valneno.smileback.course.CourseTypeAdapter;

import java.util.List;

public class CourseTypePopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {

    public interface OnTagSelectedListener {
        void onTagSelected(String courseType);
    }

    private final RecyclerView mRecyclerView;
    private final CourseTypeAdapter mCourseTypeAdapter;

    private OnTagSelectedListener mListener;

    public CourseTypePopupWindow(Context context) {
        super(context);
        setElevation(SizeUtils.dp2px(3));
        // Focusable and outside-touchable together let a touch outside the popup dismiss it, with
        // the background drawable giving the popup its visible frame.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getDrawable(R.drawable.course_bg_type_popup));
        setWidth(SizeUtils.dp2px(160));
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        setContentView(mRecyclerView);

        mCourseTypeAdapter = new CourseTypeAdapter();
        mCourseTypeAdapter.setOnItemClickListener(this);
        mCourseTypeAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Selection is stored before the listener runs, so getSelectedTag returns the tag that was
        // just tapped; with no listener the tap still selects and dismisses.
        mCourseTypeAdapter.selected(position);
        dismiss();
        if (mListener != null) {
            mListener.onTagSelected(mCourseTypeAdapter.getSelectedTag());
        }
    }

    public void setOnTagSelectedListener(OnTagSelectedListener listener) {
        mListener = listener;
    }

    public void setData(List<String> tagList) {
        mCourseTypeAdapter.setNewData(tagList);
    }

    /**
     * Unlike a tap, this neither dismisses the popup nor notifies the listener.
     */
    public void setSelected(int position) {
        mCourseTypeAdapter.selected(position);
    }

}
