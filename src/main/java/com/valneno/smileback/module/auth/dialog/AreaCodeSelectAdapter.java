/*
 * Renders area codes as rows that show the entry's text followed by "+" and its code. The one
 * selected entry is painted in the accent color and all others in the title color. The selection
 * is a single AreaCode supplied together with the list and compared to each row with equals(),
 * both when binding and when looking up its position.
 */
package com.valneno.smileback.module.auth.dialog;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.module.auth.model.AreaCode;

import java.util.List;

public class AreaCodeSelectAdapter extends BaseQuickAdapter<AreaCode, BaseViewHolder> {

    /**
     * Entry to highlight; while null, no row gets the accent color and getSelectedPosition returns
     * -1.
     */
    private AreaCode mSelected;

    public AreaCodeSelectAdapter() {
        super(R.layout.auth_item_area_code);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCode item) {
        // Runs per bound row, so a row's color is fixed at bind time and changes only when the row
        // is bound again.
        boolean isSelected = isSelected(item);
        TextView name = helper.getView(R.id.name);
        int color;
        if (isSelected) {
            color = name.getResources().getColor(R.color.colorAccent);
        } else {
            color = name.getResources().getColor(R.color.title);
        }
        name.setTextColor(color);
        name.setText(item.text + "+" + item.code);
    }

    public void setData(List<AreaCode> data, AreaCode selected) {
        // The selection is stored before setNewData so that rows refreshed by the new data already
        // compare against it.
        mSelected = selected;
        setNewData(data);
    }

    /**
     * Linear scan that returns the index of the first entry equal to the selection, so a selection
     * equal to the third entry gives 2. It returns -1 when nothing is selected, the list is null
     * or empty, or no entry matches.
     */
    public int getSelectedPosition() {
        if (mSelected != null) {
            List<AreaCode> list = getData();
            int count = list == null ? 0 : list.size();
            for (int i = 0; i < count; i++) {
                if (mSelected.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    private boolean isSelected(AreaCode item) {
        if (mSelected != null) {
            return mSelected.equals(item);
        }
        return false;
    }

}
