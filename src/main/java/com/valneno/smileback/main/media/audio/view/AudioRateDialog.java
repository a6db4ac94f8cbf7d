/*
 * A bottom sheet listing every speed in MediaManager.RATES; tapping a row applies that speed to
 * the MainVM media manager and closes the sheet. Rows are drawn from the same array, and the one
 * equal to the manager's current rate is bold and shows a selected mark.
 */
package com.valneno.smileback.main.media.audio.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valneno.smileback.R;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.service.MediaManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Arrays;

@Deprecated
public class AudioRateDialog extends BottomSheetDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Taken from MainVM; the adapter reads its rate field to mark the selected row.
     */
    private MediaManager mediaManager;

    public AudioRateDialog(Context context) {
        super(context);

        setContentView(R.layout.audio_rate_dialog);

        mediaManager = MainVM.getInstance().mediaManager;

        TextView closeView;
        // Both views are null-checked, so a layout without them still builds an empty sheet.
        if ((closeView = findViewById(R.id.audio_rate_close)) != null) {
            closeView.setOnClickListener(this);
        }
        RecyclerView listView;
        RateAdapter adapter;
        if ((listView = findViewById(R.id.audio_rate_list)) != null) {
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new RateAdapter();
            adapter.bindToRecyclerView(listView);
            adapter.setOnItemClickListener(this);
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.audio_rate_close) {
            dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The adapter's data is RATES in the same order, so the row position indexes the array
     * directly.
     */
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        float rate = MediaManager.RATES[position];
        mediaManager.rate(rate);
        dismiss();
    }

    class RateAdapter extends BaseQuickAdapter<Float, BaseViewHolder> {

        RateAdapter() {
            super(R.layout.audio_rate_item);
            setNewData(Arrays.asList(MediaManager.RATES));
        }

        @Override
        protected void convert(BaseViewHolder helper, Float item) {
            // The Float is unboxed for the numeric test, so 1.0 gets the plain "normal" label,
            // while 1.5 fills the item template with the text "1.5".
            int res = item == 1 ? R.string.jd_audio_rate_normal : R.string.jd_audio_rate_item;
            TextView titleView = helper.getView(R.id.audio_rate_item_title);
            titleView.setText(AudioRateDialog.this.getContext().getString(res, String.valueOf(item)));
            boolean b = item == mediaManager.rate;
            titleView.getPaint().setFakeBoldText(b);
            helper.setVisible(R.id.audio_rate_item_selected, b);
        }
    }
}
