/*
 * Binds each menu entry into one row of the item_menu layout and decides, row by row, which
 * optional views are shown: bubble, subtitle, number, unit, note, image, switch, remind dot,
 * unbinding link and divider. Two adapter-wide flags set from outside, showBinding and isBinding,
 * change how rows render depending on each item's binding value. A divider flag list passed in
 * through setDividerFlag picks a wide or thin divider by adapter position. The installed version
 * code, read once in the constructor, is compared with each item's version string to decide the
 * remind dot. Clicks on the switch and the unbinding view go through the base adapter's child
 * click listener.
 */
package com.valneno.smileback.adapter.userhome;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.code19.library.AppUtils;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLViewHolder;
import com.valneno.smileback.bean.MineDataBean;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MineDataBean.DataBean.MenuBean, JDXLViewHolder> {

    /**
     * Holds one entry per adapter position: true selects the wide divider and false the thin one.
     */
    private List<Boolean> mDividerFlag = new ArrayList<>();

    private boolean showBinding = false;

    private boolean isBinding = false;

    public void setShowBinding(boolean showBinding) {
        this.showBinding = showBinding;
    }

    public boolean isShowBinding() {
        return showBinding;
    }

    public void setBinding(boolean binding) {
        isBinding = binding;
    }

    public boolean isBinding() {
        return isBinding;
    }

    /**
     * mContext is the base adapter's field and is set here so convert can resolve colours; the
     * version code is read once here rather than on every row.
     */
    public MenuAdapter(Context context, List<MineDataBean.DataBean.MenuBean> datas) {
        super(R.layout.item_menu, datas);
        mContext = context;
        currentVersion = AppUtils.getAppVersionCode(context, context.getPackageName());
    }

    @Override
    protected void convert(JDXLViewHolder helper, MineDataBean.DataBean.MenuBean item) {
        String title_tv = item.getTitle();
        helper.setText(R.id.title_tv, title_tv, false);


        // The title is greyed only when binding mode is on and the item's binding value is 0;
        // every other row uses the normal colour.
        helper.setTextColor(mContext, R.id.title_tv, (isBinding() && item.getBinding() == 0) ? R.color.color_969CB2 : R.color.color_40434C);

        // For positions past the end of the flag list, both divider views are left as they are.
        if (mDividerFlag.size() > helper.getAdapterPosition()) {
            boolean isWide = mDividerFlag.get(helper.getAdapterPosition());
            if (isWide) {
                helper.setVisibility(R.id.divider_thin, View.GONE);
                helper.setVisibility(R.id.divider_wide, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.divider_wide, View.GONE);
                helper.setVisibility(R.id.divider_thin, View.VISIBLE);
            }
        }

        // A bubble count of 0 or below yields null text.
        String menu_message_bubble_tv = item.getBubble() > 0 ? String.valueOf(item.getBubble()) : null;
        helper.setText(R.id.menu_message_bubble_tv, menu_message_bubble_tv, true);

        String menu_subtitle_tv = item.getSubtitle();
        helper.setText(R.id.menu_subtitle_tv, menu_subtitle_tv, true);

        // A value of -1 means no number; any other value is formatted, so 3.5 shows as "3.5" and
        // 12.0 as "12".
        String number_tv = item.getNumber() != -1 ? formatNumber(item.getNumber()) : null;
        helper.setText(R.id.menu_number_tv, number_tv, true);

        String unit_tv = item.getUnit();
        helper.setText(R.id.menu_unit_tv, unit_tv, true);

        if (TextUtils.isEmpty(item.getNote_icon())) {
            helper.setVisibility(R.id.menu_note_ivf, View.GONE);
        } else {
            helper.setVisibility(R.id.menu_note_ivf, View.VISIBLE);
            helper.setFrescoImageURL(R.id.menu_note_ivf, item.getNote_icon());
        }

        if (TextUtils.isEmpty(item.getNote())) {
            helper.setVisibility(R.id.menu_note_tv, View.GONE);
        } else {
            helper.setVisibility(R.id.menu_note_tv, View.VISIBLE);
            helper.setText(R.id.menu_note_tv, item.getNote());
        }

        // The unbinding link shows only when showBinding is on and the item's binding value is 1,
        // which is the opposite value from the greyed title.
        helper.setVisibility(R.id.unbingding_tv, (isShowBinding() && item.getBinding() == 1) ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(item.getImage())) {
            helper.setVisibility(R.id.image_ivf, View.GONE);
        } else {
            helper.setVisibility(R.id.image_ivf, View.VISIBLE);
            helper.setFrescoImageURL(R.id.image_ivf, item.getImage());
        }

        // A switch_type of -1 hides the switch; 1 turns it on and any other value turns it off.
        if (item.getSwitch_type() == -1) {

            helper.setVisibility(R.id.switch_btn, View.GONE);
        } else {
            helper.setVisibility(R.id.switch_btn, View.VISIBLE);
            helper.turnSwitch(R.id.switch_btn, item.getSwitch_type() == 1);
        }

        helper.setVisibility(R.id.round_remind_v, item.isRound_remind() ? View.VISIBLE : View.GONE);
        if (item.isRound_remind()) {
            helper.setVisibility(R.id.round_remind_v, View.VISIBLE);
        } else {
            // The dots are removed from the version string and the rest is read as an integer, so
            // "2.3.1" becomes 231. The dot shows when the installed version code is lower: a code
            // of 230 shows it and 231 does not.
            if (item.getAndroid_version() != null) {
                int newVersion = Integer.parseInt(item.getAndroid_version().replace(".", ""));
                helper.setVisibility(R.id.round_remind_v, (currentVersion < newVersion) ? View.VISIBLE : View.GONE);
            } else {
                helper.setVisibility(R.id.round_remind_v, View.GONE);
            }
        }


        // Only the row with this exact title can show the orders tip, and only while
        // JDXLFakeMonkUtils.isShowOrdersTip() returns true.
        if (item.getTitle().equals("全部订单")) {
            helper.setVisibility(R.id.menu_tips_all_orders_iv, JDXLFakeMonkUtils.isShowOrdersTip() ? View.VISIBLE : View.GONE);
        } else {
            helper.setVisibility(R.id.menu_tips_all_orders_iv, View.GONE);
        }

        helper.addOnClickListener(R.id.switch_btn).addOnClickListener(R.id.unbingding_tv);
    }

    private int currentVersion;

    /**
     * The pattern keeps at most two fraction digits and drops trailing zeros, so 1.234 becomes
     * "1.23". The pattern does not limit the integer digits.
     */
    private String formatNumber(float number) {
        DecimalFormat df = new DecimalFormat("##.##");
        return df.format(number);
    }

    /**
     * A null or empty argument is ignored and the previous flags are kept. Otherwise the entries
     * are copied into the adapter's own list, so later changes to the caller's list do not affect
     * it.
     */
    public void setDividerFlag(List<Boolean> dividerFlag) {
        if (dividerFlag != null && !dividerFlag.isEmpty()) {
            mDividerFlag.clear();
            mDividerFlag.addAll(dividerFlag);
        }
    }

}
