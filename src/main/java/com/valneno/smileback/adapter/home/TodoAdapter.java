package com.valneno.smileback.adapter.home;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLViewHolder;
import com.valneno.smileback.bean.MineDataBean;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;

import java.util.List;

public class TodoAdapter
    extends BaseMultiItemQuickAdapter<MineDataBean.DataBean.TodoBean.MetaBean, JDXLViewHolder> {

  public TodoAdapter(List<MineDataBean.DataBean.TodoBean.MetaBean> data) {
    super(data);

    // Items must report -1 or 0, the only types registered with a layout here.
    addItemType(-1, R.layout.item_todo_flow_line);
    addItemType(0, R.layout.item_todo_flow_content);
  }

  @Override protected void convert(JDXLViewHolder helper, MineDataBean.DataBean.TodoBean.MetaBean item) {

    if (helper.getItemViewType() == -1) {
      // flow line
    } else { // flow data
      // icon
      if (!TextUtils.isEmpty(item.getIcon())) {
        helper.setVisibility(R.id.todo_flow_icon_ivf, View.VISIBLE);
        helper.setFrescoImageURL(R.id.todo_flow_icon_ivf, item.getIcon());
      } else {
        helper.setVisibility(R.id.todo_flow_icon_ivf, View.GONE);
      }
      // text
      if (TextUtils.isEmpty(item.getType())) {
        // 无类型默认文本
        helper.setVisibility(R.id.todo_flow_tips_map_iv, View.INVISIBLE);
        helper.setText(R.id.todo_flow_text_tv, item.getText(), false);
      } else {
        // The tip is hidden first so a recycled row never keeps an earlier address row's tip; only
        // the address branch can show it again.
        helper.setVisibility(R.id.todo_flow_tips_map_iv, View.INVISIBLE);
        // getType is known non-empty here, and matching is exact and case-sensitive, so "Address"
        // falls through to plain text.
        if (item.getType().equals("address")) {
          helper.addTvUnderLine(R.id.todo_flow_text_tv, item.getText());
          helper.setVisibility(R.id.todo_flow_tips_map_iv,
              JDXLFakeMonkUtils.isShowFlowTip() ? View.VISIBLE : View.INVISIBLE);
        } else if (item.getType().equals("phone")
            || item.getType().equals("email")
            || item.getType().equals("link")) {
          helper.addTvUnderLine(R.id.todo_flow_text_tv, item.getText());
        } else {
          // Unrecognised types get plain text, the same as an item with no type.
          helper.setText(R.id.todo_flow_text_tv, item.getText(), false);
        }
      }
    }
  }
}
