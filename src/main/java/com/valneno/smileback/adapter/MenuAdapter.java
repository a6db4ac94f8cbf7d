/*
 * Binds menu entries to item_menu rows, filling the image, the title, an optional bubble count, a
 * subtitle, a number, a unit, a remind dot and a divider style. The divider style for each
 * position comes from a flag list that setDividerFlag fills separately. The remind dot follows the
 * item's own flag unless the item carries a version string, which is then compared with the app
 * version passed to the constructor.
 */
package com.valneno.smileback.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLViewHolder;
import com.valneno.smileback.bean.MineDataBean;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MineDataBean.DataBean.MenuBean, JDXLViewHolder> {
    /**
     * Indexed by adapter position: true selects the wide divider and false the thin one.
     */
    private List<Boolean> mDividerFlag = new ArrayList<>();
    private int currentVersion;

    public MenuAdapter(Context context, List<MineDataBean.DataBean.MenuBean> data, int currentVersion) {
        super(R.layout.item_menu, data);
        mContext = context;
        this.currentVersion = currentVersion;
    }

    @Override
    protected void convert(JDXLViewHolder helper, MineDataBean.DataBean.MenuBean item) {
        helper.setFrescoImageURL(R.id.image_ivf, item.getImage());
        helper.setText(R.id.title_tv, item.getTitle(), false);

        // Rows past the end of the flag list leave both divider views as they were, so a recycled
        // row keeps its previous divider.
        if(mDividerFlag.size() > helper.getAdapterPosition()) {
            if(mDividerFlag.get(helper.getAdapterPosition())) {
                helper.setVisibility(R.id.divider_thin, View.GONE);
                helper.setVisibility(R.id.divider_wide, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.divider_wide, View.GONE);
                helper.setVisibility(R.id.divider_thin, View.VISIBLE);
            }
        }

        // A bubble count of zero or less passes null instead of a number.
        helper.setText(R.id.menu_message_bubble_tv, item.getBubble() > 0 ? String.valueOf(item.getBubble()) : null, true);
        helper.setText(R.id.menu_subtitle_tv, item.getSubtitle(), true);
        // A value of -1 marks an item with no number.
        helper.setText(R.id.menu_number_tv, item.getNumber() != -1 ? String.valueOf(item.getNumber()) : null, true);
        helper.setText(R.id.menu_unit_tv, item.getUnit(), true);

        helper.setVisibility(R.id.round_remind_v, item.isRound_remind() ? View.VISIBLE : View.GONE);
        // A version string overrides isRound_remind: with the dots removed, "2.3.1" parses to 231,
        // and the dot shows only if currentVersion is below 231.
        if (!TextUtils.isEmpty(item.getAndroid_version())) {
            helper.setVisibility(R.id.round_remind_v, currentVersion  < Integer.parseInt(item.getAndroid_version().replace(".", ""))  ? View.VISIBLE : View.GONE);
        }

        // Only the row with this exact title can show the orders tip, and every other row hides
        // it, so recycled rows never carry it over.
        if(item.getTitle().equals("全部订单")) {
            helper.setVisibility(R.id.menu_tips_all_orders_iv, JDXLFakeMonkUtils.isShowOrdersTip() ? View.VISIBLE : View.GONE);
        } else {
            helper.setVisibility(R.id.menu_tips_all_orders_iv, View.GONE);
        }
    }

    /**
     * A null or empty list is ignored and the old flags are kept; rows already bound pick up new
     * flags only when they are bound again.
     */
    public void setDividerFlag(List<Boolean> flagList) {
        if (flagList == null || flagList.isEmpty())
            return;

        mDividerFlag.clear();
        mDividerFlag.addAll(flagList);
    }
}
