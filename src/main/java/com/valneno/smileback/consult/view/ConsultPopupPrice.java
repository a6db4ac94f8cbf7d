/*
 * Shows a price range popup whose two-thumb slider is bounded by the integers in the item's first
 * two values, storing the chosen range as one selected value of the form "start,end". The
 * constructor restores the thumbs from an earlier selection, and the slider reports every thumb
 * move through the delegate callbacks so the two labels follow it. Enter writes the range into
 * data.selectedValues and tells the delegate when it changed.
 */
package com.valneno.smileback.consult.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.consult.model.filter.ConsultFilterItem;
import com.valneno.smileback.consult.model.filter.ConsultFilterValue;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

class ConsultPopupPrice extends ConsultPopupWindow implements View.OnClickListener, ConsultPopupPriceProgress.ConsultPopupPriceProgressDelegate {
    private ConsultPopupPriceProgress progressView;
    private TextView startView;
    private TextView endView;

    /**
     * Joins start and end into one stored value, for example "200,800".
     */
    public static final String SPLIT_PRICE = ",";

    ConsultPopupPrice(Context context, ConsultFilterItem data) {
        super(context, data);
        View contentView = LayoutInflater.from(context).inflate(R.layout.consult_popuo_price, null);
        contentView.setOnClickListener(this);
        setContentView(contentView);

        // The first value holds the lower bound and the second the upper bound, both as integer
        // strings.
        int min = Integer.parseInt(data.values.get(0).value);
        int max = Integer.parseInt(data.values.get(1).value);
        int start = min;
        int end = max;
        // Only a non-empty stored value containing the separator is parsed; a piece that is not
        // all digits falls back to its bound.
        if (data.selectedValues.size() > 0 && !TextUtils.isEmpty(data.selectedValues.get(0).value) && data.selectedValues.get(0).value.contains(SPLIT_PRICE)) {
            ConsultFilterValue value = data.selectedValues.get(0);
            String[] array = value.value.split(SPLIT_PRICE);
            start = TextUtils.isDigitsOnly(array[0]) ? Integer.parseInt(array[0]) : min;
            end = TextUtils.isDigitsOnly(array[1]) ? Integer.parseInt(array[1]) : max;
        }
        progressView = contentView.findViewById(R.id.consult_price_progress);
        // Set before setValue, which calls back while the labels are still unassigned, so the
        // callbacks skip them and the two calls at the end fill them once the views exist.
        progressView.delegate = this;
        progressView.setRange(min, max);
        progressView.setValue(start, end);
        startView = contentView.findViewById(R.id.consult_price_start);
        endView = contentView.findViewById(R.id.consult_price_end);
        contentView.findViewById(R.id.consult_price_reset).setOnClickListener(this);
        contentView.findViewById(R.id.consult_price_enter).setOnClickListener(this);

        onStartValueChanged(progressView.getStart(), false);
        onEndValueChanged(progressView.getEnd(), false);
    }

    @Override
    public void onStartValueChanged(int start, boolean tracking) {
        // Any start change drops pending tempValues; this popup stores only into selectedValues.
        if (data != null) {
            data.tempValues.clear();
        }
        if (startView != null) {
            startView.setText(String.valueOf(start));
        }
    }

    @Override
    public void onEndValueChanged(int end, boolean tracking) {
        if (endView != null) {
            // The upper bound shows with a plus sign, for example 1000 becomes "1000+".
            endView.setText(end == progressView.getMax() ? (end + "+") : String.valueOf(end));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.consult_price_reset:
                // Moves both thumbs to the full range and updates the labels through the
                // callbacks; nothing is stored until Enter.
                progressView.setValue(progressView.getMin(), progressView.getMax());
                break;
            case R.id.consult_price_enter:
                // Without data nothing is stored and the popup stays open.
                if (data == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                boolean difference = true;
                // A full range means no price filter: the selection is cleared and the delegate is
                // told only if a range was stored before.
                if (progressView.getStart() == progressView.getMin() && progressView.getEnd() == progressView.getMax()) {
                    difference = data.selectedValues.size() > 0;
                    data.selectedValues.clear();
                } else {
                    String value = progressView.getStart() + SPLIT_PRICE + progressView.getEnd();
                    ConsultFilterValue filterValue = null;
                    if (data.selectedValues.size() > 0) {
                        filterValue = data.selectedValues.get(0);
                    }
                    // An existing stored value is reused and reported only when its text changes;
                    // a new value gets the item's key and is always reported, since difference
                    // stays true.
                    if (filterValue != null) {
                        difference = !value.equals(filterValue.value);
                    } else {
                        filterValue = new ConsultFilterValue();
                        filterValue.key = data.key;
                        data.selectedValues.add(filterValue);
                    }
                    filterValue.value = value;
                }
                if (difference && delegate != null) {
                    delegate.onFilterSelected(this, data);
                }
                dismiss();
                break;
            default:
                // Other clicks, such as the background, dismiss without storing.
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
