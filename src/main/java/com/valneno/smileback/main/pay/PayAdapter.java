/*
 * Provides a fixed list of three payment channels and draws each row with an enabled or disabled
 * look. PayActivity switches enable on and off, sets the checked flags and reads typeName from the
 * selected item.
 */
package com.valneno.smileback.main.pay;

import android.graphics.Color;

import com.chad.old_library.adapter.base.BaseQuickAdapter;
import com.chad.old_library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.main.pay.model.PayItem;

import java.util.ArrayList;
import java.util.List;

public class PayAdapter extends BaseQuickAdapter<PayItem, BaseViewHolder> {

    /**
     * When false, every row is drawn with its normal icon and a grey check whatever its checked
     * flag is, and PayActivity ignores taps.
     */
    private boolean enable = true;

    void setEnable(boolean enable) {
        // A full refresh is needed because every row's icon and check colour depend on this flag.
        this.enable = enable;
        notifyDataSetChanged();
    }

    boolean isEnable() {
        return enable;
    }

    PayAdapter() {
        super(R.layout.pay_item);
        List<PayItem> data = new ArrayList<>();
        // typeName is compared with last_payment_channel and sent as the channel, and the first
        // item is the fallback selection.
        data.add(new PayItem(R.drawable.pay_wechat_normal, R.drawable.pay_wechat_selected, R.string.pay_wechat, true, 0, "wx"));
        data.add(new PayItem(R.drawable.pay_alipay_normal, R.drawable.pay_alipay_selected, R.string.pay_alipay, false, 1, "alipay"));
        data.add(new PayItem(R.drawable.pay_union_normal, R.drawable.pay_union_selected, R.string.pay_union, false, 2, "upacp"));
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayItem item) {
        helper.setImageResource(R.id.pay_item_icon, enable ? item.iconSelected : item.iconNormal);
        helper.setText(R.id.pay_item_title, item.title);
        helper.setText(R.id.pay_item_check, R.string.icon_radio_checked);
        // The check is highlighted only when the adapter is enabled and the row is checked.
        helper.setTextColor(R.id.pay_item_check, Color.parseColor(enable && item.checked ? "#39BFB7" : "#F2F3F7"));
    }
}
