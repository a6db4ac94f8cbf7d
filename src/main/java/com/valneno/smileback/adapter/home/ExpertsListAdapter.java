/*
 * Shows the expert list through BaseMultiItemQuickAdapter. The constructor maps each item type
 * number to a layout, and convert fills a row according to item.getItemType(). Type 1 is an expert
 * card and type 2 a single image. Types 100 and 101 are the loading and footer rows and take no
 * data. The type numbers given to addItemType must match the ones the items report and the ones
 * the switch tests.
 */
package com.valneno.smileback.adapter.home;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLViewHolder;
import com.valneno.smileback.bean.NewExpertsBean;

import java.util.List;

public class ExpertsListAdapter extends BaseMultiItemQuickAdapter<NewExpertsBean.DataBean, JDXLViewHolder> {


    public ExpertsListAdapter(List<NewExpertsBean.DataBean> data) {
        super(data);

        // 专家列表
        addItemType(1, R.layout.item_experts_list);
        // 图片布局
        addItemType(2, R.layout.item_iamge_experts_list);

        //底部加载更多
        addItemType(100, R.layout.item_loading_view_experts);
        addItemType(101, R.layout.item_jdxl_footer);
    }

    @Override
    protected void convert(JDXLViewHolder helper, NewExpertsBean.DataBean item) {
        switch (item.getItemType()) {
            case 1:
                helper.setFrescoImageURL(R.id.avatar_imf, item.getAttributes().getAvatar());
                helper.setText(R.id.realname_tv, item.getAttributes().getRealname(), true);
                helper.setText(R.id.junior_expert_tv, item.getAttributes().getExpert_title(), true);
                helper.setText(R.id.location_tv, item.getAttributes().getLocation(), true);
                helper.setText(R.id.expert_summary_tv, item.getAttributes().getSummary(), true);
                helper.setText(R.id.price_tv, item.getAttributes().getPrice(), true);

                // The status view is shown only for a non-null status, but the text is always set,
                // so a null status puts the string "null" into the hidden view.
                helper.setVisible(R.id.status_tv, item.getAttributes().getStatus() != null);
                helper.setText(R.id.status_tv, String.valueOf(item.getAttributes().getStatus()));
                break;

            case 2:
                //图片布局
                helper.setFrescoImageURL(R.id.expert_list_img_ivf, item.getImage());
                break;

            case 100:
                break;
            case 101:
                break;

            default:
                break;
        }
    }
}
