/*
 * Shows the area-code list as a full-width dialog anchored to the bottom of the screen. The caller
 * supplies a list and the current selection through setData and registers a listener. Tapping a
 * row dismisses the dialog first and then hands the tapped AreaCode to that listener. The close
 * view only dismisses. Every click that reaches onClick is reported to the analytics auto-track
 * helper.
 */
package com.valneno.smileback.module.auth.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.R;
import com.valneno.smileback.module.auth.model.AreaCode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class AreaCodeSelectDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private AreaCodeSelectAdapter mAdapter;
    private OnAreaCodeSelectedListener mListener;

    public AreaCodeSelectDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.auth_dialog_area_code_select);
        // Back presses and outside taps do not close the dialog, so it closes only through the
        // close view or a row tap.
        setCancelable(false);
        // Window attributes are changed after setContentView so the dialog spans the screen width
        // and sits at the bottom edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // 关闭
        findViewById(R.id.close).setOnClickListener(this);
        // list
        mRecyclerView = findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 适配器
        mAdapter = new AreaCodeSelectAdapter();
        // Binding attaches the adapter to the RecyclerView, and item taps then reach onItemClick
        // through the listener set next.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        }
        // Tracking runs for every click, after the close check, whatever view was clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The dialog is dismissed before the listener is notified. With no listener set, a tap
        // only closes the dialog.
        dismiss();
        // 通知
        if (mListener != null) {
            mListener.onAreaCodeSelected(mAdapter.getItem(position));
        }
    }

    public void setOnAreaCodeSelectedListener(OnAreaCodeSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Rows appear only after this is called. The selection passed here decides which row is
     * highlighted.
     */
    public void setData(List<AreaCode> data, AreaCode selected) {
        mAdapter.setData(data, selected);
    }

    public interface OnAreaCodeSelectedListener {
        void onAreaCodeSelected(AreaCode areaCode);
    }

}
